/*
 * Pairs a view type code with an optional SearchPost; PostAdapter stores null items for ad, More
 * and no-result rows.
 */
package com.zenderia.app.totalsearch.post;

import com.zenderia.app.totalsearch.SearchResult.SearchPost;

final class PostRow {
    private int viewType;
    private SearchPost item;

    public PostRow(int viewType, SearchPost item) {
        this.viewType = viewType;
        this.item = item;
    }

    public SearchPost getItem() {
        return item;
    }

    public int getViewType() {
        return viewType;
    }
}

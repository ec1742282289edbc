/*
 * Wraps an ArticleRecord as a RecentEntry. The title comes from the record's gallery name, and
 * getItem returns the record itself.
 */
package com.zenderia.app.recent;

import com.zenderia.app.realm.ArticleRecord;

public final class ArticleRecentItem implements RecentEntry {

    private ArticleRecord record;

    ArticleRecentItem(ArticleRecord record) {
        this.record = record;
    }

    @Override
    public String getTitle() {
        return record.getGalleryName();
    }

    @Override
    public ArticleRecord getItem() {
        return record;
    }
}

/*
 * Holds a label string paired with the SearchResult it came from; both are set by the
 * package-private constructor and only read afterwards.
 */
package com.zenderia.app.totalsearch.gallery;

import com.zenderia.app.totalsearch.SearchResult;

public final class GalleryEntry {

    private String label;
    private SearchResult source;

    GalleryEntry(String label, SearchResult source) {
        this.label = label;
        this.source = source;
    }

    String getLabel() {
        return label;
    }

    SearchResult getSource() {
        return source;
    }
}

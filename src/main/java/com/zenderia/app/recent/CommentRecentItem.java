/*
 * Wraps a BookmarkEntry as a RecentEntry. The title is the entry's own title, and getItem returns
 * the entry unchanged.
 */
package com.zenderia.app.recent;

import com.zenderia.app.realm.BookmarkEntry;

public final class CommentRecentItem implements RecentEntry{

    private BookmarkEntry record;

    CommentRecentItem(BookmarkEntry record) {
        this.record = record;
    }

    @Override
    public String getTitle() {
        return record.getTitle();
    }

    @Override
    public BookmarkEntry getItem() {
        return record;
    }
}

/*
 * Common view of a recent item: a display title plus the wrapped object.
 */
package com.zenderia.app.recent;

public interface RecentEntry {
    String getTitle();
    Object getItem();
}

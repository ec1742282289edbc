/*
 * Carries a bookmark count string and its entry list as a settings item, with equality and hashing
 * both built from the count and the list's hash code.
 */
package com.zenderia.app.bookmark

import com.zenderia.app.realm.BookmarkEntry
import com.zenderia.app.settings.SettingItem

class BookmarkSummary(
    val count: String,
    val items: List<BookmarkEntry>
) : SettingItem.SettingItemDiffer {
    override fun release() = Unit

    /**
     * Returns false for any other item, including another BookmarkSummary.
     */
    override fun isSameItem(other: SettingItem.SettingItemDiffer): Boolean {
        return false
    }

    // Items are compared by their list hash code only.
    override fun equals(other: Any?): Boolean {
        return other is BookmarkSummary &&
            count == other.count &&
            items.hashCode() == other.items.hashCode()
    }

    override fun hashCode(): Int {
        var result = count.hashCode()
        // Mixes the count hash with the items hash by multiplying by 31, so the items hash changes
        // the result.
        result = 31 * result + items.hashCode()
        return result
    }
}

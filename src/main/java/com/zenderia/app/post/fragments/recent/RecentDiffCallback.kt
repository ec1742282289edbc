/*
 * Compares two lists of article records position by position so DiffUtil can turn a list swap into
 * item-level updates.
 */
package com.zenderia.app.post.fragments.recent

import androidx.recyclerview.widget.DiffUtil

import com.zenderia.app.realm.ArticleRecord

internal class RecentDiffCallback(
    private val oldItems: List<ArticleRecord>,
    private val newItems: List<ArticleRecord>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Identity and contents both use ==, so an item that ArticleRecord equality treats as changed
     * is reported as removed and inserted, not as changed in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}

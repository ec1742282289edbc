/*
 * Compares two SearchItem list snapshots for DiffUtil. Items are matched by full equality, and
 * their contents are judged only by the nested item's postNo and subject.
 */
package com.zenderia.app.post.fragments

import androidx.recyclerview.widget.DiffUtil
import com.zenderia.app.post.SearchItem

class SearchItemDiffCallback(
    private val oldList: List<SearchItem>,
    private val newList: List<SearchItem>,
): DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Identity uses equals, so any changed field makes DiffUtil treat the row as a removal plus an
     * insertion rather than a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A null item on both sides compares equal, while null against non-null differs.
        if (oldList[oldItemPosition].item?.postNo != newList[newItemPosition].item?.postNo) return false
        if (oldList[oldItemPosition].item?.subject != newList[newItemPosition].item?.subject) return false
        return true
    }

}

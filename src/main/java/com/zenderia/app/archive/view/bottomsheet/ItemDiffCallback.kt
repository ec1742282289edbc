/*
 * Tells DiffUtil how two row lists differ. Rows with the same title and icon count as the same
 * item. Any other change, such as count or isSelected, is seen through == as a change in contents,
 * so the row is updated in place rather than removed and inserted.
 */
package com.zenderia.app.archive.view.bottomsheet

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(
    private val oldItems: List<ArchiveBottomSheetItem>,
    private val newItems: List<ArchiveBottomSheetItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].title == newItems[newItemPosition].title &&
                oldItems[oldItemPosition].icon == newItems[newItemPosition].icon
    }
}

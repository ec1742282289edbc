/*
 * Supplies DiffUtil with the old and new folder lists: an entry counts as the same item only when
 * it is equal to the new one, and counts as unchanged when both folder and checked match.
 */
package com.zenderia.app.scrap.dialog

import androidx.recyclerview.widget.DiffUtil

class FolderDiffCallback(
    private val oldItems: List<ScrapFolderItem>,
    private val newItems: List<ScrapFolderItem>
) : DiffUtil.Callback() {
    
    override fun getOldListSize(): Int = oldItems.size
    
    override fun getNewListSize(): Int = newItems.size
    
    /**
     * Compares the whole ScrapFolderItem with ==, so what counts as the same item depends on that
     * class's equals.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
    
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].folder == newItems[newItemPosition].folder &&
        oldItems[oldItemPosition].checked == newItems[newItemPosition].checked
}

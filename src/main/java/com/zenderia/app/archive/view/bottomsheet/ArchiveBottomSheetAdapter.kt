/*
 * Holds its own copy of the sheet items and feeds them to holders. updateItems diffs the old copy
 * against the new list and then dispatches the changes. Holders report clicks by position through
 * onViewHolderClick to the callback given at construction.
 */
package com.zenderia.app.archive.view.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageItemBinding
import com.zenderia.app.base.Releasable

class ArchiveBottomSheetAdapter(
    private var itemClickCallback: ((Int) -> Unit)? = null,
) : RecyclerView.Adapter<ArchiveBottomSheetHolder>(), Releasable {

    private val items = mutableListOf<ArchiveBottomSheetItem>()

    fun onViewHolderClick(position: Int) {
        itemClickCallback?.invoke(position)
    }

    /**
     * The diff is computed against the old contents before they are replaced. Updates are
     * dispatched afterwards, so rebinding reads the new items.
     */
    fun updateItems(newItems: List<ArchiveBottomSheetItem>) {
        DiffUtil.calculateDiff(ItemDiffCallback(items, newItems)).also {
            items.clear()
            items.addAll(newItems)
            it.dispatchUpdatesTo(this@ArchiveBottomSheetAdapter)
        }
    }

    fun clearItems() = items.clear()

    /**
     * Returns -1 when no item is checked.
     */
    fun findSelectedPosition() = items.indexOfFirst { it.isCheckedState() }

    fun isEmpty() = items.isEmpty()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchiveBottomSheetHolder {
        val binding = MessageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return ArchiveBottomSheetHolder(binding, ::onViewHolderClick)
    }

    override fun onBindViewHolder(holder: ArchiveBottomSheetHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Clears the items without notifying the RecyclerView.
     */
    override fun release() {
        clearItems()
        itemClickCallback = null
    }
}

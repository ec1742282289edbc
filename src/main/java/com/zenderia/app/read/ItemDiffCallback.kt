package com.zenderia.app.read

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(
    private val old: List<ContentItem>,
    private val new: List<ContentItem>
) : DiffUtil.Callback() {
    override fun a(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // The two items are compared with equals over the whole item.
        return old[oldItemPosition] == new[newItemPosition]
    }

    override fun b(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        return try {
            // Only viewType and flags are compared, and any exception counts as a mismatch instead
            // of propagating.
            oldItem.viewType == newItem.viewType && oldItem.flags == newItem.flags
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun d(): Int {
        return new.size
    }

    override fun e(): Int {
        return old.size
    }
}

/*
 * Tells DiffUtil how two snapshots of content items line up: rows match by type and hash, and
 * matched rows count as unchanged only when the items are equal.
 */
package com.zenderia.app.read

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(
    private val old: List<ContentItem>,
    private val new: List<ContentItem>
) : DiffUtil.Callback() {
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Uses the items' equals, so a matched row is rebound whenever equals reports a
        // difference.
        return old[oldItemPosition] == new[newItemPosition]
    }

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        return try {
            // Only type and hash are compared, and any exception counts as a mismatch instead
            // of propagating.
            oldItem.type == newItem.type && oldItem.hash == newItem.hash
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun getOldListSize(): Int {
        return old.size
    }
}

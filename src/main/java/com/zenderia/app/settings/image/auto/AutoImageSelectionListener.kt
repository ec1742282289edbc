/*
 * Connects the drag-select library to the adapter's ordered selection. isIndexSelectable records
 * whether the first touched index was unpicked, and setSelected then only adds while adding and
 * only removes while removing, skipping indices already in the wanted state.
 */
package com.zenderia.app.settings.image.auto

import com.afollestad.dragselectrecyclerview.DragSelectReceiver

/**
 * The drag mode is chosen once at drag start, in isIndexSelectable, and applies to every index the drag passes
 * over.
 */
class AutoImageSelectionListener(
    private val adapter: AutoImageAdapter
) : DragSelectReceiver {

    override fun setSelected(index: Int, isSelected: Boolean) {
        if (adapter.selectingNew) {
            val pending = adapter.pendingPositions

            if (isSelected) {
                // Skips indices already picked so none is appended to the pick order twice.
                if (adapter.isSelected(index)) return
                adapter.setItemSelected(index, true)
            } else {
                // Going back over an index during an adding drag unpicks it, unless it is listed
                // as pending.
                if (pending.contains(index) || !adapter.isSelected(index)) return
                adapter.setItemSelected(index, false)
            }
        } else {
            // A removing drag ignores indices that were never picked.
            if (!isSelected(index)) return
            adapter.setItemSelected(index, false)
        }
    }

    override fun isIndexSelectable(index: Int): Boolean {
        // Every index is allowed; the call is used only to choose the drag mode.
        adapter.selectingNew = !adapter.isSelected(index)
        return true
    }

    override fun isSelected(index: Int): Boolean {
        return adapter.isSelected(index)
    }

    override fun getItemCount(): Int {
        return adapter.itemCount
    }
}

/*
 * Shows recent prompt history entries with optional checkbox selection, plus an edit mode that
 * swaps the select and more buttons for a done button. Selection is kept as a map from position to
 * flag. Each change through toggleSelection, selectAll or setItems tells the SelectionListener
 * whether anything and whether everything is selected, then refreshes the affected rows.
 */
package com.zenderia.app.write.menu.ai

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.realm.AiPromptHistory
import io.realm.RealmResults

class RecentPromptAdapter(
    private val listener: SelectionListener? = null
) : RecyclerView.Adapter<RecentPromptHolder>() {

    private var items = ArrayList<AiPromptHistory>()
    private var selectionMode = false
    private var editMode = false
    /**
     * Keys are adapter positions, so entries describe rows of the current items list; setItems
     * clears them.
     */
    private var selectedPositions = SparseBooleanArray()

    private fun hasAnySelected(): Boolean {
        for (index in 0 until selectedPositions.size()) {
            if (selectedPositions.valueAt(index)) {
                return true
            }
        }
        return false
    }

    /**
     * Fewer entries than items means some row was never selected. An empty list counts as all
     * selected because nothing fails the check.
     */
    private fun allSelected(): Boolean {
        if (selectedPositions.size() < items.size) {
            return false
        }
        for (index in 0 until selectedPositions.size()) {
            if (!selectedPositions.valueAt(index)) {
                return false
            }
        }
        return true
    }

    /**
     * Only sets the flag; rows show the change the next time they are bound.
     */
    fun enterEditMode() {
        editMode = true
    }

    fun getSelectedItems(): ArrayList<AiPromptHistory> {
        val selectedItems = ArrayList<AiPromptHistory>()
        for (index in 0 until selectedPositions.size()) {
            val position = selectedPositions.keyAt(index)
            if (selectedPositions.valueAt(index)) {
                selectedItems.add(items[position])
            }
        }
        return selectedItems
    }

    fun getItem(position: Int): AiPromptHistory {
        return items[position]
    }

    fun getListener(): SelectionListener? {
        return listener
    }

    fun interface SelectionListener {
        fun onSelectionChanged(hasSelection: Boolean, allSelected: Boolean)
    }

    override fun onBindViewHolder(holder: RecentPromptHolder, position: Int) {
        // A position outside items leaves the holder unbound instead of throwing.
        val item = try {
            items[position]
        } catch (e: Exception) {
            null
        } ?: return
        val positive = item.positive
        val negative = item.negative
        holder.promptText.text = positive

        holder.checkBox.isVisible = selectionMode
        // Positions missing from the map read as unchecked.
        holder.checkBox.isChecked = selectedPositions[position, false]
        holder.selectButton.isVisible = !editMode
        holder.moreButton.isVisible = !editMode
        holder.doneButton.isVisible = editMode
        holder.setEditMode(editMode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentPromptHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ai_make_recent, parent, false)
        return RecentPromptHolder(view)
    }

    fun setSelectionMode(enabled: Boolean) {
        // Skips the refresh when the mode is already set. Otherwise every row is rebound to show
        // or hide its checkbox.
        if (selectionMode == enabled) {
            return
        }
        selectionMode = enabled
        notifyItemRangeChanged(0, items.size)
    }

    fun toggleSelection(position: Int) {
        // A missing position counts as false, so the first toggle selects it. After a second
        // toggle it stays in the map as false, which makes allSelected return false.
        val next = !selectedPositions[position, false]
        selectedPositions.put(position, next)
        listener?.onSelectionChanged(hasAnySelected(), allSelected())
        notifyItemChanged(position)
    }

    fun selectAll(selected: Boolean) {
        if (selected) {
            items.forEachIndexed { index, _ ->
                selectedPositions.put(index, true)
            }
        } else {
            // Deselecting clears the map rather than storing false entries, so hasAnySelected
            // becomes false.
            selectedPositions.clear()
        }
        listener?.onSelectionChanged(hasAnySelected(), allSelected())
        notifyItemRangeChanged(0, items.size)
    }

    fun setItems(results: RealmResults<AiPromptHistory>) {
        items.clear()
        items.addAll(results)
        selectedPositions.clear()
        listener?.onSelectionChanged(hasAnySelected(), allSelected())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}

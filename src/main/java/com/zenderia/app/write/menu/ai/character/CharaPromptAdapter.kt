/*
 * Fills a grid with selectable prompts from a list of PromptItem. It shows one fixed header and
 * one cell per item, which displays the item's label. Clicking a cell passes that item's
 * promptText to onPromptSelected. setPrompts replaces the data and calls T() whether or not any
 * data was given.
 */
package com.zenderia.app.write.menu.ai.character

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.codewaves.stickyheadergrid.a_2
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.write.menu.ai.type.PromptItem

class CharaPromptAdapter : a_2() {

    /**
     * setPrompts adds at most one list, so this holds zero or one section.
     */
    private val items = mutableListOf<List<PromptItem>>()

    var onPromptSelected: ((String) -> Unit)? = null

    /**
     * Finds the item through the section from G and the index from I. It reports promptText, not
     * the label shown. Nothing happens when no listener is set.
     */
    private fun onItemClick(position: Int) {
        val section = G(position)
        val item = I(section, position)
        val text = items[section][item].promptText
        onPromptSelected?.invoke(text)
    }

    /**
     * Left empty, because HeaderViewHolder sets its text when it is constructed.
     */
    override fun e0(holder: a_2.a_3?, section: Int) {}

    /**
     * Holders that are not ItemViewHolder are left untouched.
     */
    override fun f0(holder: a_2.b?, section: Int, item: Int) {
        if (holder is ItemViewHolder) {
            val label = items[section][item].label
            holder.textView.text = label
        }
    }

    override fun h0(parent: ViewGroup, viewType: Int): a_2.a_3 {
        val inflater = LayoutInflater.from(parent.context)
        // VIEW_TYPE_HEADER (0) gets the header layout, and any other value gets the placeholder.
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = inflater.inflate(R.layout.sticky_header_item, parent, false)
                HeaderViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.sticky_placeholder_item, parent, false)
                PlaceholderViewHolder(view)
            }
        }
    }

    override fun i0(parent: ViewGroup, viewType: Int): a_2.b {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.grid_item, parent, false)
        val holder = ItemViewHolder(view)
        holder.itemView.onClick {
            // The position is read at click time because holders are reused. Clicks that resolve
            // to NO_POSITION are ignored.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick(position)
        }
        return holder
    }

    override fun N(section: Int): Int {
        // Returns 1 whenever data is stored and 0 when it is empty, whatever the section.
        return if (items.size == 0) 0 else 1
    }

    override fun O(section: Int): Int {
        return if (items.size == 0) 0 else items[section].size
    }

    override fun L() = 1

    /**
     * Null and empty input both clear the data. For example, listOf(a, b, c) gives one section of
     * 3 items, while null gives none.
     */
    fun setPrompts(data: List<PromptItem>?) {
        items.clear()
        if (!data.isNullOrEmpty()) {
            items.add(data)
            T()
        } else {
            T()
        }
    }

    private class HeaderViewHolder(itemView: View) : a_2.a_3(itemView) {
        /**
         * Throws if the header layout lacks atom_dialog_message.
         */
        private val headerText: TextView = itemView.findViewById<TextView>(R.id.atom_dialog_message)!!
        init {
            headerText.text = itemView.context.getString(R.string.ai_mode_tone)
        }
    }

    companion object {
        const val VIEW_TYPE_PLACEHOLDER = 1
        const val VIEW_TYPE_HEADER = 0
    }
}

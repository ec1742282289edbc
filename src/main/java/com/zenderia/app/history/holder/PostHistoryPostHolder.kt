/*
 * Row holder for one post in the post history list. Clicks and check changes are turned into a
 * section and an in-section item index through the owning PostHistoryAdapter, found via the parent
 * RecyclerView. They are then forwarded as select, open or check calls. setVisibilityState
 * switches the row between the check box, plain content and footer layouts. setChecked binds the
 * check state and reattaches the listener.
 */
package com.zenderia.app.history.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.zenderia.app.R
import com.zenderia.app.history.PostHistoryAdapter
import com.zenderia.app.internal.onCheckedChange
import com.zenderia.app.internal.onClick

class PostHistoryPostHolder(parent: ViewGroup) :
    StickyHeaderGridAdapter.ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.favorite_history_post, parent, false)) {

    val checkBox: CheckBox = itemView.findViewById(R.id.select)
    val titleText: TextView = itemView.findViewById(R.id.post_title)
    val dateText: TextView = itemView.findViewById(R.id.date)
    private val contentView: View = itemView.findViewById(R.id.content)
    private val footerView: View = itemView.findViewById(R.id.footer)

    init {
        itemView.onClick {
            handleItemClick()
        }

        contentView.onClick {
            openPostAt()
        }

        footerView.onClick {
            openPostAt()
        }
    }

    /**
     * Converts the flat adapter position into a section and an offset before updating the
     * adapter's checked state. It is skipped when detached or when the position is negative.
     */
    private fun applyCheckedState(checked: Boolean) {
        val rv = itemView.parent as? RecyclerView ?: return
        val adapter = rv.adapter as? PostHistoryAdapter ?: return

        val position = adapterPosition
        if (position >= 0) {
            val section = adapter.getAdapterPositionSection(position)
            val item = adapter.getItemSectionOffset(section, position)
            adapter.setItemChecked(section, item, checked)
        }
    }

    private fun openPostAt() {
        val rv = itemView.parent as? RecyclerView ?: return
        val adapter = rv.adapter as? PostHistoryAdapter ?: return

        val position = adapterPosition
        if (position >= 0) {
            val section = adapter.getAdapterPositionSection(position)
            val item = adapter.getItemSectionOffset(section, position)
            adapter.openItem(section, item)
        }
    }

    private fun handleItemClick() {
        // In select mode a click toggles the check box instead of selecting the item
        if (checkBox.visibility == View.VISIBLE) {
            // Flipping the box fires the listener attached in setChecked, if one has been set,
            // which passes the new state to the adapter.
            checkBox.isChecked = !checkBox.isChecked
        } else {
            val rv = itemView.parent as? RecyclerView ?: return
            val adapter = rv.adapter as? PostHistoryAdapter ?: return
            val position = adapterPosition
            if (position >= 0) {
                val section = adapter.getAdapterPositionSection(position)
                val item = adapter.getItemSectionOffset(section, position)
                adapter.selectItem(section, item)
            }
        }
    }

    fun setVisibilityState(selectMode: Boolean, footerVisible: Boolean) {
        checkBox.visibility = if (selectMode) View.VISIBLE else View.GONE
        // Content and footer never show together. With selectMode=false and footerVisible=true
        // only the footer shows. With selectMode=true both are hidden and only the check box
        // shows.
        contentView.visibility = if (selectMode || footerVisible) View.GONE else View.VISIBLE
        footerView.visibility = if (!selectMode && footerVisible) View.VISIBLE else View.GONE
    }

    fun setItemVisible(visible: Boolean) {
        itemView.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setChecked(checked: Boolean) {
        // The listener is removed before the value is set so that binding a recycled row does not
        // report the bound value back to the adapter as a user check.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = checked
        checkBox.onCheckedChange { _, value ->
            applyCheckedState(value)
        }
    }
}

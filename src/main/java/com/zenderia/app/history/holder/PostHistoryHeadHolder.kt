/*
 * Sticky section header for the post history list. A click finds the owning PostHistoryAdapter
 * through the parent RecyclerView and toggles this header's section. setExpandedState swaps the
 * collapsed and expanded views and sets the bottom divider.
 */
package com.zenderia.app.history.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.zenderia.app.R
import com.zenderia.app.history.PostHistoryAdapter
import com.zenderia.app.internal.onClick
import com.zenderia.app.view.DividerLinearLayout

class PostHistoryHeadHolder(parent: ViewGroup) :
    StickyHeaderGridAdapter.HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.favorite_history_head, parent, false)) {

    val collapsedView: View = itemView.findViewById(R.id.header_collapsed)
    val expandedView: View = itemView.findViewById(R.id.header_expanded)
    val title: TextView = itemView.findViewById(R.id.title)

    init {
        itemView.onClick {
            notifyAdapterOfHeader()
        }
    }

    private fun notifyAdapterOfHeader() {
        // Returns without effect when the holder is detached or the list uses a different adapter.
        val rv = itemView.parent as? RecyclerView ?: return
        val adapter = rv.adapter as? PostHistoryAdapter ?: return

        // adapterPosition is negative while the holder has no valid position, for example during
        // removal, so such clicks are dropped.
        val position = adapterPosition
        if (position >= 0) adapter.toggleSection(adapter.getAdapterPositionSection(position))
    }

    /**
     * Exactly one of the two views is visible. showLine only controls the bottom divider and has
     * no effect if the root is not a DividerLinearLayout.
     */
    fun setExpandedState(expanded: Boolean, showLine: Boolean) {
        expandedView.visibility = if (expanded) View.VISIBLE else View.GONE
        collapsedView.visibility = if (expanded) View.GONE else View.VISIBLE

        (itemView as? DividerLinearLayout)?.apply {
            setDrawBottom(showLine)
        }
    }
}

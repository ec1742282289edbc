/*
 * Holds the three views of one head row and turns a click on the row into HeadAdapter.selectAt for
 * the row's current adapter position.
 */
package com.zenderia.app.head

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R

/**
 * 말머리 아이템 뷰홀더
 */
class HeadHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val selectionView: View = itemView.findViewById(R.id.head_selection)
    val titleView: TextView = itemView.findViewById(R.id.head_title)
    val iconView: ImageView = itemView.findViewById(R.id.head_icon)

    init {
        itemView.setOnClickListener(::onItemClick)
    }

    /**
     * 아이템 선택
     */
    private fun onItemClick(view: View) {
        dispatchClick()
    }

    /**
     * Does nothing if the row is detached, if the adapter is another type, or if the position is
     * negative, which happens while the item is being removed.
     */
    private fun dispatchClick() {
        val recyclerView = itemView.parent as? RecyclerView ?: return
        val adapter = recyclerView.adapter as? HeadAdapter ?: return
        val position = bindingAdapterPosition.takeIf { it >= 0 } ?: return

        adapter.selectAt(position)
    }
}

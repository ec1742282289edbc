/*
 * Holds one filter cell's preview image and title, and forwards a click on the cell to
 * selectFilter on the enclosing FilterAdapter.
 */
package com.zenderia.app.image.edit.filter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.internal.onClick

class FilterHolder(parent: ViewGroup) :
    IdViewHolder(parent, R.layout.element_filter) {
    
    val imageView: ImageView = itemView.findViewById(R.id.filterImage)
    val titleView: TextView = itemView.findViewById(R.id.filterText)

    init {
        itemView.onClick {
            val position = adapterPosition
            if (position < 0) return@onClick
            // The adapter is reached through recyclerView(). If it is missing or is not a
            // FilterAdapter, the click does nothing.
            val adapter = recyclerView()?.adapter as? FilterAdapter ?: return@onClick
            adapter.selectFilter(position)
        }
    }
}

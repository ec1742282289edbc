/*
 * Inflates a menu row and exposes its icon and title views for the adapter to bind. On click, it
 * reports its own position to the owning ImageEditMenuAdapter.
 */
package com.zenderia.app.image.edit.menu

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.internal.launchOnClick

class ImageEditMenuHolder(
    parent: ViewGroup
) : IdViewHolder(parent, R.layout.item_image_edit_menu) {

    val iconView: ImageView = itemView.findViewById(R.id.image_view)
    val titleView: TextView = itemView.findViewById(R.id.text_view)

    init {
        itemView.launchOnClick {
            notifySelectedPosition()
        }
    }

    private fun notifySelectedPosition() {
        // A negative adapterPosition means the row has no current place in the adapter, so the
        // click is ignored.
        val position = adapterPosition.takeIf { it >= 0 } ?: return
        // If there is no RecyclerView, or its adapter is another type, nothing is reported.
        val adapter = recyclerView()?.adapter as? ImageEditMenuAdapter ?: return
        adapter.notifySelected(position)
    }
}

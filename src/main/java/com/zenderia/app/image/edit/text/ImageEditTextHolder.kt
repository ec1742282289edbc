/*
 * Turns a tapped image-and-text row into a removal from its list. A click reads the holder's
 * current adapter position, finds the enclosing RecyclerView through recyclerView(), and passes
 * the position to that adapter's remove only when the adapter is an ImageEditTextAdapter.
 */
package com.zenderia.app.image.edit.text

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.internal.onClick

class ImageEditTextHolder(parent: ViewGroup) : IdViewHolder(parent, R.layout.viewholder_image_edit_text) {

    val imageView: ImageView = itemView.findViewById(R.id.view_holder_image_edit_text_image_view)
    val textView: TextView = itemView.findViewById(R.id.view_holder_image_edit_text_text_view)

    init {
        itemView.onClick {
            notifyAdapterPosition()
        }
    }

    private fun notifyAdapterPosition() {
        val adapterPosition = adapterPosition
        // A negative position means the holder is no longer bound to a row, so the tap is ignored.
        if (adapterPosition < 0) return

        val recyclerView = recyclerView()
        val recyclerViewAdapter = recyclerView?.adapter
        if (recyclerViewAdapter is ImageEditTextAdapter) {
            recyclerViewAdapter.remove(adapterPosition)
        }
    }
}

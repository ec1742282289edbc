/*
 * Binds one thumbnail row in a RecyclerView and turns taps on it into calls on its
 * ThumbnailImageAdapter. Tapping the duration view asks the adapter to post a thumbnail event for
 * this row. Tapping anywhere else on the row selects it and dismisses the keyboard.
 */
package com.zenderia.app.write.menu.video

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.util.KeyboardUtil

class ThumbnailImageHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val thumbnailImage: ImageView = itemView.findViewById<ImageView>(R.id.thumbnail_image_view)!!
    val durationView: View = itemView.findViewById<View>(R.id.duration_view)!!
    val removeView: View = itemView.findViewById<View>(R.id.thumbnail_remove_view)!!

    init {
        // Only the duration view posts the event; a tap on any other part of the row goes to
        // onFocusLost.
        durationView.onClick { onThumbnailVisible() }
        itemView.onClick { onFocusLost() }
    }

    private fun onThumbnailVisible() {
        // The adapter is reached through the parent RecyclerView, so nothing happens while the row
        // is detached or when the adapter is another type.
        val adapterView = itemView.parent as? RecyclerView ?: return
        val adapter = adapterView.adapter as? ThumbnailImageAdapter ?: return
        // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) during a layout change, and
        // it is passed on unchecked.
        val index = bindingAdapterPosition
        val context = adapterView.context
        adapter.postThumbnailEvent(index, context)
    }

    private fun onFocusLost() {
        val adapterView = itemView.parent as? RecyclerView ?: return
        val adapter = adapterView.adapter as? ThumbnailImageAdapter ?: return
        adapter.setSelectedIndex(bindingAdapterPosition)
        // Keyboard hiding needs an AppCompatActivity context with a focused view; otherwise only
        // the selection changes.
        val activity = adapterView.context as? AppCompatActivity
        activity?.currentFocus?.apply {
            clearFocus()
            KeyboardUtil.hideKeyboard(this)
        }
    }
}

/*
 * Binds the local-image row of the default-image settings list, whose add and delete views forward
 * to the DefaultImageSettingAdapter of the enclosing RecyclerView. Adding is gated by the
 * auto-image limit from AppConfig: at or over the limit, a toast shows it and the adapter is not
 * told.
 */
package com.zenderia.app.settings.image.setting

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.internal.onClick
import com.zenderia.app.util.AppConfig
import com.hjq.toast.Toaster

class DefaultImageSettingLocalHolder(parent: ViewGroup) : IdViewHolder(parent, R.layout.item_default_image_local) {

    val container: View = itemView.findViewById(R.id.view_container)
    val thumbnailView: ImageView = itemView.findViewById(R.id.image_thumbnail)
    val infoText: TextView = itemView.findViewById(R.id.text_info)
    private val deleteButton: ImageView = itemView.findViewById(R.id.image_delete)
    private val addButton: View = itemView.findViewById(R.id.view_add)

    init {
        deleteButton.onClick {
            removeItem()
        }

        addButton.onClick {
            addItem()
        }
    }

    private fun addItem() {
        val pos = bindingAdapterPosition
        if (pos < 0) return

        val recyclerView = recyclerView() ?: return
        val adapter = recyclerView.adapter as? DefaultImageSettingAdapter ?: return

        // The count is read from the adapter at click time. With a limit of 5 and 5 images, size
        // >= i holds and the toast shows; with 4 images, the click passes on.
        val size = adapter.getAutoImages().size
        val i = AppConfig.autoImageLimit()
        if (size >= i) {
            itemView.context.getString(R.string.ch_chan_reg_upload_limit, i)
                .also {
                    Toaster.show(it)
                }
            return
        }

        // The adapter receives the row position and acts on the add.
        adapter.notifyLocalImageClicked(pos)
    }

    private fun removeItem() {
        val pos = bindingAdapterPosition
        if (pos < 0) return

        val recyclerView = recyclerView() ?: return
        val adapter = recyclerView.adapter as? DefaultImageSettingAdapter ?: return

        // This uses the same removal call as the image row's action icon.
        adapter.removeItemAfterClear(pos)
    }
}

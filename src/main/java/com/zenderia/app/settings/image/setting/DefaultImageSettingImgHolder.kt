/*
 * Binds one image row of the default-image settings list and passes its gestures to the
 * DefaultImageSettingAdapter of the enclosing RecyclerView. A tap on the row selects it unless the
 * adapter is in selection mode. A tap on the action icon removes the row, and a long press asks
 * the adapter for its delete dialog. The add view posts a bus event carrying the auto-image list.
 * Each handler looks up the adapter and position when clicked, so nothing is cached across
 * rebinds.
 */
package com.zenderia.app.settings.image.setting

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.image.ImageSource
import com.zenderia.app.internal.onClick
import com.zenderia.app.internal.onLongClick
import com.zenderia.app.model.PostImage
import com.zenderia.app.rx.bus.BusEvent
import com.zenderia.app.rx.bus.postEvent

class DefaultImageSettingImgHolder(parent: ViewGroup) : IdViewHolder(parent, R.layout.item_default_image_img) {

    val thumbnailView: ImageView = itemView.findViewById(R.id.image_thumbnail)
    val titleView: TextView = itemView.findViewById(R.id.text_title)
    private val checkMark: View = itemView.findViewById(R.id.image_check)
    private val actionImage: ImageView = itemView.findViewById(R.id.image_delete)
    private val addButton: View = itemView.findViewById(R.id.view_add)
    private val autoLabel: View = itemView.findViewById(R.id.text_auto)
    private val manualLabel: View = itemView.findViewById(R.id.text_manual)

    init {
        itemView.onClick {
            selectItem()
        }

        actionImage.onClick {
            removeItem()
        }

        actionImage.onLongClick {
            removeAllItems()
        }

        addButton.onClick {
            openAutoImage()
        }
    }

    /**
     * Random mode wins over auto: when isRandom is true, both labels are gone whatever isAuto is,
     * so (true, true) hides both labels and the check. The check uses INVISIBLE rather than GONE,
     * so it keeps its space in the layout.
     */
    fun updateVisibility(isAuto: Boolean, isRandom: Boolean) {
        if (isRandom) {
            autoLabel.visibility = View.GONE
            manualLabel.visibility = View.GONE
            checkMark.visibility = View.INVISIBLE
        } else if (isAuto) {
            autoLabel.visibility = View.VISIBLE
            manualLabel.visibility = View.GONE
            checkMark.visibility = View.VISIBLE
        } else {
            autoLabel.visibility = View.GONE
            manualLabel.visibility = View.VISIBLE
            checkMark.visibility = View.INVISIBLE
        }
    }

    private fun selectItem() {
        // bindingAdapterPosition is negative while the holder is not bound to an adapter position,
        // and the click is then dropped.
        val pos = bindingAdapterPosition
        if (pos < 0) return

        val recyclerView = recyclerView() ?: return
        // If the list holds any other adapter type, the click does nothing.
        val adapter = recyclerView.adapter as? DefaultImageSettingAdapter ?: return

        // Don't trigger click in selection mode
        if (adapter.isSelectionMode()) return

        adapter.onItemClicked(pos)
    }

    private fun removeItem() {
        val pos = bindingAdapterPosition
        if (pos < 0) return

        val recyclerView = recyclerView() ?: return
        val adapter = recyclerView.adapter as? DefaultImageSettingAdapter ?: return

        adapter.removeItemAfterClear(pos)
    }

    private fun removeAllItems() {
        val recyclerView = recyclerView() ?: return
        val adapter = recyclerView.adapter as? DefaultImageSettingAdapter ?: return

        // The long press deletes nothing itself; the adapter's dialog handles it.
        adapter.showDeleteDialog()
    }

    private fun openAutoImage() {
        // This reaches the RecyclerView through itemView.parent rather than recyclerView(), so it
        // returns early if the row is not a direct child.
        val recyclerView = itemView.parent as? RecyclerView ?: return
        val adapter = recyclerView.adapter as? DefaultImageSettingAdapter ?: return
        val pos = bindingAdapterPosition
        // This also rejects position 0. For example, pos 3 maps to auto image index 2, and an
        // index past the list's end stops the handler.
        if (pos <= 0) return

        // Position 0 is not an auto image, so the list index is shifted by one
        val image = adapter.getAutoImages().getOrNull(pos - 1) ?: return
        // Each auto image is wrapped as a PostImage with its url and an empty second field,
        // keeping the adapter's order.
        val images = adapter.getAutoImages().map { PostImage(it.url, "") }

        // The event carries the tapped url and the full list, with the AUTO_IMAGE ordinal as its
        // source. It goes out through the context's bus, not the adapter.
        itemView.context.postEvent(BusEvent(
            null,
            0,
            null,
            image.url,
            null,
            ArrayList(images),
            false,
            ImageSource.AUTO_IMAGE.ordinal,
            null
        ))
    }
}

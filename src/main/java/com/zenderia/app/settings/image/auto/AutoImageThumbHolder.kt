/*
 * Binds the views of one thumbnail row and handles its taps. Each handler finds the adapter
 * through the parent RecyclerView and uses bindingAdapterPosition, returning early when the row is
 * detached or has no position. A tap on the thumbnail posts a gallery event, the check view
 * toggles the pick, a long press posts an IndexEvent and the delete button forwards to the
 * adapter's delete listener. Toggling and long press act only when the adapter is selectable or
 * editable.
 */
package com.zenderia.app.settings.image.auto

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R
import com.zenderia.app.image.ImageSource
import com.zenderia.app.internal.onLongClick
import com.zenderia.app.model.PostImage
import com.zenderia.app.rx.bus.BusEvent
import com.zenderia.app.rx.bus.IndexEvent
import com.zenderia.app.rx.bus.postEvent
import com.google.android.material.snackbar.Snackbar

import java.util.ArrayList
import java.util.HashSet

class AutoImageThumbHolder(
    view: View,
    private val selectable: Boolean
) : RecyclerView.ViewHolder(view) {

    val thumbnail: ImageView = view.findViewById(R.id.thumb)
    val indexText: TextView = view.findViewById(R.id.index_text)
    val checkView: View = view.findViewById(R.id.check_view)
    val gifLabel: TextView = view.findViewById(R.id.gif_label)
    val deleteButton: View = view.findViewById(R.id.delete_button)

    init {
        thumbnail.setOnClickListener { openGallery() }
        checkView.setOnClickListener { toggleSelection() }
        deleteButton.setOnClickListener { notifyDelete() }
        thumbnail.onLongClick { openPreview() }
    }

    private fun notifyDelete() {
        // The parent is not a RecyclerView once the row is detached.
        val rv = itemView.parent as? RecyclerView ?: return
        val adapter = rv.adapter as? AutoImageAdapter ?: return
        // Negative while the row is removed or its position is still pending.
        val pos = bindingAdapterPosition
        if (pos >= 0) {
            adapter.invokeDelete(pos)
        }
    }

    private fun openGallery() {
        val rv = itemView.parent as? RecyclerView ?: return
        val adapter = rv.adapter as? AutoImageAdapter ?: return

        val pos = bindingAdapterPosition
        if (pos < 0) return

        val image = adapter.getImage(pos) ?: return

        // The gallery gets every image URL, not only the tapped one, each with an empty second
        // value.
        val postImages = ArrayList(adapter.images.map { PostImage(it.imageUrl(), "") })

        // The event carries the tapped image URL, the full list and the AUTO_IMAGE source ordinal.
        itemView.context.postEvent(
            BusEvent(
                null,
                0,
                null,
                image.imageUrl(),
                null,
                postImages,
                false,
                ImageSource.AUTO_IMAGE.ordinal,
                null
            )
        )
    }

    private fun toggleSelection() {
        val pos = bindingAdapterPosition
        if (pos < 0) return

        val rv = itemView.parent as? RecyclerView ?: return
        val adapter = rv.adapter as? AutoImageAdapter ?: return
        if (!selectable && !adapter.editable) {
            return
        }

        val ctx = itemView.context ?: return
        val selectedPositions = adapter.selectedPositions

        // The index in the list is the pick order, which is what the badge shows.
        val selectedIndex = selectedPositions.indexOf(pos)
        if (selectedIndex >= 0) {
            // 선택 해제: 현재부터 마지막 선택 항목까지 인덱스 뱃지 갱신
            val refreshTargets = HashSet<Int>()
            // Collects this pick and every later one before removal, because all their badges
            // change; with picks [3, 0, 6], unpicking 0 refreshes 0, which hides its badge, and 6,
            // which goes from 3 to 2.
            for (currentIndex in selectedIndex until selectedPositions.size) {
                refreshTargets.add(selectedPositions[currentIndex])
            }
            selectedPositions.removeAt(selectedIndex)
            for (position in refreshTargets) {
                refreshHolderAt(rv, adapter, position)
            }
        } else {
            // Positions are never picked twice, so a full list means every image is already
            // picked.
            if (adapter.images.size > adapter.selectedPositions.size) {
                selectedPositions.add(pos)
                refreshHolderAt(rv, adapter, pos)
            } else {
                // Chooses between the single-image message and the limit message, which takes the
                // image count.
                val txt = if (adapter.images.size == 1)
                    ctx.getString(R.string.gallery_selection_only_image)
                else
                    ctx.getString(R.string.gallery_selection_limit, adapter.images.size)
                Snackbar.make(itemView, txt, Snackbar.LENGTH_SHORT).show()
            }
        }

        // Runs even when the limit message was shown.
        adapter.notifyItemClick()
    }

    private fun openPreview() {
        val rv = itemView.parent as? RecyclerView ?: return
        val adapter = rv.adapter as? AutoImageAdapter ?: return
        val pos = bindingAdapterPosition
        if (pos < 0) return
        if (!selectable && !adapter.editable) return

        itemView.context.postEvent(IndexEvent(pos))
    }

    /**
     * Only rows currently bound are redrawn; the others get the right badge when they are next
     * bound.
     */
    private fun refreshHolderAt(
        recyclerView: RecyclerView,
        adapter: AutoImageAdapter,
        position: Int
    ) {
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? AutoImageThumbHolder
        if (holder != null) {
            if (adapter.getImage(position) != null) {
                holder.updateIndexBadge(adapter, position)
            }
        }
    }

    /**
     * Shows the 1-based pick order, for example "3" for a position at index 2, and hides the badge
     * for unpicked rows.
     */
    fun updateIndexBadge(adapter: AutoImageAdapter, position: Int) {
        val idx = adapter.selectedPositions.indexOf(position)
        if (idx >= 0) {
            indexText.text = "${idx + 1}"
            indexText.visibility = View.VISIBLE
        } else {
            indexText.visibility = View.GONE
        }
    }
}

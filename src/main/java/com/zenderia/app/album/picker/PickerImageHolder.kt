/*
 * Binds one picker grid cell: a tap on the thumbnail changes the selection, and a tap on the
 * select area opens or previews the item. Selection state lives in the adapter's selectedPositions
 * list, kept in the order items were picked. Each toggle method changes that list and then calls
 * refreshHolder for every position whose badge may have changed. refreshHolder rebinds the holder
 * for that position if it is on screen and notifies the adapter. toggleSelection picks the rule
 * from the adapter's isSingleSelect, isMultiSelect and isPreviewMode flags.
 */
package com.zenderia.app.album.picker

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.album.AlbumActivity
import com.zenderia.app.album.AlbumFileCleaner
import com.zenderia.app.album.AlbumSettings
import com.zenderia.app.image.ImageSource
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.rx.bus.BusEvent
import com.zenderia.app.rx.bus.PreviewEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.util.AppConfig
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job

class PickerImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    var job: Job? = null
    var orderView: TextView = view.findViewById(R.id.text_order)
    var titleView: TextView = view.findViewById(R.id.text_title)
    var thumbnailView: ImageView = view.findViewById(R.id.view_thumbnail)
    var selectView: View = view.findViewById(R.id.layout_select)
    val durationView: TextView = view.findViewById(R.id.text_duration)

    init {
        // toggleSelection runs inside a catch-all, so any exception ends the tap without
        // propagating further.
        thumbnailView.launchOnClick {
            try {
                toggleSelection()
            } catch (e: Exception) {
            }
        }
        selectView.launchOnClick { openItem() }
    }

    private fun openItem() {
        // The adapter is reached through the parent RecyclerView, and the method returns quietly
        // if the holder is detached.
        val rv = itemView.parent as? RecyclerView ?: return
        val adapter = rv.adapter as? AlbumPickerAdapter ?: return
        // bindingAdapterPosition is negative while the holder is not bound to a position, so the
        // tap is ignored.
        val pos = bindingAdapterPosition
        if (pos < 0) return
        val item = adapter.getItem(pos) ?: return
        if (adapter.isMultiSelect || adapter.isSingleSelect) {
            if (adapter.isPreviewMode) {
                itemView.context.postEvent(PreviewEvent(item.pathString))
                return
            }
        }
        // Both values are shifted down by 2. Position 5 gives startPosition 3, and selected
        // positions [2, 7] give [0, 5]. Only the start is clamped at 0.
        val startPos = (pos - 2).coerceAtLeast(0)
        val selectedPositions = adapter.selectedPositions
        val selectedIdx = selectedPositions.map { it - 2 }.toIntArray()
        itemView.context.postEvent(
            BusEvent(
                null, 0, null, item.pathString, null, null, false, ImageSource.ALBUM.ordinal, null,
                startPosition = startPos, selected = selectedIdx
            )
        )
    }

    private fun toggleSelection() {
        val pos = bindingAdapterPosition
        if (pos < 0) return
        val rv = itemView.parent as? RecyclerView ?: return
        val adapter = rv.adapter as? AlbumPickerAdapter ?: return
        // Single-select only uses replace-one behaviour in preview mode. Outside preview, it uses
        // the same toggle as multi-select, capped by maxSelection.
        when {
            adapter.isSingleSelect -> {
                if (adapter.isPreviewMode) selectSingle(pos, rv, adapter)
                else toggleMulti(pos, rv, adapter)
            }

            // In preview mode, multi-select previews the item as a video that plays automatically;
            // otherwise it uses the limited toggle.
            adapter.isMultiSelect -> {
                if (adapter.isPreviewMode) toggleWithPreview(pos, rv, autoPlay = true, isVideo = true, adapter)
                else toggleLimited(pos, rv, adapter)
            }

            else -> {
                // This covers the case where neither select flag is set. It previews the item as a
                // plain file without autoplay, or falls back to the limited toggle.
                if (adapter.isPreviewMode) toggleWithPreview(pos, rv, autoPlay = false, isVideo = false, adapter)
                else toggleLimited(pos, rv, adapter)
            }
        }
    }

    /**
     * An item that fails the availability check is left alone. Otherwise an already selected
     * position is removed, or a new one is appended while the list is below maxSelection.
     */
    private fun toggleMulti(pos: Int, rv: RecyclerView, adapter: AlbumPickerAdapter) {
        val context = itemView.context ?: return
        val item = adapter.getItem(pos) ?: return
        if (!AlbumFileCleaner.checkAvailable(itemView, context, item.pathString, isClip = false))
            return
        val selectedPositions = adapter.selectedPositions
        val idx = selectedPositions.indexOf(pos)
        if (idx >= 0) {
            // The subList view is copied before removeAt, because the view cannot be used after
            // the backing list changes. Every later entry's badge number drops by one. For
            // example, with [4, 9, 2], tapping 9 gives [4, 2], and position 2 now shows "2".
            val affected = selectedPositions.subList(idx, selectedPositions.size).toHashSet()
            selectedPositions.removeAt(idx)
            for (p in affected) refreshHolder(rv, adapter, p)
        } else {
            val limit = AlbumSettings.maxSelection
            if (limit > selectedPositions.size) {
                selectedPositions.add(pos)
                refreshHolder(rv, adapter, pos)
            } else {
                // A duration of -1 is Snackbar.LENGTH_SHORT.
                Snackbar.make(itemView, context.getString(R.string.album_selection_limit, limit), -1).show()
            }
        }
    }

    /**
     * At most one position stays selected. Tapping the current one does nothing, and tapping
     * another clears the old one first so that its badge is hidden.
     */
    private fun selectSingle(pos: Int, rv: RecyclerView, adapter: AlbumPickerAdapter) {
        val context = itemView.context ?: return
        val item = adapter.getItem(pos) ?: return
        if (!AlbumFileCleaner.checkAvailable(itemView, context, item.pathString, isClip = false))
            return
        val selectedPositions = adapter.selectedPositions
        if (selectedPositions.contains(pos)) return
        if (selectedPositions.isNotEmpty()) {
            val last = selectedPositions.last()
            if (last >= 0) {
                selectedPositions.clear()
                refreshHolder(rv, adapter, last)
            }
        }
        selectedPositions.add(pos)
        refreshHolder(rv, adapter, pos)
    }

    private fun toggleLimited(pos: Int, rv: RecyclerView, adapter: AlbumPickerAdapter) {
        val context = itemView.context ?: return
        val item = adapter.getItem(pos) ?: return
        if (!AlbumFileCleaner.checkAvailable(itemView, context, item.pathString, isClip = false))
            return
        val selectedPositions = adapter.selectedPositions
        val idx = selectedPositions.indexOf(pos)
        if (idx >= 0) {
            val affected = selectedPositions.subList(idx, selectedPositions.size).toHashSet()
            selectedPositions.removeAt(idx)
            for (p in affected) refreshHolder(rv, adapter, p)
        } else {
            val limit = AlbumSettings.maxSelection
            if (limit > selectedPositions.size) {
                selectedPositions.add(pos)
                refreshHolder(rv, adapter, pos)
            } else {
                // With limit 1 the message says only one item can be picked. With a custom limit
                // of exactly 20 it shows that limit. With any other custom limit it shows
                // AppConfig.selectionLimit instead of limit.
                val msg = when {
                    limit == 1 -> context.getString(R.string.pick_only_single_item)
                    adapter.isCustomLimit && limit == 20 -> context.getString(R.string.pick_limit_custom, limit)
                    adapter.isCustomLimit -> context.getString(
                        R.string.album_selection_limit,
                        AppConfig.selectionLimit
                    )

                    else -> context.getString(R.string.album_selection_limit, limit)
                }
                Snackbar.make(itemView, msg, -1).show()
            }
        }
    }

    /**
     * The preview runs first, and if it reports failure the selection stays unchanged. Afterwards,
     * tapping the selected item clears the list, and tapping any other item makes it the only
     * selection. Only the video path tells the activity to update its selection.
     */
    private fun toggleWithPreview(pos: Int, rv: RecyclerView, autoPlay: Boolean, isVideo: Boolean, adapter: AlbumPickerAdapter) {
        val activity = itemView.context as? AlbumActivity ?: return
        val item = adapter.getItem(pos) ?: return
        if (isVideo) {
            if (!AlbumFileCleaner.previewVideo(itemView, item.pathString, item.durationValue, activity))
                return
        } else {
            if (!AlbumFileCleaner.previewFile(itemView, activity, item.pathString, autoPlay, isSticker = false))
                return
        }
        val selectedPositions = adapter.selectedPositions
        if (selectedPositions.contains(pos)) {
            if (selectedPositions.isNotEmpty()) {
                val last = selectedPositions.last()
                if (last >= 0) {
                    selectedPositions.clear()
                    refreshHolder(rv, adapter, last)
                }
            }
        } else {
            if (selectedPositions.isNotEmpty()) {
                val last = selectedPositions.last()
                if (last >= 0) {
                    selectedPositions.clear()
                    refreshHolder(rv, adapter, last)
                }
            }
            selectedPositions.add(pos)
            refreshHolder(rv, adapter, pos)
        }
        if (isVideo) activity.updateSelection()
    }

    /**
     * Only a holder currently laid out for pos is rebound here. The adapter is notified on every
     * call, including once per affected position in a removal loop.
     */
    private fun refreshHolder(rv: RecyclerView, adapter: AlbumPickerAdapter, pos: Int) {
        rv.findViewHolderForAdapterPosition(pos)?.let { h ->
            if (h is PickerImageHolder && adapter.getItem(pos) != null)
                h.bindOrder(adapter, pos)
        }
        adapter.notifySelectionChanged()
    }

    /**
     * The badge shows the 1-based pick order, so index 0 shows "1". In preview mode or when only
     * one item may be picked, the badge is visible but empty.
     */
    fun bindOrder(adapter: AlbumPickerAdapter, pos: Int) {
        val idx = adapter.selectedPositions.indexOf(pos)
        if (idx >= 0) {
            orderView.text = if (adapter.isPreviewMode || AlbumSettings.maxSelection == 1) "" else (idx + 1).toString()
            orderView.visibility = View.VISIBLE
        } else {
            orderView.visibility = View.GONE
        }
    }
}

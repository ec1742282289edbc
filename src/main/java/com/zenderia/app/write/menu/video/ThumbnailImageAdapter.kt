/*
 * Lists video thumbnail URIs in a RecyclerView and tracks which one is selected. An empty list
 * shows a single temp row with its own layout and view type; otherwise each row loads its URI
 * through ImageLoader. setThumbnails fills the list and takes the selection from the
 * representative URI, and each selection change rebinds all rows so the remove view follows the
 * selected row. postThumbnailEvent sends the chosen URI and the whole list over the event bus.
 */
package com.zenderia.app.write.menu.video

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.image.ImageSource
import com.zenderia.app.rx.bus.BusEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.totalsearch.holders.TotalSearchPlainHolder
import com.facebook.drawee.drawable.ScalingUtils

@SuppressLint("NotifyDataSetChanged")
class ThumbnailImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val thumbnails = arrayListOf<String>()
    /**
     * Index into thumbnails that is not range-checked here, so readers must cope with an index
     * past the end.
     */
    private var selectedIndex = 0

    override fun getItemCount(): Int {
        // Always at least one row, so the temp placeholder shows when the list is empty.
        return maxOf(thumbnails.size, 1)
    }

    override fun getItemViewType(position: Int): Int {
        return if (thumbnails.isNotEmpty()) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ThumbnailImageHolder) {
            val uri = thumbnails[position]

            ImageLoader.load(holder.thumbnailImage, uri)
                .scaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .start()

            // A single thumbnail counts as temporary: the row is not clickable, and its duration
            // and remove views are hidden.
            val tempOrPlaceholder = thumbnails.size == 1

            holder.itemView.isClickable = !tempOrPlaceholder
            holder.durationView.visibility = if (!tempOrPlaceholder) View.VISIBLE else View.GONE
            // The remove view shows only on the selected row, and only when there are two or more
            // thumbnails.
            holder.removeView.visibility = if (tempOrPlaceholder || position != selectedIndex) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // An empty list always gets the temp layout, and onBindViewHolder leaves that holder
        // untouched.
        if (thumbnails.isEmpty() || viewType == 0) {
            return inflater.inflate(R.layout.item_write_video_thumbnail_temp, parent, false)
                .let {
                    TotalSearchPlainHolder(it)
                }
        }

        return inflater.inflate(R.layout.item_write_video_thumbnail, parent, false)
            .let {
                ThumbnailImageHolder(it)
            }
    }

    fun setThumbnails(urls: List<String>?, representative: String?) {
        thumbnails.clear()

        // selectedIndex becomes the last index whose URI equals representative; if none match, it
        // keeps its old value, which may now be out of range.
        urls?.forEachIndexed { index, uri ->
            if (uri == representative) {
                selectedIndex = index
            }

            thumbnails.add(uri)
        }

        notifyDataSetChanged()
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index

        notifyDataSetChanged()
    }

    fun getSelectedThumbnail(): String? {
        // getOrNull returns null for an empty list or an out-of-range index instead of throwing.
        return thumbnails.getOrNull(selectedIndex)
    }

    fun postThumbnailEvent(position: Int, context: Context) {
        // position must be a valid index into thumbnails, or this lookup throws.
        val target = thumbnails[position]

        // The event carries the tapped URI, the VIDEO_THUMBNAIL source ordinal and the full
        // thumbnail list.
        context.postEvent(
            BusEvent(null, 0, null, target, null, null, false, ImageSource.VIDEO_THUMBNAIL.ordinal, thumbnails)
        )
    }

    fun updateSelectedIndex(index: Int) {
        // Rebinds every row so the remove view moves from the old selected row to the new one.
        selectedIndex = index

        notifyDataSetChanged()
    }
}

/*
 * Binds every kind of home row into the same three views. Text, visibility and click action depend
 * on which of the item's mode, gallery and post are set. Clicks post bus events on the row's
 * context instead of acting directly. sectionTitle is also used by the show-all dialog for its
 * title.
 */
package com.zenderia.app.main.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.rx.bus.GalleryEvent
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.ShowAllGalleryEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.navigate.NavigationTarget.NavigationOptions

/**
 * A home row: a section title with its show-all button, a gallery, or a best post. A gallery opens
 * through home ([GalleryEvent]), a post through the host's navigation; show-all opens the grade's
 * gallery dialog.
 */
class MainItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once per holder, so the item_main layout must carry all three ids.
     */
    private val title: TextView = itemView.findViewById(R.id.title)
    private val subtitle: TextView = itemView.findViewById(R.id.subtitle)
    private val more: TextView = itemView.findViewById(R.id.more)

    fun bind(item: MainAdapter.Item) {
        val context = itemView.context
        val mode = item.mode
        val gallery = item.gallery
        val post = item.post
        title.text = when {
            item.viewType != MainAdapter.HEADER -> item.title
            mode != null -> context.getString(sectionTitle(mode))
            else -> context.getString(R.string.main_section_best)
        }
        title.setTypeface(null, if (item.viewType == MainAdapter.HEADER) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        // Only post rows get a subtitle, joining gallery name and writer name with a dot. A null
        // part becomes empty, so a post with no gallery name and writer "abc" reads " · abc".
        subtitle.text = post?.let { "${it.galleryName.orEmpty()} · ${it.name.orEmpty()}" }
        subtitle.visibility = if (post != null) View.VISIBLE else View.GONE
        more.visibility = if (mode != null) View.VISIBLE else View.GONE
        more.setOnClickListener { if (mode != null) context.postEvent(ShowAllGalleryEvent(mode)) }
        // Every bind replaces the listener, so a recycled holder never keeps the previous row's
        // action; header rows get null.
        itemView.setOnClickListener(when {
            gallery != null -> View.OnClickListener { context.postEvent(GalleryEvent(gallery.id)) }
            post != null -> View.OnClickListener {
                context.postEvent(NavigateRequest(NavigationOptions.forGalleryPost(post.galleryId, post.postNo)))
            }
            else -> null
        })
        // Set explicitly because setOnClickListener(null) leaves a view clickable once it has been
        // made clickable.
        itemView.isClickable = gallery != null || post != null
    }

    companion object {
        @JvmStatic
        fun sectionTitle(grade: GalleryType): Int = when (grade) {
            GalleryType.MAJOR -> R.string.sidemenu_section_major
            GalleryType.MINOR -> R.string.sidemenu_section_minor
            GalleryType.MINI -> R.string.sidemenu_section_mini
            GalleryType.PERSON -> R.string.sidemenu_section_person
        }
    }
}

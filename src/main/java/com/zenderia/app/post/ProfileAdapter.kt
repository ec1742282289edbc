/*
 * Lists ProfileInfo entries in a RecyclerView. Position 0 always uses the primary view type and
 * gets an inflated header that is never bound. Every other row is bound according to its title. A
 * site row becomes tappable links routed through openLink, an image row shows a cropped thumbnail,
 * and any other row shows its value as plain text.
 */
package com.zenderia.app.post

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.model.ProfileInfo
import com.zenderia.app.read.trust.TrustedLinkHandler
import com.facebook.drawee.drawable.ScalingUtils

/**
 * 프로필 정보 목록 Adapter.
 * 첫 번째 row 는 헤더 row 이고, 이후 row 는 사용자 프로필 정보다.
 */
class ProfileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<ProfileInfo>()

    fun addItems(items: List<ProfileInfo>) {
        // An empty ProfileInfo fills the header slot before the real items. With 3 items the list
        // holds 4 rows, and the range 0 to 3 is reported as inserted.
        this.items.add(0, ProfileInfo())
        this.items.addAll(items)
        notifyItemRangeInserted(0, itemCount)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the later rows are bound, and the header holder receives no data.
        if (holder is ItemViewHolder) {
            // Destructuring takes the first and third components of ProfileInfo and skips the
            // second.
            val (key, _, value) = items[position]
            val context = holder.itemView.context

            holder.titleView.text = key
            // Recycled holders may still show an image from an earlier row, so the thumbnail is
            // hidden first.
            holder.thumbnailView.visibility = View.GONE

            // The row type is chosen by comparing the title just set from key against the field
            // labels.
            if (holder.titleView.text == ProfileField.SITE.label) {
                val formatted = ProfileField.formatWithLinks(context, value) { url -> openLink(context, url) }
                holder.dateView.apply {
                    text = formatted
                    // LinkMovementMethod is required for the clickable spans to react to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            } else if (holder.titleView.text == ProfileField.IMG.label) {
                holder.thumbnailView.visibility = View.VISIBLE
                ImageLoader.load(holder.thumbnailView, value)
                    .scaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .start()
                // The text is cleared so a recycled row does not keep an earlier value next to the
                // image.
                holder.dateView.text = null
            } else {
                holder.dateView.text = value
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_PRIMARY -> PostViewHolder(inflater.inflate(2131624449, parent, false))
            else -> ItemViewHolder(inflater.inflate(2131624448, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int = if (position == 0) VIEW_TYPE_PRIMARY else VIEW_TYPE_SECONDARY

    private fun openLink(context: Context, link: String) {
        // Links to trusted hosts open immediately, and any other link shows a dialog first.
        if (TrustedLinkHandler.isTrustedHost(link)) {
            TrustedLinkHandler.openLink(context, link)
        } else {
            TrustedLinkHandler.showTrustedLinkDialog(context, link)
        }
    }

    companion object {
        const val VIEW_TYPE_PRIMARY = 0
        const val VIEW_TYPE_SECONDARY = 1
    }
}

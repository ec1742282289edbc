/*
 * Binds one article record to an image card: its name, an image decoded at the grid cell size, a
 * mark icon for its gallery type, and a click that posts a navigation request. The cell size is
 * computed once per holder from the screen width with the same column formula that
 * RecentGalleryFragment uses. recycle undoes the image and mark binding when the adapter recycles
 * the view.
 */
package com.zenderia.app.post.fragments.recent

import app.binding.CardImageBinding

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.image.ImageRecycler
import com.zenderia.app.realm.ArticleRecord
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.navigate.NavigationTarget
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.core.DownsampleMode

import kotlin.math.ceil
import kotlin.math.max

class RecentGalleryViewHolder(
    private val binding: CardImageBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Example: a 1080 px screen at 2 columns gives a 540 px square used as the decode size.
     */
    private val itemSize: Int = calculateItemSize()

    fun bind(recent: ArticleRecord) {
        // The placeholder is chosen from only two cases: MINI, or any other type.
        val icon = if (recent.galleryType == GalleryType.MINI.value) {
            R.drawable.ic_g_moo
        } else {
            R.drawable.ic_g_doll
        }

        binding.text.text = recent.galleryName

        ImageLoader
            .load(binding.recentGalleryImage, recent.galleryImage)
            .placeholder(icon)
            .downsampleMode(DownsampleMode.ALWAYS)
            .scaleType(ScalingUtils.ScaleType.CENTER_CROP)
            .resize(ResizeOptions.forDimensions(itemSize, itemSize))
            .start()

        // The listener is set again on each bind so that it captures the record now shown.
        binding.root.setOnClickListener { view ->
            openPost(this, recent, view)
        }

        // It is reset to visible on every bind, because a reused holder may still be GONE from its
        // previous record.
        binding.gallIc.visibility = View.VISIBLE

        if (recent.galleryType == GalleryType.MINOR.value) {
            binding.gallIc.setImageResource(R.drawable.ic_mark_minor)
        } else if (recent.galleryType == GalleryType.MINI.value) {
            binding.gallIc.setImageResource(R.drawable.ic_mark_mini)
        } else if (recent.galleryType == GalleryType.PERSON.value) {
            binding.gallIc.setImageResource(R.drawable.ic_mark_person)
        } else {
            binding.gallIc.visibility = View.GONE
        }
    }

    fun recycle() {
        ImageRecycler.recycle(binding.recentGalleryImage)
        binding.gallIc.setImageDrawable(null)
    }

    private fun calculateItemSize(): Int {
        val context = binding.root.context
        val screenWidth = ViewUtils.getScreenWidth()
        val screenDpWidth = ViewUtils.pxToDp(screenWidth.toFloat())

        val columnCount = ceil(screenDpWidth / RecentGalleryFragment.COLUMN_WIDTH).toInt()
        val safeColumnCount = max(columnCount, 2)

        // coerceAtLeast(1) keeps the resize dimensions positive.
        return (screenWidth / safeColumnCount).coerceAtLeast(1)
    }

    private fun openPost(
        holder: RecentGalleryViewHolder,
        recent: ArticleRecord,
        view: View
    ) {
        val context = holder.binding.root.context
        // A record without a galleryId makes the click do nothing.
        val galleryId = recent.galleryId ?: return

        val post = NavigationTarget.NavigationOptions(galleryId, newWindow = true)

        context!!.postEvent(NavigateRequest(post, true))
    }
}

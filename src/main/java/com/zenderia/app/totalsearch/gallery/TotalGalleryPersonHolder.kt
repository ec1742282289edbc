/*
 * Binds one search-result post into a cell of the sticky-header gallery grid and opens that post's
 * gallery on tap. bindData sets the highlighted title, an optional subtitle, a dot-separated
 * counts line, the enabled or disabled look, the thumbnail or placeholder, and badge visibility.
 * The click handler maps the tapped position back through GalleryTabAdapter's sections and posts a
 * navigation event from the activity.
 */
package com.zenderia.app.totalsearch.gallery

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.zenderia.app.R
import com.zenderia.app.image.ImageLoader
import android.text.Spanned
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.span.ResourceSpan
import com.zenderia.app.totalsearch.SearchResult
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.findContext
import com.zenderia.app.util.numberFormat
import com.zenderia.app.util.resolveColor
import com.zenderia.app.util.setHighlightedText
import com.zenderia.app.util.toast
import com.zenderia.app.util.navigate.NavigationTarget
import com.facebook.drawee.drawable.ScalingUtils
import timber.log.Timber

class TotalGalleryPersonHolder(itemView: View) :
    StickyHeaderGridAdapter.ItemViewHolder(itemView) {

    private val container: View = itemView.findViewById(R.id.container)
    private val emptyMarker: View = itemView.findViewById(R.id.emptyMarker)
    private val thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)
    private val placeholderImage: ImageView = itemView.findViewById(R.id.placeholderImage)
    private val personIcon: ImageView = itemView.findViewById(R.id.personIcon)
    private val statusIcon: ImageView = itemView.findViewById(R.id.statusIcon)
    private val nameView: TextView = itemView.findViewById(R.id.name)
    private val subtitleView: TextView = itemView.findViewById(R.id.subtitle)
    private val countView: TextView = itemView.findViewById(R.id.count)

    init {
        itemView.launchOnClick {
            openSearchResult()
        }
        itemView.setTag(R.id.tag, true)
    }

    private fun openSearchResult() {
        try {
            // Each cast returns quietly when the view is detached, the context is not an
            // AppCompatActivity or the adapter is not a GalleryTabAdapter, so such a click does
            // nothing.
            val recyclerView = itemView.parent as? RecyclerView ?: return
            val activity = recyclerView.findContext() as? AppCompatActivity ?: return
            val adapter = recyclerView.adapter as? GalleryTabAdapter ?: return
            // Maps the adapter position to its section and the item within it
            val position = bindingAdapterPosition
            // Items are stored per section, so the flat position becomes a section index and then
            // an index inside that section.
            val sectionIndex = adapter.sectionForPosition(position)
            val itemIndex = adapter.itemIndexInSection(sectionIndex, position)
            val sections = adapter.sections() ?: return
            // A null items list or galleryId ends the click, while an out-of-range itemIndex
            // throws into the catch below.
            val item = sections[sectionIndex].items?.get(itemIndex) ?: return
            val galleryId = item.galleryId ?: return
            activity.postEvent(
                NavigateRequest(
                    NavigationTarget.NavigationOptions(galleryId, newWindow = true)
                )
            )
        } catch (e: Exception) {
            // Any lookup failure is logged and its message shown as a toast instead of crashing.
            Timber.e(e)
            toast(itemView.context, e.message)
        }
    }

    fun bindData(
        data: SearchResult.SearchPost,
        keyword: String?,
        isSplit: Boolean,
        isShowMoreButton: Boolean = false
    ) {
        nameView.setHighlightedText(data.title, keyword)

        val context = itemView.context
        val postCount = data.postCount
        val commentCount = data.commentCount
        val minorHeadCount = data.headCount
        val minorTailCount = data.tailCount
        val subtitle = data.subtitle

        // Only person-type galleries with non-empty text show a subtitle; otherwise it is hidden,
        // so a recycled cell drops an earlier one.
        if (GalleryType.PERSON.code == data.type && subtitle.isNotEmpty()) {
            subtitleView.isVisible = true
            subtitleView.text = subtitle
        } else {
            subtitleView.isVisible = false
        }

        // Example: postCount 3, commentCount 0 and isSplit false give the post text, a separator
        // and then the head/tail text. With no posts, no comments and isSplit true, the line stays
        // empty.
        val sb = SpannableStringBuilder()
        if (postCount > 0) {
            sb.append(
                context.getString(
                    R.string.total_search_gallery_person_post_count,
                    postCount
                )
            )
        }

        if (commentCount > 0) {
            // The separator is two non-breaking spaces, a placeholder drawn as a middle-dot icon
            // by ResourceSpan, and two more. It is added only after earlier text, so the line
            // never starts with a dot.
            if (sb.isNotEmpty()) {
                sb.append('\u00a0')
                sb.append('\u00a0')
                sb.append("**", ResourceSpan(context, R.drawable.ic_point_middle_dot), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.append('\u00a0')
                sb.append('\u00a0')
            }
            // Unlike the post count, the comment count goes through numberFormat.
            sb.append(
                context.getString(
                    R.string.total_search_gallery_person_comment_count,
                    numberFormat.format(commentCount)
                )
            )
        }

        // Head and tail counts are added, even when zero, only when the results are not split.
        if (!isSplit) {
            if (sb.isNotEmpty()) {
                sb.append('\u00a0')
                sb.append('\u00a0')
                sb.append("**", ResourceSpan(context, R.drawable.ic_point_middle_dot), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.append('\u00a0')
                sb.append('\u00a0')
            }
            sb.append(
                context.getString(
                    R.string.total_search_gallery_person_minor_count,
                    numberFormat.format(minorHeadCount),
                    numberFormat.format(minorTailCount)
                )
            )
        }
        countView.text = sb

        // Status "N" shows the disabled look: the name and icons take the disabled colour, the
        // counts line is hidden and the empty marker is shown.
        if ("N" == data.status) {
            nameView.isEnabled = false
            emptyMarker.isVisible = true
            countView.isVisible = false

            val disabledColor = context.resolveColor(R.attr.colorTextDisabled)
            nameView.setTextColor(context.resolveColor(R.attr.colorTextDisabled))
            statusIcon.setColorFilter(disabledColor)
            personIcon.setColorFilter(disabledColor)
        } else {
            // Other statuses restore the enabled look, which recycled holders need after a
            // disabled binding.
            nameView.isEnabled = true
            emptyMarker.isVisible = false
            statusIcon.clearColorFilter()
            countView.isVisible = true

            // The name uses the default text colour in both modes. The person icon matches it at
            // night and is a fixed gray by day.
            if (AppSettings.themeSettings.isNightMode) {
                val color = context.resolveColor(R.attr.textColorDefault)
                nameView.setTextColor(color)
                personIcon.setColorFilter(color)
            } else {
                nameView.setTextColor(context.resolveColor(R.attr.textColorDefault))
                personIcon.setColorFilter(ContextCompat.getColor(context, R.color.gray))
            }
        }

        if (data.imageUrl.isNotEmpty()) {
            thumbnail.isVisible = true
            placeholderImage.isVisible = false

            ImageLoader.load(thumbnail, data.imageUrl)
                .scaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .start()
        } else {
            // INVISIBLE rather than GONE keeps the thumbnail's layout space while the placeholder
            // shows.
            thumbnail.visibility = View.INVISIBLE
            placeholderImage.isVisible = true
        }

        // The status icon appears only for badge "1".
        statusIcon.isVisible = "1" == data.badge

        // The container shows only when the caller asks for the more button; it is hidden by
        // default.
        container.isVisible = isShowMoreButton
    }
}

/*
 * Shows one post with a thumbnail in a RecyclerView list and handles presses on its thumbnail
 * area. bind fills the image, subject, reply count, badge, hit count or special title, and date
 * from a PostItem. Special posts hide the reply count and badge. The setters for the selected and
 * activated flags only store them; the flags take effect when updateBackground turns them into
 * alpha, view states and a background. While image clicks are enabled, a press on the touch area
 * is handed to the delegate of the enclosing PostAdapter.
 */
package com.zenderia.app.post.fragments

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.response.PostItem
import com.zenderia.app.span.ManagerSpanFactory
import com.zenderia.app.type.PostItemTypeFlags
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.view.ResizeTextView
import com.zenderia.app.view.TailTextView

import com.facebook.drawee.drawable.ScalingUtils

class PostListThumbnailItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val root: ConstraintLayout = itemView.findViewById(R.id.itemMain)
    private val thumbnailFrame : FrameLayout = itemView.findViewById(R.id.post_item_thumbnailFrame)
    private val thumbnail: ImageView = itemView.findViewById(R.id.post_item_thumbnail)
    private val subjectText: TailTextView = itemView.findViewById(R.id.post_item_subject)
    private val replyCountText: ResizeTextView = itemView.findViewById(R.id.post_item_replyCount)
    private val badgeIcon: ImageView = itemView.findViewById(R.id.post_item_badgeIcon)
    private val titleText: ResizeTextView = itemView.findViewById(R.id.post_item_title)
    private val dateText: ResizeTextView = itemView.findViewById(R.id.post_item_date)
    private val touchArea: View = itemView.findViewById(R.id.touchArea)

    /**
     * Read only by updateBackground; changing it alone redraws nothing.
     */
    private var selected: Boolean = false
    private var activated: Boolean = false
    /**
     * Starts false, but the touch area keeps its layout visibility until setImageClickEnabled
     * first changes this value.
     */
    private var imageClickEnabled: Boolean = false

    /**
     * The last values applied to the views; updateBackground compares against it through
     * data-class equality to skip reapplying the same alphas and states.
     */
    private var lastColor: ApplyColor? = null

    init {
        // Clips the frame's children, the thumbnail included, to the frame's outline.
        this.thumbnailFrame.clipToOutline = true
        // performClick runs on every touch event. The listener's result decides whether the touch
        // area consumes the event, and it is true only for a handled ACTION_DOWN.
        this.touchArea.setOnTouchListener { view, motionEvent ->
            view.performClick()
            this.onPressEvent(motionEvent)
        }
    }

    fun getSelected(): Boolean = this.selected

    /**
     * Only records the flag; updateBackground must run afterwards to show it.
     */
    fun setSelected(value: Boolean) {
        if (this.selected != value) {
            this.selected = value
        }
    }

    fun getActived(): Boolean = this.activated

    fun setActived(value: Boolean) {
        if (this.activated != value) {
            this.activated = value
        }
    }

    fun getImageClickEnabled(): Boolean = this.imageClickEnabled

    /**
     * The touch area is visible only while image clicks are enabled; while it is GONE it receives
     * no touches, so onPressEvent never runs.
     */
    fun setImageClickEnabled(value: Boolean) {
        if (this.imageClickEnabled != value) {
            this.imageClickEnabled = value
            this.setTouchAreaVisible(value)
        }
    }

    private fun applyColor(color: ApplyColor) {
        this.subjectText.alpha = color.subjectAlpha
        this.replyCountText.alpha = color.descAlpha
        this.titleText.alpha = color.descAlpha
        this.thumbnail.alpha = color.descAlpha
        this.itemView.isSelected = color.isSelected
        this.itemView.isActivated = color.isActivated
    }

    // A press on the touch area is forwarded to the adapter's delegate
    private fun onPressEvent(event: MotionEvent?) : Boolean {
        // bindingAdapterPosition is negative when the holder has no adapter position, for example
        // during removal. In that case, or when the parent is not a RecyclerView backed by a
        // PostAdapter, the press is left unconsumed.
        if (event == null) return false
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                when {
                    bindingAdapterPosition < 0 -> false
                    else -> {
                        val recyclerView = (itemView.parent as? RecyclerView) ?: return false
                        val adapter = recyclerView.adapter as? PostAdapter ?: return false
                        adapter.adapterDelegate.onImageClick(this)
                        true
                    }
                }
            }
            else -> false
        }
    }

    private fun setTouchAreaVisible(visible: Boolean) {
        this.touchArea.visibility = when {
            visible -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun applyTextSize() {
        // The size setting is read on every bind, so a change appears as rows are bound again.
        val textSizeValue = ViewUtils.textScaleOf(AppSettings.instance.listTextSize().value)
        this.subjectText.setTextScale(textSizeValue)
        this.replyCountText.setTextScale(textSizeValue)
        this.titleText.setTextScale(textSizeValue)
        this.dateText.setTextScale(textSizeValue)
    }

    fun updateBackground(hasError: Boolean) {
        // Activated rows are dimmed to 0.2, including a row that is also selected.
        val alpha = when {
            this.activated -> 0.2f
            else -> 1.0f
        }

        // Selected takes priority. With both flags true, the result is alpha 0.2, isSelected true
        // and isActivated false, so the view never carries both states.
        val colorValue = when {
            this.selected -> ApplyColor(
                subjectAlpha = alpha,
                descAlpha = alpha,
                isSelected = true
            )
            this.activated -> ApplyColor(
                subjectAlpha = alpha,
                descAlpha = alpha,
                isActivated = true
            )
            else -> ApplyColor(
                subjectAlpha = alpha,
                descAlpha = alpha
            )
        }
        if (this.lastColor != colorValue) {
            this.lastColor = colorValue
            this.applyColor(colorValue)
        }

        val context = this.itemView.context
        // The error background applies only to unselected rows; a selected row with an error keeps
        // the selectable background. The background is set on every call, even when the colour
        // cache matched.
        val background = when {
            this.selected -> ThemeUtils.getDrawable(context, R.attr.selectableItemBackground)
            hasError -> ThemeUtils.getDrawable(context, R.attr.colorErrorItemBackground)
            else -> ThemeUtils.getDrawable(context, R.attr.selectableItemBackground)
        }

        this.root.background = background
    }

    fun bind(item: PostItem, errorTextColor: Int?) {
        this.applyTextSize()

        val context = this.itemView.context
        val thumbnail = item.thumbnailUrl

        // A null URL sets the default drawable directly; otherwise the loader shows the same
        // drawable as a placeholder until the image arrives. Both paths center-crop.
        if (thumbnail == null) {
            this.thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
            this.thumbnail.setImageResource(R.drawable.thumbnail_default)
        } else {
            val request = ImageLoader.load(this.thumbnail, thumbnail)
                .scaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .placeholder(R.drawable.thumbnail_default)
            request.start()
        }

        val subjectValue = SpannableStringBuilder().apply {
            append(item.subject ?: "")
            // The null family, style 0 and size -1 leave typeface and size alone, so only the
            // colour is applied. The span covers only the subject text present now; with
            // SPAN_EXCLUSIVE_EXCLUSIVE, anything appended later stays uncoloured.
            if (errorTextColor != null) {
                val color = ColorStateList.valueOf(errorTextColor)
                setSpan(
                    TextAppearanceSpan(null, 0, -1, color, null),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // Tail text given to TailTextView together with the subject; it starts as one ellipsis
        // character and is also passed to appendSubjectIcons.
        val extra = SpannableStringBuilder().apply {
            append(Typography.ellipsis)
        }
        val factory = ManagerSpanFactory.instance
        factory.appendSubjectIcons(context, item.subjectIcon, item.subjectIconOption, subjectValue, extra)
        this.subjectText.setDisplayTexts(TailTextView.DisplayTexts(subjectValue, extra))

        if (item.specialType == null) {
            this.replyCountText.visibility = View.VISIBLE

            // The count shows only when commentFlag is not "1" and commentLabel is null or empty;
            // any other case sets null, clearing text left from a previous item.
            val replyCountSpannable = when {
                item.commentFlag == "1" -> null
                item.commentLabel.isNullOrEmpty() -> ManagerSpanFactory.commentCountSpan(
                    context,
                    commentCount = item.commentCount,
                    subCount = item.subCount,
                    displayType = item.displayType
                )
                else -> null
            }

            this.replyCountText.text = replyCountSpannable

            PostItemTypeFlags.instance.bindIcon(item, this.badgeIcon)

            // A null hit-count span becomes an empty title, so text from a recycled row does not
            // remain.
            val titleBase = ManagerSpanFactory.countSpan(
                context,
                item.displayType,
                "hit",
                item.hitCount
            ) ?: ""
            val titleSpannable = SpannableStringBuilder(titleBase)
            this.titleText.text = titleSpannable
        } else {
            this.replyCountText.visibility = View.GONE

            this.badgeIcon.visibility = View.GONE

            // Special posts replace the hit count with the special title span built from
            // specialTitle and its option.
            val last = ManagerSpanFactory.specialSpan(
                context,
                null,
                item.specialTitle,
                item.specialTitleOption,
                false
            )
            this.titleText.text = last
        }

        // Set for both normal and special posts.
        this.dateText.text = item.date
    }

    /**
     * Data-class equality on these four values is what lets updateBackground skip reapplying;
     * updateBackground always gives both alphas the same value.
     */
    private data class ApplyColor(
        val subjectAlpha: Float = 1.0f,
        val descAlpha: Float = 1.0f,
        val isSelected: Boolean = false,
        val isActivated: Boolean = false
    )
}

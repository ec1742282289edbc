/*
 * Shows up to five earlier and five later posts as tappable rows under two labels and a divider,
 * and turns a tap into a navigation request. bindPosts is the entry point: it stores the gallery
 * id, session id and trimmed post lists, hides every row, attaches click handlers, fills rows
 * through bindPostView, then lets updateVisibility decide whether the labels and divider show. Row
 * text starts as the subject, then may get a spoiler color span and a search highlight span on the
 * same text. openPost reads the stored lists by row position, so row i must match list index i.
 */
package com.zenderia.app.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.model.NextPost
import com.zenderia.app.model.PostItem2
import com.zenderia.app.model.PrevPost
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.settings.spoiler.SpoilerLevel
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.navigate.NavigationTarget
import java.util.UUID

class ReadOtherPostView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var prevLabel: TextView
    /**
     * Row views in layout order; the view at index i shows the post at index i of prevPosts, which
     * openPost relies on when mapping a tap back to a post.
     */
    private var prevViews: MutableList<TextView> = mutableListOf()
    private var nextLabel: TextView
    private var nextViews: MutableList<TextView> = mutableListOf()
    private var divider: View

    private var galleryId: String = ""
    private var sessionId: UUID? = null

    /**
     * Copies of the lists given to bindPosts after trimming by the settings limits, kept so
     * openPost can look up the tapped post later.
     */
    private var prevPosts: MutableList<PrevPost> = mutableListOf()
    private var nextPosts: MutableList<NextPost> = mutableListOf()

    companion object {
        // Five row ids per side, so at most five rows per side are ever shown, even if a settings
        // limit is larger.
        private val prevViewIds = listOf(
            R.id.prevObj0,
            R.id.prevObj1,
            R.id.prevObj2,
            R.id.prevObj3,
            R.id.prevObj4
        )
        private val nextViewIds = listOf(
            R.id.nextObj0,
            R.id.nextObj1,
            R.id.nextObj2,
            R.id.nextObj3,
            R.id.nextObj4
        )
    }

    init {
        // Inflation has to happen before the findViewById calls below, which look up children of
        // the inflated layout.
        inflate(context, R.layout.read_other_post, this)
        prevLabel = findViewById(R.id.prevLabel)
        nextLabel = findViewById(R.id.nextLabel)
        divider = findViewById(R.id.divider)

        prevViews.addAll(prevViewIds.map { findViewById<TextView>(it) })
        nextViews.addAll(nextViewIds.map { findViewById<TextView>(it) })
    }

    private fun bindPostView(
        isBlocked: Boolean,
        isDisplayable: Boolean,
        textView: TextView,
        postItem: PostItem2,
        highlightText: String?
    ) {
        // A row is made visible only for a positive post number with isDisplayable false; any
        // other case hides it. Blocked posts stay visible but are faded to 0.2 alpha.
        if (postItem.number > 0 && !isDisplayable) {
            textView.visibility = View.VISIBLE
            textView.text = postItem.subject
            textView.alpha = if (isBlocked) 0.2f else 1f

            // Spoiler masking is skipped for blocked rows and when the spoiler setting does not
            // hide titles; the search highlight is applied afterwards in both cases, on top of any
            // mask span.
            if (SpoilerLevel.fromCode(AppSettings.instance.spoilerCode).hidesTitle && !isBlocked) {
                maskSpoilerText(textView, postItem.spoiler)
            }
            highlightText(textView, highlightText)
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Recolors only the first occurrence of spoilerInfo inside the subject, using a mask color
     * picked by night mode. For subject "Ep 5: hero dies" and spoiler "hero dies", indexOf gives 6
     * and the span covers 6 until 15. Empty or absent spoiler text leaves the row unchanged.
     */
    private fun maskSpoilerText(textView: TextView, spoilerInfo: String) {
        if (spoilerInfo.isEmpty()) {
            return
        }
        val context = textView.context
        // Built from the current text, so spans that are already set are kept.
        val spannableString = SpannableStringBuilder(textView.text)
        val startIndex = spannableString.indexOf(spoilerInfo)
        if (startIndex < 0) {
            return
        }
        val endIndex = startIndex + spoilerInfo.length

        val darkMode = AppSettings.instance.themeSettings.isNightMode

        val fontColor =
            if (darkMode) ContextCompat.getColor(context, R.color.spoilerMaskDark)
            else ContextCompat.getColor(context, R.color.spoilerMaskLight)
        spannableString.setSpan(
            ForegroundColorSpan(fontColor),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
    }

    /**
     * A label shows only if its list is non-empty and at least one of its rows ended up visible,
     * since bindPostView hides rows for some posts; the divider shows when either label does.
     */
    private fun updateVisibility() {
        val hasVisiblePrev =
            prevPosts.isNotEmpty() && prevViews.any { it.visibility == View.VISIBLE }
        val hasVisibleNext =
            nextPosts.isNotEmpty() && nextViews.any { it.visibility == View.VISIBLE }

        prevLabel.visibility = if (hasVisiblePrev) View.VISIBLE else View.GONE
        nextLabel.visibility = if (hasVisibleNext) View.VISIBLE else View.GONE

        divider.visibility =
            if (prevLabel.visibility == View.VISIBLE || nextLabel.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Adds a background span over the first exact, case-sensitive occurrence of texts only; later
     * matches are not marked. Null or empty texts returns with no change.
     */
    private fun highlightText(textView: TextView, texts: String?) {
        if (texts.isNullOrEmpty()) {
            return
        }
        val spannableString = SpannableStringBuilder(textView.text)
        val startIndex = spannableString.indexOf(texts)
        val endIndex = startIndex + texts.length
        // A negative start means no match; the end check also guards the span from running past
        // the text.
        if (startIndex < 0 || endIndex > spannableString.length) {
            return
        }
        val highlightColor = ThemeUtils.getColor(context, R.attr.search_highlight_color)
        spannableString.setSpan(
            BackgroundColorSpan(highlightColor),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
    }

    /**
     * Called on every bind so all handlers capture the current highlightText.
     */
    private fun initListeners(highlightText: String?) {
        // 클릭 리스너 설정
        prevLabel.onClick { v -> openPost(v, true, highlightText) }
        // Labels share openPost with the rows; a label id is not in the row lists, so its index
        // falls back to 0 and tapping a label opens the first post of that side.
        prevViews.forEach { it.onClick { v -> openPost(v, true, highlightText) } }
        nextLabel.onClick { v -> openPost(v, false, highlightText) }
        nextViews.forEach { it.onClick { v -> openPost(v, false, highlightText) } }
    }

    private fun openPost(v: View, isPrev: Boolean, highlightText: String?) {
        val views = if (isPrev) prevViews else nextViews
        // indexOfFirst returns -1 when no row matches, which takeIf and the elvis turn into 0.
        val index = views.indexOfFirst { it.id == v.id }.takeIf { it >= 0 } ?: 0
        val postNumber: Int
        val commentNumber: Int
        if (isPrev) {
            // A missing entry at index falls back to a default PrevPost, whose fields then feed
            // the guard below.
            val postItem = prevPosts.getOrNull(index) ?: PrevPost()
            postNumber = postItem.number
            commentNumber = postItem.commentNo
        } else {
            val postItem = nextPosts.getOrNull(index) ?: NextPost()
            postNumber = postItem.number
            commentNumber = postItem.commentNo
        }
        // Navigation is skipped only when the gallery id is empty and the post number is 0
        // together; either one alone still posts a request.
        if (galleryId.isEmpty() && postNumber == 0) {
            return
        }
        val navigateOptions = NavigationTarget.NavigationOptions(
            galleryId,
            postNumber,
            commentNumber,
            highlightText,
            listMappingId = sessionId
        )
        // sessionId is passed on as listMappingId.
        context.postEvent(NavigateRequest(navigateOptions))
    }

    /**
     * A null galleryId hides the whole view and leaves stored state as it was. prevPosts keeps its
     * last prevPostLimit entries and nextPosts its first nextPostLimit ones; for example ten
     * earlier posts with a limit of 3 keep the 8th to 10th.
     */
    fun bindPosts(
        galleryId: String?,
        prevPosts: List<PrevPost>,
        nextPosts: List<NextPost>,
        sessionId: UUID?,
        highlightText: String? = null
    ) {
        if (galleryId == null || (prevViews.isEmpty() && nextViews.isEmpty())) {
            visibility = GONE
            return
        }
        this.galleryId = galleryId
        this.sessionId = sessionId
        this.prevPosts.clear()
        this.prevPosts.addAll(prevPosts.takeLast(AppSettings.instance.prevPostLimit))
        this.nextPosts.clear()
        this.nextPosts.addAll(nextPosts.take(AppSettings.instance.nextPostLimit))
        // All rows are hidden first so rows beyond the new list sizes do not keep text from an
        // earlier bind.
        prevViews.forEach { it.visibility = View.GONE }
        nextViews.forEach { it.visibility = View.GONE }

        initListeners(highlightText)

        // Each loop stops at the first missing post, so row i always shows list index i and later
        // rows stay hidden.
        for (i in prevViews.indices) {
            val textView = prevViews[i]
            val postItem = this.prevPosts.getOrNull(i) ?: break
            bindPostView(
                postItem.blocked,
                postItem.displayable,
                textView,
                postItem,
                highlightText = highlightText
            )
        }
        for (i in nextViews.indices) {
            val textView = nextViews[i]
            val postItem = this.nextPosts.getOrNull(i) ?: break
            bindPostView(
                postItem.blocked,
                postItem.displayable,
                textView,
                postItem,
                highlightText = highlightText
            )
        }

        // Must run after the rows are bound, because it reads their visibility.
        updateVisibility()
    }
}

/*
 * Binds a comment-counter row by looking up its views once at construction and wiring clicks to
 * postAdapter (previous or next page, refreshing comments, reloading) or to posting a ResetEvent.
 * bottomMode decides which optional views exist: the bottom view only when it is true, and the
 * share, notice and badge views only when it is false. Handlers and visibility changes on an
 * absent view are skipped. postAdapter is read when a click happens, so a click while it is null
 * does nothing.
 */
package com.zenderia.app.read.holder

import android.view.View
import com.zenderia.app.R
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.model.PostInfo
import com.zenderia.app.rx.bus.ResetEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.util.AppSettings
import com.zenderia.app.view.ResizeTextView
import kr.better.widget.BetterTextView
import rx.Subscription

class CountHolder(itemView: View, bottomMode: Boolean) : BaseHolder(itemView) {

    val countView: BetterTextView = itemView.findViewById(R.id.ip_best_count)

    val expandView: View = itemView.findViewById(R.id.ip_best_expand)

    private val contentView: View = itemView.findViewById(R.id.ip_best_list)

    /**
     * Null unless bottomMode, so the refresh click and the bottom-view changes in setExpanded
     * apply only to bottom rows.
     */
    private val bottomView: View? = if (bottomMode) itemView.findViewById(R.id.ip_best_bottom) else null

    private val toggleView: View = itemView.findViewById(R.id.ip_best_toggle)

    /**
     * Index order matters: the click handlers below treat pageButtons[0] as previous and buttons[1] as
     * next page.
     */
    val pageButtons: Array<View> = arrayOf(
            itemView.findViewById(R.id.ip_best_up),
            itemView.findViewById(R.id.ip_best_down)
    )

    val pageView: ResizeTextView = itemView.findViewById(R.id.ip_best_count_text)

    /**
     * Present only when bottomMode is false, so sharing and its selected state exist only on top
     * rows.
     */
    val shareView = if (!bottomMode) itemView.findViewById<View>(R.id.ip_best_share) else null

    private val noticeView = if (!bottomMode) itemView.findViewById<View>(R.id.ip_best_noti) else null

    private val badgeView = if (!bottomMode) itemView.findViewById<View>(R.id.ip_best_badge) else null

    var subscription: Subscription? = null

    var post: PostInfo? = null
        set(value) {
            // An equal value (by equals) keeps the stored instance, so an equal but distinct
            // object does not replace it.
            if (field == value) {
                return
            }
            field = value
        }

    var key: String? = null

    /**
     * Monotonic timestamp taken at construction, meaningful only when subtracted from another
     * System.nanoTime reading.
     */
    val createdNanos = System.nanoTime()

    init {
        pageButtons[0].launchOnClick {
            postAdapter?.loadPrevious()
        }
        pageButtons[1].launchOnClick {
            postAdapter?.loadNext()
        }

        bottomView?.launchOnClick {
            postAdapter?.refreshComments()
        }

        expandView.launchOnClick {
            postAdapter?.reload(false)
        }

        // Does the same as the expand click: both call reload(false).
        toggleView.launchOnClick {
            postAdapter?.reload(false)
        }
        shareView?.launchOnClick {
            postEvent()
        }
    }

    fun setExpanded(expanded: Boolean) {
        if (expanded) {
            // Uses INVISIBLE so the bottom view keeps its layout space, while collapsing uses GONE
            // on the list and frees its space.
            bottomView?.visibility = View.INVISIBLE
            contentView.visibility = View.VISIBLE
        } else {
            bottomView?.visibility = View.VISIBLE
            contentView.visibility = View.GONE
        }
    }

    fun refresh() {
        postAdapter?.refreshComments()
    }

    /**
     * A null active is treated like false, hiding the notice and badge; share is selected when any
     * one of the three options is on.
     */
    fun updateExtras(active: Boolean?) {
        val settings = AppSettings
        shareView?.isSelected = settings.isOption1() || settings.isOption2() || settings.isOption3()
        if (active == true) {
            noticeView?.visibility = View.VISIBLE
            badgeView?.visibility = View.VISIBLE
        } else {
            noticeView?.visibility = View.GONE
            badgeView?.visibility = View.GONE
        }
    }

    /** The number of comments shown on the counter. */
    fun setCount(count: Int) {
        countView.text = itemView.context.getString(R.string.post_read_comment_tip_formatter, count)
    }

    fun postEvent() {
        itemView.context?.postEvent(ResetEvent())
    }
}

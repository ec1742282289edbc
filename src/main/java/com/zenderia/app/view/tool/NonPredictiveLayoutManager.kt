/*
 * A LinearLayoutManager that turns off predictive item animations, lets callers block vertical
 * scrolling through a public flag, and can swap the standard smooth scroll for one that centers
 * the target item. The centering scroller is used only when setCustomSmoothScroll(true) was called
 * before smoothScrollToPosition; otherwise the parent's behaviour runs unchanged.
 */
package com.zenderia.app.view.tool

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class NonPredictiveLayoutManager : LinearLayoutManager {

    private var customSmoothScroll = false
    /**
     * Gates only vertical scrolling, because canScrollHorizontally is not overridden.
     */
    var scrollEnabled = true

    constructor(context: Context?, orientation : Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)
    constructor() : super(null)
    constructor(orientation: Int, reverseLayout: Boolean) : super(null, orientation, reverseLayout)


    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        // ANDed with the parent result, so a horizontal manager still reports false whatever the
        // flag holds.
        return super.canScrollVertically() && scrollEnabled
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        if (customSmoothScroll) {
            // A fresh scroller is built on each call from the RecyclerView's context.
            val smoothScroller = CenterSmoothScroller(recyclerView.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        } else {
            super.smoothScrollToPosition(recyclerView, state, position)
        }
    }

    fun isCustomSmoothScroll(): Boolean {
        return customSmoothScroll
    }

    fun setCustomSmoothScroll(use: Boolean) {
        customSmoothScroll = use
    }

    // Scrolls so that the target view's center lines up with the center of the parent.
    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * snapPreference is ignored; the result is box center minus view center, e.g. box 0..1000
         * and view 100..300 give 500 - 200 = 300, moving the view's center to 500 (integer
         * division truncates odd sizes).
         */
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }
    }
}

/*
 * Slides a reply bar out of view as the list scrolls down in a post detail fragment, and brings it
 * back when the list scrolls up. onScrolled adds up downward scroll distance and hides the bar
 * once that distance passes a third of the bar's height; any upward scroll resets the distance and
 * shows the bar. onScrollStateChanged tracks dragging and shows the bar when scrolling stops at
 * the bottom of the list. Changes to dragging or the suspended flag are pushed to the hosting
 * activity when it is a ReadDataConsumer.
 */
package com.zenderia.app.read

import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.post.ReadDataConsumer
import com.zenderia.app.post.fragments.PostDetailFragment
import java.lang.ref.WeakReference

internal class AutoHideScrollListener(parent: PostDetailFragment) : RecyclerView.OnScrollListener() {
    /**
     * Held weakly so the listener does not keep the fragment alive; every callback returns early
     * once it is cleared.
     */
    private var fragmentRef = WeakReference(parent)

    /**
     * Guards both animations so each one runs only once per hide or show transition.
     */
    private var barVisible = true
    /**
     * Downward pixels scrolled since the last upward scroll; with a 150px bar, more than 50px is
     * needed before it hides.
     */
    private var scrollDistance = 0

    /** True while the RecyclerView is being dragged. */
    private var dragging = false

    /** Whether the bar is kept from being hidden on scroll. */
    private var hideLocked = false

    /** Externally set flag that also counts as interacting. */
    private var suspended = false

    /** True while dragging or suspended. */
    val isInteracting get() = dragging || suspended

    /** Whether the suspended flag is set. */
    val isSuspended get() = suspended

    /**
     * Push current interaction state to the activity.
     */
    private fun notifyActivity() {
        val fragment = fragmentRef.get() ?: return
        val activity = fragment.activity
        if (activity is ReadDataConsumer) {
            val data = this
            val consumer = activity as ReadDataConsumer
            // The listener passes itself, so the activity can read isInteracting and isSuspended
            // from it.
            consumer.bindReadData(data)
        }
    }

    private fun setDragging(value: Boolean) {
        // Notifies only on a real change, so repeated state events do not bind again.
        if (dragging != value) {
            dragging = value
            notifyActivity()
        }
    }

    fun setHideLocked(value: Boolean) {
        hideLocked = value
    }

    fun setSuspended(value: Boolean) {
        if (suspended != value) {
            suspended = value
            notifyActivity()
        }
    }

    /**
     * Sets the hide lock and shows the bar.
     */
    fun setHideLockAndShow(value: Boolean) {
        // The lock is stored even when the fragment or writer is gone; only the show is skipped
        // then.
        hideLocked = value
        val fragment = fragmentRef.get() ?: return
        val writer = fragment.replyWriter ?: return
        showBar(writer)
    }

    private fun hideBar(writer: ReadReplyWriter) {
        if (hideLocked) return
        val view = writer.stateView.replyParent
        // Hide only once the list has scrolled down more than a third of the bar's height
        if (barVisible && scrollDistance > view.height / 3) {
            barVisible = false
            // Cancelling first stops a running show animation from competing with this hide.
            view.animate()
                .cancel()
            view.animate()
                .translationY(view.height.toFloat())
                .setInterpolator(interpolator)
                .setDuration(200)
                .start()
        }
    }

    private fun showBar(writer: ReadReplyWriter) {
        val view = writer.stateView.replyParent
        if (!barVisible) {
            barVisible = true
            view.animate()
                .cancel()
            view.animate()
                .translationY(0f)
                .setInterpolator(interpolator)
                .setDuration(200)
                .start()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val fragment = fragmentRef.get() ?: return
        // Any state other than dragging, including settling, clears the dragging flag.
        setDragging(newState == RecyclerView.SCROLL_STATE_DRAGGING)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val writer = fragment.replyWriter ?: return
            val view = writer.stateView.replyParent ?: return
            // The list cannot scroll further down here, so the bar is shown at the end of the list
            // even without an upward scroll.
            if (!recyclerView.canScrollVertically(1) && !barVisible) {
                barVisible = true
                view.animate()
                    .cancel()
                view.animate()
                    .translationY(0f)
                    .setInterpolator(interpolator)
                    .setDuration(200)
                    .start()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val fragment = fragmentRef.get() ?: return
        val writer = fragment.replyWriter ?: return
        fragment.onListScrolled()
        if (dy > 0) {
            scrollDistance += dy
            hideBar(writer)
        } else if (dy < 0) {
            // Any upward movement resets the count, so hiding again needs a fresh downward run.
            scrollDistance = 0
            showBar(writer)
        }
    }

    companion object {
        val interpolator = FastOutSlowInInterpolator()
    }
}

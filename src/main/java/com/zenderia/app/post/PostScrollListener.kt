/*
 * Shows or hides a bar as a RecyclerView scrolls, through a weakly held callback: an upward scroll
 * asks for the bar to be shown and a downward one for it to be hidden, but only if the callback
 * allows the change.
 */
package com.zenderia.app.post

import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class PostScrollListener(activity: ScrollCallback) : RecyclerView.OnScrollListener() {
    private val activityRef: WeakReference<ScrollCallback?> = WeakReference(activity)
    var isPending: Boolean = false
    var lastDirection: Boolean = false

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        if (dy != 0) {
            // Example: dy of -12 gives isUp true, so setBarVisible(true) is called when
            // canChangeBar(true) agrees.
            val isUp = dy < 0
            val activity = activityRef.get()

            if (activity != null && activity.canChangeBar(isUp)) {
                activity.setBarVisible(isUp)
                return
            }
        }
        // Reached when dy is zero or the callback refused; only a call with both deltas zero goes
        // on, and then only while isPending is set, to reapply lastDirection.
        if (dx != 0 || dy != 0) return
        if (!isPending) return

        val activity = activityRef.get()
        if (activity != null && activity.canChangeBar(lastDirection)) {
            activity.setBarVisible(lastDirection)
        }
    }

    interface ScrollCallback {
        fun setBarVisible(visible: Boolean)

        fun canChangeBar(isUp: Boolean): Boolean
    }
}

/*
 * Sends single tap-ups, from touches fed to handleTouch, to HeadTabs.onSingleTap, and holds the
 * manager weakly.
 */
package com.zenderia.app.head

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import com.zenderia.app.internal.WeakRef

class PostHeadTabGestureDetector(
    context: Context,
    manager: HeadTabs
) : GestureDetector.SimpleOnGestureListener() {

    private val managerRef = WeakRef(manager)
    private val detector =
        GestureDetector(
            context,
            this
        )

    /**
     * Every event of a gesture must be passed here for the detector to recognise a tap.
     */
    fun handleTouch(event: MotionEvent): Boolean = detector.onTouchEvent(event)

    /**
     * Returns true, consuming the tap, even when the manager has been collected.
     */
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        managerRef.get()?.onSingleTap()
        return true
    }
}

/*
 * When active, locks the left drawer open and blocks touch interception by the drawer and its
 * parents. When inactive, it re-allows interception and posts a HeaderEvent through the drawer's
 * context, leaving the lock mode as set.
 */
package com.zenderia.app.view.tool

import android.annotation.SuppressLint
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import com.zenderia.app.rx.bus.HeaderEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.view.HackyDrawerLayout

class StartDrawerLockWithEventStrategy : DrawerGestureHelper() {

    @SuppressLint("RtlHardcoded")
    override fun onActiveChanged(drawer: HackyDrawerLayout, active: Boolean) {
        if (active) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, Gravity.LEFT)
            drawer.requestDisallowInterceptTouchEvent(true)
        } else {
            drawer.requestDisallowInterceptTouchEvent(false)
            drawer.context?.postEvent(HeaderEvent())
        }
    }
}

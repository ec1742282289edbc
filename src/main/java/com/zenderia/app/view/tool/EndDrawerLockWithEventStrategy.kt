/*
 * When active, locks the right drawer closed and stops the drawer and its parents from
 * intercepting touches. When inactive, it re-allows interception and posts a HeaderEvent through
 * the drawer's context, without changing the lock mode.
 */
package com.zenderia.app.view.tool

import android.annotation.SuppressLint
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import com.zenderia.app.rx.bus.HeaderEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.view.HackyDrawerLayout

class EndDrawerLockWithEventStrategy : DrawerGestureHelper() {

    @SuppressLint("RtlHardcoded")
    override fun onActiveChanged(drawer: HackyDrawerLayout, active: Boolean) {
        if (active) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT)
            drawer.requestDisallowInterceptTouchEvent(true)
        } else {
            drawer.requestDisallowInterceptTouchEvent(false)
            drawer.context?.postEvent(HeaderEvent())
        }
    }
}

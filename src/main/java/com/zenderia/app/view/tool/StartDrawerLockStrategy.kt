/*
 * When active, locks the left drawer open and blocks touch interception by the drawer and its
 * parents. When inactive, it allows interception again and unlocks the left drawer. Gravity.LEFT
 * ignores layout direction.
 */
package com.zenderia.app.view.tool

import android.annotation.SuppressLint
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import com.zenderia.app.view.HackyDrawerLayout

class StartDrawerLockStrategy : DrawerGestureHelper() {

    @SuppressLint("RtlHardcoded")
    override fun onActiveChanged(drawer: HackyDrawerLayout, active: Boolean) {
        if (active) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, Gravity.LEFT)
            drawer.requestDisallowInterceptTouchEvent(true)
        } else {
            drawer.requestDisallowInterceptTouchEvent(false)
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT)
        }
    }
}

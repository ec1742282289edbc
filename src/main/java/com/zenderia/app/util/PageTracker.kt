/*
 * Logs a page view through AnalyticsManager while the page is visible. The screen info is taken
 * from the Trackable only at flush time. show logs only when the page goes from hidden to visible,
 * and hide blocks later flushes. After release, the info and context are gone, so flush does
 * nothing.
 */
package com.zenderia.app.util

import android.content.Context
import com.zenderia.app.base.Releasable
import java.lang.ref.WeakReference

class PageTracker(context: Context, private var info: Trackable?) : Releasable {

    private var started = false
    private var visible = false

    private val contextRef: WeakReference<Context> = WeakReference(context)

    fun flush() {
        if (!visible) {
            return
        }
        info?.getScreenInfo()?.let {
            contextRef.get()?.run {
                AnalyticsManager.trackPageView(this, it)
            }
        }
    }

    fun start() {
        started = true
        flush()
    }

    fun hide() {
        visible = false
    }

    fun show() {
        if (visible) {
            return
        }
        visible = true

        flush()
    }

    override fun release() {
        info = null
        contextRef.clear()
    }
}

package com.zenderia.app.base

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zenderia.app.read.ArchiveQuickManager
import com.zenderia.app.rx.bus.ContextBus
import com.zenderia.app.rx.bus.EventBus
import com.zenderia.app.util.AnalyticsManager
import com.zenderia.app.util.Trackable
import rx.Observable
import java.lang.ref.WeakReference

/**
 * Base of the app's screens. Each screen is an [EventBus]: events posted to it reach the
 * subscriptions made through it until it is destroyed. A resumed screen records a page view with
 * its [getScreenInfo].
 */
open class BaseActivity : AppCompatActivity(), EventBus, Trackable {

    private val bus = ContextBus()

    /** Moves the archive entries the screen picked into the folder chosen in the archive sheet. */
    internal val folderActions by lazy { ArchiveQuickManager(WeakReference(this)) }

    override fun getScreenInfo(): AnalyticsManager.AnalyticsInfo? = null

    /**
     * Runs what waits for the first content of the start screen; the screens that have such work
     * override it.
     */
    open fun runStartupActions() {
    }

    fun setupToolbar(toolbar: Toolbar?) {
        setSupportActionBar(toolbar)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.trackPageView(this, getScreenInfo())
    }

    override fun onDestroy() {
        bus.cancel()
        super.onDestroy()
    }

    override fun post(event: Any) {
        bus.post(event)
    }

    override fun <T> ofType(type: Class<T>): Observable<T> = bus.ofType(type)
}

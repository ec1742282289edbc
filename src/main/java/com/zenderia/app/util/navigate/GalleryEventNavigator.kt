/*
 * Turns NavigateRequest events observed for an activity into navigations through one
 * ActivityNavigator. Call subscribe() to start listening and release() to stop. The activity is
 * held weakly, so events that arrive after it is gone are dropped.
 */
package com.zenderia.app.util.navigate

import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.R
import com.zenderia.app.base.Releasable
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.observe
import com.zenderia.app.util.CrashReporter
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.util.ToastUtils
import rx.Subscription

/**
 * Subscribes to NavigateRequest events posted for the activity and performs the navigation.
 */
class GalleryEventNavigator(
    activity: AppCompatActivity,
    resultListener: ResultListener? = null
) : Releasable {

    private val activityRef = WeakRef(activity)
    private var subscription: Subscription? = null
    /**
     * With a result listener, the navigator registers its launcher here. This object must
     * therefore be built while the activity can still register for results.
     */
    private val navigator: ActivityNavigator = if (resultListener == null) {
        ActivityNavigator.createDefault()
    } else {
        ActivityNavigator.create(
            activity,
            resultListener
        )
    }

    fun subscribe() {
        // Returns early while a live subscription exists, so a repeated subscribe() does not
        // handle each event twice.
        if (!SubscriptionUtils.allDisposed(subscription)) return
        val activity = activityRef.get() ?: return

        subscription = observe(activity, NavigateRequest::class.java)
            .subscribe(
                { event -> handleRequest(event) },
                { e -> showError(activity, e) }
            )
    }

    private fun handleRequest(event: NavigateRequest) {
        val activity = activityRef.get() ?: return
        navigator.navigate(activity, event.options)
        // Finishing after the navigate call lets the new screen replace the current one, even when
        // the navigation was debounced or ignored.
        if (event.clearHistory) {
            activity.finish()
        }
    }

    private fun showError(activity: AppCompatActivity, error: Throwable) {
        CrashReporter.recordException(error)
        ToastUtils.showToast(activity, R.string.main_cannot_find_browser)
    }

    override fun release() {
        SubscriptionUtils.unsubscribeAll(subscription)
        // Set to null after unsubscribing so that no stale handle is kept between release() and a
        // later subscribe().
        subscription = null
    }
}

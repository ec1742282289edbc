/*
 * Checks the activity-scoped event bus. observe subscribes to one event class on an activity, and
 * postEvent reaches only that class's subscribers once the main looper runs. Nothing is delivered
 * after the activity is destroyed.
 */
package com.zenderia.app.rx.bus

import com.zenderia.app.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ContextBusTest {

    @Test
    fun screenDeliversItsEventsToItsSubscribersUntilDestroyed() {
        val controller = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val activity = controller.get()
        var pages = 0
        val urls = mutableListOf<String>()
        observe(activity, PageEvent::class.java).subscribe { pages++ }
        observe(activity, UrlEvent::class.java).subscribe { urls.add(it.url) }

        activity.postEvent(UrlEvent("https://a"))
        // Delivery waits for the main looper, so it is drained before each check.
        ShadowLooper.idleMainLooper()
        assertEquals(0, pages)
        assertEquals(listOf("https://a"), urls)

        activity.postEvent(PageEvent())
        ShadowLooper.idleMainLooper()
        assertEquals(1, pages)

        // After destroy, the PageEvent posted below must not raise the count past 1.
        controller.pause().stop().destroy()
        activity.postEvent(PageEvent())
        ShadowLooper.idleMainLooper()
        assertEquals(1, pages)
    }
}

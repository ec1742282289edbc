/*
 * Checks that the read screen's top ad row sizes its container from the app config: with ads on it
 * keeps a minimum height, and with ads off it collapses to zero. The config is pushed through
 * RemoteConfig.update before the post screen is started by Intent against a local server. The read
 * list is then polled until a PostReadTopAdView row appears. A second test binds a row directly,
 * first hidden and then visible, under a resumed lifecycle owner, to check that the container's
 * height returns to wrap content.
 */
package com.zenderia.app.read

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zenderia.app.R
import com.zenderia.app.ad.AdRequestFactory
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.post.PostContainerFullActivity
import com.zenderia.app.post.fragments.PostReadFragment
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.RemoteConfig
import com.zenderia.app.view.PostReadTopAdView
import com.zenderia.server.CommunityServer
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The read screen's top ad row follows the app config's ad switch. */
@RunWith(RobolectricTestRunner::class)
class PostReadAdRowTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Opens post 2 of "programming" by its Intent and returns the top ad row's container once the read list shows it. */
    private fun topAdSlot(adDisabled: Boolean): FrameLayout? {
        // ad_disabled is the only part that differs between calls, and ad_read_top lists one
        // banner source with a height of 50.
        RemoteConfig.update(
            JsonParser.parseString("""{"ad_disabled":$adDisabled,"ad_read_top":[{"type":"adpie_banner","id":"pie-1","height":50}]}""").asJsonObject,
        )
        val activity = Robolectric.buildActivity(PostContainerFullActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PostContainerFullActivity::class.java)
                .putExtra(ExtraKeys.GALLERY_ID, "programming").putExtra(ExtraKeys.POST_NUMBER, 2)).setup().get()
        var slot: FrameLayout? = null
        // The list fills only after requests to the local server. The loop therefore polls for up
        // to 20 seconds, sleeping 20 ms and draining the main looper each round so that posted
        // results get bound.
        val end = System.currentTimeMillis() + 20_000
        while (slot == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            // The fragment, its view or the list may not exist yet, so each step is null-safe and
            // a miss just leads to another round.
            val list = activity.supportFragmentManager.fragments.filterIsInstance<PostReadFragment>().lastOrNull()?.view
                ?.findViewById<ViewGroup>(R.id.rv_main)
            // Only laid-out children are searched, so the ad row has to be on screen. Its
            // ad_top_container is what the assertions inspect.
            slot = list?.let { (0 until it.childCount).map(it::getChildAt) }?.filterIsInstance<PostReadTopAdView>()?.firstOrNull()
                ?.findViewById(R.id.ad_top_container)
        }
        // Returns null when no row appeared in time, and the callers' !! then fails the test at
        // that point.
        return slot
    }

    @Test
    fun theTopAdRowKeepsRoomForItsSourcesOnlyWhileAdsAreOn() {
        // The AdPie stand-in answers no fill, so the row keeps the room its config gives and shows nothing.
        val on = topAdSlot(adDisabled = false)!!
        // A minimum height above zero shows that room is kept for the configured source, and zero
        // children shows that nothing was added to it.
        assertTrue(on.minimumHeight > 0)
        assertEquals(0, on.childCount)

        val off = topAdSlot(adDisabled = true)!!
        // With ads off, both the minimum height and the layout height are 0, so the row takes no
        // space at all.
        assertEquals(0, off.minimumHeight)
        assertEquals(0, off.layoutParams.height)
    }

    @Test
    fun aRowBoundHiddenGetsItsHeightBackWhenBoundVisibleAgain() {
        RemoteConfig.update(JsonParser.parseString("""{"ad_disabled":false,"ad_read_top":[{"type":"adpie_banner","id":"pie-1","height":50}]}""").asJsonObject)
        // bindAds takes a LifecycleOwner, and an owner set straight to RESUMED lets the binding
        // run without an activity.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val row = PostReadTopAdView(RuntimeEnvironment.getApplication())
        // A hidden bind comes first and a visible bind on the same row second. The check is that
        // the second bind undoes what the first did to the height instead of keeping it.
        row.bindAds(owner, ContentItem.AdParams(1, visible = false, clickable = false, timestamp = 0L), null, AdRequestFactory(false))
        row.bindAds(owner, ContentItem.AdParams(2, visible = true, clickable = false, timestamp = 0L), null, AdRequestFactory(false))
        // The height expected after the visible bind is WRAP_CONTENT, not the 0 left by the hidden
        // bind.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.findViewById<FrameLayout>(R.id.ad_top_container).layoutParams.height)
    }
}

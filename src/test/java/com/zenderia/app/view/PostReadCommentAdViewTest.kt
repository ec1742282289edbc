/*
 * Feeds RemoteConfig one adpie banner for the comment slot with the ad switch on or off, builds a
 * fresh PostReadCommentAdView, and counts the children of its ad container after updateAds.
 */
package com.zenderia.app.view

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zenderia.app.R
import com.zenderia.app.ad.AdRequestFactory
import com.zenderia.app.read.ContentItem
import com.zenderia.app.util.RemoteConfig
import com.gomfactory.adpie.sdk.AdView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The read screen's comment ad slot follows the app config's ad switch. */
@RunWith(RobolectricTestRunner::class)
class PostReadCommentAdViewTest {
    /**
     * A lifecycle owner fixed at RESUMED, so updateAds gets an active owner.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    private fun slotAfterUpdate(adDisabled: Boolean): FrameLayout {
        RemoteConfig.update(
            JsonParser.parseString(
                """{"ad_disabled":$adDisabled,"ad_comment":[{"type":"adpie_banner","id":"pie-1","height":50}]}""",
            ).asJsonObject,
        )
        val view = PostReadCommentAdView(RuntimeEnvironment.getApplication())
        // Every argument but the config is the same in both calls: a visible, non-clickable
        // AdParams at timestamp 1, no third argument and a factory built with false.
        view.updateAds(owner, ContentItem.AdParams(1, visible = true, clickable = false, timestamp = 1L), null, AdRequestFactory(false))
        return view.findViewById(R.id.admixer_read_comment_ad_container)
    }

    @Test
    fun theSlotAsksForAnAdOnlyWhileAdsAreOn() {
        val on = slotAfterUpdate(adDisabled = false)
        assertEquals(1, on.childCount)
        assertTrue(on.getChildAt(0) is AdView)

        assertEquals(0, slotAfterUpdate(adDisabled = true).childCount)
    }
}

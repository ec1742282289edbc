/*
 * Feeds the remote config three entries for the read-top slot, parses them into ad items and
 * builds one AdSequence per item. It hands the sequences to an AdManager and checks the fallback
 * path when no source fills. NaverAd is given a lifecycle owner held in the RESUMED state.
 */
package com.zenderia.app.ad.support

import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zenderia.app.ad.AdItem
import com.zenderia.app.ad.AdType
import com.zenderia.app.ad.naver.NaverAdRequest
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.RemoteConfig
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun slotTriesItsConfiguredSourcesInOrderAndReportsTheSequenceConsumedWhenNoneFills() {
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        RemoteConfig.update(
            JsonParser.parseString(
                """{"ad_read_top":[{"type":"adpie_banner","id":"pie-1","height":50},{"type":"no_such_source"},
                   {"type":"naver","id":"","height":25}]}""",
            ).asJsonObject,
        )
        val items = AdItem.parse(AppConfig.postReadTopAdConfig())
        // The entry with an unknown type is dropped in parsing, so three config entries give two
        // items, kept in config order.
        assertEquals(listOf(AdType.ADPIE_BANNER, AdType.NAVER), items.map { it.type })
        var consumed = 0
        val sequences = items.map {
            when (it.type) {
                // Each item picks its sequence class by type, so the sequences keep the order of
                // the items.
                AdType.NAVER -> NaverAd(owner, container, NaverAdRequest("list", gid = "cat"))
                else -> AdPieBanner(container, it.unitId)
            }
        }
        val manager = AdManager(sequences, object : AdSupportListener {
            override fun onAdLoaded(ads: AdSequence) = Unit

            override fun onAdSequenceConsumed() {
                consumed++
            }
        })
        // Before the looper runs, the manager points at the first configured source.
        assertSame(sequences[0], manager.currentAd())

        // Running the main looper lets both sources try in turn. Afterwards the listener has heard
        // once that the whole sequence was used up, each sequence is destroyed and the container
        // is empty.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, consumed)
        assertTrue(sequences.all { it.isDestroyed() })
        assertTrue(manager.currentAd()!!.shouldRecreate())
        assertEquals(0, container.childCount)
    }
}

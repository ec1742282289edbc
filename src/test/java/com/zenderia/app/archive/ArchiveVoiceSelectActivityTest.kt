/*
 * Stores two voice entries in Realm, opens ArchiveVoiceSelectActivity, waits for its
 * ArchivePageFragment list to bind and taps the second row. The screen must finish with RESULT_OK
 * and that row's key under EXTRA_VOICE_KEY, and teardown empties the Realm.
 */
package com.zenderia.app.archive

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.archive.folder.ArchiveVoiceSelectActivity
import com.zenderia.app.archive.page.ArchivePageFragment
import com.zenderia.app.realm.ArchiveVoiceRealm
import com.zenderia.app.waitFor
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Picking a voice comment from the archive hands its key back to the screen that asked. */
@RunWith(RobolectricTestRunner::class)
class ArchiveVoiceSelectActivityTest {
    @After
    fun tearDown() = Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }

    @Test
    fun theTappedVoiceIsReturned() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { listOf("voice_1", "voice_2").forEach { k -> realm.copyToRealm(ArchiveVoiceRealm().apply { key = k }) } }
        }
        val activity = Robolectric.buildActivity(ArchiveVoiceSelectActivity::class.java).setup().get()
        var list: RecyclerView? = null
        waitFor {
            // The fragment is found by its class name used as tag, and its root view is the list
            // itself.
            list = activity.supportFragmentManager.findFragmentByTag(ArchivePageFragment::class.java.name)?.view as? RecyclerView
            list?.findViewHolderForAdapterPosition(1) != null
        }
        // Row 1 must hold voice_2, the second entry stored.
        list!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(true, activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("voice_2", shadowOf(activity).resultIntent.getStringExtra(ArchivePageFragment.EXTRA_VOICE_KEY))
    }
}

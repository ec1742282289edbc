/*
 * Drives each settings screen under Robolectric and checks both what it shows and what it stores
 * in Realm or AppSettings. Every test builds its screen with Robolectric.buildActivity and the
 * Intent extras that screen reads, then taps views with performClick. It drains the main looper
 * with idle() before asserting, so that posted work has finished. The helpers stored, latestDialog
 * and layOut read back Realm data, reach the dialog a tap opened, and give a RecyclerView a size
 * so its rows get view holders. The @Before step empties the default Realm, so seeded rows from
 * one test never leak into another.
 */
package com.zenderia.app.settings

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.zenderia.app.R
import com.zenderia.app.realm.ArticleRecord
import com.zenderia.app.realm.Block
import com.zenderia.app.realm.DraftText
import com.zenderia.app.realm.HateWordRealm
import com.zenderia.app.settings.block.post.BlockItemAddActivity
import com.zenderia.app.settings.block.post.BlockPostSettingActivity
import com.zenderia.app.settings.hate.HateWordSettingActivity
import com.zenderia.app.settings.launchericon.LauncherIconSettingActivity
import com.zenderia.app.settings.recent.RecentOrderSettingActivity
import com.zenderia.app.settings.link.TrustLinkSettingActivity
import com.zenderia.app.settings.spoiler.SpoilerLevel
import com.zenderia.app.settings.spoiler.SpoilerSettingActivity
import com.zenderia.app.util.AppSettings
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings screens, each opened by its own Intent, change what the app keeps and reads back. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * Deleting every Realm object before each test means each screen starts with no stored words,
     * blocks, hosts or history.
     */
    @Before
    fun clear() = Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }

    /**
     * Runs every task queued on the main looper, so that work a click posts has finished before
     * the next assertion reads its result.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Opens the default Realm, hands it to read and closes it through use, even if read throws;
     * read must copy out plain values before the Realm closes.
     */
    private fun <T> stored(read: (Realm) -> T): T = Realm.getDefaultInstance().use(read)

    /**
     * ShadowDialog returns the dialog most recently shown, and the cast assumes the screen used
     * the appcompat AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * The RecyclerView is never attached to a measured window here, so it gets a fixed 1000 by
     * 2000 layout; otherwise findViewHolderForAdapterPosition finds no rows.
     */
    private fun RecyclerView.layOut() = apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    @Test
    fun hateWordsAreAddedOnePerLineWithoutBlanksOrRepeatsAndRemovedByTap() {
        // The screen reads the HateWordRealm id from the "g" extra, which is why the later query
        // looks for the id "cats".
        val intent = Intent(RuntimeEnvironment.getApplication(), HateWordSettingActivity::class.java).putExtra("g", "cats")
        val activity = Robolectric.buildActivity(HateWordSettingActivity::class.java, intent).setup().get()
        val input = activity.findViewById<EditText>(R.id.search_input)
        // The blank line and the spaces-only line are dropped, and so is the second "spoiler",
        // which leaves ["spoiler", "leak"] in the order typed.
        input.setText("spoiler\n\n  \nspoiler\nleak")
        activity.findViewById<View>(R.id.hate_word_setting_btn).performClick()
        // Submitting empty text changes nothing, because the stored list is still the same two
        // words afterwards.
        input.setText("")
        activity.findViewById<View>(R.id.hate_word_setting_btn).performClick()
        idle()
        assertEquals(listOf("spoiler", "leak"), stored { it.where(HateWordRealm::class.java).equalTo("id", "cats").findFirst()!!.words.toList() })

        val list = activity.findViewById<RecyclerView>(R.id.hate_word_setting_recycler).layOut()
        // Tapping the first row's word container removes "spoiler", so only "leak" is left in the
        // record.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.word_container).performClick()
        idle()
        assertEquals(listOf("leak"), stored { it.where(HateWordRealm::class.java).equalTo("id", "cats").findFirst()!!.words.toList() })
    }

    @Test
    fun blockSwitchesAndEntriesAreKeptPerGalleryAndHideMatchingWriters() {
        val context = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(
            BlockPostSettingActivity::class.java,
            Intent(context, BlockPostSettingActivity::class.java).putExtra("galleryId", "cats").putExtra("galleryName", "Cats"),
        ).setup().get()
        // A single tap on the strict row leaves the gallery's Block record with isStrict false.
        host.findViewById<View>(R.id.gallery_strict_row).performClick()
        assertFalse(stored { it.where(Block::class.java).equalTo("galleryId", "cats").findFirst()!!.isStrict })

        host.findViewById<View>(R.id.gallery_nick_row).performClick()
        // Robolectric records the Intent of a started activity but does not launch it, so the test
        // builds BlockItemAddActivity from that Intent itself.
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(BlockItemAddActivity::class.java.name, opened.component!!.className)
        val add = Robolectric.buildActivity(BlockItemAddActivity::class.java, opened).setup().get()
        // The trailing spaces-only line adds no entry, so the count shown on the host screen is
        // "1".
        add.findViewById<EditText>(R.id.search_input).setText("troll\n ")
        add.findViewById<View>(R.id.hate_word_setting_btn).performClick()
        idle()
        assertEquals("1", host.findViewById<TextView>(R.id.gallery_nickname_count).text.toString())
        // The stored rule now matches a writer given as "troll", with every other field passed as
        // null.
        assertTrue(stored { Block.matchesRule(Block.findOrCreate(it, "cats"), null, "troll", null, null) })

        // Tapping the block row turns the gallery switch off, and Block.hasAnyRule then reports no
        // rule for "cats".
        host.findViewById<View>(R.id.gallery_block_row).performClick()
        assertFalse(host.findViewById<SwitchCompat>(R.id.gallery_switch).isChecked)
        assertFalse(stored { Block.hasAnyRule(Block.findOrCreate(it, "cats")) })
    }

    @Test
    fun spoilerLevelIsChosenFromTheDialogAndKept() {
        // The level is set to NONE first, so the later TITLE result must come from the dialog and
        // not from an earlier test.
        AppSettings.instance.spoilerCode = SpoilerLevel.NONE.code
        val activity = Robolectric.buildActivity(SpoilerSettingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.setting_spoiler_warn).performClick()
        val list = latestDialog().listView
        // Position 1 in the dialog list stands for SpoilerLevel.TITLE; the choice is saved as a
        // code and the row label changes to the matching string.
        list.performItemClick(list, 1, 1)
        idle()
        assertEquals(SpoilerLevel.TITLE, SpoilerLevel.fromCode(AppSettings.instance.spoilerCode))
        assertEquals(activity.getString(R.string.spoiler_title), activity.findViewById<TextView>(R.id.setting_spoiler_warn_value).text.toString())
    }

    @Test
    fun trustedHostsAreListedAndRemovedAfterConfirming() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { listOf("a.example", "b.example").forEach { h -> it.insert(DraftText().also { d -> d.text = h }) } }
        }
        val activity = Robolectric.buildActivity(TrustLinkSettingActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.trust_link_list).layOut()
        // Two hosts are stored, yet the adapter reports 3 items, so the list holds one row besides
        // the hosts.
        assertEquals(3, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("https://a.example", row.findViewById<TextView>(R.id.text_image_title_text).text.toString())
        row.findViewById<View>(R.id.text_image_icon).performClick()
        // Removal happens only after the dialog's positive button is pressed, and the empty view
        // stays hidden because one host is left.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("b.example"), stored { r -> r.where(DraftText::class.java).findAll().map { it.text } })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.trust_link_empty).visibility)
    }

    @Test
    fun recentGalleriesArePinnedAboveTheDividerAndTickedOnesDeleted() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                listOf("cats" to 1L, "dogs" to 2L, "owls" to 3L).forEach { (id, time) ->
                    r.insert(ArticleRecord().also { it.galleryId = id; it.galleryName = id; it.time = time })
                }
            }
        }
        // The records' times are 1, 2 and 3, and the list shows them newest first under a leading
        // row that has no title view.
        val activity = Robolectric.buildActivity(RecentOrderSettingActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recent_order_list).layOut()
        // Each row is laid out again before it is read, since a click can rebind the rows; the
        // divider row gives null because it has no title TextView.
        fun names() = (0 until list.adapter!!.itemCount).map { list.layOut().findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.recent_setting_item_title)?.text?.toString() }
        assertEquals(listOf(null, "owls", "dogs", "cats"), names())

        // Pinning "cats", at position 3, moves it above the divider: [cats, null, owls, dogs].
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.recent_setting_item_pin).performClick()
        idle()
        assertEquals(listOf("cats", null, "owls", "dogs"), names())

        // Ticking position 3, now "dogs", and then pressing delete removes only that gallery.
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.recent_setting_item_check).performClick()
        activity.findViewById<View>(R.id.recent_order_delete).performClick()
        idle()
        assertEquals(listOf("cats", null, "owls"), names())
    }
    @Test
    fun choosingALauncherIconEnablesItsAliasAlone() {
        val activity = Robolectric.buildActivity(LauncherIconSettingActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view).layOut()
        // Before any choice, the first icon row shows the selected ring.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ring_icon_selected).visibility)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // Reads the enabled state of a component that the package manager knows under the app's
        // package name.
        fun state(name: String) = activity.packageManager.getComponentEnabledSetting(ComponentName(activity, "com.zenderia.app.$name"))
        // Choosing the second row enables the MainActivityEx6 alias and disables MainActivity, and
        // the first row's ring is then hidden.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("MainActivityEx6"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("MainActivity"))
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ring_icon_selected).visibility)
    }
}

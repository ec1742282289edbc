/*
 * Drives the favourite folder settings screen and the dccon picker against a local community
 * server logged in as tester, then reads the folders back from the server to check each change.
 * Every test starts a fresh server in setUp and stops it in tearDown. open() passes the folder
 * name, a position and the managed flag as Intent extras, waits for two adapter rows and lays the
 * list out so holders can be fetched by position. serverFolders() calls FolderApi.reset() first,
 * then reduces the server reply to folder names and icon titles.
 */
package com.zenderia.app.dccon.favorite

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.onMain
import com.zenderia.app.startServerAs
import com.zenderia.app.waitFor
import org.robolectric.RuntimeEnvironment
import com.zenderia.app.R
import com.zenderia.app.read.FolderApi
import com.zenderia.app.view.dccon.DcConPickerView
import com.zenderia.server.CommunityServer
import org.junit.After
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
import org.robolectric.shadows.ShadowToast

/** A favourite folder's settings screen against the stubs/ server: seed account tester has folder "Best" holding icon "smile". */
@RunWith(RobolectricTestRunner::class)
class DcconFavoriteFolderSettingActivityTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        server = startServerAs("tester", "pass1234")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(): Pair<DcconFavoriteFolderSettingActivity, RecyclerView> {
        val intent = Intent(RuntimeEnvironment.getApplication(), DcconFavoriteFolderSettingActivity::class.java)
            .putExtra(DcconFavoriteFolderSettingActivity.NAME_EXTRA, "Best")
            .putExtra(DcconFavoriteFolderSettingActivity.POSITION_EXTRA, 3)
            .putExtra(DcconFavoriteFolderSettingActivity.IS_MANAGED_EXTRA, true)
        val activity = Robolectric.buildActivity(DcconFavoriteFolderSettingActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // Two rows are expected: row 0 is the icon smile with its footer, and row 1 is the row the
        // delete test taps to raise the confirm dialog.
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        // The exact 1080 by 3000 measure and layout are needed so findViewHolderForAdapterPosition
        // returns holders for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 3000)
        return activity to list
    }

    /**
     * For the seeded account this yields [Best to [smile]].
     */
    private fun serverFolders() = FolderApi.run { reset(); onMain(loadFavoriteFolders()).folders.map { it.info.name to it.list.map { icon -> icon.title } } }

    @Test
    fun renamesTheFolderOnTheServer() {
        val (activity, list) = open()
        assertEquals(activity.getString(R.string.label_dccon_read_include, "smile"),
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textFooter).text.toString())

        activity.findViewById<EditText>(R.id.settingDcconFolderInput).setText("Top")
        activity.findViewById<View>(R.id.settingDcconFolderSave).performClick()
        // The test waits for isFinishing before querying, so the rename has been sent when
        // serverFolders runs.
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(listOf("Top" to listOf("smile")), serverFolders())
    }

    /** An icon's own folder name: the served JEmoji check drops a typed emoji ("☺" is one char, so only that check stops it); text typed in one go is checked a character at a time. */
    @Test
    fun anIconsFolderNameDropsTypedEmoji() {
        val (activity, list) = open()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The add control is tapped before inputField and the detail save control are looked up in
        // the same row.
        row.findViewById<View>(R.id.dcconFavoriteFolderItemAdd).performClick()
        val input = row.findViewById<EditText>(R.id.inputField)
        // The assertion requires Topic, which is T, op and ic. So ☺, the surrogate pair 😀 and the
        // whole chunk " x" must all be dropped.
        listOf("T", "\u263A", "op", "\uD83D\uDE00", " x", "ic").forEach { input.append(it) }
        row.findViewById<View>(R.id.dcconFavoriteFolderItemDetailSave).performClick()
        assertEquals(activity.getString(R.string.label_dccon_read_include, "Topic"),
            row.findViewById<TextView>(R.id.textTitle).text.toString())
    }

    @Test
    fun anIconPutIntoTheFolderFromTheDetailPanelIsKeptThere() {
        // The picker runs in its own bare activity, and the test waits until its favourite folders
        // are loaded before adding.
        val picker = DcConPickerView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()).apply { loadDccons() }
        waitFor { picker.getFavoriteFolders().isNotEmpty() }
        // Takes the icon titled sleep from the first package of the server's dccon list; single()
        // fails the test unless exactly one icon has that title.
        val sleep = onMain(FolderApi.loadDccons().toObservable()).dcconList.iconList.first().single { it.title == "sleep" }
        picker.addFavoriteDccon("Best", sleep)
        // Success means folder Best holds two icons locally; the assert then requires smile and
        // sleep in that order on the server.
        waitFor { picker.getFavoriteFolders().first().list.size == 2 }
        assertEquals(listOf("Best" to listOf("smile", "sleep")), serverFolders())
    }

    @Test
    fun deletesTheFolderOnTheServerAfterConfirming() {
        val (activity, list) = open()
        // Row 1 is the delete row. Its dialog is only found after the main looper idles, and the
        // positive button confirms the delete.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
        // An empty list shows the seeded folder is gone on the server.
        assertEquals(emptyList<Any>(), serverFolders())
    }

    @Test
    fun refusesAnEmptyNameAndDropsSpaces() {
        val (activity, _) = open()
        val input = activity.findViewById<EditText>(R.id.settingDcconFolderInput)
        input.setText(" ")
        // Setting a single space leaves the field empty, so spaces are dropped as the text is set.
        assertEquals("", input.text.toString())
        activity.findViewById<View>(R.id.settingDcconFolderSave).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The toast text is looked up by a raw resource id and must match the toast shown when the
        // save is refused.
        assertEquals(activity.getString(2132083302), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The server still holds Best with smile, so the refused save left the folder unchanged.
        assertEquals(listOf("Best" to listOf("smile")), serverFolders())
    }
}

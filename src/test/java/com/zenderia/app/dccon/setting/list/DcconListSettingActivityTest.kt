/*
 * Exercises the dccon list settings screen against a local server logged in as tester: reordering
 * packages, hiding a folder, changing the span count, adding a folder, opening the shop page and
 * setting packages aside. After each save the server is queried to check the result. open() waits
 * for more than five adapter rows, so the fixed rows and a package row exist. layOut() gives the
 * list a 1080 by 5000 frame so row() can fetch holders by adapter position. Tests wait on
 * isFinishing before reading results back.
 */
package com.zenderia.app.dccon.setting.list

import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.BuildConfig
import com.zenderia.app.R
import com.zenderia.app.model.DcConFolder
import com.zenderia.app.onMain
import com.zenderia.app.read.FolderApi
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.startServerAs
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.Save
import com.zenderia.app.waitFor
import com.zenderia.app.wv.WebPageActivity
import com.zenderia.server.CommunityServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The dccon list settings screen against the stubs/ server: seed account tester owns 101 and 102 and has folder "Best". */
@RunWith(RobolectricTestRunner::class)
class DcconListSettingActivityTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        server = startServerAs("tester", "pass1234")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(): Pair<DcconListSettingActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(DcconListSettingActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Five fixed rows come first, so a count above five means at least one package row is
        // bound.
        waitFor { (list.adapter?.itemCount ?: 0) > 5 }
        layOut(list)
        return activity to list
    }

    /**
     * This is run again in the shop test after the list reloads, so holders match the new data
     * before row 5 is read.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
    }

    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun reordersHidesAndSetsTheSpanCountThenSavesThemToTheServer() {
        val (activity, list) = open()
        // Rows: span count, folder header, add folder, folder "Best", create folder, then the packages in use.
        assertEquals("Best (1/50)", row(list, 3).findViewById<TextView>(R.id.favoriteFolderName).text.toString())
        // Rows 5 and 6 are packages 101 (Happy cats) and 102 (Busy dogs), as the later saves show.
        assertEquals(listOf("Happy cats", "Busy dogs"), (5..6).map { row(list, it).findViewById<TextView>(R.id.tv_dcon_title).text.toString() })

        // A folder row drops a tap within half a second of the last; the test clock starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Tapping the Best folder row hides it; the final check expects Best with its hide flag
        // set.
        row(list, 3).performClick()
        // Moves the package at position 6 above the one at 5, so the saved order becomes 102 then
        // 101.
        assertTrue((list.adapter as DcconListSettingAdapter).onItemMove(6, 5))
        row(list, 0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.dccon_span_count_large), row(list, 0).findViewById<TextView>(R.id.opt_span_count).text.toString())

        activity.findViewById<View>(R.id.settingDcconListSave).performClick()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // Saving also writes AppSettings.sortMode, which must read 3 afterwards.
        assertEquals(3, AppSettings.sortMode)
        // The server's in-use order matches the move made above.
        assertEquals(listOf(102, 101), onMain(GalleryApi.fetchListUsage()).useList!!.map { it.packageIndex })
        FolderApi.reset()
        assertEquals(listOf("Best" to true), onMain(FolderApi.loadFavoriteFolders()).folders.map { it.info.name to DcConFolder.isHidden(it.info.hide) })
    }

    @Test
    fun theAddDialogRefusesAnEmptyNameThenMakesTheFolder() {
        val (activity, list) = open()
        // As in the first test, the clock is moved a second ahead so the tap clears the
        // half-second guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row(list, 2).findViewById<View>(R.id.favoriteAddText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // folderListener holds the add-folder dialog fragment, and its view carries the name input
        // and the apply button.
        val dialog = activity.folderListener!!.requireView()
        dialog.findViewById<View>(R.id.favoriteFolderAddApply).performClick()
        assertEquals(activity.getString(R.string.dcconlist_favorite_folder_empty), ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.favoriteFolderInput).setText("New")
        // The second apply tap also follows a one-second wait, which keeps it clear of the
        // half-second guard after the refused tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.findViewById<View>(R.id.favoriteFolderAddApply).performClick()

        activity.findViewById<View>(R.id.settingDcconListSave).performClick()
        waitFor { activity.isFinishing }
        FolderApi.reset()
        // The new folder comes first on the server, ahead of the seeded Best.
        assertEquals(listOf("New", "Best"), onMain(FolderApi.loadFavoriteFolders()).folders.map { it.info.name })
    }

    @Test
    fun theShopOpensInAnInAppPageForTheUserAndItsEndReloadsTheList() {
        val (activity, list) = open()
        activity.findViewById<View>(R.id.settingDcconShop).performClick()
        // The shop is started for a result. The intent is captured and replayed into a
        // WebPageActivity built by hand.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        val shop = Robolectric.buildActivity(WebPageActivity::class.java, asked).setup().get()
        // The WebView is the first child of the content view's first child.
        val web = (shop.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        val page = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("/dcconShop/dcconList", page.path)
        // confirm_id carries the logged-in user id.
        assertEquals("tester", page.getQueryParameter("confirm_id"))
        // The app id is the one the server handed out; the app's headers go with the page.
        assertEquals(Save.prefs.getString("app_access_id", null), page.getQueryParameter("app_id"))
        assertEquals(BuildConfig.VERSION_NAME, shadowOf(web).lastAdditionalHttpHeaders["X-App-Version"])
        shadowOf(web).webViewClient.onPageFinished(web, page.toString())
        // After the page finishes loading, the evaluated script must contain the current login
        // key.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains(LoginAccount.currentKey!!))

        // A package set aside while the shop was open is gone from the list the shop's end reloads.
        onMain(GalleryApi.dcconSettingSave("102"))
        shop.onBackPressedDispatcher.onBackPressed()
        // Passes the shop's result code back to the list screen, and that result starts the
        // reload.
        shadowOf(activity).receiveResult(asked, shadowOf(shop).resultCode, null)
        // Each check lays the list out again and reads row 5. A missing holder gives the text
        // "null", which keeps waitFor polling.
        val title = { layOut(list); list.findViewHolderForAdapterPosition(5)?.itemView?.findViewById<TextView>(R.id.tv_dcon_title)?.text.toString() }
        waitFor { title() == "Busy dogs" }
        assertEquals("Busy dogs", title())
    }

    @Test
    fun theLeaveDialogsSaveButtonSavesTheChanges() {
        val (activity, list) = open()
        // Unchecking row 5 (package 101) succeeds because package 102 stays in use.
        assertTrue((list.adapter as DcconListSettingAdapter).setItemChecked(5, false))
        // Back with an unsaved change brings up the leave dialog, and its positive button saves.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
        assertEquals(listOf(101), onMain(GalleryApi.fetchListUsage()).unuseList!!.map { it.packageIndex })
    }

    @Test
    fun aPackageSetAsideIsSavedButNotTheLastOne() {
        val (activity, list) = open()
        val adapter = list.adapter as DcconListSettingAdapter
        assertTrue(adapter.setItemChecked(5, false))
        // Unchecking row 6 as well returns false, because it would leave no package in use.
        assertEquals(false, adapter.setItemChecked(6, false))
        // Checked ids are strings, and only 102 remains checked.
        assertEquals(listOf("102"), adapter.getCheckedDcconIds())

        activity.findViewById<View>(R.id.settingDcconListSave).performClick()
        waitFor { activity.isFinishing }
        val usage = onMain(GalleryApi.fetchListUsage())
        // After saving, the server lists 102 as in use and 101 as set aside.
        assertEquals(listOf(102) to listOf(101), usage.useList!!.map { it.packageIndex } to usage.unuseList!!.map { it.packageIndex })
    }
}

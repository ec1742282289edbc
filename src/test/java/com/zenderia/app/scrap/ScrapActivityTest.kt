/*
 * Drives ScrapActivity under Robolectric against a local CommunityServer. Archived posts are
 * seeded into Realm, and the test taps through folder filtering, checking a post, picking a server
 * scrap folder and confirming. Results are read back from the screen and from the server over HTTP
 * through serverScraps. The other tests cover paging the list by a hundred rows and switching the
 * current account from the header picker. tearDown stops the server and empties Realm.
 */
package com.zenderia.app.scrap

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.zenderia.app.R
import com.zenderia.app.archive.view.ArchiveFolderSelectView
import com.zenderia.app.logIn
import com.zenderia.app.main.login.SettingSimpleLoginFragment
import com.zenderia.app.realm.FolderQuery
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.realm.PostArchive
import com.zenderia.app.realm.helper.ArchiveHelper.ArchiveType
import com.zenderia.app.scrap.dialog.ScrapSaveDialog
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.waitFor
import com.zenderia.server.CommunityServer
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers

/** Scrapping archived posts into a server scrap folder from the scrap screen. */
@RunWith(RobolectricTestRunner::class)
class ScrapActivityTest {
    /**
     * Created with each test instance, which JUnit builds anew for every test, so each test gets
     * its own server.
     */
    private val server = CommunityServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }
    }

    /** The keys the server holds in the user's scrap folder [name]. */
    private fun serverScraps(name: String): List<String> {
        // Asks the server's scrap_folders endpoint directly for user tester, without going through
        // the app.
        val body = java.net.URL("${server.baseUrl()}/scrap_folders?confirm_id=tester").readText()
        // first throws when no folder has the name, which fails the test.
        val folder = JsonParser.parseString(body).asJsonObject.getAsJsonArray("folder_list")
            .map { it.asJsonObject }.first { it.get("name").asString == name }
        // A folder without a scraps array yields an empty list.
        return folder.getAsJsonArray("scraps")?.map { it.asString }.orEmpty()
    }

    /**
     * Missing rows give the string null, since toString is called on a null text.
     */
    private fun RecyclerView.title(row: Int) = getChildAt(row)?.findViewById<TextView>(R.id.scrap_title)?.text.toString()

    @Test
    fun checkedPostsOfThePickedArchiveFolderAreScrappedToTheServerFolder() {
        // Resets RxAndroid's plugins and cached schedulers, so this test starts without hooks left
        // by another.
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        // Points the app's API at the local server.
        GalleryApi.baseUrl = server.baseUrl()
        logIn("tester")
        Realm.getDefaultInstance().use { realm ->
            val reading = FolderQuery.find(realm, ArchiveType.POST.code, "Reading")
            realm.executeTransaction {
                // Post 2 goes into folder Reading and post 3 into none; their timestamps are 2 and
                // 3.
                listOf(2 to "How do I read a file?", 3 to "Tabs or spaces").forEach { (no, name) ->
                    realm.copyToRealm(PostArchive().apply {
                        writeArchiveKey(PostArchive.makeArchiveKey("programming", no)); writeGalleryId("programming")
                        writeName(name); writeSize(no); writeTimestamp(no.toLong()); if (no == 2) writeType(reading)
                    })
                }
            }
        }
        val activity = Robolectric.buildActivity(ScrapActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // Polls until the adapter holds both archives and at least one row is laid out.
        waitFor { list.adapter?.itemCount == 2 && list.childCount > 0 }
        // The unfiltered list is expected to show post 3 first.
        assertEquals("Tabs or spaces", list.title(0))

        // Folder "Reading" (row 1 after "all") leaves its one post; check it and save to "Later".
        activity.findViewById<ArchiveFolderSelectView>(R.id.folder_select).scrollToPosition(1)
        // Filtering to Reading leaves only post 2.
        waitFor { list.adapter?.itemCount == 1 && list.title(0) == "How do I read a file?" }
        assertEquals("How do I read a file?", list.title(0))
        // Clicking the row checks it for scrapping.
        list.getChildAt(0).performClick()
        idle()
        // The action button opens the server folder picker, whose list the wait below finds among
        // the fragments.
        activity.findViewById<View>(R.id.action_button).performClick()
        var folders: RecyclerView? = null
        waitFor {
            folders = activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.scrap_folder_items) }
            folders?.findViewHolderForAdapterPosition(1) != null
        }
        // Position 1 is the server folder Later, which serverScraps reads below.
        folders!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        folders!!.rootView.findViewById<View>(R.id.confirm).performClick()
        // The save dialog appearing marks the end of the scrap request.
        waitFor { activity.supportFragmentManager.findFragmentByTag(ScrapSaveDialog::class.java.name) != null }

        // The server folder must hold the key built from gallery programming and number 2.
        assertEquals(listOf("programming_2"), serverScraps("Later"))
        // The row is now shown as scrapped before.
        waitFor { list.getChildAt(0)?.findViewById<View>(R.id.scrapped_wrap)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.scrapped_wrap).visibility)
    }

    /**
     * Seeds bare archives of gallery programming, each with a timestamp equal to its number.
     */
    private fun archive(nos: IntRange) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
            nos.forEach { no ->
                realm.copyToRealm(PostArchive().apply {
                    writeArchiveKey(PostArchive.makeArchiveKey("programming", no)); writeGalleryId("programming"); writeTimestamp(no.toLong())
                })
            }
        }
    }

    @Test
    fun theListIsPagedByAHundredWithNoEmptyLastPage() {
        logIn("tester")
        archive(1..200)
        val activity = Robolectric.buildActivity(ScrapActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        val third = activity.findViewById<View>(R.id.page_third)
        // 200 archives fill exactly two pages of 100, so no third page button is shown.
        assertEquals(100, list.adapter!!.itemCount)
        assertEquals(View.GONE, third.visibility)
        activity.findViewById<View>(R.id.page_second).performClick()
        assertEquals(100, list.adapter!!.itemCount)

        // One more archive makes 201, so a third page with a single row appears.
        archive(201..201)
        waitFor { third.visibility == View.VISIBLE }
        third.performClick()
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun anAccountPickedFromTheHeaderBecomesTheCurrentOne() {
        logIn("tester")
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { realm.copyToRealm(LoginAccount().apply { primaryKey = "guest"; userId = "guest"; flagSimple = true; profileIndex = 1 }) }
        }
        val activity = Robolectric.buildActivity(ScrapActivity::class.java).setup().get()
        val name = activity.findViewById<TextView>(R.id.scrap_login_name)
        assertEquals("tester", name.text.toString())
        activity.findViewById<View>(R.id.scrap_user_select_wrap).performClick()
        idle()
        val picker = (activity.supportFragmentManager.findFragmentByTag(SettingSimpleLoginFragment::class.java.name) as DialogFragment).dialog as AlertDialog
        // Item 1 of the picker is guest; picking it makes guest the current user and renames the
        // header.
        picker.listView.performItemClick(null, 1, 1)
        waitFor { name.text.toString() == "guest" }
        assertEquals("guest", LoginAccount.currentUserId())
        assertEquals("guest", name.text.toString())
    }
}

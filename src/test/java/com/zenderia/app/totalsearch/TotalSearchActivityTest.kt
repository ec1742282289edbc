/*
 * Runs the total search screen against a local CommunityServer and checks the gallery and post
 * lists, the saved recent keywords, and the refusal of blank input. Each test starts a new server,
 * points GalleryApi at it and empties Realm, and the server is stopped afterwards. Results arrive
 * from network work running off the main thread, so texts() and waitFor repeat their checks until
 * the expected data appears. Recent keywords are stored as RecentSearch rows with a type, and this
 * screen reads and deletes only type 1.
 */
package com.zenderia.app.totalsearch

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.realm.RecentSearch
import com.zenderia.app.realm.helper.RealmHelpers
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.waitFor
import com.google.android.material.tabs.TabLayout
import com.zenderia.server.CommunityServer
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TotalSearchActivityTest {
    /**
     * Started again for every test, so posts and accounts changed by one test never carry over to
     * the next.
     */
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and baseUrl() reports the one chosen.
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
        Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Polls for up to ten seconds. Each round drains the main looper, lays the list out at 1080 by
     * 1920 and collects the text of view id from the attached rows. It returns as soon as any row
     * has that text, and an empty list if time runs out.
     */
    private fun texts(list: RecyclerView, id: Int): List<String> {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            val found = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
            if (found.isNotEmpty()) return found
            // The pause gives the background network work time to deliver before the next round.
            Thread.sleep(50)
        }
        return emptyList()
    }

    @Test
    fun aKeywordListsTheServersGalleriesAndPostsThatHoldItAndABlankOneIsRefused() {
        // The "searchText" extra starts a search for "cat" as soon as the screen opens.
        val intent = Intent(RuntimeEnvironment.getApplication(), TotalSearchActivity::class.java).putExtra("searchText", "cat")
        val activity = Robolectric.buildActivity(TotalSearchActivity::class.java, intent).setup().visible().get()

        assertEquals(listOf("Cats"), texts(activity.findViewById(R.id.listSearchResult), R.id.name))
        // The posts list is the root view of the first SearchPageFragment, and the cast assumes
        // that root is a RecyclerView.
        val posts = activity.supportFragmentManager.fragments.filterIsInstance<SearchPageFragment>().first().requireView() as RecyclerView
        assertEquals(listOf("Cat food advice", "My cat sleeping"), texts(posts, R.id.txt_item_title))
        // The keyword searched is kept once as a type 1 RecentSearch.
        Realm.getDefaultInstance().use { realm ->
            assertEquals(listOf("cat"), realm.where(RecentSearch::class.java).equalTo("type", 1).findAll().map { it.text })
        }

        // A keyword of spaces only is refused with the search_empty toast.
        activity.findViewById<TextView>(R.id.fieldSearchInput).text = "  "
        activity.findViewById<android.view.View>(R.id.buttonSearch).performClick()
        assertEquals(activity.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSearchAfterATabSwitchKeepsItsWordInTheRecentWords() {
        val activity = Robolectric.buildActivity(TotalSearchActivity::class.java).setup().visible().get()
        val input = activity.findViewById<TextView>(R.id.fieldSearchInput)
        input.text = "cat"
        activity.findViewById<View>(R.id.buttonSearch).performClick()
        // Counts only SearchPageFragments that are visible, so a page left behind by the tab
        // switch does not satisfy the waits.
        val pages = { activity.supportFragmentManager.fragments.filter { it is SearchPageFragment && it.isVisible } }
        waitFor { pages().isNotEmpty() }
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        // After tab 1 is selected, the shown page has a "page" argument of 1.
        waitFor { pages().any { it.requireArguments().getInt("page") == 1 } }
        input.text = "indie"
        activity.findViewById<View>(R.id.buttonSearch).performClick()
        // A search made from the second tab still saves its word, so both "cat" and "indie" end up
        // as type 1 keywords.
        waitFor {
            Realm.getDefaultInstance().use { realm ->
                realm.where(RecentSearch::class.java).equalTo("type", 1).findAll().mapNotNull { it.text }.sorted() == listOf("cat", "indie")
            }
        }
    }

    @Test
    fun deleteRecentSearchesAsksThenDeletesThisSearchsKeywordsOnly() {
        // One keyword of type 1 and one of type 0 are seeded, to show that deletion touches only
        // one type.
        RealmHelpers.saveRecentSearch(1, "cat")
        RealmHelpers.saveRecentSearch(0, "file")
        val activity = Robolectric.buildActivity(TotalSearchActivity::class.java).setup().visible().get()
        // Pressing the delete button shows a confirm dialog, and nothing is removed until its
        // positive button is pressed.
        activity.findViewById<View>(R.id.buttonDeleteRecent).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the type 1 keyword is gone, and the type 0 "file" remains.
        Realm.getDefaultInstance().use { realm ->
            assertEquals(listOf("file"), realm.where(RecentSearch::class.java).findAll().map { it.text })
        }
    }
}

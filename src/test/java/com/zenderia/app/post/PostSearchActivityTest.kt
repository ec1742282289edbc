/*
 * Drives the post search screen under Robolectric against a CommunityServer started for each test.
 * It checks which post titles the result list shows, that a searched keyword is stored as a recent
 * search, and that a blank keyword is refused with a toast. Each test builds PostSearchActivity
 * from an intent that carries the gallery id and a last search text, and sometimes a search type,
 * so results appear without any typing. titles() then polls the recycler until rows are laid out.
 * setUp has to point GalleryApi at the server before any activity is built, and tearDown stops the
 * server.
 */
package com.zenderia.app.post

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.realm.RecentSearch
import com.zenderia.app.rx.bus.TimestampEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.waitFor
import com.zenderia.app.util.GalleryApi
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PostSearchActivityTest {
    /**
     * Replaced in every setUp, so no test sees another test's server; its address is read back
     * through baseUrl() rather than fixed.
     */
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        server = CommunityServer.start(0)
        // GalleryApi.baseUrl is shared global state, so it is set before the activity is built to
        // send the screen's requests to this test's server.
        GalleryApi.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Polls for up to 10 seconds. Each round drains the main looper so that results handed back to
     * the UI are bound, then reads the title text of every child that is currently laid out.
     * Children without txt_item_title are skipped by mapNotNull. It returns the first non-empty
     * list, or an empty list once time runs out, so a missing result fails the assertion instead
     * of hanging the test.
     */
    private fun titles(list: RecyclerView): List<String> {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            val found = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.txt_item_title)?.text?.toString() }
            if (found.isNotEmpty()) return found
            // The 50 ms pause lets background work move on between rounds, which gives about 200
            // rounds before the deadline.
            Thread.sleep(50)
        }
        return emptyList()
    }

    @Test
    fun aKeywordListsTheGallerysMatchingPostsIsKeptAsRecentAndABlankOneIsRefused() {
        // With "file" as the last text, the fragment searches as soon as it opens, so the first
        // assertion needs no input.
        val intent = Intent(RuntimeEnvironment.getApplication(), PostSearchActivity::class.java)
            .putExtra(PostSearchFragment.EXTRA_SEARCH_GALLERY_ID, "programming")
            .putExtra(PostSearchFragment.EXTRA_SEARCH_GALLERY_NAME, "Programming")
            .putExtra(PostSearchFragment.EXTRA_LAST_TEXT, "file")
        val activity = Robolectric.buildActivity(PostSearchActivity::class.java, intent).setup().visible().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()

        // Only rows that are actually laid out are compared, so this checks the visible result as
        // well as its order.
        assertEquals(listOf("How do I read a file?"), titles(fragment.findViewById(R.id.post_search_recycler)))
        // Only RecentSearch rows of type 0 are queried, and they must hold exactly the one keyword
        // that was searched.
        Realm.getDefaultInstance().use { realm ->
            assertEquals(listOf("file"), realm.where(RecentSearch::class.java).equalTo("type", 0).findAll().map { it.text })
        }

        // The field is cleared and confirm is pressed again; the refusal is checked only through
        // the latest toast text.
        fragment.findViewById<TextView>(R.id.post_search_text).text = ""
        fragment.findViewById<android.view.View>(R.id.post_search_confirm).performClick()
        assertEquals(activity.getString(R.string.search_need_input), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aListChangeWhileAPageLoadsKeepsThatPage() {
        // The gallery name extra is left out here, so the screen must also open without it.
        val intent = Intent(RuntimeEnvironment.getApplication(), PostSearchActivity::class.java)
            .putExtra(PostSearchFragment.EXTRA_SEARCH_GALLERY_ID, "programming")
            .putExtra(PostSearchFragment.EXTRA_LAST_TEXT, "file")
        val activity = Robolectric.buildActivity(PostSearchActivity::class.java, intent).setup().visible().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        val list = fragment.findViewById<RecyclerView>(R.id.post_search_recycler)
        // Called only to wait for the first page; the titles it returns are ignored.
        titles(list)
        // Confirm starts a new search, and notifyDataSetChanged is issued straight after, while
        // that load is still running. The test passes only if the adapter still ends up with
        // items.
        fragment.findViewById<android.view.View>(R.id.post_search_confirm).performClick()
        list.adapter!!.notifyDataSetChanged()
        waitFor { list.adapter!!.itemCount > 0 }
    }

    @Test
    fun theCommentTypeMatchesCommentsAndAPickedDateKeepsThePostsWrittenByThen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PostSearchActivity::class.java)
            .putExtra(PostSearchFragment.EXTRA_SEARCH_GALLERY_ID, "programming")
            .putExtra(PostSearchFragment.EXTRA_LAST_TYPE, 4)
            .putExtra(PostSearchFragment.EXTRA_LAST_TEXT, "reader")
        val activity = Robolectric.buildActivity(PostSearchActivity::class.java, intent).setup().visible().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        val list = fragment.findViewById<RecyclerView>(R.id.post_search_recycler)
        assertEquals(listOf("How do I read a file?"), titles(list))

        // Spinner position 0 is picked with the one-letter keyword "e", and a TimestampEvent
        // posted on the activity's bus supplies the date limit. The date is parsed in the JVM's
        // default time zone, because no zone is set on the SimpleDateFormat.
        fragment.findViewById<android.widget.Spinner>(R.id.post_search_type).setSelection(0)
        fragment.findViewById<TextView>(R.id.post_search_text).text = "e"
        activity.postEvent(TimestampEvent(java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-05-02 00:00")!!.time, true))
        // Waits until exactly two titles are laid out; the next assertion then also fixes their
        // order.
        waitFor { titles(list).size == 2 }
        assertEquals(listOf("How do I read a file?", "Board rules"), titles(list))
    }
}

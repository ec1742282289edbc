/*
 * Checks RecentGalleryFragment's grid, which is built from ArticleRecord rows in Realm. In the
 * first test, visit() writes rows directly, the fragment is added to a host, and the card texts
 * are read after idling the main looper. In the second, PostContainerFullActivity is opened for a
 * gallery so the screen records the visit itself from a started server. A card is then tapped, and
 * the test expects an activity to start for that gallery and the current one to finish.
 */
package com.zenderia.app.post.fragments.recent

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.post.PostContainerFullActivity
import com.zenderia.app.realm.ArticleRecord
import com.zenderia.app.startServer
import com.zenderia.app.waitFor
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The grid of recently read galleries: pinned ones first, then the newest, and it follows new visits. */
@RunWith(RobolectricTestRunner::class)
class RecentGalleryFragmentTest {
    /**
     * Writes one row in its own transaction; when no pin is passed it is 0, the value the unpinned
     * rows in these tests use.
     */
    private fun visit(id: String, name: String, time: Long, pin: Int = 0) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
            it.insertOrUpdate(ArticleRecord().apply { galleryId = id; galleryName = name; this.time = time; this.pin = pin })
        }
    }

    /**
     * Runs before each test and wipes every Realm class, so only the rows a test writes itself are
     * shown.
     */
    @Before
    fun clear() = Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }

    @Test
    fun pinnedGalleriesComeFirstThenTheNewestAndANewVisitShows() {
        visit("programming", "Programming", 1)
        visit("cats", "Cats", 2)
        // This row has the oldest time (0) but pin 1, so it must come first. Cats (time 2) then
        // comes ahead of Programming (time 1).
        visit("pr\$tester", "Tester's room", 0, pin = 1)
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, RecentGalleryFragment()).commitNow()
        val grid = host.findViewById<RecyclerView>(R.id.recent_gallery_items)
        fun names() = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.card_image_text).text.toString() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Tester's room", "Cats", "Programming"), names())

        // The new row appears after a looper idle, without the fragment being re-added. With time
        // 3 it goes after the pinned room but ahead of Cats.
        visit("mi\$indie", "Indie games", 3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Tester's room", "Indie games", "Cats", "Programming"), names())
    }

    @Test
    fun anOpenedGalleryIsRecordedKeepingItsPinAndATapInTheGridOpensIt() {
        val server = startServer()
        // The stored name is deliberately out of date and the pin is 2. Opening the gallery must
        // replace the name with the server's while keeping the pin and raising the time above 1.
        visit("cats", "Old name", 1, pin = 2)
        visit("programming", "Programming", 2)
        val activity = Robolectric.buildActivity(PostContainerFullActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PostContainerFullActivity::class.java).putExtra(ExtraKeys.GALLERY_ID, "cats")).setup().get()
        fun cats() = Realm.getDefaultInstance().use { it.where(ArticleRecord::class.java).equalTo("galleryId", "cats").findFirst()!! }
        // The server is stopped only once the record shows the new name, which means the visit has
        // been written.
        waitFor { cats().galleryName == "Cats" }
        server.stop()
        assertEquals(2, cats().pin)
        assertTrue(cats().time > 1)

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, RecentGalleryFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = activity.findViewById<RecyclerView>(R.id.recent_gallery_items)
        (0 until grid.childCount).map { grid.getChildAt(it) }.single { it.findViewById<TextView>(R.id.card_image_text).text == "Programming" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent must carry the tapped gallery's id, and the activity that launched it
        // must be finishing.
        assertEquals("programming", shadowOf(activity).nextStartedActivity.getStringExtra(ExtraKeys.GALLERY_ID))
        assertTrue(activity.isFinishing)
    }
}

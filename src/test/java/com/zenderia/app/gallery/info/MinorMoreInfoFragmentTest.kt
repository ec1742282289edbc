/*
 * Opens the info activity for gallery cats in two ways. In one, data comes from a local server,
 * the shown title, owner, memo and rules are compared with the server's data, and the favourite
 * row is toggled on and off. In the other, a hand-built MinorInfo for a limited mini gallery is
 * fed in, and the stats block must stay hidden. setUp deletes all BookmarkEntry rows from the
 * default Realm, so the favourite label starts as the add text.
 */
package com.zenderia.app.gallery.info

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.model.MinorInfo
import com.zenderia.app.realm.BookmarkEntry
import com.zenderia.app.type.GalleryType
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
import rx.Observable
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers

/** A gallery's info page, opened by MinorMoreActivity's Intent with the gallery's id. */
@RunWith(RobolectricTestRunner::class)
class MinorMoreInfoFragmentTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.where(BookmarkEntry::class.java).findAll().deleteAllFromRealm() } }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun showsTheServersInfoAndTogglesTheGalleryAsAFavourite() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MinorMoreActivity::class.java)
            .putExtra(MinorMoreActivity.EXTRA_GALLERY_TYPE, GalleryType.MINOR.value)
            .putExtra(MinorMoreActivity.EXTRA_GALLERY_ID, "cats")
        val screen = Robolectric.buildActivity(MinorMoreActivity::class.java, intent).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        // Polls for up to ten seconds, idling the main looper every 20 ms, until the title has
        // text. If it never does, the asserts below fail with the values shown.
        val end = System.currentTimeMillis() + 10_000
        while (text(R.id.minor_title).isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Cats", text(R.id.minor_title))
        // The owner line joins the nickname and the id as Tester(tester).
        assertEquals("Tester(tester)", text(R.id.minor_owner_id))
        assertEquals("Photos of cats.", text(R.id.minor_person_memo))
        assertEquals("Only cats.", text(R.id.minor_rules))
        assertEquals(screen.getString(R.string.bookmark_action_add_to_favorite), text(R.id.minor_favorite_label))

        // The label's parent view takes the tap. After the first tap the gallery is a favourite,
        // and the label shows the favourite text.
        screen.findViewById<TextView>(R.id.minor_favorite_label).let { (it.parent as android.view.View).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen.getString(R.string.common_favorite), text(R.id.minor_favorite_label))
        // A second tap turns the favourite off again, and the label returns to the add text.
        screen.findViewById<TextView>(R.id.minor_favorite_label).let { (it.parent as android.view.View).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen.getString(R.string.bookmark_action_add_to_favorite), text(R.id.minor_favorite_label))
    }

    @Test
    fun aLimitedMiniGalleryKeepsItsStatsHiddenWithoutListAccess() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MinorMoreActivity::class.java)
            .putExtra(MinorMoreActivity.EXTRA_GALLERY_TYPE, GalleryType.MINI.value)
            .putExtra(MinorMoreActivity.EXTRA_GALLERY_ID, "cats")
        // The MinorInfo is built in the test, so the layout is checked without a server reply.
        val info = MinorInfo().apply {
            galleryId = "cats"
            galleryName = "Cats"
            summary = "Photos of cats."
            // isLimited is 1, listScope is 멤버 and there are five members; with these values the
            // stats must stay hidden.
            miniInfo = MinorInfo.MiniInfo().apply { isLimited = 1; totalMember = 5; listScope = "멤버" }
        }
        // The activity is only created here, so the private info field can be replaced before
        // start and resume run.
        val controller = Robolectric.buildActivity(MinorMoreActivity::class.java, intent).create()
        // Reflection replaces the private info field with Observable.just(info), so the screen
        // renders from the object built above.
        MinorMoreActivity::class.java.getDeclaredField("info").apply { isAccessible = true }.set(controller.get(), Observable.just(info))
        val screen = controller.start().resume().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Cats", screen.findViewById<TextView>(R.id.minor_title).text.toString())
        // GONE means the stats layout takes no space at all.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.minor_stats_layout).visibility)
    }
}

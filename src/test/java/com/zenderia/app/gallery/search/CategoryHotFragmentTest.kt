/*
 * Opens the gallery type screen with only a gallery type, waits for its list and reads each row's
 * title. The major type must list categories, and the minor type must list galleries. rows()
 * builds a fresh activity on each call against the same server. It picks the title view id by
 * type, because the two lists use different row views.
 */
package com.zenderia.app.gallery.search

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.gallery.info.MinorMoreActivity
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.GalleryApi
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers

/** The gallery lists of one grade, opened from the total search's category buttons. */
@RunWith(RobolectricTestRunner::class)
class CategoryHotFragmentTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun rows(type: GalleryType): List<String> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MinorMoreActivity::class.java)
            .putExtra(MinorMoreActivity.EXTRA_GALLERY_TYPE, type.value)
        val screen = Robolectric.buildActivity(MinorMoreActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // Polls for up to ten seconds in 20 ms steps, idling the main looper, until the adapter
        // has items. If none arrive, the result is an empty list.
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Only laid-out children are read, so the expected lists must fit on the screen.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(it.let { _ ->
            if (type == GalleryType.MAJOR) R.id.item_category_hot_title else R.id.item_text_title }).text.toString() }
    }

    @Test
    fun theMajorGradeListsCategoriesAndTheOthersTheirGalleries() {
        // The major list must show Hobbies, Animals and People in that order.
        assertEquals(listOf("Hobbies", "Animals", "People"), rows(GalleryType.MAJOR))
        // The minor list must show the single gallery Cats.
        assertEquals(listOf("Cats"), rows(GalleryType.MINOR))
    }
}

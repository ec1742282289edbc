package com.zenderia.app.post.fragments.recent

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.realm.ArticleRecord
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The grid of recently read galleries: pinned ones first, then the newest, and it follows new visits. */
@RunWith(RobolectricTestRunner::class)
class RecentGalleryFragmentTest {
    private fun visit(id: String, name: String, time: Long, pin: Int = 0) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
            it.insertOrUpdate(ArticleRecord().apply { galleryId = id; galleryName = name; this.time = time; this.pin = pin })
        }
    }

    @Test
    fun pinnedGalleriesComeFirstThenTheNewestAndANewVisitShows() {
        visit("programming", "Programming", 1)
        visit("cats", "Cats", 2)
        visit("pr\$tester", "Tester's room", 0, pin = 1)
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, RecentGalleryFragment()).commitNow()
        val grid = host.findViewById<RecyclerView>(R.id.recent_gallery_items)
        fun names() = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.card_image_text).text.toString() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Tester's room", "Cats", "Programming"), names())

        visit("mi\$indie", "Indie games", 3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Tester's room", "Indie games", "Cats", "Programming"), names())
    }
}

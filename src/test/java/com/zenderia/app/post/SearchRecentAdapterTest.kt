/*
 * Checks that SearchRecentAdapter lists stored recent searches of type 0 with the newest first,
 * and that a row's delete icon removes that row. The keywords are written through RealmHelpers
 * before the adapter is attached to a RecyclerView, which serves as the content view of a bare
 * AppCompatActivity. texts() idles the main looper before it reads the laid-out rows.
 */
package com.zenderia.app.post

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.realm.helper.RealmHelpers
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchRecentAdapterTest {

    @Test
    fun theGallerySearchKeywordsListNewestFirstAndTheDeleteButtonRemovesOne() {
        // deleteAll clears every Realm class, so rows left by earlier tests cannot show up in the
        // list.
        Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }
        RealmHelpers.saveRecentSearch(0, "kotlin")
        // Keeps the two type 0 saves apart in time, so that "gradle" is clearly newer than
        // "kotlin".
        Thread.sleep(5)
        RealmHelpers.saveRecentSearch(0, "gradle")
        // Saved with type 1, so it must not appear: the expected list holds only the two type 0
        // keywords.
        RealmHelpers.saveRecentSearch(1, "a total search keyword")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Realm.getDefaultInstance().use { realm ->
            val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
            activity.setContentView(list)
            // The adapter is built on this realm, which stays open for the whole use block while
            // the assertions run.
            list.adapter = SearchRecentAdapter(realm)
            fun texts(): List<String> {
                shadowOf(Looper.getMainLooper()).idle()
                return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.deletable_subject).text.toString() }
            }
            assertEquals(listOf("gradle", "kotlin"), texts())

            // Child 0 is "gradle" because of the newest-first order; after its delete click only
            // "kotlin" is left.
            list.getChildAt(0).findViewById<android.view.View>(R.id.deletable_ic_wrap).performClick()
            assertEquals(listOf("kotlin"), texts())
        }
    }
}

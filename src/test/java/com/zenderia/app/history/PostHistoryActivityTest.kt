package com.zenderia.app.history

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.post.fragments.PostReadFragment
import com.zenderia.app.realm.PostHistory
import com.zenderia.app.util.GalleryApi
import com.zenderia.server.CommunityServer
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.zenderia.app.waitFor

/** A post read on the read screen is listed under today in the post history, folds with its day, and is deleted from it. */
@RunWith(RobolectricTestRunner::class)
class PostHistoryActivityTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
        Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun text(list: RecyclerView, row: Int, id: Int) = list.getChildAt(row).findViewById<TextView>(id).text.toString()

    @Test
    fun aReadPostIsListedUnderTodayAndDeleted() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val read = PostReadFragment.newInstance(Bundle().apply {
            putString(ExtraKeys.GALLERY_ID, "programming")
            putInt(ExtraKeys.POST_NUMBER, 2)
        })
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, read).commitNow()
        waitFor { read.postInfo != null }

        val screen = Robolectric.buildActivity(PostHistoryActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.post_history_list)
        waitFor { list.childCount >= 2 }
        assertEquals(SimpleDateFormat("yyyy.MM.dd", Locale.US).format(Date()), text(list, 0, R.id.title))
        assertEquals("Tester", text(list, 1, R.id.post_title))
        assertTrue(text(list, 1, R.id.date), text(list, 1, R.id.date).endsWith("How do I read a file?"))

        // A tap on the day's header collapses it to the header alone, a second one brings its posts back.
        val postShown = { list.childCount > 1 && list.getChildAt(1).findViewById<TextView>(R.id.post_title) != null }
        list.getChildAt(0).performClick()
        waitFor { !postShown() }
        assertTrue(!postShown())
        list.getChildAt(0).performClick()
        waitFor { postShown() }

        shadowOf(screen).clickMenuItem(R.id.post_history_edit)
        waitFor { list.childCount >= 3 && list.getChildAt(2).findViewById<TextView>(R.id.post_title) != null }
        list.getChildAt(2).performClick()
        shadowOf(screen).clickMenuItem(R.id.post_history_delete)
        waitFor { list.getChildAt(0) is TextView }
        Realm.getDefaultInstance().use { assertEquals(0L, it.where(PostHistory::class.java).count()) }
        assertEquals(screen.getString(R.string.post_history_empty), (list.getChildAt(0) as TextView).text.toString())
    }
}

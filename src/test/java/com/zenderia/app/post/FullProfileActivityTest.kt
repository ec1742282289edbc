package com.zenderia.app.post

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.waitFor
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers

/** A person gallery's whole profile, opened by the screen's Intent. */
@RunWith(RobolectricTestRunner::class)
class FullProfileActivityTest {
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

    @Test
    fun listsTheServersProfileFieldsUnderTheHeader() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FullProfileActivity::class.java)
            .putExtra("FullProfileActivity.EXTRA_GALL_ID", "pr\$tester")
        val screen = Robolectric.buildActivity(FullProfileActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter!!.itemCount > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 320, 2000)
        val rows = (1 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            row.findViewById<TextView>(R.id.item_title).text.toString() + "=" +
                row.findViewById<TextView>(R.id.item_date).text.toString()
        }
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals(
            listOf("Name=Tester(Tester, Tess)", "Gender=여성", "Job=developer, writer", "Site=Blog: https://blog.example.org/tester"),
            rows,
        )
    }
}

package com.zenderia.app.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.settings.image.ImageSettings
import com.zenderia.app.settings.image.ImageSettingsEvent
import com.zenderia.app.settings.image.setting.DefaultImageSettingActivity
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

/** The default image screen lists a gallery's auto images from the server and keeps the chosen one. */
@RunWith(RobolectricTestRunner::class)
class DefaultImageSettingTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun rows(list: RecyclerView, count: Int) {
        val until = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount < count && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
    }

    @Test
    fun choosingAnAutoImageKeepsItAsTheGallerysImage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DefaultImageSettingActivity::class.java)
            .putExtra(ExtraKeys.GALLERY_ID, "cats")
        val activity = Robolectric.buildActivity(DefaultImageSettingActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        rows(list, 4) // header, the two images of the cats posts, the add row
        assertEquals(4, list.adapter!!.itemCount)
        fun checked(row: Int) = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.image_check).visibility
        assertEquals(View.VISIBLE, checked(1))

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(checked(1), checked(2)))
        var saved: ImageSettings? = null
        ImageSettings.load { saved = (it as ImageSettingsEvent.Loaded).settings }
        val data = saved!!.images.getValue("cats")
        assertEquals(server.baseUrl() + "/img/cat2.png", data.imageUrl)
        assertEquals(true, data.isCustom)
    }
}

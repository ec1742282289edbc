/*
 * Drives DefaultImageSettingActivity against a local CommunityServer and checks its list: a header
 * row, the gallery's auto images from the server, and an add row that picks a local file. Tests
 * tap rows and answer the started picker with a file uri through Robolectric, then read the stored
 * choice with ImageSettings.load. Cases cover the default with no gallery, surviving a reopening,
 * picking an auto image, the RemoteConfig count limit that removes the add row, and a retry after
 * a failed load. setUp starts the server and points GalleryApi at it, and tearDown stops it.
 */
package com.zenderia.app.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.google.gson.JsonParser
import com.zenderia.app.logIn
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.settings.image.ImageSettings
import com.zenderia.app.settings.image.ImageSettingsEvent
import com.zenderia.app.settings.image.setting.DefaultImageSettingActivity
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.RemoteConfig
import com.zenderia.app.waitFor
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The default image screen lists a gallery's auto images from the server and keeps the chosen one. */
@RunWith(RobolectricTestRunner::class)
class DefaultImageSettingTest {
    /**
     * Made anew in setUp for each test.
     */
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Drains the main looper every 50 ms until the adapter has at least count rows or 10 seconds
     * pass. It then measures and lays out the list in a 1000 by 3000 box so that view holders
     * exist for findViewHolderForAdapterPosition; with count 0 it only lays the list out again.
     */
    private fun rows(list: RecyclerView, count: Int) {
        val until = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount < count && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
    }

    /**
     * Relies on load calling back with a Loaded event before it returns; otherwise the cast or
     * saved!! fails.
     */
    private fun saved(): ImageSettings {
        var saved: ImageSettings? = null
        ImageSettings.load { saved = (it as ImageSettingsEvent.Loaded).settings }
        return saved!!
    }

    @Test
    fun withoutAGalleryTheUsersImagesRandomAndALocalImageMakeTheDefaultImage() {
        logIn("tester")
        val activity = Robolectric.buildActivity(DefaultImageSettingActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        rows(list, 4) // header, the images of tester's cats post, the add row
        // Lays the list out again before each lookup, since a click may change its rows.
        fun row(position: Int): View {
            rows(list, 0)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }

        row(0).performClick() // random on: the rows stay and each post takes one of them
        assertEquals(4, list.adapter!!.itemCount)
        // Turning random on stores both server image paths, prefixed with the server address, as
        // the random set.
        assertEquals(listOf("/img/cat1.png", "/img/cat2.png").map { server.baseUrl() + it }, saved().defaultData!!.randomImages)
        // A second header click turns random off before the picks below.
        row(0).performClick()
        row(2).performClick()

        row(3).performClick() // the add row picks a local image
        val local = Uri.fromFile(File(activity.cacheDir, "mine.png")).toString()
        // Answers the picker the activity started with a file uri under the cache directory, as if
        // the user had chosen that file.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(local)))
        assertEquals(View.VISIBLE, row(2).findViewById<View>(R.id.image_check).visibility)
        // view_add in row 4 adds the picked image, after which a click on row 3 must store the
        // local uri as the default image.
        row(4).findViewById<View>(R.id.view_add).performClick()
        row(3).performClick()
        assertEquals(local, saved().defaultData!!.imageUrl)
    }

    @Test
    fun addedLocalImagesTheirPickAndTheRandomSetSurviveAReopening() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DefaultImageSettingActivity::class.java)
            .putExtra(ExtraKeys.GALLERY_ID, "cats")
        fun open() = Robolectric.buildActivity(DefaultImageSettingActivity::class.java, intent).setup().get()
        var activity = open()
        var list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        fun row(position: Int): View {
            rows(list, 0)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        rows(list, 4) // header, cat1, cat2, the add row
        val mine = listOf("mine.png", "yours.png").map { Uri.fromFile(File(activity.cacheDir, it)).toString() }
        for (local in mine) { // each is picked, then made an auto image with its row's Add, before the add row
            // The last row is the add row; its setting_container_view starts the picker.
            row(list.adapter!!.itemCount - 1).findViewById<View>(R.id.setting_container_view).performClick()
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(local)))
            row(list.adapter!!.itemCount - 1).findViewById<View>(R.id.view_add).performClick()
        }
        row(4).performClick() // yours.png
        row(0).performClick() // random on

        // A fresh activity reads only what was stored, so all six rows must come back from
        // storage.
        activity = open()
        list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        rows(list, 6)
        assertEquals(6, list.adapter!!.itemCount)
        // The random set is the two server images followed by the two local ones, in the order
        // they were added.
        assertEquals(listOf("/img/cat1.png", "/img/cat2.png").map { server.baseUrl() + it } + mine, saved().images.getValue("cats").randomImages)
        row(0).performClick() // random off keeps the pick
        assertEquals(View.VISIBLE, row(4).findViewById<View>(R.id.image_check).visibility)
        // Turning random off keeps yours.png as the gallery's image.
        assertEquals(mine[1], saved().images.getValue("cats").imageUrl)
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
        // Row 1, the first server image, starts checked.
        assertEquals(View.VISIBLE, checked(1))

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Picking row 2 moves the check, so only one image is checked at a time.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(checked(1), checked(2)))
        var saved: ImageSettings? = null
        ImageSettings.load { saved = (it as ImageSettingsEvent.Loaded).settings }
        val data = saved!!.images.getValue("cats")
        assertEquals(server.baseUrl() + "/img/cat2.png", data.imageUrl)
        // The chosen auto image is expected to be stored with isCustom set.
        assertEquals(true, data.isCustom)
    }

    @Test
    fun aLocalImageAddedUpToTheLimitTakesTheAddRowAway() {
        // Caps the images at three, so with two server images a single local addition reaches the
        // limit.
        RemoteConfig.update(JsonParser.parseString("""{"max_default_image_count":3}""").asJsonObject)
        val intent = Intent(RuntimeEnvironment.getApplication(), DefaultImageSettingActivity::class.java)
            .putExtra(ExtraKeys.GALLERY_ID, "cats")
        val activity = Robolectric.buildActivity(DefaultImageSettingActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        rows(list, 4) // header, cat1, cat2, the add row
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.setting_container_view).performClick()
        val local = Uri.fromFile(File(activity.cacheDir, "mine.png")).toString()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(local)))
        rows(list, 0)
        // Row 4 holds the picked image; its Add makes the third image.
        list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.view_add).performClick()
        rows(list, 0)
        assertEquals(4, list.adapter!!.itemCount) // header, cat1, cat2, mine.png: three images and no add row
    }

    @Test
    fun aFailedLoadOffersARetryThatListsTheImages() {
        // An address where the load is expected to fail, so that an alert appears.
        GalleryApi.baseUrl = "http://127.0.0.1:1"
        val intent = Intent(RuntimeEnvironment.getApplication(), DefaultImageSettingActivity::class.java)
            .putExtra(ExtraKeys.GALLERY_ID, "cats")
        val activity = Robolectric.buildActivity(DefaultImageSettingActivity::class.java, intent).setup().get()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        // The real server is set before the positive button is pressed, so the retry can list the
        // images.
        GalleryApi.baseUrl = server.baseUrl()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        rows(list, 4)
        assertEquals(4, list.adapter!!.itemCount) // header, cat1, cat2, the add row
    }
}

package com.zenderia.app.write

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.zenderia.app.album.AlbumActivity
import com.zenderia.app.album.picker.PickerItem
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.response.PostHead
import com.zenderia.app.response.PostItem
import com.zenderia.app.type.PostCategory
import com.zenderia.app.util.GalleryApi
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers
import java.io.File
import com.zenderia.app.waitFor

/** Writing a post from its gallery against the stubs/ server: text, an image, drafts, a failing video. */
@RunWith(RobolectricTestRunner::class)
class PostWriteActivityTest {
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

    private fun open(): ActivityController<PostWriteActivity> = Robolectric.buildActivity(
        PostWriteActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PostWriteActivity::class.java).putExtra(ExtraKeys.GALLERY_ID, GALLERY),
    ).setup()

    private fun PostWriteActivity.type(subject: String, body: String) {
        binding.writeTitle.setText(subject)
        shadowOf(Looper.getMainLooper()).idle()
        (binding.imageList.findViewHolderForAdapterPosition(0) as WriteAttachHolder).input.setText(body)
    }

    /** Picks the files in the album the write screen opens. */
    private fun PostWriteActivity.pick(vararg items: PickerItem) {
        binding.postWriteAlbum.performClick()
        val album = shadowOf(this).nextStartedActivityForResult
        assertEquals(AlbumActivity::class.java.name, album.intent.component?.className)
        shadowOf(this).receiveResult(album.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(AlbumActivity.EXTRA_PICKER_ITEMS, arrayListOf(*items)))
        waitFor { !adapter.isBusy }
    }

    private fun image(): PickerItem {
        val file = File.createTempFile("picked", ".png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return PickerItem(file.path, "png", false, file.length(), 0)
    }

    /** The gallery's first page as the server lists it. */
    private fun listed(): List<PostItem> {
        var posts: List<PostItem>? = null
        GalleryApi.searchPosts(GALLERY, null, 1, null, null, null, null as PostHead?, PostCategory.ALL, null, null, null)
            .subscribe({ posts = it.posts }, { posts = emptyList() })
        waitFor { posts != null }
        return posts.orEmpty()
    }

    @Test
    fun postWithSubjectBodyAndImageIsWrittenAndListed() {
        val activity = open().get()
        activity.type("Written from the app", "The body")
        activity.pick(image())
        assertTrue(activity.adapter.items.any { it.filePath != null })

        activity.binding.postWriteSubmit.performClick()
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val number = shadowOf(activity).resultIntent.getIntExtra(ExtraKeys.POST_NUMBER, 0)
        val post = listed().first { it.no == number }
        assertEquals("Written from the app", post.subject)
        assertEquals("Y", post.imageCheck)
    }

    @Test
    fun emptySubjectIsRefusedAndTheScreenStays() {
        val activity = open().get()
        activity.type("", "A body without a subject")
        activity.binding.postWriteSubmit.performClick()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }

        assertFalse(activity.isFinishing)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Enter a subject.", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertTrue(listed().none { it.subject == "" })
    }

    @Test
    fun draftLeftBehindComesBackWhenTheScreenOpensAgain() {
        val first = open().get()
        first.type("A draft", "Kept for later")
        first.onBackPressedDispatcher.onBackPressed()
        waitFor { first.isFinishing }

        val second = open().get()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { second.binding.writeTitle.text.toString() == "A draft" }

        assertEquals("A draft", second.binding.writeTitle.text.toString())
        assertTrue(second.adapter.items.any { it.content == "Kept for later" })
    }

    @Test
    fun videoThatFailsToEncodeShowsTheFailureDialog() {
        val activity = open().get()
        val video = File.createTempFile("picked", ".mp4").apply { writeText("not a video") }
        activity.pick(PickerItem(video.path, "mp4", true, video.length(), 1000))
        waitFor { activity.supportFragmentManager.findFragmentByTag("post_write_video_fail") != null }

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("post_write_video_fail") as? PostWriteVideoFailDialogFragment)
    }

    private companion object {
        const val GALLERY = "programming"
    }
}

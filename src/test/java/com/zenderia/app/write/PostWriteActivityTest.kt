/*
 * Drives PostWriteActivity through Robolectric against a local CommunityServer. Helpers type a
 * subject and the first row's body, answer the album screen with picked files, press submit and
 * wait for the activity to finish with RESULT_OK. Results are then read back through GalleryApi as
 * listed posts, the served memo markup or modify info, or straight from the adapter's items, its
 * row holders and the draft kept in Realm. Each test opens a fresh activity for the programming
 * gallery.
 */
package com.zenderia.app.write

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import android.view.View
import android.view.ViewGroup
import com.zenderia.app.R
import com.zenderia.app.album.AlbumActivity
import com.zenderia.app.image.edit.ImageEditActivity
import com.zenderia.app.model.PostInfo
import com.zenderia.app.realm.PostWrite
import com.zenderia.app.write.menu.video.VideoSettingActivity
import com.zenderia.app.write.temp.PostTempStorage
import io.realm.Realm
import com.zenderia.app.album.picker.PickerItem
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.response.PostHead
import com.zenderia.app.response.PostItem
import com.zenderia.app.settings.image.AutoImageData
import com.zenderia.app.settings.image.ImageSettings
import com.zenderia.app.type.PostCategory
import com.zenderia.app.util.GalleryApi
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import com.zenderia.app.onMain
import com.zenderia.app.waitFor

/** Writing a post from its gallery against the stubs/ server: text, an image, drafts, a failing video. */
@RunWith(RobolectricTestRunner::class)
class PostWriteActivityTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        // The RxAndroid plugin hooks and AndroidSchedulers are reset before each test, so
        // scheduler state set by an earlier test does not carry over.
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        server = CommunityServer.start(0)
        // GalleryApi is pointed at the address the server reports, so no port is hard-coded.
        GalleryApi.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * setup() runs create, start and resume; the AI image extra is added only when a URL is given.
     */
    private fun open(aiImage: String? = null): ActivityController<PostWriteActivity> = Robolectric.buildActivity(
        PostWriteActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PostWriteActivity::class.java).putExtra(ExtraKeys.GALLERY_ID, GALLERY)
            .apply { if (aiImage != null) putExtra("EXTRA_AI_IMAGE_RESULT_DATA", aiImage) },
    ).setup()

    /** Sends the post and gives its number. */
    private fun PostWriteActivity.submit(): Int {
        binding.postWriteSubmit.performClick()
        // Finishing marks the end of the send; the post number is then read from the result
        // intent, 0 if absent.
        waitFor { isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        return shadowOf(this).resultIntent.getIntExtra(ExtraKeys.POST_NUMBER, 0)
    }

    /** The row at [position], laid out. */
    private fun PostWriteActivity.row(position: Int) =
        binding.imageList.apply { measure(0, 0); layout(0, 0, 1000, 3000) }.findViewHolderForAdapterPosition(position)!!

    /**
     * The looper is idled after the title so that anything the change posted runs before row 0 is
     * laid out; the cast expects row 0 to be a WriteAttachHolder with a text input.
     */
    private fun PostWriteActivity.type(subject: String, body: String) {
        binding.writeTitle.setText(subject)
        shadowOf(Looper.getMainLooper()).idle()
        (row(0) as WriteAttachHolder).input.setText(body)
    }

    /** Picks the files in the album the write screen opens. */
    private fun PostWriteActivity.pick(vararg items: PickerItem) {
        // The album must be started for a result; the test answers it itself with RESULT_OK and
        // the items under EXTRA_PICKER_ITEMS, then waits until the adapter stops being busy.
        binding.postWriteAlbum.performClick()
        val album = shadowOf(this).nextStartedActivityForResult
        assertEquals(AlbumActivity::class.java.name, album.intent.component?.className)
        shadowOf(this).receiveResult(album.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(AlbumActivity.EXTRA_PICKER_ITEMS, arrayListOf(*items)))
        waitFor { !adapter.isBusy }
    }

    private fun image(): PickerItem {
        val file = File.createTempFile("picked", ".png")
        // Writes a real 8 x 8 PNG, so the file decodes and its length is true; the size checks
        // below look for exactly those 8 pixels.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return PickerItem(file.path, "png", false, file.length(), 0)
    }

    /** The gallery's first page as the server lists it. */
    private fun listed(): List<PostItem> {
        var posts: List<PostItem>? = null
        // Asks for the first page with every filter null and category ALL; an error gives an empty
        // list so that waitFor still ends.
        GalleryApi.searchPosts(GALLERY, null, 1, null, null, null, null as PostHead?, PostCategory.ALL, null, null, null)
            .subscribe({ posts = it.posts }, { posts = emptyList() })
        waitFor { posts != null }
        return posts.orEmpty()
    }

    @Test
    fun postWithSubjectBodyAndImagesIsWrittenWithTheImagesInPlaceAndListed() {
        val activity = open().get()
        activity.type("Written from the app", "The body")
        activity.pick(image(), image())
        assertTrue(activity.adapter.items.any { it.filePath != null })

        val number = activity.submit()
        val post = listed().first { it.no == number }
        assertEquals("Written from the app", post.subject)
        assertEquals("Y", post.imageCheck)
        val memo = onMain(GalleryApi.postView(GALLERY, number)).viewMain!!.memo!!
        // The memo is expected to hold the body line, then one img line per pick pointing at a
        // numbered upload, so two picks give exactly two /img/upload-<digits> lines.
        assertTrue(memo, memo.matches(Regex("The body\n(<img src=\"/img/upload-\\d+\">\n){2}")))
    }

    @Test
    fun galleryDefaultImageShowsAsThatImageInThePost() {
        // A server image stays its address; one added from the device is uploaded at its place.
        for ((default, shown) in listOf(server.baseUrl() + "/img/cat2.png" to "/img/cat2\\.png", "file://" + image().pathString to "/img/upload-\\d+")) {
            // Settings are saved before open() so the new screen sees them; the wait then expects
            // an image item to appear without any pick.
            ImageSettings.save(ImageSettings(mapOf(GALLERY to AutoImageData(true, "cat", emptyList(), default))))
            val activity = open().get()
            waitFor { activity.adapter.items.any(PostWrite::isImage) }
            activity.type("With the default image", "Above it")

            val memo = onMain(GalleryApi.postView(GALLERY, activity.submit())).viewMain!!.memo!!
            assertTrue(memo, memo.matches(Regex("Above it\n<img src=\"$shown\">")))
        }
    }

    @Test
    fun aiImageOfTheIntentTakesItsPlaceInThePost() {
        val url = server.baseUrl() + "/img/cat1.png"
        // The memo is expected to keep this same absolute URL rather than point at an uploaded
        // copy.
        val activity = open(url).get()
        waitFor { activity.adapter.items.any(PostWrite::isAi) }
        activity.type("An AI image", "Made for this post")

        val memo = onMain(GalleryApi.postView(GALLERY, activity.submit())).viewMain!!.memo!!
        assertTrue(memo.contains("<img src=\"$url\">"))
    }

    @Test
    fun guestOpensTheirPostForEditingWithItsPassword() {
        val activity = open().get()
        activity.type("By a guest", "Written without an account")
        activity.binding.postWriteGuestName.setText("Visitor")
        activity.binding.postWriteGuestPassword.setText("guest12")
        val post = PostInfo(galleryId = GALLERY, postNumber = activity.submit())

        // Success maps to the subject and failure to the error's message, so both outcomes compare
        // as strings: the right password gives the subject, a wrong one the refusal text.
        fun modify(password: String) = onMain(GalleryApi.fetchModifyInfo(post, password).map { it.subject!! }.onErrorReturn { it.message })
        assertEquals("By a guest", modify("guest12"))
        assertEquals("Only the writer can modify this post.", modify("guess"))
    }

    @Test
    fun editButtonOfAnImageRowOpensTheEditorAndTheEditedCopyTakesItsPlace() {
        val activity = open().get()
        val picked = image()
        activity.pick(picked)
        val position = activity.adapter.items.indexOfFirst { it.filePath == picked.pathString }
        activity.row(position).itemView.findViewById<View>(R.id.btn_image_secondary).performClick()

        val editor = shadowOf(activity).nextStartedActivityForResult
        assertEquals(picked.pathString, editor.intent.getStringExtra(ImageEditActivity.EXTRA_PATH))
        // The path the editor returns must replace the filePath of the item at the same position.
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra(ImageEditActivity.EXTRA_PATH, "/cache/edited.png"))
        assertEquals("/cache/edited.png", activity.adapter.items[position].filePath)
    }

    @Test
    fun imageRowThatShowedAGifShowsItsDeleteButtonForAnOrdinaryImage() {
        val activity = open().get()
        // ImageIO writes a genuine 4 x 4 GIF; its row is expected to hide the primary button.
        val gif = File.createTempFile("picked", ".gif").apply { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "gif", this) }
        activity.pick(PickerItem(gif.path, "gif", false, gif.length(), 0), image())
        val position = activity.adapter.items.indexOfFirst { it.filePath == gif.path }
        val holder = activity.row(position) as PostWriteImageHolder
        waitFor { holder.getPrimaryButton().visibility == View.GONE }

        // The row is bound again to an ordinary image, as when it is recycled.
        activity.adapter.items[position] = activity.adapter.items.first { it.filePath != null && it.filePath != gif.path }
        // The row is bound again, now to the 8 x 8 PNG. Waiting for the info text to show that
        // size makes sure the new bind has finished before the button is expected VISIBLE again.
        activity.adapter.onBindViewHolder(holder, position)
        waitFor { holder.getInfoText().text.startsWith("8 x 8") }
        assertEquals(View.VISIBLE, holder.getPrimaryButton().visibility)
    }

    @Test
    fun longPressOnAVoiceRowPicksItUpForDragging() {
        val activity = open().get()
        // The test assumes the screen starts with one row, so the added HTML item sits at position
        // 1; a long press should lift it to alpha 0.7.
        activity.adapter.items.add(PostWrite().apply { type = PostWrite.TYPE_HTML; content = "<p>voice</p>" })
        activity.adapter.notifyDataSetChanged()
        val row = activity.row(1).itemView

        row.performLongClick()
        assertEquals(0.7f, row.alpha)
    }

    @Test
    fun smallServerImageKeepsItsOwnSizeInItsRow() {
        val activity = open().get()
        activity.adapter.items.add(PostWrite().apply { type = PostWrite.TYPE_IMAGE; data = "file://" + image().pathString })
        activity.adapter.notifyDataSetChanged()
        val holder = activity.row(1) as PostWriteAutoImageHolder
        waitFor { holder.image.layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT }

        assertEquals(8, holder.image.layoutParams.width)
        assertEquals(8, holder.image.layoutParams.height)
    }

    @Test
    fun tapOnALinkPreviewOrVideoRowOpensTextAfterIt() {
        val activity = open().get()
        for (type in listOf(PostWrite.TYPE_LINK_PREVIEW, PostWrite.TYPE_MOVIE)) {
            activity.adapter.items.add(PostWrite().apply { this.type = type })
            activity.adapter.notifyDataSetChanged()

            // The new item is last; clicking its row must insert exactly one item right after it,
            // at index size, and that item must be text.
            val size = activity.adapter.items.size
            activity.row(size - 1).itemView.performClick()
            assertEquals(size + 1, activity.adapter.items.size)
            assertTrue(PostWrite.isText(activity.adapter.items[size]))
        }
    }

    @Test
    fun draftKeptOnTheVideoScreenHoldsThePostAndEndsTheWriting() {
        val activity = open().get()
        activity.type("With a video", "Around the video")
        // The started intent is fed to a VideoSettingActivity built by hand, whose failure dialog
        // is tagged video_fail.
        activity.pick(video())
        val started = shadowOf(activity).nextStartedActivityForResult
        val setting = Robolectric.buildActivity(VideoSettingActivity::class.java, started.intent).setup().get()
        waitFor { setting.supportFragmentManager.findFragmentByTag("video_fail") != null }
        (setting.supportFragmentManager.findFragmentByTag("video_fail") as PostWriteVideoFailDialogFragment).requireView()
            .findViewById<View>(R.id.dialog_post_write_video_encode_save_temp).performClick()
        waitFor { setting.isFinishing }
        // The setting screen's answer is RESULT_CANCELED with no data; the write screen is then
        // expected to finish and leave a Realm draft holding the title and body.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)

        assertTrue(activity.isFinishing)
        // copyFromRealm detaches the draft, so it stays readable after use closes the Realm.
        val temp = Realm.getDefaultInstance().use { PostTempStorage.latest(it, GALLERY)?.let(it::copyFromRealm) }!!
        assertEquals("With a video", temp.title)
        assertTrue(temp.items.any { it.content == "Around the video" })
    }

    @Test
    fun emptySubjectIsRefusedAndTheScreenStays() {
        val activity = open().get()
        activity.type("", "A body without a subject")
        activity.binding.postWriteSubmit.performClick()
        // A refused send shows an AlertDialog; the list check confirms that no post with an empty
        // subject reached the server.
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
        // Going back with text typed is expected to keep a draft; reopening offers it in a dialog
        // whose positive button restores the title and body.
        first.onBackPressedDispatcher.onBackPressed()
        waitFor { first.isFinishing }

        val second = open().get()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { second.binding.writeTitle.text.toString() == "A draft" }

        assertEquals("A draft", second.binding.writeTitle.text.toString())
        assertTrue(second.adapter.items.any { it.content == "Kept for later" })
    }

    private fun video(): PickerItem {
        val video = File.createTempFile("picked", ".mp4").apply { writeText("not a video") }
        // The file holds plain text under an .mp4 name, which both video tests rely on to make
        // encoding fail.
        return PickerItem(video.path, "mp4", true, video.length(), 1000)
    }

    @Test
    fun videoThatFailsToEncodeShowsTheFailureDialogWhoseRemoveDropsItsRow() {
        val activity = open().get()
        activity.pick(video())
        waitFor { activity.supportFragmentManager.findFragmentByTag("post_write_video_fail") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("post_write_video_fail") as PostWriteVideoFailDialogFragment

        // Delete-retry is the button expected to drop the video row from the adapter.
        dialog.requireView().findViewById<View>(R.id.dialog_post_write_video_delete_retry).performClick()
        waitFor { activity.adapter.items.none(PostWrite::isVideo) }
        assertTrue(activity.adapter.items.none(PostWrite::isVideo))
    }

    private companion object {
        const val GALLERY = "programming"
    }
}

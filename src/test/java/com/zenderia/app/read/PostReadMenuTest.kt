/*
 * Tests each item of the read screen's post menu against a local CommunityServer. The items cover
 * blocking the writer, hiding as a manager, the link actions, scrapping, modifying a guest's or a
 * member's post, and downloading the body's images. Each test opens a post by Intent, waits for
 * its read fragment to load and fires the menu item by title through the shadow popup. It then
 * checks where the effect lands: a Realm record, a started Intent, the clipboard, the download
 * manager or the server read back through GalleryApi. Stored users are cleared first, so a test is
 * signed in only once it calls login.
 */
package com.zenderia.app.read

import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zenderia.app.archive.quick.ArchiveChangeDialogFragment
import com.zenderia.app.gallery.history.HistoryTab
import com.zenderia.app.http.m.UploadPart
import com.zenderia.app.model.WriteDraft
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.post.PostContainerFullActivity
import com.zenderia.app.post.fragments.PostReadFragment
import com.zenderia.app.realm.Block
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.realm.PostArchive
import com.zenderia.app.realm.PostWrite
import com.zenderia.app.util.Api
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.write.PostWriteActivity
import com.zenderia.server.CommunityServer
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers
import com.zenderia.app.waitFor
import com.zenderia.app.onMain
import java.io.File

/** The read screen's post menu (title bar "More"): what each item does to the post of the stubs/ server. */
@RunWith(RobolectricTestRunner::class)
class PostReadMenuTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
        LoginAccount.clearAllUsers()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(galleryId: String, postNo: Int): PostContainerFullActivity {
        val activity = Robolectric.buildActivity(PostContainerFullActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PostContainerFullActivity::class.java)
                .putExtra(ExtraKeys.GALLERY_ID, galleryId).putExtra(ExtraKeys.POST_NUMBER, postNo)).setup().get()
        // Waits until the post has loaded and the list has laid out at least one row, because the
        // menu items act on that post.
        waitFor { read(activity)?.let { it.postInfo != null && it.bindingOf().rvMain.childCount > 0 } == true }
        return activity
    }

    private fun read(activity: PostContainerFullActivity): PostReadFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<PostReadFragment>().lastOrNull()

    private fun pick(activity: PostContainerFullActivity, title: String) {
        // Fires the item with id 0 to open the popup, then picks the single item whose title
        // matches.
        read(activity)!!.bindingOf().titleBar.menu.performIdentifierAction(0, 0)
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        val item = (0 until menu.size()).map { menu.getItem(it) }.single { it.title.toString() == title }
        // Calling the shadow's listener runs the handler without drawing the popup, and draining
        // the looper lets its posted work run.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick(item)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun login(user: String, password: String) {
        var account: LoginAccount? = null
        // The account is stored only after the login call has emitted it.
        Api.login(user, password, null, null, null, null, null).subscribe { account = it }
        waitFor { account != null }
        LoginAccount.save(account!!, true, false)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun blockWriterAddsThePickedIpToTheGalleryRules() {
        val activity = open("programming", 4)
        pick(activity, "Block writer")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog lists the writer's name and then the IP prefix, and clicking index 1 picks
        // "3.4".
        assertEquals(listOf("Guest", "3.4"), (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() })
        shadowOf(dialog.listView).performItemClick(1)
        shadowOf(Looper.getMainLooper()).idle()
        // The rule must land in the "programming" Block record, and its ipPrefixes must hold
        // exactly the picked prefix.
        val rules = Realm.getDefaultInstance().use { it.where(Block::class.java).equalTo("galleryId", "programming").findFirst()!!.ipPrefixes.toList() }
        assertEquals(listOf("3.4"), rules)
    }

    @Test
    fun hideBlocksTheWriterWithAReasonAsAManager() {
        login("tester", "pass1234")
        val activity = open("cats", 2)
        pick(activity, "Hide")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reason = ShadowDialog.getLatestDialog() as AlertDialog
        views(reason.window!!.decorView).filterIsInstance<EditText>().single().setText("Spam")
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The writer is blocked.", ShadowToast.getTextOfLatestToast())
        var reasons: List<String?>? = null
        // Reads page 1 of the gallery's block history from the server, where the reason "Spam"
        // must be stored.
        GalleryApi.avoidHistory("cats", HistoryTab.BLOCK, 1).subscribe { reasons = it.avoidList.orEmpty().map { item -> item.reason } }
        waitFor { reasons != null }
        assertEquals(listOf("Spam"), reasons)
    }

    @Test
    fun linkIsCopiedOpenedAndShared() {
        val activity = open("programming", 4)
        // The expected link is built from the server's base URL, the gallery id and the post
        // number.
        val url = server.baseUrl() + "/board/programming/4"
        pick(activity, "Copy link")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text.toString())

        pick(activity, "Open in browser")
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to url, view.action to view.dataString)

        pick(activity, "Share")
        val chooser = shadowOf(activity).nextStartedActivity
        // Share starts a chooser, and the real send Intent sits in its EXTRA_INTENT, read with the
        // deprecated getter.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the subject, a newline, and then the link.
        assertEquals("Gradle or Maven?\n$url", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun scrapKeepsThePostInTheArchiveAndOpensTheFolderSheet() {
        val activity = open("programming", 4)
        pick(activity, "Scrap")
        // The folder sheet is tagged with its class name and shows asynchronously, so the test
        // waits for it.
        waitFor { activity.supportFragmentManager.findFragmentByTag(ArchiveChangeDialogFragment::class.java.name) != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(ArchiveChangeDialogFragment::class.java.name))
        // The archive key is made from the gallery id and the post number, and the stored record
        // must report "programming".
        val kept = Realm.getDefaultInstance().use {
            it.where(PostArchive::class.java).equalTo("key", PostArchive.makeArchiveKey("programming", 4)).findFirst()?.readGalleryId()
        }
        assertEquals("programming", kept)
    }

    @Test
    fun modifyWithThePasswordOpensTheWriterWithTheGuestsPostAndWriteChangesThatPost() {
        // An 8x8 PNG written to a temp file is uploaded together with the guest's post.
        val image = File.createTempFile("kept", ".png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The result's cause is parsed as the new post's number, which the rest of the test opens
        // and reads back.
        val no = onMain(GalleryApi.postWrite(null, null, WriteDraft().apply {
            // The body line Dc_App_Img_0 is expected to come back as an image item in the writer,
            // as the items check below shows.
            setGalleryName("programming"); setTitle("A guest's photo"); setBody("Look\nDc_App_Img_0"); setPassword("guest12")
            setUploadParts(arrayOf(UploadPart("upload0", image)))
        }, false)).cause!!.toInt()
        val activity = open("programming", no)
        pick(activity, "Modify")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The guest post asks for its password, and "guest12" matches the one it was written with.
        views(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText("guest12")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        // Builds the writer from the Intent that the read screen started.
        val writer = Robolectric.buildActivity(PostWriteActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("A guest's photo", writer.binding.writeTitle.text.toString())
        // The writer's items must be the text line, one image and a trailing empty text item, in
        // that order.
        assertEquals(listOf("Look", "image", ""), writer.adapter.items.map { if (PostWrite.isImage(it)) "image" else it.content })
        writer.binding.writeTitle.setText("A guest's photo, changed")
        writer.binding.postWriteSubmit.performClick()
        // The submit finishes the writer once it is done, and only after that is the server's
        // subject checked.
        waitFor { writer.isFinishing }
        assertEquals("A guest's photo, changed", onMain(GalleryApi.postView("programming", no)).viewInfo!!.subject)
    }

    @Test
    fun modifyOfTheMembersOwnPostAsksNoPasswordAndOpensTheWriterWithIt() {
        // Signed in as the member who owns post 2, Modify goes straight to the writer without a
        // password dialog.
        login("tester", "pass1234")
        val activity = open("programming", 2)
        pick(activity, "Modify")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val writer = Robolectric.buildActivity(PostWriteActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("How do I read a file?", writer.binding.writeTitle.text.toString())
    }

    @Test
    fun downloadImagesEnqueuesEveryImageOfTheBody() {
        val activity = open("cats", 1)
        pick(activity, "Download images")
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Two requests are expected for cat post 1's two images, and getRequest indices 0 and 1
        // follow the order they were enqueued.
        assertEquals(2, downloads.requestCount)
        assertEquals(listOf("/img/cat1.png", "/img/cat2.png").map { server.baseUrl() + it },
            (0L..1L).map { shadowOf(downloads.getRequest(it)).uri.toString() })
    }
}

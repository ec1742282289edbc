package com.zenderia.app.read

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.post.PostContainerFullActivity
import com.zenderia.app.post.fragments.PostReadFragment
import com.zenderia.app.type.UserActionType
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.util.Api
import com.zenderia.app.util.FolderRepository
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.view.ReplyModifyView
import com.zenderia.app.view.dccon.DcConPickerView
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import java.net.URL
import java.time.Duration
import com.zenderia.app.waitFor

/** Writing a comment on the read screen of a stubs/ server post. */
@RunWith(RobolectricTestRunner::class)
class ReadReplyWriterTest {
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

    private fun open(galleryId: String, postNo: Int): PostReadFragment {
        val activity = Robolectric.buildActivity(PostContainerFullActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PostContainerFullActivity::class.java)
                .putExtra(ExtraKeys.GALLERY_ID, galleryId).putExtra(ExtraKeys.POST_NUMBER, postNo)).setup().get()
        var fragment: PostReadFragment? = null
        waitFor {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<PostReadFragment>().lastOrNull()
            fragment?.let { it.postInfo != null && it.bindingOf().rvMain.childCount > 0 } == true
        }
        return fragment!!
    }

    /** The texts of every row of the read screen's list, laid out or not. */
    private fun rows(fragment: PostReadFragment): List<String> = rowViews(fragment).flatMap { texts(it) }

    private fun rowViews(fragment: PostReadFragment): List<View> {
        val list = fragment.bindingOf().rvMain
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Types [text] as a guest and presses send. */
    private fun send(fragment: PostReadFragment, text: String) {
        val input = fragment.bindingOf().includedLayout
        input.inputReplyText.performClick()
        input.inputReplyNick.setText("Visitor")
        input.inputReplyPw.setText("pw12")
        input.inputReplyText.setText(text)
        input.inputReplyConfirm.performClick()
    }

    @Test
    fun writtenCommentIsPostedAndListed() {
        val fragment = open("programming", 3)
        send(fragment, "Try readLines.")
        waitFor { rows(fragment).any { it.startsWith("Try readLines.") } && rows(fragment).any { it.startsWith("Visitor") } }
        assertTrue(rows(fragment).toString(), rows(fragment).any { it.startsWith("Try readLines.") } && rows(fragment).any { it.startsWith("Visitor") })
        // the writer is emptied for the next comment
        assertEquals("", fragment.bindingOf().includedLayout.inputReplyText.text.toString())
    }

    @Test
    fun emptyCommentIsRefused() {
        val fragment = open("programming", 2)
        val before = rows(fragment)
        send(fragment, "")
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(fragment.getString(R.string.image_note_content_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(before, rows(fragment))
    }

    @Test
    fun guestCommentInCaptchaGalleryNeedsTheCode() {
        val fragment = open("cats", 2)
        val input = fragment.bindingOf().includedLayout
        input.inputReplyText.performClick()
        waitFor { input.inputReplyCode.visibility == View.VISIBLE }
        send(fragment, "Dry food.")
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(fragment.getString(R.string.image_note_captcha_required), ShadowToast.getTextOfLatestToast())

        // the code of the captcha image the writer shows
        val token = fragment.readReplyWriter!!.captchaManager!!.captchaToken!!
        URL(GalleryApi.captchaImageUrl(UserActionType.REPLY, "cats", token)).readBytes()
        input.inputReplyCodeInput.setText(server.captchaCode(token))
        send(fragment, "Dry food.")
        waitFor { rows(fragment).any { it.startsWith("Dry food.") } && rows(fragment).any { it.startsWith("Visitor") } }
        assertTrue(rows(fragment).toString(), rows(fragment).any { it.startsWith("Dry food.") } && rows(fragment).any { it.startsWith("Visitor") })
    }

    private fun login() {
        var account: LoginAccount? = null
        Api.login("tester", "pass1234", null, null, null, null, null).subscribe { account = it }
        waitFor { account != null }
        LoginAccount.save(account!!, true, false)
    }

    @Test
    fun ownCommentIsEditedInTime() {
        login()
        val fragment = open("programming", 3)
        val input = fragment.bindingOf().includedLayout
        input.inputReplyText.performClick()
        input.inputReplyText.setText("Try readLines.")
        input.inputReplyConfirm.performClick()
        waitFor { rows(fragment).any { it.startsWith("Try readLines.") } }

        // a long press on the comment opens its edit form, filled with the text and the time left
        rowViews(fragment).single { texts(it).any { t -> t.startsWith("Try readLines.") } }.performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val modules = fragment.bindingOf().postReadRepliesBottomContainer
        waitFor { (modules.getChildAt(0) as? ReplyModifyView)?.findViewById<TextView>(R.id.reply_edit_text)?.text?.isNotEmpty() == true }
        val form = modules.getChildAt(0) as ReplyModifyView
        val text = form.findViewById<TextView>(R.id.reply_edit_text)
        assertTrue(text.text.toString(), text.text.startsWith("Try readLines."))
        val left = form.findViewById<TextView>(R.id.remain_time).text.toString()
        assertTrue(left, left == "10:00" || left == "09:59")
        text.text = "Try lines()."
        form.findViewById<View>(R.id.save).performClick()
        waitFor { rows(fragment).any { it == "Try lines()." } }
        assertTrue(rows(fragment).toString(), rows(fragment).any { it == "Try lines()." })
        assertEquals(0, modules.childCount)
    }

    @Test
    fun pickedDcconIsPostedAndListed() {
        login()
        val fragment = open("programming", 3)
        fragment.bindingOf().includedLayout.inputReplyTypeDccon.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val modules = fragment.bindingOf().postReadRepliesBottomContainer
        waitFor { ((modules.getChildAt(0) as? DcConPickerView)?.adapter?.itemCount ?: 0) > 0 }
        val picker = modules.getChildAt(0) as DcConPickerView
        val smile = picker.adapter!!.createViewHolder(picker, 0).also { picker.adapter!!.bindViewHolder(it, 0) }.itemView
        assertEquals("smile", smile.contentDescription)
        smile.performClick()

        // the server keeps the dccon's image, and the reloaded list shows it as the comment
        val dccon = { rowViews(fragment).mapNotNull { it.findViewById<ImageView>(R.id.read_comment_dccon) }.filter { it.visibility == View.VISIBLE } }
        waitFor { dccon().isNotEmpty() }
        assertEquals(1, dccon().size)
        val image = dccon().single()
        waitFor { image.drawable is BitmapDrawable }
        assertTrue("the server's dccon image is drawn", image.drawable is BitmapDrawable)
        var dccons: List<String?>? = null
        FolderRepository.loadReplies(WeakReference(fragment.context), "programming", 3, 1, null, null, null, null)
            .subscribe { dccons = it.commentList.orEmpty().map { c -> c.dcConUrl } }
        waitFor { dccons != null }
        assertEquals(server.baseUrl() + "/dccon/1001.png", dccons!!.last())
    }
}

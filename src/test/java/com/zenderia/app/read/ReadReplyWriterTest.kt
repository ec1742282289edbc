/*
 * Drives the read screen's comment writer against a new CommunityServer for each test, with
 * GalleryApi pointed at it. Each test opens a post through `open`, which waits until a
 * PostReadFragment has its post and at least one list row. It then types through `send` or taps
 * rows, and reads the outcome back through `rows`, `rowViews` and `serverComments`, the last one
 * asking the server itself. Before each test, setUp resets the Rx Android schedulers and logs
 * every user out; tearDown stops the server and deletes every Realm object. Asynchronous results
 * are polled with waitFor, and the main looper is idled after taps whose work is posted to it.
 */
package com.zenderia.app.read

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.zenderia.app.R
import com.zenderia.app.archive.folder.ArchiveVoiceSelectActivity
import com.zenderia.app.dccon.setting.list.DcconListSettingActivity
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.post.PostContainerActivity
import com.zenderia.app.post.PostContainerFullActivity
import com.zenderia.app.post.PostContainerTransActivity
import com.zenderia.app.post.fragments.PostReadFragment
import com.zenderia.app.type.UserActionType
import com.zenderia.app.realm.ArchiveVoiceRealm
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.response.ReplyItem
import com.zenderia.app.util.Api
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.FolderRepository
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.view.ReplyModifyView
import com.zenderia.app.view.dccon.DcConPickerView
import com.zenderia.app.voice.VoiceResult
import io.realm.Realm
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers
import java.io.File
import java.lang.ref.WeakReference
import java.net.URL
import java.time.Duration
import com.zenderia.app.waitFor

/** Writing a comment on the read screen of a stubs/ server post. */
@RunWith(RobolectricTestRunner::class)
class ReadReplyWriterTest {
    /**
     * A new instance is started in setUp and stopped in tearDown.
     */
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        // Clears Rx Android hooks and the cached main-thread scheduler so nothing set by an
        // earlier test carries into this one.
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        // Port 0 lets the system pick a free port, which is why the base URL is read back from the
        // server on the next line and not written out.
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
        // Every test starts logged out; tests that need a member call login() before opening the
        // screen.
        LoginAccount.clearAllUsers()
    }

    @After
    fun tearDown() {
        server.stop()
        // Deletes every Realm object, so rows a test inserts, such as the archived voice, don't
        // reach the next test.
        Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }
    }

    /**
     * Builds `screen` with the gallery id and post number as extras, runs it through setup(), then
     * polls until the newest PostReadFragment passes `shown`. The default predicate waits for a
     * loaded post; a caller can pass another one to catch an earlier state. `let` gives null while
     * no fragment exists, so `== true` keeps the poll going until one is attached, and the `!!`
     * below only runs after that.
     */
    private fun open(galleryId: String, postNo: Int, screen: Class<out PostContainerActivity> = PostContainerFullActivity::class.java,
                     shown: (PostReadFragment) -> Boolean = ::isShown): PostReadFragment {
        val activity = Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen)
            .putExtra(ExtraKeys.GALLERY_ID, galleryId).putExtra(ExtraKeys.POST_NUMBER, postNo)).setup().get()
        var fragment: PostReadFragment? = null
        waitFor {
            // lastOrNull takes the most recently added PostReadFragment if the screen holds more
            // than one.
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<PostReadFragment>().lastOrNull()
            fragment?.let(shown) == true
        }
        return fragment!!
    }

    /**
     * Both checks are needed: the post info can be set before the RecyclerView has any child.
     */
    private fun isShown(fragment: PostReadFragment) = fragment.postInfo != null && fragment.bindingOf().rvMain.childCount > 0

    /** The texts of every row of the read screen's list, laid out or not. */
    private fun rows(fragment: PostReadFragment): List<String> = rowViews(fragment).flatMap { texts(it) }

    /**
     * Creates and binds a new holder for every adapter position instead of reading the list's
     * children, so rows Robolectric never laid out or that sit off screen still count. Each call
     * returns new, detached views: a click on one runs the listener its bind set up, but a view
     * taken before a reload does not follow later changes.
     */
    private fun rowViews(fragment: PostReadFragment): List<View> {
        val list = fragment.bindingOf().rvMain
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    /**
     * Walks the tree depth first, parent before children, collecting the text of every TextView,
     * including hidden ones and EditText fields; any other leaf view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Types [text] as a guest and presses send. */
    private fun send(fragment: PostReadFragment, text: String) {
        // includedLayout holds the comment box and its fields.
        val input = fragment.bindingOf().includedLayout
        // The tap on the text field comes first; in the captcha test it is this tap that makes the
        // code field show.
        input.inputReplyText.performClick()
        // "Visitor" is the nick the tests look for among the row texts to know that the comment
        // was listed with its writer.
        input.inputReplyNick.setText("Visitor")
        input.inputReplyPw.setText("pw12")
        input.inputReplyText.setText(text)
        // The send result arrives asynchronously, so callers poll for it afterwards.
        input.inputReplyConfirm.performClick()
    }

    @Test
    fun writtenCommentIsPostedAndListed() {
        val fragment = open("programming", 3)
        send(fragment, "Try readLines.")
        // startsWith allows more text after the comment or nick in the same TextView.
        waitFor { rows(fragment).any { it.startsWith("Try readLines.") } && rows(fragment).any { it.startsWith("Visitor") } }
        // The row list is the failure message, so a failing run shows what the screen listed.
        assertTrue(rows(fragment).toString(), rows(fragment).any { it.startsWith("Try readLines.") } && rows(fragment).any { it.startsWith("Visitor") })
        // the writer is emptied for the next comment
        assertEquals("", fragment.bindingOf().includedLayout.inputReplyText.text.toString())
    }

    @Test
    fun emptyCommentIsRefused() {
        val fragment = open("programming", 2)
        // Taken before sending: a refused empty comment must leave the list exactly as it was.
        val before = rows(fragment)
        send(fragment, "")
        // The toast is the only sign of the refusal, and it may come after the click's posted work
        // runs.
        waitFor { ShadowToast.getLatestToast() != null }
        // Compared with the string resource, so the check holds whatever the resource text is.
        assertEquals(fragment.getString(R.string.image_note_content_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(before, rows(fragment))
    }

    @Test
    fun guestCommentInCaptchaGalleryNeedsTheCode() {
        val fragment = open("cats", 2)
        val input = fragment.bindingOf().includedLayout
        // This first tap brings up the code field before any send; send repeats the tap, which
        // must not hide the field again.
        input.inputReplyText.performClick()
        waitFor { input.inputReplyCode.visibility == View.VISIBLE }
        send(fragment, "Dry food.")
        waitFor { ShadowToast.getLatestToast() != null }
        // The first send, with the code field left empty, ends in the captcha-required toast, and
        // nothing is listed.
        assertEquals(fragment.getString(R.string.image_note_captcha_required), ShadowToast.getTextOfLatestToast())
        // the server refuses a wrong code, and the read screen shows its message
        input.inputReplyCodeInput.setText("0")
        send(fragment, "Dry food.")
        // The expected text is the server's own message, not an app resource.
        waitFor { ShadowToast.getTextOfLatestToast() == "The code is wrong." }
        assertEquals("The code is wrong.", ShadowToast.getTextOfLatestToast())

        // the code of the captcha image the writer shows
        val token = fragment.readReplyWriter!!.captchaManager!!.captchaToken!!
        // The image is fetched through the same URL builder the app uses; its bytes are discarded.
        URL(GalleryApi.captchaImageUrl(UserActionType.REPLY, "cats", token)).readBytes()
        // The server's code for this token makes the third send the one that passes.
        input.inputReplyCodeInput.setText(server.captchaCode(token))
        send(fragment, "Dry food.")
        waitFor { rows(fragment).any { it.startsWith("Dry food.") } && rows(fragment).any { it.startsWith("Visitor") } }
        assertTrue(rows(fragment).toString(), rows(fragment).any { it.startsWith("Dry food.") } && rows(fragment).any { it.startsWith("Visitor") })
    }

    /** A writer state taken before the post comes (the stubs/ server, its lock held, answers nothing till then) shuts the comment box; the post opens it. */
    @Test
    fun aCommentBoxShutBeforeThePostCameTakesTheTap() {
        // Holding the server's monitor during open means the post never loads inside this block.
        // For that reason the predicate replaces isShown and waits only for the comment box to be
        // disabled.
        val fragment = synchronized(server) {
            open("cats", 2, PostContainerTransActivity::class.java) { !it.bindingOf().includedLayout.inputReplyText.isEnabled }
        }
        // The lock is released when the block ends; this waits for the post and its rows to
        // arrive.
        waitFor { isShown(fragment) }
        val input = fragment.bindingOf().includedLayout
        input.inputReplyText.performClick()
        // The code field showing proves that the box, shut while the post was pending, was opened
        // again and took the tap ("cats" asks guests for a code).
        waitFor { input.inputReplyCode.visibility == View.VISIBLE }
    }

    /** The app config's notice shows above the comment box of a gallery that uses it, and its button opens the caution. */
    @Test
    fun defaultNoticeOpensTheCaution() {
        var fetched = false
        // `fetched` becomes true only when `ok` is true, so a failed fetch keeps the test waiting
        // and never opens the screen.
        AppConfig.fetch { ok, _ -> fetched = ok }
        waitFor { fetched }
        // The backslash escapes Kotlin's template sign, so the gallery id is literally mi$indie.
        val fragment = open("mi\$indie", 1)
        val input = fragment.bindingOf().includedLayout
        input.inputReplyText.performClick()
        // The warning area shows only after the tap opens the writer.
        waitFor { input.inputReplyModeWarningWrap.isVisible }
        assertEquals("Comments here are checked by the managers.", input.inputReplyModeWarningMsg.text.toString())
        input.inputReplyModeWarningDetail.performClick()
        val manager = fragment.requireActivity().supportFragmentManager
        // The dialog is found by its class name as tag, and the test waits for its view, since a
        // DialogFragment's transaction commits asynchronously.
        waitFor { (manager.findFragmentByTag(CautionDialog::class.java.name) as? CautionDialog)?.view != null }
        val caution = manager.findFragmentByTag(CautionDialog::class.java.name)!!.requireView()
        // texts() also reads hidden TextViews, so this checks the dialog's content, not its
        // layout.
        assertTrue(texts(caution).toString(), "Comments that insult a writer are deleted." in texts(caution))
    }

    /**
     * Subscribes to the login call, polls until an account arrives, then saves it. Tests call this
     * before open.
     */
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
        // A logged-in member has no nick or password fields to fill, so the test types and
        // confirms directly instead of calling send.
        input.inputReplyText.performClick()
        input.inputReplyText.setText("Try readLines() on small files.")
        input.inputReplyConfirm.performClick()
        // The prefix match waits for the row; the next line then checks that the whole text stands
        // alone.
        waitFor { rows(fragment).any { it.startsWith("Try readLines()") } }
        // a member's comment on another's post is kept whole, with nothing signed after it
        assertTrue(rows(fragment).toString(), "Try readLines() on small files." in rows(fragment))

        // a long press on the comment opens its edit form, filled with the text and the time left
        rowViews(fragment).single { texts(it).any { t -> t.startsWith("Try readLines()") } }.performLongClick()
        // Runs main-thread work that the long press queued with a delay of up to 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The bottom container holds the open module as its first child: this edit form here, and
        // the dccon picker and voice recorder in later tests.
        val modules = fragment.bindingOf().postReadRepliesBottomContainer
        // Waits for the form's text to be filled in, not just for the form to be attached.
        waitFor { (modules.getChildAt(0) as? ReplyModifyView)?.findViewById<TextView>(R.id.reply_edit_text)?.text?.isNotEmpty() == true }
        val form = modules.getChildAt(0) as ReplyModifyView
        val text = form.findViewById<TextView>(R.id.reply_edit_text)
        assertEquals("Try readLines() on small files.", text.text.toString())
        val left = form.findViewById<TextView>(R.id.remain_time).text.toString()
        // The edit window starts at ten minutes: "10:00" if the label is read at once, "09:59" if
        // a second has passed.
        assertTrue(left, left == "10:00" || left == "09:59")
        text.text = "Try lines()."
        form.findViewById<View>(R.id.save).performClick()
        // An exact match this time: the edited comment must replace the old text whole.
        waitFor { rows(fragment).any { it == "Try lines()." } }
        assertTrue(rows(fragment).toString(), rows(fragment).any { it == "Try lines()." })
        // Saving removes the form, leaving the bottom container empty.
        assertEquals(0, modules.childCount)
    }

    /** The server's comments on the first page of programming/[postNo]. */
    private fun serverComments(fragment: PostReadFragment, postNo: Int): List<ReplyItem> {
        var comments: List<ReplyItem>? = null
        FolderRepository.loadReplies(WeakReference(fragment.context), "programming", postNo, 1, null, null, null, null)
            .subscribe { comments = it.commentList.orEmpty() }
        waitFor { comments != null }
        return comments!!
    }

    @Test
    fun tappedCommentIsAnsweredUnderIt() {
        val fragment = open("programming", 2)
        // A plain tap on another's comment row, unlike the long press on one's own, switches the
        // writer to answer that comment.
        rowViews(fragment).single { "Use a buffered reader." in texts(it) }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Checked before sending, so the answer is known to target the tapped comment.
        assertEquals(ReplyMode.MENTION, fragment.readReplyWriter!!.mode)
        send(fragment, "Which reader?")
        waitFor { rows(fragment).any { it.startsWith("Which reader?") } }
        // the server keeps it as an answer, listed right after the comment it answers
        val comments = serverComments(fragment, 2)
        // The answer sits between the comment it answers and the later "Thanks!", not at the end
        // of the list.
        assertEquals(listOf("Use a buffered reader.", "Which reader?", "Thanks!"), comments.map { it.memo })
        // isUnder is how the server marks the entry as an answer.
        assertTrue(comments[1].isUnder)
    }

    @Test
    fun ownCommentIsDeletedByALongPress() {
        login()
        val fragment = open("programming", 2)
        // The long press on the member's own comment opens a confirm dialog; its positive button
        // confirms the delete.
        rowViews(fragment).single { "Thanks!" in texts(it) }.performLongClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { "Thanks!" !in rows(fragment) }
        assertTrue(rows(fragment).toString(), "Use a buffered reader." in rows(fragment) && "Thanks!" !in rows(fragment))
        // The server still lists the deleted comment, now with a null memo: ["Use a buffered
        // reader.", "Thanks!"] becomes ["Use a buffered reader.", null].
        assertEquals(listOf("Use a buffered reader.", null), serverComments(fragment, 2).map { it.memo })
    }

    @Test
    fun anAnsweredOwnCommentLeavesItsDeletedRowAboveTheAnswer() {
        login()
        val fragment = open("programming", 2)
        // Answering "Thanks!" first gives the comment an answer, which is what makes its deleted
        // row stay.
        rowViews(fragment).single { "Thanks!" in texts(it) }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        send(fragment, "Glad it helped.")
        waitFor { "Glad it helped." in rows(fragment) }
        rowViews(fragment).single { "Thanks!" in texts(it) }.performLongClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { "Thanks!" !in rows(fragment) }
        // the server keeps it, deleted, above its answer, and its row says so
        val comments = serverComments(fragment, 2)
        // The deleted entry keeps its place, with a null memo, directly above its answer.
        assertEquals(listOf("Use a buffered reader.", null, "Glad it helped."), comments.map { it.memo })
        val shown = rowViews(fragment).map { texts(it) }
        // deleteFlag is the text the deleted row shows, and `!!` fails if the server gave none.
        // `at > 0` rules out both "not found" (-1) and the first row, and the row right after it
        // must be the answer.
        val at = shown.indexOfFirst { comments[1].deleteFlag!! in it }
        assertTrue(shown.toString(), at > 0 && "Glad it helped." in shown[at + 1])
    }

    /** The comment box keeps room for a nick and the space before it: a max of 400 with the nick "abc" gives 396. */
    @Test
    fun aNickShortensTheCommentBox() {
        val fragment = open("programming", 3)
        // Applied to the input panel directly. With the nick "abc", 3 characters plus 1 for the
        // space are kept free, hence the 4 subtracted below.
        fragment.readReplyWriter!!.inputPanel().applyNickFilter("abc")
        // single() also checks that the nick filter replaced the text field's filters instead of
        // being added to them.
        val filter = fragment.bindingOf().includedLayout.inputReplyText.filters.single() as android.text.InputFilter.LengthFilter
        assertEquals(AppConfig.getNickMaxLength() - 4, filter.max)
    }

    /** The texts shown with a size, under [view]. */
    private fun shownTexts(view: View): List<String> = when {
        // Unlike texts(), this skips views that are not shown or have zero width, so a view that
        // is visible but never got a size counts as hidden.
        !view.isShown || view.width == 0 -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun placeholderButtonsShowTheirWordsWhileShown() {
        val fragment = open("programming", 3)
        val input = fragment.bindingOf().includedLayout
        input.inputReplyText.performClick()
        // Runs every pending main-looper task, so the visibility and layout changes made by the
        // tap are applied.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shownTexts(input.inputReplyTextContainer).containsAll(listOf("Dccon", "Voice")))
        // typed text hides the two buttons for the send button, and their words with them
        input.inputReplyText.setText("Hi")
        shadowOf(Looper.getMainLooper()).idle()
        // An exact list in tree order: the typed "Hi" and the send button's word; the Dccon and
        // Voice words must be gone.
        assertEquals(listOf("Hi", fragment.getString(R.string.voice_reply_send)), shownTexts(input.inputReplyTextContainer))
    }

    /** Opens the dccon picker of the writer and returns it with the view of its first icon ("smile"). */
    private fun openPicker(fragment: PostReadFragment): Pair<DcConPickerView, View> {
        // The dccon button opens the picker in the bottom container.
        fragment.bindingOf().includedLayout.inputReplyTypeDccon.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val modules = fragment.bindingOf().postReadRepliesBottomContainer
        // Waits until the picker is the container's first child and its adapter has at least one
        // icon.
        waitFor { ((modules.getChildAt(0) as? DcConPickerView)?.adapter?.itemCount ?: 0) > 0 }
        assertTrue(modules.isVisible)
        val picker = modules.getChildAt(0) as DcConPickerView
        // Builds and binds a holder for position 0 in the same way as rowViews, so the returned
        // view is detached but carries the adapter's click listeners.
        return picker to picker.adapter!!.createViewHolder(picker, 0).also { picker.adapter!!.bindViewHolder(it, 0) }.itemView
    }

    @Test
    fun pickedDcconIsPostedAndListed() {
        login()
        val fragment = open("programming", 3)
        // a tap on the text field first hides the module panel, which the picker shows again
        fragment.bindingOf().includedLayout.inputReplyText.performClick()
        val (_, smile) = openPicker(fragment)
        // The content description identifies the icon.
        assertEquals("smile", smile.contentDescription)
        // The tap alone posts the comment: the test presses no send button afterwards.
        smile.performClick()

        // the server keeps the dccon's image, and the reloaded list shows it as the comment
        val dccon = { rowViews(fragment).mapNotNull { it.findViewById<ImageView>(R.id.read_comment_dccon) }.filter { it.visibility == View.VISIBLE } }
        // Waits for a visible dccon image among the newly bound rows.
        waitFor { dccon().isNotEmpty() }
        // Exactly one row of post 3 shows a dccon.
        assertEquals(1, dccon().size)
        val image = dccon().single()
        // The image loads asynchronously; a BitmapDrawable shows that the server's image was
        // loaded and set on the view.
        waitFor { image.drawable is BitmapDrawable }
        assertTrue("the server's dccon image is drawn", image.drawable is BitmapDrawable)
        // The newest comment of post 3 on the server carries the dccon's URL under the server's
        // base.
        assertEquals(server.baseUrl() + "/dccon/1001.png", serverComments(fragment, 3).last().dcConUrl)
    }

    @Test
    fun aLongPressedDcconShowsItsDetailWhoseStarTakesItOutOfItsFolder() {
        login()
        val fragment = open("programming", 3)
        val (picker, smile) = openPicker(fragment)
        // A long press opens the icon's detail instead of posting it.
        smile.performLongClick()
        // The star is looked up in the fragment's view and can be null until the detail exists,
        // hence the `?.` in the wait.
        val star = fragment.requireView().findViewById<View>(R.id.dccon_picker_detail_favorite)
        waitFor { star?.visibility == View.VISIBLE }
        assertTrue(fragment.requireView().findViewById<TextView>(R.id.text).text.contains("smile"))
        star.performClick()
        // The picker's only favorite folder ends empty: the star takes the icon out of it.
        waitFor { picker.getFavoriteFolders().single().list.isEmpty() }
        assertEquals(emptyList<Any>(), picker.getFavoriteFolders().single().list)
    }

    @Test
    fun withNoFavoriteFolderTheStarAsksToOpenTheDcconSettings() {
        login()
        var deleted = false
        // With the "Best" folder deleted, the account has no favorite folder; the test waits for
        // the deletion to finish before the screen loads.
        FolderRepository.deleteFavoriteFolder("Best").subscribe { deleted = true }
        waitFor { deleted }
        val fragment = open("programming", 3)
        openPicker(fragment).second.performLongClick()
        val star = fragment.requireView().findViewById<View>(R.id.dccon_picker_detail_favorite)
        waitFor { star?.visibility == View.VISIBLE }
        star.performClick()
        // Waits for the dialog to be showing, not only to exist.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // "Settings" is the button that opens them; "OK" only closes the dialog.
        val settings = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(fragment.getString(R.string.settings), settings.text.toString())
        settings.performClick()
        // Runs the click's posted work so the activity start is recorded.
        shadowOf(Looper.getMainLooper()).idle()
        // The next started activity must be the dccon settings screen.
        assertEquals(DcconListSettingActivity::class.java.name,
            shadowOf(fragment.requireActivity()).nextStartedActivity?.component?.className)
    }

    @Test
    fun aVoicePickedFromTheArchiveIsTheOneTheRecorderSends() {
        // A 64-byte file holding the bytes 0 to 63.
        val kept = File.createTempFile("kept", ".m4a").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // The file is stored as an archive voice under the key "voice_1" before the screen opens.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.insert(ArchiveVoiceRealm().apply { key = "voice_1"; writePath(kept.path) }) }
        }
        login()
        val fragment = open("programming", 3)
        // The voice button opens the recorder in the bottom container.
        fragment.bindingOf().includedLayout.inputReplyTypeVoice.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val modules = fragment.bindingOf().postReadRepliesBottomContainer
        waitFor { modules.getChildAt(0) is VoiceResult }
        val recorder = modules.getChildAt(0) as VoiceResult
        (0 until recorder.childCount).map { recorder.getChildAt(it) }
            .single { it is TextView && it.text == fragment.getString(R.string.archive_voice_select) }.performClick()

        // The archive's voice picker opens for its result; the voice tapped there comes back to the recorder.
        val asked = shadowOf(fragment.requireActivity()).nextStartedActivityForResult.intent
        // Robolectric does not launch the requested activity, so the test builds the archive
        // picker from the very intent the screen asked for.
        val select = Robolectric.buildActivity(ArchiveVoiceSelectActivity::class.java, asked).setup().get()
        var list: RecyclerView? = null
        // The list is assigned inside the poll and is kept once a holder exists at position 0.
        waitFor { list = select.supportFragmentManager.fragments.firstOrNull()?.view as? RecyclerView; list?.findViewHolderForAdapterPosition(0) != null }
        // Tapping the first voice sets the picker's result.
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Hands the picker's result code and intent back to the screen as the answer to its
        // request, finishing the round trip by hand.
        shadowOf(fragment.requireActivity()).receiveResult(asked, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        // The recorder now holds the archived file itself.
        assertEquals(kept, recorder.inputRecord)
        recorder.setInputText("Listen")

        (0 until recorder.childCount).map { recorder.getChildAt(it) }
            .single { it is TextView && it.text == fragment.getString(R.string.voice_reply_send) }.performClick()
        // A voice comment's row is recognized by its play button.
        val voiceRow = { rowViews(fragment).any { it.findViewById<View>(R.id.read_comment_voice_play) != null } }
        waitFor { voiceRow() }
        assertTrue(voiceRow())
        // A voice taken from the archive is not kept a second time.
        assertEquals(1L, Realm.getDefaultInstance().use { it.where(ArchiveVoiceRealm::class.java).count() })
    }
}

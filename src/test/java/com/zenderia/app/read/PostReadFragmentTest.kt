/*
 * Drives the full post screen against a local CommunityServer: opening a post by Intent, its body,
 * comments and listed posts, the title bar menu, swiping to the next post, comment paging,
 * filters, blocks and sort order. Each test starts the activity and waits until the read fragment
 * has a post and list rows. The rows helper binds every adapter position into a fresh holder, so
 * rows that are off screen still count, while views and texts walk only the laid-out view tree.
 * The body is read back from what its web view was handed to load.
 */
package com.zenderia.app.read

import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import com.zenderia.app.R
import com.zenderia.app.model.NextPost
import com.zenderia.app.model.PostInfo
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.read.ReplyRequest.NoteDraft
import com.zenderia.app.post.PostContainerFullActivity
import com.zenderia.app.post.ReadNextSwipeManager
import com.zenderia.app.post.fragments.PostReadFragment
import com.zenderia.app.settings.spoiler.SpoilerLevel
import com.zenderia.app.realm.Block
import io.realm.Realm
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.GalleryApi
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
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers
import com.zenderia.app.waitFor
import com.zenderia.app.logIn

/** Reading a post of the stubs/ server on the read screen. */
@RunWith(RobolectricTestRunner::class)
class PostReadFragmentTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        // Clears any RxAndroid hook and cached main scheduler left by another test class.
        // Main-thread work therefore runs on the real looper, which is why the tests drain it or
        // poll with waitFor.
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        // Port 0 picks a free port, and every GalleryApi call of the test goes to this server.
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Opens the post screen by its Intent (gallery id and post number) and waits for the read screen it shows. */
    private fun open(galleryId: String, postNo: Int): PostContainerFullActivity {
        val activity = Robolectric.buildActivity(PostContainerFullActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PostContainerFullActivity::class.java)
                .putExtra(ExtraKeys.GALLERY_ID, galleryId).putExtra(ExtraKeys.POST_NUMBER, postNo)).setup().get()
        // The post loads asynchronously. The wait ends once the fragment for postNo has its
        // postInfo and its list has laid out at least one child.
        waitFor { read(activity, postNo)?.let { it.postInfo != null && it.bindingOf().rvMain.childCount > 0 } == true }
        return activity
    }

    private fun read(activity: PostContainerFullActivity, postNo: Int): PostReadFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<PostReadFragment>().lastOrNull { it.postNumber() == postNo }

    /**
     * Collects TextView texts depth first, and any other leaf view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun readsPostBodyCommentsAndOpensTheNextPost() {
        val activity = open("programming", 2)
        val binding = read(activity, 2)!!.bindingOf()
        assertEquals("How do I read a file?", binding.titleBar.title)
        val shown = rows(binding.rvMain)
        // The message argument prints the whole body when the check fails.
        assertTrue(body(binding.rvMain), "Asking about file reading." in body(binding.rvMain))
        assertTrue(shown.toString(), shown.any { it.startsWith("Writer") } && "Use a buffered reader." in shown)
        // Both titles must appear among the rows, and "Kotlin tips" is post 3's title, as the
        // click below shows.
        assertTrue(shown.toString(), "Board rules" in shown && "Kotlin tips" in shown)

        // Scrolling to the last position lays out the end of the list, so the "Kotlin tips" row
        // exists as a view to click, because views() sees only laid-out children.
        binding.rvMain.scrollToPosition(binding.rvMain.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        views(binding.rvMain).filterIsInstance<TextView>().single { it.text.toString() == "Kotlin tips" }.performClick()
        // The click opens post 3 in a new read fragment. The body is awaited separately because
        // the web view is filled after postInfo is set.
        waitFor { read(activity, 3)?.postInfo != null }
        val next = read(activity, 3)!!.bindingOf()
        assertEquals("Kotlin tips", next.titleBar.title)
        waitFor { "<img" in body(next.rvMain) }
        assertTrue(body(next.rvMain), "<img" in body(next.rvMain))
    }

    @Test
    fun theBodysSpoilerWordIsMaskedWhileTheSettingHidesSpoilersInReadPosts() {
        // Each level gets a fresh activity opened after the setting changes, so the setting in
        // force at load time decides the result.
        for (level in listOf(SpoilerLevel.TITLE, SpoilerLevel.ALL)) {
            AppSettings.instance.spoilerCode = level.code
            val body = body(read(open("cats", 2), 2)!!.bindingOf().rvMain)
            // hidesBody gives the expected outcome: "food" must appear wrapped in that colour span
            // exactly when the level hides bodies, so TITLE and ALL can differ.
            assertEquals(body, level.hidesBody, "<span style=\"color:#F2F2F2\">food</span>" in body)
        }
    }

    /** Picks the menu item titled [title] of post [postNo] (the menu opens from the title bar's "More"). */
    private fun pickMenuItem(activity: PostContainerFullActivity, postNo: Int, title: String) {
        // The item with id 0 is fired directly instead of clicked, so the title bar needs no
        // layout, and the resulting popup is then fetched from ShadowPopupMenu.
        read(activity, postNo)!!.bindingOf().titleBar.menu.performIdentifierAction(0, 0)
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        val item = (0 until menu.size()).map { menu.getItem(it) }.single { it.title.toString() == title }
        // Calling the shadow's listener runs the item's handler without the popup being drawn, and
        // draining the looper runs any work the handler posted.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick(item)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun menuRecommendsOnceAndOpensTheReportPage() {
        val activity = open("programming", 4)
        pickMenuItem(activity, 4, "Recommend")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Recommended.", ShadowToast.getTextOfLatestToast())
        // The counts row changes only after the server answers, so the test waits for the new text
        // before asserting it.
        waitFor { "Recommend 1 · Not recommended 0" in texts(read(activity, 4)!!.bindingOf().rvMain) }
        assertTrue("Recommend 1 · Not recommended 0" in texts(read(activity, 4)!!.bindingOf().rvMain))
        var recommends: Int? = null
        // Reads the post back from the server, so the count is checked at its source and not only
        // on screen.
        GalleryApi.postView("programming", 4).subscribe { recommends = it.viewMain?.recommend }
        waitFor { recommends != null }
        assertEquals(1, recommends)

        // A second recommend of the same post is expected to be refused with the "already
        // recommended" toast.
        pickMenuItem(activity, 4, "Recommend")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("You have already recommended this post.", ShadowToast.getTextOfLatestToast())

        pickMenuItem(activity, 4, "Report")
        // Report starts an activity instead of a dialog. peekNextStartedActivity waits without
        // consuming the Intent, and nextStartedActivity then takes it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity.data.toString()
        // startsWith lets further query parameters follow gall_name.
        assertTrue(page, page.startsWith(server.baseUrl() + "/report?id=programming&no=4&gall_name=Programming"))
    }

    @Test
    fun swipingLeftOpensTheNextPostWhenReadNextIsOn() {
        // Read-next is switched on before the screen opens, so the list is set up with swiping
        // enabled.
        AppSettings.isReadNextEnabled = true
        val activity = open("programming", 2)
        val list = read(activity, 2)!!.bindingOf().rvMain
        // A leftward drag at a fixed y of 20 runs down at 600, move to 400, move to 200 and up at
        // 200, 400 px in total, dispatched straight to the list.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f)) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 20f, 0))
        }
        waitFor { read(activity, 3)?.postInfo != null }
        assertEquals("Kotlin tips", read(activity, 3)!!.postInfo?.subject)
    }

    @Test
    fun aDeletedPostResolvesTheSameNextPostEachTime() {
        AppSettings.isReadNextEnabled = true
        // The manager is built on an unattached fragment, and only its next-post resolution is
        // exercised.
        val swipe = ReadNextSwipeManager(PostReadFragment())
        // The first list is empty, and the second holds posts 3 and 4.
        swipe.setPosts(mutableListOf(), mutableListOf(NextPost.create(3, "a", false, "", 0), NextPost.create(4, "b", false, "", 0)))
        swipe.enabled = true
        val context = RuntimeEnvironment.getApplication()
        val deleted = context.getString(R.string.post_error_deleted)
        // The assertion fails if a second call with the deleted-post message gives a different
        // post number than the first.
        assertEquals(swipe.resolveNextPost(context, deleted)?.number, swipe.resolveNextPost(context, deleted)?.number)
    }

    /** A post with a fourth comment shows it on the next comment page (the server pages comments by 3). */
    @Test
    fun nextCommentPageShowsTheFourthComment() {
        var sent = false
        // The fourth comment is sent before the screen opens, so the first load already sees four
        // comments and shows only the first page.
        GalleryApi.sendReply(NoteDraft().postInfo(PostInfo(galleryId = "programming", postNumber = 2))
            .name("Guest").password("pw").content("A fourth answer.")).subscribe { sent = true }
        waitFor { sent }
        val activity = open("programming", 2)
        val list = read(activity, 2)!!.bindingOf().rvMain
        // rows() binds every position, so this holds for the whole list and not just the part on
        // screen.
        assertTrue(rows(list).toString(), "Use a buffered reader." in rows(list) && "A fourth answer." !in rows(list))

        // isShown skips any hidden view with the same ip_best_down id, and clicking the shown one
        // asks for the next comment page.
        views(list).filterIsInstance<TextView>().first { it.id == R.id.ip_best_down && it.isShown }.performClick()
        waitFor { "A fourth answer." in rows(list) }
        // After paging, the first page's comment is gone, so the new page replaces the old one
        // instead of adding to it.
        assertTrue(rows(list).toString(), "A fourth answer." in rows(list) && "Use a buffered reader." !in rows(list))
    }

    /** With the duplicate filter on, a guest's three comments under one name are left out. */
    @Test
    fun duplicateFilterLeavesOutAGuestsRepeatedComments() {
        AppSettings.isDuplicateFilterEnabled = true
        // Three guest comments under the name "Seller" are sent, each only after the previous one
        // is acknowledged, so all of them exist before the screen loads.
        for (i in 1..3) {
            var sent = false
            GalleryApi.sendReply(NoteDraft().postInfo(PostInfo(galleryId = "programming", postNumber = 4))
                .name("Seller").password("pw").content("Buy now $i")).subscribe { sent = true }
            waitFor { sent }
        }
        logIn("tester")
        val list = read(open("programming", 4), 4)!!.bindingOf().rvMain
        assertTrue(rows(list).toString(), rows(list).none { it.startsWith("Buy now") })
    }

    /** A strict rule hides a blocked comment and a rule that is not strict shows it; blocked words match the text. */
    @Test
    fun strictBlocksHideCommentsAndOthersShowThem() {
        // One transaction stores two rules: a non-strict "programming" rule naming "Tester", and a
        // second rule holding the word "buffered" in its domains.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                Block.findOrCreate(it, "programming")!!.apply { isStrict = false; nicknames.add("Tester") }
                Block.findOrCreate(it, "")!!.domains.add("buffered")
            }
        }
        val list = read(open("programming", 2), 2)!!.bindingOf().rvMain
        // Guest rows appearing shows that the comments have been loaded and bound.
        waitFor { rows(list).any { it.startsWith("Guest") } }
        // The rules are removed before asserting so later tests start without them, and the
        // assertion expects the filtering done at load to remain.
        Realm.getDefaultInstance().use { it.executeTransaction { r -> r.where(Block::class.java).findAll().deleteAllFromRealm() } }
        // Expected result: "Thanks!" is still shown, the comment with "buffered" is gone, and the
        // blind member message appears in its place.
        assertTrue(rows(list).toString(), "Thanks!" in rows(list) && "Use a buffered reader." !in rows(list) && RuntimeEnvironment.getApplication().getString(R.string.blind_member_message) in rows(list))
    }

    /** The comment header's filter button opens the word filter; its words, here whole words, then hide the comments holding them. */
    @Test
    fun filterButtonOpensTheWordFilterWhoseWordsHideTheCommentsHoldingThem() {
        val fragment = read(open("programming", 2), 2)!!
        val list = fragment.bindingOf().rvMain
        // ip_best_share opens the word filter as a child fragment tagged WordFilterFragment.TAG,
        // which appears only after a transaction, so the test waits for its view.
        views(list).single { it.id == R.id.ip_best_share }.performClick()
        waitFor { fragment.childFragmentManager.findFragmentByTag(WordFilterFragment.TAG)?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag(WordFilterFragment.TAG) as WordFilterFragment
        // hide_switch is clicked before word_filter_go_edit, and the looper is then drained so the
        // edit field is in place.
        for (id in listOf(R.id.hide_switch, R.id.word_filter_go_edit)) sheet.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Two comma-separated words. "buffer" must not hide "buffered", while "thanks" must hide
        // "Thanks!", so matching is by whole word and ignores case.
        sheet.requireView().findViewById<EditText>(R.id.word_filter_word_list).setText("buffer, thanks")
        sheet.requireView().findViewById<View>(R.id.word_filter_word_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet.dismiss()
        val hidden = RuntimeEnvironment.getApplication().getString(R.string.blind_member_message)
        // The list refilters asynchronously, so the test waits for the hidden-comment message to
        // appear.
        waitFor { hidden in rows(list) }
        assertTrue(rows(list).toString(), "Thanks!" !in rows(list) && "Use a buffered reader." in rows(list))
        // The filter button is expected to stay selected while filter words are in force.
        assertTrue(views(list).single { it.id == R.id.ip_best_share }.isSelected)
    }

    /** "Newest first" reloads the comments, which the server now gives latest first. */
    @Test
    fun newestFirstSortShowsTheLatestCommentFirst() {
        val list = read(open("programming", 2), 2)!!.bindingOf().rvMain
        // the row of the comment orders
        list.scrollToPosition((0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == 10000017 })
        shadowOf(Looper.getMainLooper()).idle()
        // read_sort_new reloads the comments, and the server then returns them latest first.
        views(list).filterIsInstance<TextView>().single { it.id == R.id.read_sort_new }.performClick()
        // indexOf gives -1 for a missing text and 0 until -1 is empty, so this passes only when
        // both texts exist and "Thanks!" comes first.
        waitFor { rows(list).indexOf("Thanks!") in 0 until rows(list).indexOf("Use a buffered reader.") }
        assertTrue(rows(list).toString(), rows(list).indexOf("Thanks!") in 0 until rows(list).indexOf("Use a buffered reader."))
    }

    /** The texts of every row of the list, laid out or not. */
    private fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).flatMap { position ->
        val holder = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(position))
        list.adapter!!.bindViewHolder(holder, position)
        texts(holder.itemView)
    }

    /** What the post body's web view was given to show. */
    private fun body(list: View): String =
        views(list).filterIsInstance<WebView>().joinToString { shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}

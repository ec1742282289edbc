/*
 * Opens each dialog with show() on one BaseActivity host and checks what its buttons do. The
 * effects checked are events posted on the host's bus, values written to AppSettings, toasts for
 * rejected input, and whether the dialog has been removed. events() subscribes before the dialog
 * opens and collects every posted event into a list that the test reads afterwards. Every open and
 * click is followed by idling the main looper, so fragment transactions and posted work finish
 * before anything is asserted.
 */
package com.zenderia.app.post

import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.post.fragments.ListModeSelectDialogFragment
import com.zenderia.app.post.fragments.QuickWriteSettingDialogFragment
import com.zenderia.app.read.ShareDialog
import com.zenderia.app.read.WordFilterFragment
import com.zenderia.app.rx.bus.IndexChangedEvent
import com.zenderia.app.rx.bus.StatusEvent
import com.zenderia.app.type.RefreshPolicy
import com.zenderia.app.util.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The small dialogs of the post list and the read screen, each opened on a plain screen. */
@RunWith(RobolectricTestRunner::class)
class SmallDialogsTest {
    /**
     * JUnit creates a new test-class instance for each test, so each test gets its own freshly
     * set-up host activity.
     */
    private val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : DialogFragment> open(dialog: T): T {
        dialog.show(host.supportFragmentManager, "dialog")
        idle()
        return dialog
    }

    private fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Every item that host.ofType delivers for the given class is appended to the returned list as
     * it arrives.
     */
    private fun <T> events(type: Class<T>) = mutableListOf<T>().also { list -> host.ofType(type).subscribe { list.add(it) } }

    @Test
    fun jumpToAPageOrADayPostsItAndAWrongPageIsRefused() {
        val moves = events(StatusEvent::class.java)
        val dialog = open(PostMoveDialogFragment())
        dialog.click(R.id.dialog_post_move_to_page)
        // The page input is a child fragment of the move dialog; single() fails if there is none,
        // or more than one.
        val page = dialog.childFragmentManager.fragments.filterIsInstance<PostPageInputFragment>().single()
        // A negative page must show the invalid-page toast and post no StatusEvent at all.
        page.requireView().findViewById<EditText>(R.id.page_input).setText("-2")
        page.click(R.id.post_page_confirm)
        assertEquals(host.getString(R.string.post_page_invalid), ShadowToast.getTextOfLatestToast())
        assertTrue(moves.isEmpty())

        page.requireView().findViewById<EditText>(R.id.page_input).setText("3")
        page.click(R.id.post_page_confirm)
        // A valid page posts exactly one StatusEvent with type 1 and code 3, and the dialog
        // removes itself.
        assertEquals(listOf(1 to 3), moves.map { it.type to it.code })
        assertFalse(dialog.isAdded)

        // A new dialog is opened because the first one has closed. Its date input child is found
        // without any click, unlike the page input.
        val again = open(PostMoveDialogFragment())
        val date = again.childFragmentManager.fragments.filterIsInstance<PostDateInputFragment>().single()
        // DatePicker months count from zero, so month 4 comes out as "05" in the message, and type
        // 0 marks a move by date rather than by page.
        date.requireView().findViewById<DatePicker>(R.id.post_date_picker).updateDate(2024, 4, 3)
        date.click(R.id.post_date_confirm)
        assertEquals("2024-05-03", moves.last().message)
        assertEquals(0, moves.last().type)
    }

    @Test
    fun listModeAndQuickWriteChoicesReachTheListAndTheSettings() {
        val modes = events(IndexChangedEvent::class.java)
        // Choosing the thumbnail mode posts a single IndexChangedEvent whose index and total are
        // both 1.
        open(ListModeSelectDialogFragment()).click(R.id.post_list_mode_select_thumbnail)
        assertEquals(1 to 1, modes.single().let { it.index to it.total })

        val quickWrite = open(QuickWriteSettingDialogFragment())
        // The refresh option alone does not store anything; the stored policy is checked only
        // after confirm, which also closes the dialog.
        quickWrite.click(R.id.quickWriteSettingGuideSettingRefreshText)
        quickWrite.click(R.id.quickWriteSettingGuideSettingConfirm)
        assertEquals(RefreshPolicy.REFRESH.getCode(), AppSettings.getRefreshPolicy())
        assertFalse(quickWrite.isAdded)
    }

    @Test
    fun wordFilterSavesTheCleanedListAndRefusesAnEmptyOne() {
        val filter = open(WordFilterFragment())
        filter.click(R.id.word_filter_go_edit)
        val words = filter.requireView().findViewById<EditText>(R.id.word_filter_word_list)
        // Only blanks and commas, so no word is left and the error toast is shown.
        words.setText(" , ,")
        filter.click(R.id.word_filter_word_save)
        assertEquals(host.getString(R.string.word_filter_error), ShadowToast.getTextOfLatestToast())
        // Entries are trimmed, empty ones are dropped and the repeated "spoiler" is kept once, in
        // first-seen order, which gives "spoiler,ad".
        words.setText(" spoiler, ad,,spoiler ")
        filter.click(R.id.word_filter_word_save)
        assertEquals("spoiler,ad", AppSettings.instance.wordList())
    }

    @Test
    fun shareDialogClosesFromItsButton() {
        // ShareDialog is a plain dialog, not a fragment, so it is shown directly and its view is
        // looked up on the dialog itself.
        val share = ShareDialog(host).apply { show() }
        idle()
        share.findViewById<View>(R.id.share_close)!!.performClick()
        assertFalse(share.isShowing)
    }
}

/*
 * Checks that the caution dialog, given a message, a link and a hyper link list through its
 * arguments bundle, shows the message. It also checks that a click on its comment_regdate view
 * starts a view Intent for the link and removes the dialog. The dialog is hosted in a plain base
 * activity, and the main looper is drained after showing and after clicking, because both the
 * fragment transaction and the click's effects run as posted main-thread work.
 */
package com.zenderia.app.read

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.model.HyperLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The caution before a comment: its message and links, and the link it asks to open. */
@RunWith(RobolectricTestRunner::class)
class CautionDialogTest {
    @Test
    fun theMessageShowsAndConfirmOpensTheLink() {
        // The dialog needs a resumed activity with a fragment manager before it can be shown, and
        // setup() takes the activity through create, start and resume.
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val dialog = CautionDialog().apply {
            arguments = bundleOf(
                CautionDialog.DETAIL_MESSAGE_KEY to "Read the rules first.",
                CautionDialog.LINK_KEY to "https://rules.example.org/",
                CautionDialog.HYPER_LINK_KEY to arrayListOf(HyperLink("<b>Rules</b>", "https://rules.example.org/full")),
            )
            show(host.supportFragmentManager, "caution")
        }
        // show() only commits a transaction, so idling the main looper runs it and creates the
        // view that requireView() reads.
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        assertEquals("Read the rules first.", view.findViewById<TextView>(R.id.comment_text).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.comment_name).visibility)
        view.findViewById<View>(R.id.comment_regdate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity pops the latest Intent the host started. The pair checks action and
        // URL together, and the URL must be LINK_KEY's, not the hyper link's.
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://rules.example.org/", opened.action to opened.dataString)
        // isAdded being false shows that the same click also dismissed the dialog.
        assertFalse(dialog.isAdded)
    }
}

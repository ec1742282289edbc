/*
 * Seeds one memo through UserNote, opens UserMemoActivity for that gallery, and checks that edits
 * made on the screen reach both the list row and UserNote. The @Before step empties Realm and
 * reloads UserNote's cache from it, so lookups do not return memos left by another test. Every
 * step that changes data is followed by a wait on its visible result before the next step.
 */
package com.zenderia.app.memo

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.view.ClearableEditText
import com.zenderia.app.waitFor
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A gallery's memo on a user is edited through the memo editor and deleted in edit mode. */
@RunWith(RobolectricTestRunner::class)
class UserMemoActivityTest {

    @Before
    fun clear() = Realm.getDefaultInstance().use {
        it.executeTransaction { r -> r.deleteAll() }
        UserNote.reloadCache(it)
    }

    @Test
    fun aMemoIsEditedAndDeleted() {
        // Written before the screen opens, so the list must pick it up when it loads.
        UserNote.upsertUserValues(null, "programming", "#FFFF0000", false, "tester" to "friendly")
        val screen = Robolectric.buildActivity(UserMemoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserMemoActivity::class.java)
                .putExtra(UserMemoActivity.EXTRA_GALLERY_ID, "programming")).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.user_memo_list)
        waitFor { list.childCount == 1 }
        // A lambda, so each call reads the current first row after the list rebinds.
        val label = { list.getChildAt(0).findViewById<TextView>(R.id.memo_text).text.toString() }
        // A row shows the user and the memo joined by " - ".
        assertEquals("tester - friendly", label())

        list.getChildAt(0).performClick()
        // Clicking a row opens the memo editor as a dialog.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val editor = ShadowDialog.getLatestDialog() as AlertDialog
        editor.findViewById<ClearableEditText>(R.id.et_memo_popup_current_memo)!!.setText("helpful")
        editor.findViewById<View>(R.id.btn_memo_popup_save)!!.performClick()
        waitFor { label() == "tester - helpful" }
        // The pair's first value is the memo text.
        assertEquals("helpful", UserNote.findUserNote("programming", "tester")?.first)

        // Edit mode and select all come first, so the delete item acts on the selected row.
        shadowOf(screen).clickMenuItem(R.id.post_history_edit)
        screen.findViewById<View>(R.id.user_memo_select_all).performClick()
        shadowOf(screen).clickMenuItem(R.id.post_history_delete)
        waitFor { list.adapter!!.itemCount == 0 }
        // ?.first makes a removed note read as null.
        assertNull(UserNote.findUserNote("programming", "tester")?.first)
    }
}

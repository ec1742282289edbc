/*
 * Shows ScrapPostDialog on a bare FragmentActivity with scrap id 3, folder id 2 and folder name
 * Later as arguments. With nobody logged in, the dialog is expected not to be showing. After logIn
 * it shows the account id and the folder message, and its confirm button sends both ids back as a
 * fragment result under KEY_SCRAP_POST_EDIT.
 */
package com.zenderia.app.scrap

import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.zenderia.app.R
import com.zenderia.app.logIn
import com.zenderia.app.scrap.dialog.ScrapPostDialog
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The scrap done notice names the account and folder, and its button hands the scrap back; with no account it closes. */
@RunWith(RobolectricTestRunner::class)
class ScrapPostDialogTest {
    @After
    fun tearDown() = Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }

    /**
     * Each call makes a new dialog and drains the main looper so that its view exists.
     */
    private fun show(host: FragmentActivity) = ScrapPostDialog().apply {
        arguments = bundleOf(ScrapPostDialog.KEY_SCRAP_ID to 3, ScrapPostDialog.KEY_SCRAP_FOLDER_ID to 2, ScrapPostDialog.KEY_SCRAP_FOLDER_NAME to "Later")
        show(host.supportFragmentManager, "done")
        idle()
    }

    @Test
    fun theNoticeConfirmsTheScrapOrClosesWithoutAnAccount() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Before any login, takeIf yields null unless the dialog is still on screen.
        assertNull(show(host).dialog?.takeIf { it.isShowing })

        logIn("tester")
        val dialog = show(host)
        val view = dialog.requireView()
        assertEquals("tester", view.findViewById<TextView>(R.id.scrap_login_id).text.toString())
        assertEquals(host.getString(R.string.msg_scrap, "Later"), view.findViewById<TextView>(R.id.scrap_folder_name).text.toString())
        var result: Bundle? = null
        // Listens on the host's fragment manager, where the dialog's result arrives.
        host.supportFragmentManager.setFragmentResultListener(ScrapPostDialog.KEY_SCRAP_POST_EDIT, host) { _, b -> result = b }
        view.findViewById<TextView>(R.id.confirm_button).performClick()
        idle()
        // The result must carry the argument values 3 and 2 under the result keys.
        assertEquals(3, result?.getInt(ScrapPostDialog.KEY_RESULT_SCRAP_ID))
        assertEquals(2, result?.getInt(ScrapPostDialog.KEY_RESULT_SCRAP_FOLDER_ID))
    }
}

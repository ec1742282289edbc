/*
 * Opens FullProfileActivity for the person gallery pr$tester against the test server. It checks
 * the profile rows listed under the header and what the subscribe menu item does. With a logged-in
 * user, subscribe starts the gallery. Without one, it asks first and then starts LoginActivity.
 * open() passes the gallery id under a literal extra key string.
 */
package com.zenderia.app.post

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.auth.LoginActivity
import com.zenderia.app.logIn
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.startServer
import com.zenderia.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A person gallery's whole profile, opened by the screen's Intent. */
@RunWith(RobolectricTestRunner::class)
class FullProfileActivityTest {
    private val server = startServer()

    @After
    fun tearDown() = server.stop()

    /**
     * The \$ keeps the dollar sign literal, giving the id pr$tester.
     */
    private fun open() = Robolectric.buildActivity(FullProfileActivity::class.java, Intent(RuntimeEnvironment.getApplication(), FullProfileActivity::class.java)
        .putExtra("FullProfileActivity.EXTRA_GALL_ID", "pr\$tester")).setup().get()

    @Test
    fun listsTheServersProfileFieldsUnderTheHeader() {
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter!!.itemCount > 0 }
        // RecyclerView attaches children only after measure and layout. 320 by 2000 px leaves room
        // for every row.
        list.measure(0, 0)
        list.layout(0, 0, 320, 2000)
        // Starts at child 1 to skip the header, so the rows are the profile fields.
        val rows = (1 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            row.findViewById<TextView>(R.id.item_title).text.toString() + "=" +
                row.findViewById<TextView>(R.id.item_date).text.toString()
        }
        // Five items: the header plus four fields.
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals(
            listOf("Name=Tester(Tester, Tess)", "Gender=여성", "Job=developer, writer", "Site=Blog: https://blog.example.org/tester"),
            rows,
        )
    }

    @Test
    fun subscribeOpensThePersonGalleryForALoggedInUser() {
        // logIn makes tester the current user before the screen opens.
        logIn("tester")
        val screen = open()
        shadowOf(screen).clickMenuItem(R.id.action_bar_subscribe)
        assertEquals("pr\$tester", shadowOf(screen).nextStartedActivity.getStringExtra(ExtraKeys.GALLERY_ID))
    }

    @Test
    fun subscribeOpensTheLoginWhenALoggedOutUserConfirms() {
        // No stored users, so subscribe must ask for confirmation.
        LoginAccount.clearAllUsers()
        val screen = open()
        shadowOf(screen).clickMenuItem(R.id.action_bar_subscribe)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the click's posted work before reading the started activity.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}

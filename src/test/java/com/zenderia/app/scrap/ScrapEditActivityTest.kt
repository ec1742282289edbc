/*
 * Drives ScrapEditActivity against a local CommunityServer and checks each folder edit on the
 * server itself: adding (with a blank name refused), renaming, reordering by drag and deleting.
 * setUp resets RxAndroid, starts a fresh server, points GalleryApi at it and logs in as tester.
 * tearDown stops the server and empties Realm. serverFolders parses the server's folder list with
 * the app's own Gson. The file also defines idle, the main looper drain that the other scrap tests
 * call.
 */
package com.zenderia.app.scrap

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.zenderia.app.logIn
import com.zenderia.app.scrap.dialog.FolderDeleteDialog
import com.zenderia.app.scrap.edit.ScrapEditActivity
import com.zenderia.app.scrap.edit.ScrapFolderAdapter
import com.zenderia.app.response.ScrapFolderResponse
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.waitFor
import com.zenderia.server.CommunityServer
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers

/** Editing the user's scrap folders on the stubs/ server: add, refuse a blank name, rename, reorder, delete. */
@RunWith(RobolectricTestRunner::class)
class ScrapEditActivityTest {
    /**
     * Assigned in setUp, so each test talks to its own server.
     */
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
        logIn("tester")
    }

    @After
    fun tearDown() {
        server.stop()
        Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }
    }

    /** The folder names the server holds for the user, read straight from it. */
    private fun serverFolders(): List<String?> {
        val body = java.net.URL("${server.baseUrl()}/scrap_folders?confirm_id=tester").readText()
        // Parses with the app's Gson and response type, so names are read as the app reads them; a
        // missing folder list fails with a null error.
        return GalleryApi.gson.fromJson(body, ScrapFolderResponse::class.java).folderList!!.map { it.name }
    }

    private fun ScrapEditActivity.folders() =
        (findViewById<androidx.recyclerview.widget.RecyclerView>(com.zenderia.app.R.id.progress_list2_recycler_view).adapter as ScrapFolderAdapter)

    private fun ScrapEditActivity.dialog(): DialogFragment =
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    @Test
    fun foldersAreAddedRenamedReorderedAndDeletedOnTheServer() {
        val activity = Robolectric.buildActivity(ScrapEditActivity::class.java).setup().get()
        // For tester, the server starts with folders Default and Later.
        waitFor { activity.folders().getFolders().map { it.name } == listOf("Default", "Later") }

        // Add: a blank name is refused in the dialog, a new one is created on the server.
        activity.findViewById<View>(com.zenderia.app.R.id.add_button).performClick()
        idle()
        val add = activity.dialog().requireView()
        // Pressed while the input is still empty, edit_form_cancel_button must leave the form
        // visible.
        add.findViewById<View>(com.zenderia.app.R.id.edit_form_cancel_button).performClick()
        idle()
        assertEquals(View.VISIBLE, add.findViewById<View>(com.zenderia.app.R.id.edit_form_container).visibility)
        add.findViewById<android.widget.EditText>(com.zenderia.app.R.id.edit_form_input).setText("Recipes")
        add.findViewById<View>(com.zenderia.app.R.id.edit_form_cancel_button).performClick()
        // With a name entered, the same button creates Recipes after the existing two folders.
        waitFor { activity.folders().itemCount == 3 }
        assertEquals(listOf("Default", "Later", "Recipes"), serverFolders())

        // Rename the second folder through its row.
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.zenderia.app.R.id.progress_list2_recycler_view)
        // Row 1 is Later; its folderEdit button opens the rename form.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(com.zenderia.app.R.id.folderEdit).performClick()
        idle()
        val rename = activity.dialog().requireView()
        rename.findViewById<android.widget.EditText>(com.zenderia.app.R.id.edit_form_input).setText("Someday")
        rename.findViewById<View>(com.zenderia.app.R.id.edit_form_cancel_button).performClick()
        waitFor { activity.folders().getFolders().map { it.name }.contains("Someday") }
        // Renaming keeps the position, so Someday takes Later's second place.
        assertEquals(listOf("Default", "Someday", "Recipes"), serverFolders())

        // Drag the first folder one down; the server swaps it with its neighbour.
        activity.folders().onItemMove(0, 1)
        activity.folders().onActivated()
        waitFor { serverFolders() == listOf("Someday", "Default", "Recipes") }

        // Delete the last folder through its row and the confirmation.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(com.zenderia.app.R.id.folderRemove).performClick()
        idle()
        val delete = activity.dialog()
        assertEquals(FolderDeleteDialog::class.java, delete.javaClass)
        // secondButton confirms the delete; Recipes must leave both the list and the server.
        delete.requireView().findViewById<View>(com.zenderia.app.R.id.secondButton).performClick()
        waitFor { activity.folders().itemCount == 2 }
        assertEquals(listOf("Someday", "Default"), serverFolders())
    }
}

/**
 * Runs the tasks queued on the main looper that are due now.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/*
 * Shows ScrapFolderSelectDialog over a bare host activity that implements its listener, with the
 * folders loaded from a local CommunityServer. It checks that tapping the second row moves the
 * check mark there and that confirming reports folder id 2 to the host. The server is made per
 * test instance and stopped in tearDown, which also empties Realm.
 */
package com.zenderia.app.scrap

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.logIn
import com.zenderia.app.scrap.dialog.ScrapFolderSelectDialog
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.waitFor
import com.zenderia.server.CommunityServer
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers

/** Picking the server scrap folder that archived posts are scrapped into. */
@RunWith(RobolectricTestRunner::class)
class ScrapFolderSelectDialogTest {
    /**
     * Host activity that records the id passed to onFolderSelected; it stays null until the dialog
     * reports one.
     */
    class Host : FragmentActivity(), ScrapFolderSelectDialog.FolderSelectListener {
        var picked: Int? = null
        override fun onFolderSelected(folderId: Int) { picked = folderId }
    }

    private val server = CommunityServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }
    }

    @Test
    fun theServersFoldersAreListedAndThePickedOneIsHandedToTheScreen() {
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        GalleryApi.baseUrl = server.baseUrl()
        logIn("tester")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = ScrapFolderSelectDialog()
        dialog.show(host.supportFragmentManager, "folders")
        var list: RecyclerView? = null
        // Polls until the dialog's list has a view holder at position 1, which needs both the
        // server reply and a layout pass.
        waitFor {
            list = dialog.view?.findViewById(R.id.scrap_folder_items)
            list?.findViewHolderForAdapterPosition(1) != null
        }
        // The first folder starts checked; a tap moves the check to "Later" (id 2).
        val later = list!!.findViewHolderForAdapterPosition(1)!!.itemView
        later.performClick()
        idle()
        assertEquals(View.VISIBLE, list!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.check).visibility)
        dialog.requireView().findViewById<View>(R.id.confirm).performClick()
        // On this server Later carries id 2, so the listener must receive 2.
        assertEquals(2, host.picked)
    }
}

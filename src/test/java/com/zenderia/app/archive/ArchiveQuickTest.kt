/*
 * Seeds two post folders, opens ArchiveFolderActivity, archives a post through
 * folderActions.quick, then waits for the archive sheet and taps a folder row. After each step it
 * reads the post's folder back from Realm through folderOf. Each Realm access uses a short-lived
 * default instance closed by use, and teardown deletes everything, so the folders and posts do not
 * reach other tests.
 */
package com.zenderia.app.archive

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.archive.folder.ArchiveFolderActivity
import com.zenderia.app.archive.quick.ArchiveChangeDialogFragment
import com.zenderia.app.realm.FolderQuery
import com.zenderia.app.realm.PostArchive
import com.zenderia.app.realm.helper.ArchiveHelper.ArchiveType
import com.zenderia.app.waitFor
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A post archived from a screen is kept in Realm and moved to the folder picked in the archive sheet. */
@RunWith(RobolectricTestRunner::class)
class ArchiveQuickTest {
    @After
    fun tearDown() = Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }

    /**
     * Null when no PostArchive has the key or when it has no folder; otherwise the folder's name.
     */
    private fun folderOf(key: String) = Realm.getDefaultInstance().use {
        it.where(PostArchive::class.java).equalTo("key", key).findFirst()?.readType()?.name
    }

    @Test
    fun aQuickArchivedPostIsKeptAndMovesToThePickedFolder() {
        // These two calls, in this order, give the folders the sheet lists after its all row.
        Realm.getDefaultInstance().use { realm ->
            FolderQuery.find(realm, ArchiveType.POST.code, "Reading")
            FolderQuery.find(realm, ArchiveType.POST.code, "Later")
        }
        val activity = Robolectric.buildActivity(ArchiveFolderActivity::class.java).setup().get()
        val post = PostArchive().apply {
            // The key is built from gallery id and number, and the test looks it up later as
            // programming_2.
            writeArchiveKey(PostArchive.makeArchiveKey("programming", 2))
            writeGalleryId("programming")
            writeName("How do I read a file?")
            writeTimestamp(1L)
        }

        activity.folderActions.quick(listOf(post), ArchiveType.POST)
        var sheet: RecyclerView? = null
        // The rows bind asynchronously, so the wait needs both three items and a bound holder for
        // the last row before it can be tapped.
        waitFor {
            val dialog = activity.supportFragmentManager.findFragmentByTag(ArchiveChangeDialogFragment::class.java.name) as? DialogFragment
            sheet = dialog?.view?.findViewById(R.id.recyclerView)
            (sheet?.adapter?.itemCount ?: 0) == 3 && sheet?.findViewHolderForAdapterPosition(2) != null
        }
        // Rows: all, Reading, Later; the post is kept with no folder yet.
        assertEquals(null, folderOf("programming_2"))
        sheet!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { folderOf("programming_2") == "Later" }
        assertEquals("Later", folderOf("programming_2"))

        // Archiving it again keeps the entry as it is, in its folder.
        ShadowToast.reset()
        // A second quick archive with the same key and fewer fields must show the saved toast and
        // leave the folder as Later.
        activity.folderActions.quick(listOf(PostArchive().apply { writeArchiveKey("programming_2"); writeGalleryId("programming") }), ArchiveType.POST)
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.archive_quick_saved) }
        assertEquals("Later", folderOf("programming_2"))
    }
}

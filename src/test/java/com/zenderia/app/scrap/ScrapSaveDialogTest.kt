/*
 * Shows ScrapSaveDialog with archive key programming_2 in its arguments and then checks Realm.
 * Saving with the delete box clear keeps both seeded archives, and saving with it checked removes
 * only programming_2. save opens a new host and dialog each time, sets the box and presses save,
 * draining the main looper between steps.
 */
package com.zenderia.app.scrap

import android.view.View
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.zenderia.app.R
import com.zenderia.app.realm.PostArchive
import com.zenderia.app.scrap.dialog.ScrapSaveDialog
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** After a scrap, the scrapped posts leave the archive only when the user asks so. */
@RunWith(RobolectricTestRunner::class)
class ScrapSaveDialogTest {
    @After
    fun tearDown() = Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }

    /**
     * Reads the stored archive keys as a set through a fresh instance, so the dialog's writes are
     * seen.
     */
    private fun keys() = Realm.getDefaultInstance().use { realm -> realm.where(PostArchive::class.java).findAll().map { it.readArchiveKey() }.toSet() }

    private fun save(deleteChecked: Boolean) {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Only programming_2 is named, so programming_3 must survive either way.
        val dialog = ScrapSaveDialog().apply { arguments = bundleOf(ScrapSaveDialog.DELETE_ARCHIVE_ITEMS_KEY to arrayListOf("programming_2")) }
        dialog.show(host.supportFragmentManager, "save")
        idle()
        // Set after the view exists, overriding whatever state the box starts in.
        dialog.requireView().findViewById<CheckBox>(R.id.deleteCheckBox).isChecked = deleteChecked
        dialog.requireView().findViewById<View>(R.id.saveButton).performClick()
        idle()
    }

    @Test
    fun theScrappedPostsAreDeletedOnlyWhenTheBoxIsChecked() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                listOf(2, 3).forEach { no ->
                    realm.copyToRealm(PostArchive().apply { writeArchiveKey(PostArchive.makeArchiveKey("programming", no)); writeGalleryId("programming") })
                }
            }
        }
        save(deleteChecked = false)
        assertEquals(setOf("programming_2", "programming_3"), keys())
        save(deleteChecked = true)
        assertEquals(setOf("programming_3"), keys())
    }
}

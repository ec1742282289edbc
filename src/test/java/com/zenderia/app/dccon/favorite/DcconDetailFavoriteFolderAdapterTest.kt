/*
 * Puts a DcconDetailFavoriteFolderAdapter with three folders into a sized RecyclerView and taps
 * each row. It then checks which calls reached the callback passed to setFolders: the folder that
 * already holds the icon reports a removal, the empty folder reports an addition, and the folder
 * of 50 icons reports nothing.
 */
package com.zenderia.app.dccon.favorite

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.model.DcConFolder
import com.zenderia.app.model.DcConIcon
import com.zenderia.app.read.DcconFavoriteFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The folder grid of the dccon detail panel: a tap adds to or takes out of a folder, a full one refuses. */
@RunWith(RobolectricTestRunner::class)
class DcconDetailFavoriteFolderAdapterTest {
    @Test
    fun aTapTogglesTheIconInAFolderAndAFullFolderRefuses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val icon = DcConIcon(1001, 101, "smile")
        // Best already holds the icon and New holds nothing. Full is filled with 50 other icons
        // (ids 2000 to 2049), so a tap on it must produce no callback.
        val folders = listOf(
            DcconFavoriteFolder(DcConFolder("Best"), listOf(icon)),
            DcconFavoriteFolder(DcConFolder("New"), emptyList()),
            DcconFavoriteFolder(DcConFolder("Full"), List(50) { DcConIcon(2000 + it, 102) }),
        )
        val calls = mutableListOf<Pair<Boolean, String>>()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // The 400 by 800 size lets all three rows be laid out as children 0 to 2 once the looper
        // idles.
        activity.setContentView(FrameLayout(activity).apply { addView(list, 400, 800) })
        list.adapter = DcconDetailFavoriteFolderAdapter().apply { setFolders(folders, icon) { add, name -> calls += add to name } }
        shadowOf(Looper.getMainLooper()).idle()

        // Row 0 is expected to be selected because Best already contains the icon passed to
        // setFolders.
        assertTrue(list.getChildAt(0).isSelected)
        list.getChildAt(0).performClick()
        list.getChildAt(1).performClick()
        list.getChildAt(2).performClick()
        // The tap on Best gives (false, Best) and the tap on New gives (true, New); a third pair
        // would mean the full folder accepted the icon.
        assertEquals(listOf(false to "Best", true to "New"), calls)
    }
}

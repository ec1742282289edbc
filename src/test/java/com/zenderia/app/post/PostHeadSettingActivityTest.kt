/*
 * Opens PostHeadSettingActivity with a GalleryInfo parsed from inline JSON that has three heads (0
 * All, 10 Question, 20 Info). It checks how edits are stored in GalleryParams for gallery
 * programming. The list shows the unknown head as an extra first row. A footer click saves and
 * sets RESULT_OK, and a title click asks to reset. Saved state is read back through
 * GalleryParams.getIdPair and by opening a second screen. The h2000dp qualifier makes the screen
 * tall enough for every row to be attached, which names() relies on.
 */
package com.zenderia.app.post

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.realm.GalleryParams
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.util.GalleryApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A gallery's heads reordered and hidden on the settings screen, kept on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PostHeadSettingActivityTest {
    /**
     * Parsed with GalleryApi.gson, the same Gson instance the app uses for its API.
     */
    private val info = GalleryApi.gson.fromJson(
        """{"id": "programming", "type": "G", "heads": [{"no": 0, "name": "All"}, {"no": 10, "name": "Question"}, {"no": 20, "name": "Info"}]}""",
        GalleryInfo::class.java,
    )

    private fun open(): PostHeadSettingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PostHeadSettingActivity::class.java)
            .putExtra("com.zenderia.app.extra.GALLERY_INFO", info)
        return Robolectric.buildActivity(PostHeadSettingActivity::class.java, intent).setup().get()
    }

    private fun PostHeadSettingActivity.list() = findViewById<RecyclerView>(R.id.board_list_recycler_view)

    /**
     * Reads only attached rows, so it depends on the tall screen.
     */
    private fun PostHeadSettingActivity.names() =
        (0 until list().childCount).map { list().getChildAt(it).findViewById<TextView>(R.id.post_head_name).text.toString() }

    @Test
    fun aResetStillShowsAfterTheScreenIsRecreated() {
        // Moves row 3 (Info) to row 1 and saves with the footer, so a changed order is stored
        // before the second screen opens.
        open().apply { (list().adapter as PostHeadSettingAdapter).onItemMove(3, 1); findViewById<TextView>(R.id.board_list_footer_text).performClick() }
        val screen = Robolectric.buildActivity(PostHeadSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PostHeadSettingActivity::class.java).putExtra("com.zenderia.app.extra.GALLERY_INFO", info)).setup()
        // The title click opens the reset confirmation. Idling lets the dialog show before its
        // positive button is pressed.
        screen.get().findViewById<TextView>(R.id.board_list_title_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Not saved yet, since the footer was not clicked. Recreating the screen must still show
        // the reset order, not the stored one.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(screen.get().getString(R.string.post_head_unknown), "All", "Question", "Info"), screen.get().names())
        // Saves the reset at the end.
        screen.get().findViewById<TextView>(R.id.board_list_footer_text).performClick()
    }

    @Test
    fun reorderedAndHiddenHeadsAreKeptAndAResetDropsTheOrder() {
        val screen = open()
        val unknown = screen.getString(R.string.post_head_unknown)
        assertEquals(listOf(unknown, "All", "Question", "Info"), screen.names())
        (screen.list().adapter as PostHeadSettingAdapter).onItemMove(3, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking row 2 (All, head 0) hides it, so 0 becomes the only hidden head.
        screen.list().getChildAt(2).performClick()
        screen.findViewById<TextView>(R.id.board_list_footer_text).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // first holds the hidden head numbers and second the row order. Tracing the rows unknown,
        // Info, All, Question gives -1, 20, 0, 10, so -1 is the unknown row.
        assertEquals(listOf(0) to listOf(-1, 20, 0, 10), GalleryParams.getIdPair("programming").let { it.first!!.toList() to it.second!!.toList() })

        val again = open()
        // The hidden All head still appears here, and the stored order is applied.
        assertEquals(listOf(unknown, "Info", "All", "Question"), again.names())
        again.findViewById<TextView>(R.id.board_list_title_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        again.findViewById<TextView>(R.id.board_list_footer_text).performClick()
        // After reset and save, both lists are empty rather than null.
        assertEquals(emptyList<Int>() to emptyList<Int>(), GalleryParams.getIdPair("programming").let { it.first!!.toList() to it.second!!.toList() })
    }
}

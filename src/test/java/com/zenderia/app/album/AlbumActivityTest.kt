package com.zenderia.app.album

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.album.picker.PickerItem
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

@RunWith(RobolectricTestRunner::class)
class AlbumActivityTest {

    /** The device's media store: one row for each file the test made; an .mp4 is a video of 65 seconds. */
    class MediaStoreProvider(private val files: List<File>) : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query answers one row per file whatever the selection, filling each requested
         * column by name; any column not named gets the file's length in bytes.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                files.forEach { file ->
                    val video = file.extension == "mp4"
                    addRow(projection!!.map {
                        when (it) {
                            MediaStore.MediaColumns.DATA -> file.path
                            MediaStore.Files.FileColumns.MEDIA_TYPE -> if (video) MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO else MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                            // 65,000 ms, which the grid is expected to show as 1:05.
                            MediaStore.MediaColumns.DURATION -> if (video) 65_000 else 0
                            else -> file.length()
                        }
                    })
                }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun imagesAndVideosOfTheDeviceAreListedAndTheTappedOnesComeBackInTheOrderPicked() {
        val context = RuntimeEnvironment.getApplication()
        // Each file holds 64 bytes, which is the value any unnamed column returns.
        val files = listOf("photo1.png", "photo2.png", "clip.mp4").map { File(context.filesDir, it).apply { writeBytes(ByteArray(64) { i -> i.toByte() }) } }
        // Registered under MediaStore.AUTHORITY, the app's media queries reach this provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaStoreProvider(files))

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Robolectric records the started activity without running it, so the intent is taken from
        // the host and the album is built from it, keeping the launcher's extras.
        AlbumLauncher.fromActivity(host).setMaxSelection(2).start(null)
        val intent = shadowOf(host).nextStartedActivity
        val album = Robolectric.buildActivity(AlbumActivity::class.java, intent).setup().get()

        val grid = album.findViewById<RecyclerView>(R.id.album_recycler)
        // The grid has one cell more than there are files, and the files sit at positions 1 to 3
        // in list order, putting clip.mp4 at 3.
        assertEquals(1 + files.size, grid.adapter!!.itemCount)
        assertEquals("1:05", grid.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<android.widget.TextView>(R.id.text_duration).text.toString())
        // Taps the video at 3, then photo1 at 1, so the result must list clip.mp4 first.
        for (position in listOf(3, 1)) {
            grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.view_thumbnail).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        album.findViewById<android.view.View>(R.id.album_done).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(album).resultCode)
        val picked = shadowOf(album).resultIntent.getParcelableArrayListExtra(AlbumActivity.EXTRA_PICKER_ITEMS, PickerItem::class.java)!!
        assertEquals(listOf(files[2].path, files[0].path), picked.map { it.pathString })
        assertEquals(listOf(true, false), picked.map { it.isVideo })
    }
}

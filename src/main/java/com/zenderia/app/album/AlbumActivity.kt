/*
 * Queries MediaStore for the device's images and videos in the stored picker order and shows them
 * in a three-column grid whose first row is a full-width sort header. Each tap or long-press drag
 * changes the adapter's picks and calls updateSelection, which refreshes the count and the done
 * button. The done button returns the picked items as a parcelable list in the result intent.
 */
package com.zenderia.app.album

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.SelectionHandler
import com.afollestad.dragselectrecyclerview.DragSelectTouchListener
import com.zenderia.app.R
import com.zenderia.app.album.picker.AlbumPickerAdapter
import com.zenderia.app.album.picker.HideOnScrollListener
import com.zenderia.app.album.picker.PickerItem
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.util.AppSettings

/**
 * The album: the device's images and videos in a grid, in the chosen order, under the title and the user's
 * nickname that [AlbumLauncher] passes. Up to [AlbumSettings.maxSelection]
 * are picked by tapping (or dragging after a long press), and the done button hands them back in
 * the order they were picked under [EXTRA_PICKER_ITEMS].
 */
class AlbumActivity : BaseActivity() {

    companion object {
        const val EXTRA_PICKER_ITEMS = "com.zenderia.app.extra.PICKER_ITEMS"
        /**
         * Columns per grid row; the header spans all of them.
         */
        private const val SPAN_COUNT = 3
    }

    private lateinit var adapter: AlbumPickerAdapter
    private lateinit var countView: TextView
    private lateinit var doneButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album)
        setupToolbar(ActivityCompat.requireViewById(this, R.id.album_toolbar))
        title = AlbumSettings.title
        supportActionBar?.subtitle = intent.getStringExtra("extra_user_nickname")
        countView = ActivityCompat.requireViewById(this, R.id.album_selection_count)
        doneButton = ActivityCompat.requireViewById(this, R.id.album_done)
        doneButton.setOnClickListener { finishWithSelection() }

        val recyclerView = ActivityCompat.requireViewById<RecyclerView>(this, R.id.album_recycler)
        // Declared before it is assigned because the adapter's long-press callback needs the
        // listener and the listener needs the adapter; the callback only runs after the assignment
        // below.
        lateinit var dragSelect: DragSelectTouchListener
        adapter = AlbumPickerAdapter({ updateSelection() }, { position -> dragSelect.setIsActive(true, position) })
        dragSelect = DragSelectTouchListener.create(this, SelectionHandler(adapter))
        recyclerView.layoutManager = GridLayoutManager(this, SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Positions below HEADER_COUNT (the sort header at 0) take the whole row, so with
                // 3 spans the items start on the second row.
                override fun getSpanSize(position: Int) = if (position < AlbumPickerAdapter.HEADER_COUNT) SPAN_COUNT else 1
            }
        }
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(dragSelect)
        recyclerView.addOnScrollListener(HideOnScrollListener(ActivityCompat.requireViewById(this, R.id.album_bottom_bar)))
        // Must run after countView and doneButton are set, because assigning the adapter's items
        // calls back into updateSelection.
        reload()
    }

    /** Reads the device's images and videos (with their durations) again in the order the settings keep. */
    fun reload() {
        val sort = SortOption.of(AppSettings.instance.getPickerSort())
        val projection = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.MediaColumns.DURATION)
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?, ?)"
        val types = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(), MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString())
        // Rows are read by index up to cursor.count, and column indexes follow the projection: 0
        // path, 1 size, 2 media type, 3 duration. A null cursor leaves items null, which gives an
        // empty grid.
        val items = contentResolver.query(MediaStore.Files.getContentUri("external"), projection, selection, types, sort.orderBy)?.use { cursor ->
            List(cursor.count) {
                cursor.moveToPosition(it)
                val path = cursor.getString(0)
                val isVideo = cursor.getInt(2) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                // The extension is the text after the last dot, or empty when there is none; for
                // example, "a/b.jpg" gives "jpg".
                PickerItem(path, path.substringAfterLast('.', ""), isVideo, cursor.getLong(1), cursor.getLong(3))
            }
        }
        // The sort is set before the items, because setting the items rebinds every row, including
        // the header that shows the sort title.
        adapter.sort = sort
        adapter.items = items.orEmpty()
    }

    fun updateSelection() {
        val count = adapter.selectedPositions.size
        // Shows the pick count against AlbumSettings.maxSelection; the done button is enabled only
        // with at least one pick.
        countView.text = getString(R.string.album_selection_count, count, AlbumSettings.maxSelection)
        doneButton.isEnabled = count > 0
    }

    private fun finishWithSelection() {
        // selectedItems keeps the order in which the picks were made.
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_PICKER_ITEMS, ArrayList(adapter.selectedItems())))
        finish()
    }
}

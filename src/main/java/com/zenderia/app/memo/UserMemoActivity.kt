/*
 * Lists the memos of one gallery and lets them be edited or deleted. onCreate loads the gallery's
 * note into MemoItemAdapter and wires the select-all box both ways: a tap checks or unchecks every
 * row, and VisibleEvent from the adapter sets the box back. The options menu toggles selection
 * mode. Each change of mode rebuilds the menu through invalidateOptionsMenu, so
 * onPrepareOptionsMenu can swap the edit title and show delete.
 */
package com.zenderia.app.memo

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.internal.onClick
import com.zenderia.app.rx.bus.VisibleEvent
import com.zenderia.app.rx.bus.observe
import rx.Subscription

/**
 * The memos kept on users of one gallery (the extra [EXTRA_GALLERY_ID]; none or "" for the memos
 * shared by all galleries). A tap edits a memo; edit mode checks memos to delete.
 */
class UserMemoActivity : BaseActivity2() {
    private val adapter = MemoItemAdapter()
    private lateinit var selectAll: CheckBox
    private var galleryId = ""
    private var visibleSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_memo_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.user_memo_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.user_memo_title)

        // A missing extra becomes "", the key of the memos shared by all galleries.
        galleryId = intent.getStringExtra(EXTRA_GALLERY_ID).orEmpty()
        val list = findViewById<RecyclerView>(R.id.user_memo_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setKeyword(galleryId)
        // findOrCreateGalleryNote gives a note even for a gallery with no memos yet; if the
        // activity has no realm, the adapter gets null.
        adapter.setItems(realm?.let { UserNote.findOrCreateGalleryNote(it, galleryId) }?.items)

        selectAll = findViewById(R.id.user_memo_select_all)
        selectAll.onClick { adapter.selectAll(selectAll.isChecked) }
        // The adapter tells when checking rows one by one selected all of them, or no longer all.
        visibleSubscription = observe(this, VisibleEvent::class.java).subscribe { selectAll.isChecked = it.visible }
    }

    /**
     * Entering or leaving selection mode always starts with nothing checked.
     */
    private fun setSelectionMode(mode: Boolean) {
        adapter.isSelectionMode = mode
        selectAll.isChecked = false
        adapter.selectAll(false)
        selectAll.visibility = if (mode) CheckBox.VISIBLE else CheckBox.GONE
        invalidateOptionsMenu()
    }

    private fun deleteSelected() {
        // The selection is copied with toList before any memo is removed, so the loop walks a
        // fixed list.
        adapter.filterSelectedItems(adapter.getItems())?.toList()?.let { selected ->
            selected.forEach { UserNote.removeMemo(galleryId, it) }
        }
        setSelectionMode(false)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.post_history_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val editing = adapter.isSelectionMode
        // Edit is hidden while the list is empty, and delete-all from the shared menu resource is
        // never offered here.
        menu.findItem(R.id.post_history_edit).setVisible(adapter.itemCount > 0)
            .setTitle(if (editing) R.string.status_done else R.string.push_notice_edit)
        menu.findItem(R.id.post_history_delete).isVisible = editing
        menu.findItem(R.id.post_history_delete_all).isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.post_history_edit -> setSelectionMode(!adapter.isSelectionMode)
            R.id.post_history_delete -> deleteSelected()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroy() {
        // Ends the VisibleEvent subscription so it no longer touches the checkbox of a destroyed
        // activity.
        visibleSubscription?.unsubscribe()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_GALLERY_ID = "com.zenderia.app.extra.GALLERY_ID"
    }
}

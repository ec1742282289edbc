/*
 * Screen of the stored post history. ItemManager holds the sections, open days and checked keys,
 * and PostHistoryAdapter draws from that same instance. reload reads the Realm into the manager
 * again, redraws every section and rebuilds the menu. Every change here ends with reload, and so
 * does each resume. Events from the bus select all, delete all or open a post. Deletion runs in a
 * Realm transaction, then edit mode ends.
 */
package com.zenderia.app.history

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.realm.PostHistory
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.OpenPostEvent
import com.zenderia.app.rx.bus.PageEvent2
import com.zenderia.app.rx.bus.observe
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.util.navigate.GalleryEventNavigator
import com.zenderia.app.util.navigate.NavigationTarget
import rx.subscriptions.CompositeSubscription

/**
 * The posts the user read or wrote, by day, newest first. A post opens its read screen; edit mode
 * checks posts to delete from the history, and the whole history can be deleted.
 */
class PostHistoryActivity : BaseActivity2() {
    private val navigator = GalleryEventNavigator(this)
    /**
     * Shared with the adapter below; the adapter keeps no rows of its own.
     */
    private val manager = ItemManager()
    private val adapter = PostHistoryAdapter(manager)
    /**
     * Holds the bus subscriptions and the delete-all dialog's; cleared in onDestroy.
     */
    private val subscriptions = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.post_history)
        setSupportActionBar(findViewById<Toolbar>(R.id.post_history_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.post_history_title)

        val list = findViewById<RecyclerView>(R.id.post_history_list)
        // One column, with each day's header sticking at the top while its posts scroll.
        list.layoutManager = StickyHeaderGridLayoutManager(1)
        list.adapter = adapter
        subscriptions.add(observe(this, PageEvent2::class.java).subscribe { onPageEvent(it.mode) })
        subscriptions.add(observe(this, OpenPostEvent::class.java).subscribe {
            // Turns the tapped post's gallery id and position into a navigation request on the
            // bus.
            postEvent(NavigateRequest(NavigationTarget.NavigationOptions(it.galleryId, it.position)))
        })
        navigator.subscribe()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so history written while away shows when the user returns.
        reload()
    }

    private fun reload() {
        // Only runs when the activity has a Realm; without one the manager keeps its last data,
        // and the redraw below still runs.
        realm?.let(manager::load)
        adapter.notifyAllSectionsDataSetChanged()
        invalidateOptionsMenu()
    }

    /** 0: the select-all row was tapped; 1: delete the whole history. */
    private fun onPageEvent(mode: Int) {
        when (mode) {
            PageEvent2.MODE_0 -> {
                // Unchecks everything when every post is checked, else checks them all: with 3 of
                // 5 checked, all 5 end up checked.
                manager.checkAll(!manager.isAllChecked())
                reload()
            }
            // Only a confirmed dialog deletes; delete(null) removes every post.
            PageEvent2.MODE_1 -> subscriptions.add(DialogFactory.create(this)
                .content { it.message(R.string.post_history_delete_all) }
                .positive(android.R.string.ok)
                .negative(android.R.string.cancel)
                .show()
                .filter { it }
                .subscribe { delete(null) })
        }
    }

    /** Deletes the posts of [keys] from the history, or every post for null. */
    private fun delete(keys: List<String>?) {
        // Nothing checked means nothing to delete, and edit mode stays on.
        if (keys?.isEmpty() == true) return
        realm?.executeTransaction { realm ->
            val query = realm.where(PostHistory::class.java)
            (if (keys == null) query else query.`in`("key", keys.toTypedArray())).findAll().deleteAllFromRealm()
        }
        // Checks are cleared with edit mode, so no deleted key stays checked.
        manager.setEditing(false)
        reload()
    }

    /** The history has no post left: edit mode ends. */
    fun onHistoryEmptied() {
        manager.setEditing(false)
        reload()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.post_history_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val editing = manager.isEditing()
        // Editing is offered only when the history has posts; in edit mode the same item reads as
        // done.
        menu.findItem(R.id.post_history_edit).setVisible(!manager.isEmptyState())
            .setTitle(if (editing) R.string.status_done else R.string.push_notice_edit)
        menu.findItem(R.id.post_history_delete).isVisible = editing
        menu.findItem(R.id.post_history_delete_all).isVisible = !manager.isEmptyState()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.post_history_edit -> {
                manager.setEditing(!manager.isEditing())
                reload()
            }
            // Deletes the keys checked through the manager, in one transaction.
            R.id.post_history_delete -> delete(manager.checkedKeys())
            // Delete all goes through the adapter, not straight to delete.
            R.id.post_history_delete_all -> adapter.requestDeleteAll()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroy() {
        // Clears the subscriptions before super.onDestroy.
        subscriptions.clear()
        navigator.release()
        super.onDestroy()
    }
}

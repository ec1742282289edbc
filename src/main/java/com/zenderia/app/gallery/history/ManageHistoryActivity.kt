/*
 * Pages through a gallery's avoid history one tab at a time. Selecting a tab cancels any running
 * request, resets the paging counters and clears the adapter, then loads page 1. Reaching the
 * bottom of the list asks for the next page. One request runs at a time, and loading stops once
 * the listed items reach the count the server reports. The gallery id comes only from the extra
 * that open puts on the intent.
 */
package com.zenderia.app.gallery.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ToastUtils
import rx.Subscription

/**
 * A gallery's avoid history for its managers: the blocks, deletions and setting changes, a tab
 * each, loaded a page at a time as the list reaches its end.
 */
class ManageHistoryActivity : BaseActivity() {
    private val adapter = HistoryAdapter()
    private lateinit var list: RecyclerView
    private var tab = HistoryTab.BLOCK
    /**
     * Last page loaded; 0 means none yet, so the next request asks for page + 1.
     */
    private var page = 0
    /**
     * Items received so far over all pages; compared with total to stop paging.
     */
    private var loaded = 0
    /**
     * The server's item count for the current tab, as of the last response.
     */
    private var total = 0
    /**
     * The running page request, or null when none runs; it doubles as the guard against loading
     * twice at once.
     */
    private var request: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.manage_history)
        setSupportActionBar(findViewById<Toolbar>(R.id.manage_history_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.avoid_history_title)

        list = findViewById(R.id.manage_history_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The list cannot scroll further down; this also holds while it is shorter than
                // the screen, so scrolls can keep asking until it fills or the items run out.
                if (!recyclerView.canScrollVertically(1)) loadMore()
            }
        })

        val tabs = findViewById<TabLayout>(R.id.manage_history_tabs)
        // Each tab carries its HistoryTab as its tag, and the listener below casts it back. The
        // listener is added after the tabs are, so adding them starts no load.
        HistoryTab.entries.forEach { tabs.addTab(tabs.newTab().setText(it.title).setTag(it)) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(selected: TabLayout.Tab) = select(selected.tag as HistoryTab)
            override fun onTabUnselected(unselected: TabLayout.Tab) = Unit
            override fun onTabReselected(reselected: TabLayout.Tab) = Unit
        })
        // The first load; no tab event has started one.
        select(HistoryTab.BLOCK)
    }

    private fun select(selected: HistoryTab) {
        // The old tab's response is dropped, so it cannot land in the new tab's list.
        request?.unsubscribe()
        request = null
        tab = selected
        page = 0
        loaded = 0
        total = 0
        adapter.clear()
        loadMore()
    }

    /** The next page, unless one is loading or every item is listed. */
    private fun loadMore() {
        // Without a gallery id nothing is ever requested.
        val galleryId = intent.getStringExtra(EXTRA_GALLERY_ID) ?: return
        // No new request while one runs, or once a page has loaded and every item is listed. For
        // example, page 2 with loaded 40 and total 40 stops. Page 0 always passes, so the first
        // page loads even when total is 0.
        if (request != null || (page > 0 && loaded >= total)) return
        adapter.updateFooter(true, list)
        request = GalleryApi.avoidHistory(galleryId, tab, page + 1).subscribe({ response ->
            request = null
            adapter.updateFooter(false, list)
            if (!response.isSuccess) {
                ToastUtils.showToast(this, response.cause)
                return@subscribe
            }
            // The page only advances on success; after a failure the next scroll asks for the same
            // page again.
            page++
            loaded += response.avoidList?.size ?: 0
            // The latest response's count replaces the earlier one.
            total = response.avoidCount
            adapter.setData(response.avoidList ?: emptyArray(), response.avoidCount, response.tab)
        }, { error ->
            request = null
            adapter.updateFooter(false, list)
            ToastUtils.showToast(this, error.message)
        })
    }

    override fun onDestroy() {
        // A late response then no longer reaches the finished activity.
        request?.unsubscribe()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_GALLERY_ID = "com.zenderia.app.extra.GALLERY_ID"

        fun open(context: Context, galleryId: String) {
            context.startActivity(Intent(context, ManageHistoryActivity::class.java).putExtra(EXTRA_GALLERY_ID, galleryId))
        }
    }
}

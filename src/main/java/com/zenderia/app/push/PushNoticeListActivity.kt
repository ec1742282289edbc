/*
 * Hosts two notice lists in a ViewPager2 whose tabs are named by a TabLayoutMediator, and owns the
 * edit mode they share. The pages report back through setListEmpty, setHasNotices, setCanDelete
 * and setScrollIdle, and the menu is rebuilt from the stored flags each time. A page change logs
 * the page, ends edit mode and has the new page re-report its check state. Edit mode changes go to
 * every fragment that implements SelectionListener, while select-all goes only to the current
 * page. The navigator is subscribed in onCreate and released in onDestroy.
 */
package com.zenderia.app.push

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.push.adapter.PushPagerAdapter
import com.zenderia.app.util.AnalyticsManager
import com.zenderia.app.util.navigate.GalleryEventNavigator

/**
 * The notice lists: the user's own activity and the new posts of what the user follows, a tab
 * each. Edit mode checks rows for deleting; a row outside it opens its post.
 */
class PushNoticeListActivity : BaseActivity2() {
    /**
     * Subscribed at the end of onCreate and released in onDestroy.
     */
    private val navigator = GalleryEventNavigator(this)
    private lateinit var pager: ViewPager2
    private lateinit var pagerAdapter: PushPagerAdapter
    private var selectionMode = false
    /**
     * Starts true, so the edit button stays hidden until a page reports rows.
     */
    private var listEmpty = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.push_notice_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.push_notice_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.push_notice_title)

        pager = findViewById(R.id.push_notice_pager)
        pagerAdapter = PushPagerAdapter(this)
        pager.adapter = pagerAdapter
        val titles = intArrayOf(R.string.push_notice_my_activity, R.string.push_notice_new_posts)
        TabLayoutMediator(findViewById<TabLayout>(R.id.push_notice_tabs), pager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                AnalyticsManager.trackPageView(this@PushNoticeListActivity, pagerAdapter.getPage(position))
                // Checks never carry over from one tab to the other.
                setSelectionMode(false)
                (currentPage() as? ListStateListener)?.onRefreshCheckState()
            }
        })
        navigator.subscribe()
    }

    /**
     * Finds the shown page by the tag "f" plus the current position; with no match it returns
     * null, and the safe casts of the callers then do nothing.
     */
    private fun currentPage() = supportFragmentManager.findFragmentByTag("f" + pager.currentItem)

    fun isSelectionMode() = selectionMode

    private fun setSelectionMode(mode: Boolean) {
        // A repeat call, such as a page change while not editing, neither notifies the fragments
        // nor rebuilds the menu.
        if (selectionMode == mode) return
        selectionMode = mode
        supportFragmentManager.fragments.forEach { (it as? SelectionListener)?.onSelectionModeChanged(mode) }
        invalidateOptionsMenu()
    }

    /** An empty list has nothing to edit: the edit mode ends and its button hides. */
    fun setListEmpty(empty: Boolean) {
        listEmpty = empty
        if (empty) setSelectionMode(false)
        // Called even when the mode stays the same, because the edit button's visibility depends
        // on listEmpty alone.
        invalidateOptionsMenu()
    }

    fun setHasNotices(hasNotices: Boolean) = setListEmpty(!hasNotices)

    /**
     * canDelete false is handled like an empty list, so the edit button hides.
     */
    fun setCanDelete(canDelete: Boolean) = setListEmpty(!canDelete)

    /** Swiping to the other tab waits until the list stops scrolling. */
    fun setScrollIdle(isIdle: Boolean) {
        pager.isUserInputEnabled = isIdle
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.push_notice_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // For example, with rows and edit mode on, the button reads done and select-all shows;
        // with no rows, only select-all's rule applies, and edit mode has already ended.
        menu.findItem(R.id.push_notice_edit).setVisible(!listEmpty)
            .setTitle(if (selectionMode) R.string.status_done else R.string.push_notice_edit)
        menu.findItem(R.id.push_notice_select_all).isVisible = selectionMode
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.push_notice_edit -> setSelectionMode(!selectionMode)
            R.id.push_notice_select_all -> (currentPage() as? SelectionListener)?.onToggleAll()
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the three handled items as consumed.
        return true
    }

    override fun onDestroy() {
        // Released before super so the navigator is done before the activity finishes tearing
        // down.
        navigator.release()
        super.onDestroy()
    }
}

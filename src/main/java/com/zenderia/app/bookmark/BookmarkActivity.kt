/*
 * Shows the favourite galleries in a horizontal list, with an empty view when there are none.
 * FavoriteBasket, built on this screen's Realm, calls back once at once and again after each
 * change. That callback replaces entries and the adapter's items together, so a tapped index maps
 * to the row shown. A tap posts a NavigateRequest, which the subscribed GalleryEventNavigator
 * handles. Both helpers are released in onDestroy, before super.onDestroy closes the Realm.
 */
package com.zenderia.app.bookmark

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.realm.BookmarkEntry
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.util.ListUtils
import com.zenderia.app.util.navigate.GalleryEventNavigator
import com.zenderia.app.util.navigate.NavigationTarget

/**
 * The favourite galleries ([FavoriteBasket], kept on the device) in columns of cells that scroll
 * sideways; a tap on a cell opens its gallery. The list follows each change of the favourites.
 */
class BookmarkActivity : BaseActivity2() {
    private val navigator = GalleryEventNavigator(this)
    private val adapter = BookmarkListAdapter()
    /**
     * The same list the adapter shows; open reads gallery ids from it by index.
     */
    private var entries: List<BookmarkEntry> = emptyList()
    private var basket: FavoriteBasket? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bookmark_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.bookmark_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.bookmark_title)

        val list = findViewById<RecyclerView>(R.id.bookmark_list)
        list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        list.adapter = adapter
        val open = ListUtils.ListBuilder.ItemClickListener { _, index -> open(index) }
        // The same open handler is passed for both listeners, so either one opens the gallery.
        list.addOnItemTouchListener(BookmarkTouchListener(this, open, open))
        val empty = findViewById<View>(R.id.bookmark_empty)
        // Built after super.onCreate, when BaseActivity2 has already opened realm. Given a
        // non-null Realm, the basket does not close it on release.
        basket = FavoriteBasket(realm, OnItemsLoadedListener { _, _, items ->
            entries = items.orEmpty().toList()
            adapter.setItems(entries)
            empty.visibility = if (entries.isEmpty()) View.VISIBLE else View.GONE
        })
        navigator.subscribe()
    }

    private fun open(index: Int): Boolean {
        // An index past the list, or an entry with no galleryId, returns false and posts nothing.
        val galleryId = entries.getOrNull(index)?.galleryId ?: return false
        postEvent(NavigateRequest(NavigationTarget.NavigationOptions.forGallery(galleryId)))
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        basket?.release()
        navigator.release()
        super.onDestroy()
    }
}

/*
 * Shows the galleries of one stored category. The category id arrives as a string extra and is
 * parsed as a Long, and the matching ReadHistoryGroup is read once from the default Realm. Its
 * galleries become gallery rows of a CategoryHotAdapter. A tapped row posts a navigation request
 * with the gallery's id on the event bus. The GalleryEventNavigator is subscribed at the end of
 * onCreate and released in onDestroy.
 */
package com.zenderia.app.gallery.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CategoryHotBinding
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.realm.ReadHistoryGroup
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.ListUtils
import com.zenderia.app.util.navigate.GalleryEventNavigator
import com.zenderia.app.util.navigate.NavigationTarget
import io.realm.Realm

/**
 * Every gallery of one category, as the last category refresh stored them; a tap opens the gallery.
 */
class GalleryAllActivity : BaseActivity() {
    /**
     * Bound to this activity; subscribed and released with it.
     */
    private val navigator = GalleryEventNavigator(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CategoryHotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing or non-numeric extra gives null.
        val categoryId = intent.getStringExtra(EXTRA_CATEGORY_ID)?.toLongOrNull()
        val group = Realm.getDefaultInstance().use { realm ->
            realm.where(ReadHistoryGroup::class.java).equalTo("recordId", categoryId).findFirst()?.let { realm.copyFromRealm(it) }
        }
        // No stored group leaves the title null and the list empty.
        title = group?.title
        val adapter = CategoryHotAdapter(GalleryType.MAJOR)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        // setItems makes gallery rows only, so every row here can carry a gallery id.
        adapter.setItems(group?.items.orEmpty())
        ListUtils.ListBuilder.setOnItemClick(binding.list) { _, index ->
            val galleryId = adapter.getItem(index)?.galleryId() ?: return@setOnItemClick false
            // Opening goes through the event bus rather than a direct start.
            postEvent(NavigateRequest(NavigationTarget.NavigationOptions(galleryId)))
            true
        }
        navigator.subscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        navigator.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_CATEGORY_ID = "com.zenderia.app.gallery.search.EXTRA_CATEGORY_ID"

        /**
         * The id is passed as text and parsed back to a Long in onCreate.
         */
        fun start(context: Context, categoryId: String) {
            context.startActivity(Intent(context, GalleryAllActivity::class.java).putExtra(EXTRA_CATEGORY_ID, categoryId))
        }
    }
}

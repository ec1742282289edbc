/*
 * Lists recent searches of type 0, newest first, from a live asynchronous Realm query and removes
 * them on request. Attaching to a RecyclerView starts the query, and its change listener replaces
 * the shown list with a frozen snapshot and redraws every row. Detaching or onDestroy removes the
 * listeners and drops the results. Each row posts an ItemEvent when its text is tapped and deletes
 * its search through RealmDAO when its icon is tapped.
 */
package com.zenderia.app.post

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThumbnailRowBinding
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.realm.RecentSearch
import com.zenderia.app.realm.helper.RealmDAO
import com.zenderia.app.rx.bus.ItemEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.wv.AdLifecycleListener
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.Sort

class SearchRecentAdapter(private val realm: Realm) : RecyclerView.Adapter<SearchRecentAdapter.SearchRecentHolder>(), AdLifecycleListener {
    private var searchResults: RealmResults<RecentSearch>? = null
    private var items: List<RecentSearch> = emptyList()
    /**
     * Fires each time the async query finishes or its results change.
     */
    private val changeListener = RealmChangeListener<RealmResults<RecentSearch>> { results -> updateItems(results) }

    /**
     * Every row uses the same view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 5
    }

    private fun loadRecentItems() {
        val results =
            realm
                .where(RecentSearch::class.java)
                .equalTo("type", 0)
                .sort("time", Sort.DESCENDING)
                .findAllAsync()

        results.addChangeListener(changeListener)
        searchResults = results
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateItems(results: RealmResults<RecentSearch>) {
        // A frozen snapshot keeps items fixed between notifications, so getItemCount and
        // onBindViewHolder agree while the live results change.
        items = results.freeze()
        notifyDataSetChanged()
    }

    private fun releaseResults() {
        // Results on a closed Realm are not valid and are skipped. Clearing the field lets both
        // onDetachedFromRecyclerView and onDestroy call this.
        searchResults
            ?.takeIf { it.isValid }
            ?.removeAllChangeListeners()
        searchResults = null
    }

    override fun onBindViewHolder(holder: SearchRecentHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchRecentHolder {
        val binding = ThumbnailRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchRecentHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    /**
     * There is no paging, so nothing is ever loading, and pause and resume need no work.
     */
    override fun isLoadingMore(): Boolean = false

    override fun onPause() = Unit

    override fun onResume() = Unit

    override fun onDestroy() {
        releaseResults()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        loadRecentItems()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        releaseResults()
    }

    class SearchRecentHolder(private val binding: ThumbnailRowBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The thumbnail is tinted once per holder, not on every bind.
            ThemeUtils.applyTint(androidx.appcompat.R.attr.colorPrimary, binding.thumbnail)
        }

        private fun openItem(item: RecentSearch) {
            val context = binding.root.context
            // An item that is no longer valid is ignored, so a tap on a stale row posts nothing.
            if (!item.isValid) return
            context.postEvent(ItemEvent(1, item))
        }

        private fun deleteItem(item: RecentSearch) {
            if (!item.isValid) return
            RealmDAO.deleteRecentSearch(item)
        }

        fun bind(item: RecentSearch) {
            binding.deletableSubject.text = item.text
            binding.deletableSubject.launchOnClick { openItem(item) }
            // Listeners are set again on every bind so a recycled holder acts on its current item,
            // not on the one it showed before.
            binding.deletableIcWrap.launchOnClick { deleteItem(item) }
        }
    }
}

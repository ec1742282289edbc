/*
 * Shows one page of search results, either posts or galleries, and runs the search again whenever
 * the screen settles on a new keyword. The page number from the arguments decides how the view is
 * set up. Page 0 fills the RecyclerView through PostResultAdapter. Any other page hands the
 * RecyclerView to a BookmarkView, which sets its own adapter. Both paths go through onScrollIdle:
 * it keeps one running request in subscription and remembers the keyword it last searched in
 * shownKeyword. onDestroyView resets that state, so a recreated view searches again.
 */
package com.zenderia.app.totalsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ScrollStateCallbacks
import com.zenderia.app.R
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.totalsearch.gallery.BookmarkView
import com.zenderia.app.totalsearch.holders.TotalSearchItemHolder
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.navigate.NavigationTarget
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * One result page of the total search. Each time the screen settles on a keyword (onScrollIdle)
 * the page searches for it again: page 0 lists the posts that hold it, page 1 the galleries.
 */
class SearchPageFragment : Fragment(), ScrollStateCallbacks {
    /**
     * Non-null only between onCreateView and onDestroyView; onScrollIdle uses it to skip searches
     * while there is no view.
     */
    private var list: RecyclerView? = null
    private var galleries: BookmarkView? = null
    private var subscription: Subscription? = null
    /**
     * The keyword last searched here, compared as typed (untrimmed), so a scroll stop that brings
     * the same text again makes no new request.
     */
    private var shownKeyword: String? = null
    private val posts = PostResultAdapter()

    /**
     * Read from the arguments on each use, so the fragment must be built through newInstance;
     * requireArguments throws otherwise.
     */
    private val page: Int get() = requireArguments().getInt(ARG_PAGE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also { list = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recycler = view as RecyclerView
        if (page == 0) {
            recycler.layoutManager = LinearLayoutManager(view.context)
            recycler.adapter = posts
        } else {
            // With no header or empty view and split false, this BookmarkView only lists results
            // in the recycler and never touches its paging lock.
            galleries = BookmarkView(null, recycler, null, false)
        }
        // Searches once as soon as the view exists, without waiting for a scroll to stop.
        onScrollIdle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending request so its result can't reach the released view or adapter.
        subscription?.unsubscribe()
        galleries?.release()
        galleries = null
        list = null
        shownKeyword = null
    }

    override fun onScrollStarted() {}

    override fun onScrollStopped() {
        onScrollIdle()
    }

    override fun onScrollIdle() {
        // No activity, a different activity or blank search text means no request at all.
        val keyword = (activity as? TotalSearchActivity)?.searchText?.takeIf { it.isNotBlank() } ?: return
        if (list == null || keyword == shownKeyword) return
        shownKeyword = keyword
        // Drops the older request so a slow earlier answer can't overwrite the new keyword's
        // results.
        subscription?.unsubscribe()
        val gallerySearch = galleries
        subscription = if (gallerySearch != null) {
            gallerySearch.search(keyword, null)?.subscribe({ gallerySearch.showEntry(it) }, { gallerySearch.showError(it) })
        } else {
            // Asks for page 1 with no filter and no sort; only the posts of the answer are shown,
            // and a null list shows as empty.
            GalleryApi.totalSearch(keyword, null, null, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ posts.setItems(it.posts.orEmpty()) }, { ToastUtils.showToast(context, it.message) })
        }
        // Posted: the screen's search() lets loadRealmData save its word only once it has run the pages.
        list?.post { (activity as? TotalSearchActivity)?.loadRealmData() }
    }

    private class PostResultAdapter : RecyclerView.Adapter<TotalSearchItemHolder>() {
        private var items: List<SearchResult.SearchPost> = emptyList()

        fun setItems(items: List<SearchResult.SearchPost>) {
            // The whole list is replaced, so every row is rebound.
            this.items = items
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TotalSearchItemHolder =
            TotalSearchItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.total_search_item, parent, false))

        override fun onBindViewHolder(holder: TotalSearchItemHolder, position: Int) {
            val post = items[position]
            holder.titleView.text = post.title
            holder.subtitleView.text = post.galleryName
            holder.valueView.text = post.date
            holder.extraView.text = post.snippet
            holder.itemView.setOnClickListener {
                // A post without a gallery id ignores the tap.
                val galleryId = post.galleryId ?: return@setOnClickListener
                it.context.postEvent(NavigateRequest(NavigationTarget.NavigationOptions(galleryId, postNumber = post.no)))
            }
        }
    }

    companion object {
        private const val ARG_PAGE = "page"

        fun newInstance(page: Int) = SearchPageFragment().apply { arguments = bundleOf(ARG_PAGE to page) }
    }
}

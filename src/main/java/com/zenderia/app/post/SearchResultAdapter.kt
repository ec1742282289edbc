/*
 * Keeps the found posts in display order, a set of their numbers to drop repeats, and a map of
 * read states, along with the search settings from setSearchInfo. The page code calls
 * setSearchInfo and addResult for each page, while read signals arrive through onPostRead. Loading
 * state is carried by a subject that new observers receive at once.
 */
package com.zenderia.app.post

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.response.PostHead
import com.zenderia.app.response.PostItem
import com.zenderia.app.response.PostListResponse
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.totalsearch.holders.TotalSearchItemHolder
import com.zenderia.app.type.BoardType
import com.zenderia.app.util.navigate.NavigationTarget
import rx.Observable
import rx.subjects.BehaviorSubject
import java.util.UUID

/**
 * The posts that a gallery search found, page after page; a tapped post opens through the
 * navigator. The last page is the one the server counts as its total.
 */
class SearchResultAdapter(
    private val fragment: PostSearchFragment,
    private val inContainer: Boolean,
    private val sessionId: UUID,
    private val mode: com.zenderia.app.type.GalleryMode,
) : RecyclerView.Adapter<TotalSearchItemHolder>() {
    /**
     * A row's position is its index here.
     */
    private val items = ArrayList<PostItem>()
    /**
     * Holds the number of every post in items; addResult relies on it to skip repeats.
     */
    private val numbers = HashSet<Int>()
    /**
     * Maps a post number to its read state; binding checks only whether a key is present.
     */
    private val read = HashMap<Int, Int>()
    /**
     * Starts false; the latest value is replayed to each new subscriber.
     */
    private val loading = BehaviorSubject.create(false)
    private var galleryId: String? = null
    private var galleryName: String? = null
    private var keyword: String? = null
    private var sortType: BoardType? = null
    private var head: PostHead? = null
    private var page = 0

    var isDone = false
        private set

    fun setLoading(loading: Boolean) = this.loading.onNext(loading)

    fun loadingChanges(): Observable<Boolean> = loading.distinctUntilChanged()

    fun galleryName(): String? = galleryName

    fun currentPage(): Int = page

    /** Where the next page starts; pages are counted by number, so no position is sent. */
    fun searchPosition(): String? = null

    fun contains(postNo: Int): Boolean = postNo in numbers

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
        numbers.clear()
        read.clear()
        page = 0
        isDone = false
        notifyDataSetChanged()
    }

    fun reset() = clear()

    fun release() {
        // Completes the subject, which ends every loadingChanges subscription; any setLoading
        // after this is ignored.
        loading.onCompleted()
    }

    fun setSearchInfo(response: PostListResponse, galleryId: String, keyword: String?, sortType: BoardType, page: Int, head: PostHead?) {
        this.galleryId = galleryId
        // If the response carries no gallery info, the earlier name is kept.
        this.galleryName = response.galleryInfo?.name ?: galleryName
        this.keyword = keyword
        this.sortType = sortType
        this.head = head
        this.page = page
        // For example, page 3 of totalPage 3 gives true and page 2 gives false; a totalPage of 0
        // makes any page done.
        isDone = page >= response.totalPage
    }

    /** No ad network serves this list, so no ad is requested and the page shows without one. */
    fun requestAds(response: PostListResponse, firstPage: Boolean): Boolean = false

    fun addResult(context: Context, response: PostListResponse, keyword: String?, sortType: BoardType, hasAd: Boolean) {
        val start = items.size
        // HashSet.add returns false for a number already present, so posts repeated from earlier
        // pages, or within this page, are dropped and new numbers are recorded.
        val posts = response.posts.filter { numbers.add(it.no) }
        items.addAll(posts)
        setLoading(false)
        // Only the newly appended range is announced; if nothing is new, the range is empty.
        notifyItemRangeInserted(start, posts.size)
    }

    /**
     * Marks a shown post read; true when it lies within [threshold] rows of the end, where reading
     * on asks for the next page.
     */
    fun onPostRead(postNo: Int, state: Int, threshold: Long): Boolean {
        val index = items.indexOfFirst { it.no == postNo }
        if (index < 0) return false
        read[postNo] = state
        notifyItemChanged(index)
        // Measures the distance from the end: with 20 rows and the post at index 17, 20 - 17 = 3,
        // which is within a threshold of 5, so the result is true.
        return items.size - index <= threshold
    }

    fun updatePost(postNo: Int, field: String, value: Int) {
        val index = items.indexOfFirst { it.no == postNo }
        // Rebinds the row so it redraws from its current item; an unknown post is ignored.
        if (index >= 0) notifyItemChanged(index)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TotalSearchItemHolder =
        TotalSearchItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.total_search_item, parent, false))

    override fun onBindViewHolder(holder: TotalSearchItemHolder, position: Int) {
        val post = items[position]
        holder.titleView.text = post.subject
        holder.extraView.text = if (post.commentCount > 0) "[${post.commentCount}]" else null
        holder.subtitleView.text = post.name
        holder.valueView.text = post.date
        // Any stored state counts as read, whatever its value.
        holder.itemView.isActivated = post.no in read
        holder.itemView.setOnClickListener { view ->
            val id = galleryId ?: return@setOnClickListener
            view.context.postEvent(NavigateRequest(NavigationTarget.NavigationOptions(id, postNumber = post.no, searchKeyword = keyword)))
        }
    }
}

package com.zenderia.app.totalsearch.gallery

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.totalsearch.SearchResult
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ToastUtils
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

/**
 * The gallery search of the total search screen: each keyword typed asks the server for the
 * galleries whose name holds it and lists them in [resultList] over the recent keywords. While
 * results show, the result pages behind it don't swipe ([split]: the list over the pages).
 */
class BookmarkView(
    private val header: View?,
    private val resultList: RecyclerView,
    private val emptyView: View?,
    private val split: Boolean,
) {
    private val subscriptions = CompositeSubscription()
    private var recentList: RecyclerView? = null
    private var hasSearchText = false
    private var keyword: String? = null
    private var refreshSubscription: Subscription? = null

    private val adapter = GalleryTabAdapter(split) { refresh(it) }

    init {
        resultList.layoutManager = LinearLayoutManager(resultList.context)
        resultList.adapter = adapter
    }

    fun setRecentList(list: RecyclerView) {
        recentList = list
    }

    fun setHasSearchText(hasText: Boolean) {
        hasSearchText = hasText
    }

    fun hasResults(): Boolean = resultList.visibility == View.VISIBLE && adapter.getSectionCount() > 0

    /**
     * The galleries that hold [keyword], of the adapter's filter and in its sort; a blank keyword
     * makes no request and gives null.
     */
    fun search(keyword: String, type: GalleryType?): Observable<GalleryEntry>? {
        val text = keyword.trim()
        if (text.isEmpty()) return null
        this.keyword = text
        val filter = type ?: adapter.filter
        return GalleryApi.totalSearch(text, filter.code, adapter.sort.name.lowercase(), 1)
            .map { GalleryEntry(text, it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun addSubscription(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    fun showEntry(entry: GalleryEntry) {
        keyword = entry.label
        adapter.setResult(entry.label, entry.source)
        resultList.visibility = View.VISIBLE
        recentList?.visibility = View.GONE
        emptyView?.visibility = if (entry.source.galleries.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (split) pagingLock.onNext(true)
    }

    fun showError(t: Throwable) {
        ToastUtils.showToast(resultList.context, t.message)
    }

    fun clearResults() {
        keyword = null
        adapter.setResult(null, null)
        resultList.visibility = View.GONE
        emptyView?.visibility = View.GONE
        if (split) pagingLock.onNext(false)
    }

    fun release() {
        subscriptions.unsubscribe()
        resultList.adapter = null
        if (split) pagingLock.onNext(false)
    }

    private fun refresh(adapter: GalleryTabAdapter) {
        val text = keyword ?: return
        val request = search(text, null) ?: return
        refreshSubscription?.let { subscriptions.remove(it) }
        val subscription = request.subscribe({ showEntry(it) }, { showError(it) })
        refreshSubscription = subscription
        addSubscription(subscription)
    }

    private val GalleryType.code: String?
        get() = when (this) {
            GalleryType.ALL -> null
            GalleryType.MAJOR -> com.zenderia.app.type.GalleryType.MAJOR.code
            GalleryType.MINOR -> com.zenderia.app.type.GalleryType.MINOR.code
            GalleryType.MINI -> com.zenderia.app.type.GalleryType.MINI.code
            GalleryType.PERSON -> com.zenderia.app.type.GalleryType.PERSON.code
        }

    companion object {
        private val pagingLock = BehaviorSubject.create(false)

        /** Tells [onLock] true while gallery results cover the pages, false once they are cleared. */
        @JvmStatic
        fun observePagingLock(activity: AppCompatActivity, subscriptions: CompositeSubscription, onLock: (Boolean) -> Unit) {
            subscriptions.add(pagingLock.distinctUntilChanged().subscribe { onLock(it) })
        }
    }
}

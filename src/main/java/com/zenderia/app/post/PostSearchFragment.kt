/*
 * Searches the posts of one gallery and shows either the recent-search list or paged results in a
 * single RecyclerView, switching between them by swapping adapters. The gallery comes from the 50
 * most recent ArticleRecords, and the search can be narrowed by head, sort type, date and a
 * recommended-only switch. performSearch reads these controls and resets the results adapter, then
 * calls requestSearchResults. That method fetches a page and drops posts that are hidden, already
 * shown or blocked; onSearchResult then waits up to 1.5 s for an ad count before adding the page.
 * More pages come from the scroll listener (canLoadMore and loadMore), from ReadPostSignal and
 * from bus events. One Realm instance and every subscription live from onViewCreated to
 * onDestroyView, so requireRealm and binding work only between those calls.
 */
package com.zenderia.app.post

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import binding.PostSearchBinding
import com.zenderia.app.R
import com.zenderia.app.ad.naver.NaverAdListener
import com.zenderia.app.http.HttpStatusException
import com.zenderia.app.http.UnauthorizedException
import com.zenderia.app.internal.TextDrawables
import com.zenderia.app.internal.onClick
import com.zenderia.app.internal.setTextRes
import com.zenderia.app.util.navigate.ActivityNavigator
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.post.fragments.BaseGalleryFragment
import com.zenderia.app.realm.ArticleRecord
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.realm.Block
import com.zenderia.app.post.PostAccessPolicy
import com.zenderia.app.realm.RecentSearch
import com.zenderia.app.realm.helper.RealmHelpers
import com.zenderia.app.response.PostHead
import com.zenderia.app.response.PostListResponse
import com.zenderia.app.rx.bus.BusEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.rx.bus.GalleryPageEvent
import com.zenderia.app.rx.bus.ItemEvent
import com.zenderia.app.rx.bus.PageEvent
import com.zenderia.app.rx.bus.TimestampEvent
import com.zenderia.app.rx.bus.observe
import com.zenderia.app.rx.bus.observeAll
import com.zenderia.app.settings.block.BlockFilter
import com.zenderia.app.totalsearch.TotalSearchActivity
import com.zenderia.app.type.BoardType
import com.zenderia.app.type.GalleryType
import com.zenderia.app.type.PostCategory
import com.zenderia.app.util.AdapterObservers
import com.zenderia.app.util.AnalyticsManager
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.PageTracker
import com.zenderia.app.util.Trackable
import com.zenderia.app.util.RemoteConfig
import com.zenderia.app.util.Save
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.util.TextUtils2
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.view.ClearableEditText
import com.zenderia.app.view.tool.NonPredictiveLayoutManager
import com.google.android.material.appbar.AppBarLayout
import decoration.DividerDecoration
import io.realm.Realm
import io.realm.Sort
import kotlinx.coroutines.launch
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import search.SearchTextPolicy
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Acts as the scroll listener's load-more callback, as the search box's clear listener (which
 * returns to the recent list), as the ad callback that feeds adCountSubject, and as the Trackable
 * that supplies the screen names.
 */
class PostSearchFragment : BaseGalleryFragment(), LoadMoreScrollListener.LoadMoreCallback, ClearableEditText.OnClearListener,
    NaverAdListener, Trackable {
    /**
     * Set in onCreateView and nulled at the end of onDestroyView; the binding getter throws
     * outside that window, so asynchronous callbacks check context or _binding first.
     */
    private var _binding: PostSearchBinding? = null
    private val binding: PostSearchBinding get() = _binding!!

    /**
     * Opened in onViewCreated and closed in onDestroyView; requireRealm throws while this is null.
     */
    private var realm: Realm? = null

    /**
     * Holds the activity bus subscriptions; onActivityCreated unsubscribes the old set before it
     * builds a new one, so a repeated call never doubles the handlers.
     */
    private var subscriptions: CompositeSubscription? = null

    /**
     * The heads request in flight; loadHeads unsubscribes it before it starts another, so a late
     * answer for an old gallery cannot overwrite the head spinner.
     */
    private var headSubscription: Subscription? = null

    /**
     * The page request in flight; while it is not disposed, requestSearchResults refuses a new
     * request and canLoadMore returns false.
     */
    private var listSubscription: Subscription? = null

    /**
     * Watches the results adapter's loading state to toggle the empty view; each updateEmptyView
     * call replaces it.
     */
    private var emptySubscription: Subscription? = null

    // 최근 검색 목록
    private var recentAdapter: SearchRecentAdapter? = null

    // 검색 결과 목록
    private var searchAdapter: SearchResultAdapter? = null

    /**
     * Read by lastVisibleIndex to decide when to load the next page.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Gallery ids aligned by index with the gallery spinner's labels; the spinner's selected
     * position is used directly as an index into this list.
     */
    private var galleryIds: List<String>? = null

    // The first entry is null and stands for "all heads"
    private var heads: List<PostHead?>? = null

    /**
     * The gallery whose heads were last requested; loadHeads skips a repeat request for it, and a
     * failed fetch resets it to null so that a retry can run.
     */
    private var lastLoadedGallery: String? = null

    /**
     * The gallery the screen was opened from; saveParams keeps the first non-null value, and
     * setupGallerySpinner formats its label differently.
     */
    private var visitGalleryId: String? = null

    /**
     * The gallery being searched; it starts from the bundle and updateGallery overwrites it from
     * the spinner on each performSearch.
     */
    private var searchGalleryId: String? = null

    private var searchGalleryName: String? = null

    /**
     * The committed query, set in performSearch; it is not the live text of the search box.
     */
    private var searchText: String? = null

    /**
     * Its ordinal doubles as the sort spinner position, in both setupSortSpinner and
     * onSaveInstanceState.
     */
    private var sortType: BoardType = BoardType.SUBJECT_MEMO

    /**
     * Null means no head filter, which matches the null first entry of heads.
     */
    private var selectedHead: PostHead? = null

    /**
     * When true, performSearch stores the chosen sort through Save.setSearchType; it is true when
     * the screen opens without a query, or after the user picks a sort different from the current
     * one.
     */
    private var saveSortType = false

    /**
     * Epoch millis of the date filter; 0 or less means no date filter, and formatQueryDate then
     * returns null.
     */
    private var searchDate: Long = 0L

    private var calendarFragment: SearchCalendarFragment? = null

    private var keywordPopup: SearchKeywordPopupFragment? = null

    private var keywordSubscription: Subscription? = null

    private var actionSubscription: Subscription? = null

    private var resultSubscription: Subscription? = null

    /**
     * Carries the ad count to onSearchResult, either from onAdLoaded or as 0 when requestAds
     * declines; it is a PublishSubject, so a value sent before anyone subscribes is lost.
     */
    private var adCountSubject: PublishSubject<Int> = PublishSubject.create()

    /**
     * Stays 0 until the first page of a search gets a positive ad count, then holds the
     * remote-config position for every later page; performSearch resets it to 0.
     */
    private var adPosition = 0

    /**
     * Set in onActivityCreated when the query needs focus; onPageVisible shows the keyboard once
     * and then clears it.
     */
    private var focusPending = false

    /**
     * Makes sure the query is stored as a recent search only once per performSearch, at the first
     * successful result.
     */
    private var keywordSaved = false

    /**
     * Keys this fragment's ReadPostSignal registrations and collector, so that other screens'
     * signals stay apart; it is cleared on every new search and when the view is destroyed.
     */
    private val sessionId: UUID = UUID.randomUUID()

    private var analytics: PageTracker? = null

    /**
     * Throws if called before onViewCreated has created the layout manager.
     */
    private val lastVisibleIndex: Int get() = layoutManager!!.findLastVisibleItemPosition()

    /**
     * Requests page 1 of the gallery info; on success it stores the info in Realm and shows its
     * heads, using an empty list for null. On failure it resets lastLoadedGallery and passes null,
     * which shows the clickable retry status.
     */
    private fun fetchHeads(galleryId: String, lastHead: PostHead?): Subscription {
        return GalleryApi.galleryInfo(galleryId, null, 1, null, null, null)
            .subscribe({ response ->
                val info = response.galleryInfo
                RealmHelpers.saveGalleryInfo(info)
                onHeadsLoaded(info.heads ?: emptyList(), lastHead)
            }, { e ->
                Timber.e(e)
                lastLoadedGallery = null
                onHeadsLoaded(null, lastHead)
            })
    }

    /**
     * Passes the current searchDate as the preselected date and keeps the dialog so that
     * onDestroyView can dismiss it.
     */
    private fun showSearchCalendar() {
        val fm = this.childFragmentManager
        val fragment = fm.fragmentFactory.instantiate(
            SearchCalendarFragment::class.java.classLoader!!,
            SearchCalendarFragment::class.java.name
        ) as SearchCalendarFragment
        fragment.arguments = bundleOf("SearchCalendarFragment_EXTRA_SELECTED_DATE" to searchDate)
        fragment.show(fm, SearchCalendarFragment::class.java.name)
        calendarFragment = fragment
    }

    /**
     * Runs whenever either adapter's data changes. The recent adapter shows the recent header and
     * its background, while the results adapter hides them.
     */
    private fun updateEmptyView() {
        val context = context ?: return
        val recent = binding.recent.postSearchRecent
        val empty = binding.content.postSearchEmpty
        val recycler = binding.content.postSearchRecycler
        val adapter = recycler.adapter ?: return
        // Drops the previous loading observer so that only one toggles the empty view.
        SubscriptionUtils.unsubscribeAll(emptySubscription)
        if (adapter is SearchRecentAdapter) {
            showRecentList()
        } else {
            recent.isVisible = false
            recycler.setBackgroundColor(ThemeUtils.getColor(context, android.R.attr.windowBackground))
        }
        // The empty view shows only when results are attached, nothing is loading and the results
        // adapter holds zero items; the adapter is captured at this call, and the next
        // updateEmptyView rebuilds the observer.
        emptySubscription = searchAdapter?.loadingChanges()?.subscribe { loading ->
            empty.isVisible = adapter !is SearchRecentAdapter && !loading && (searchAdapter?.itemCount ?: 0) <= 0
        }
    }

    /**
     * Shows the keyword popup at most once every 30 days; abs also blocks a stored time up to 30
     * days in the future. For example, a popup shown 10 days ago returns here, and one shown 40
     * days ago goes on to the checks below.
     */
    private fun checkKeywordPopup() {
        if (abs(AppSettings.keywordPopupShownAt() - System.currentTimeMillis()) < TimeUnit.DAYS.toMillis(30L)) return
        val keyword = searchText ?: return
        val galleryId = searchGalleryId ?: return
        val galleryName = searchAdapter?.galleryName() ?: return
        // Only queries of 2 to 15 characters that RecentSearch accepts are sent to
        // KeywordPopupRepository; its errors are ignored, so the popup shows only on an explicit
        // true.
        if (keyword.length in 2..15) {
            if (!RecentSearch.isValidKeyword(keyword)) return
            keywordSubscription = KeywordPopupRepository.shouldShow(galleryId, keyword)
                .subscribe({ show ->
                    if (show) {
                        showKeywordPopup(keyword, galleryId, galleryName)
                    }
                }, { })
        }
    }

    // ✅ Dialog 열기 메서드
    private fun showKeywordPopup(keyword: String, galleryId: String, galleryName: String) {
        val activity = activity as? AppCompatActivity ?: return

        // Showing a dialog after the activity has saved its state throws IllegalStateException, so
        // the popup is skipped then.
        if (activity.supportFragmentManager.isStateSaved) return

        try {
            val fragment = activity.supportFragmentManager.fragmentFactory.instantiate(
                SearchKeywordPopupFragment::class.java.classLoader!!,
                SearchKeywordPopupFragment::class.java.name
            ) as SearchKeywordPopupFragment

            fragment.arguments = bundleOf(
                "com.zenderia.app.post.SearchKeywordPopupFragment_EXTRA_BUNDLE_KEYWORD" to keyword,
                "com.zenderia.app.post.SearchKeywordPopupFragment_EXTRA_BUNDLE_GALLERY_ID" to galleryId,
                "com.zenderia.app.post.SearchKeywordPopupFragment_EXTRA_BUNDLE_GALLERY_NAME" to galleryName
            )

            fragment.show(activity.supportFragmentManager, SearchKeywordPopupFragment::class.java.name)
            keywordPopup = fragment
        } catch (e: Exception) {
        }
    }

    /**
     * Handles the calendar's TimestampEvent: a positive timestamp shows the date label and
     * activates the icon, anything else hides the label and clears the filter. A set flag runs a
     * new search at once.
     */
    private fun onCountEvent(event: TimestampEvent) {
        searchDate = event.timestamp
        if (searchDate > 0L) {
            binding.head.postSearchDate.text = TextUtils2.displayDate(searchDate)
            binding.head.postSearchDate.visibility = View.VISIBLE
            binding.head.postSearchCalendarIcon.isActivated = true
        } else {
            binding.head.postSearchDate.text = null
            binding.head.postSearchDate.visibility = View.GONE
            binding.head.postSearchCalendarIcon.isActivated = false
        }
        if (event.flag) {
            performSearch()
        }
    }

    /**
     * Sends the post report. The toast uses the server message when it is non-empty and otherwise
     * a fixed string resource; a failed request shows the same fixed resource. Both paths return
     * early when the fragment no longer has a context.
     */
    private fun onPostBusEvent(event: BusEvent) {
        actionSubscription = GalleryApi.reportPost(true, event.galleryId, event.postNo, event.reason)
            .subscribe({ response ->
                val context = context ?: return@subscribe
                if (response.isSuccess) {
                    ToastUtils.showToast(context, 2132085410)
                } else {
                    val message = response.message
                    if (!message.isNullOrEmpty()) {
                        ToastUtils.showToast(context, response.message)
                    } else {
                        ToastUtils.showToast(context, 2132083547)
                    }
                }
            }, {
                val context = context ?: return@subscribe
                ToastUtils.showToast(context, 2132083547)
            })
    }

    /**
     * The collector runs in the view lifecycle scope, so it stops with the view. It acts only
     * while the results adapter is attached, and it loads the next page when the adapter reports a
     * change and no page request is in flight.
     */
    private fun subscribeReadPostSignal() {
        viewLifecycleOwner.lifecycleScope.launch {
            ReadPostSignal.collect(sessionId) { postNo, state ->
                val adapter = binding.content.postSearchRecycler.adapter as? SearchResultAdapter ?: return@collect
                val idle = SubscriptionUtils.allDisposed(listSubscription)
                val changed = adapter.onPostRead(postNo, state, LOAD_MORE_THRESHOLD)
                if (idle && changed) {
                    loadMore()
                }
            }
        }
    }

    /**
     * The label set depends on whether the selected gallery is "hit" or "dcbest". The starting
     * index comes from the stored search type, and EXTRA_LAST_TYPE in arguments overrides it.
     */
    private fun setupSortSpinner() {
        val context = context ?: return

        val labels = if (isHitOrBestGallery()) {
            resources.getStringArray(R.array.minor_recent_search_best)
        } else {
            resources.getStringArray(R.array.minor_recent_search)
        }
        binding.head.postSearchType.adapter = ArrayAdapter(context, R.layout.dc_spnr_dropdown2, labels)

        var value = BoardType.toIndex(Save.searchType())
        arguments?.let {
            value = it.getInt(EXTRA_LAST_TYPE, value)
        }

        // An index equal to the label count, or one BoardType does not know, falls back to
        // SUBJECT_MEMO; with 3 labels, a value of 3 gives SUBJECT_MEMO.
        sortType = when {
            labels.size == value -> BoardType.SUBJECT_MEMO
            else -> BoardType.fromIndex(value) ?: BoardType.SUBJECT_MEMO
        }

        // Selecting by ordinal needs BoardType's order to match the label arrays; because the
        // ordinal equals sortType's own, the resulting onSortSelected call leaves saveSortType as
        // it is.
        binding.head.postSearchType.setSelection(sortType.ordinal)
    }

    /**
     * Type 1 is a recent-search record picked from the list, type 2 reloads from page 1 and type 3
     * loads the next page; any other type is ignored.
     */
    private fun acceptEvent(event: ItemEvent) {
        when (event.type) {
            1 -> {
                val record = event.item ?: return
                val text = binding.postSearchText
                text.setText(record.text)
                // Puts the cursor at the end of the inserted text before searching.
                text.setSelection(text.text?.length ?: 0)
                performSearch()
            }
            2 -> reloadSearch()
            3 -> loadMore()
        }
    }

    private fun confirmClearRecentSearches() {
        val context = context as AppCompatActivity? ?: return
        DialogFactory.create(context)
            .content { it.message(2132082870) }
            .positive(android.R.string.ok)
            .negative(android.R.string.cancel)
            .show()
            .filter { it }
            .subscribe { clearRecentSearches() }
    }

    /**
     * Deletes only type 0 records, the same type that onSearchResult stores through
     * saveRecentSearch.
     */
    private fun clearRecentSearches() {
        requireRealm().executeTransaction {
            it.where(RecentSearch::class.java)
                .equalTo("type", 0)
                .findAll()
                .deleteAllFromRealm()
        }
    }

    /**
     * Returns true only for the search key, so the IME consumes just that action.
     */
    private fun handleEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch()
            return true
        }
        return false
    }

    /**
     * An HttpStatusException gets an error dialog tied to the gallery. An UnauthorizedException
     * gets a login dialog whose code depends on whether an account is logged in. Anything else
     * gets the generic error dialog.
     */
    private fun onSearchError(e: Throwable, galleryId: String) {
        when (e) {
            is HttpStatusException -> {
                LoginAccount.createErrorDialog(this, e, galleryId, 0)
            }
            is UnauthorizedException -> {
                LoginAccount.createDialog(this, if (LoginAccount.current() == null) 5 else 4, "", 0)
            }
            else -> {
                LoginAccount.showErrorDialog(this, e)
            }
        }
        KeyboardUtil.hideKeyboard(this)
        // Clears the loading state so the adapter stops showing progress; the failed request has
        // ended, so a reload or load-more can start again.
        searchAdapter?.setLoading(false)
    }

    /**
     * Empty text only shows a toast and leaves the current list and state alone.
     */
    private fun performSearch() {
        if (_binding == null) return
        val text = binding.postSearchText.text?.toString()?.takeIf { it.isNotEmpty() } ?: run {
            ToastUtils.showToast(context, R.string.search_need_input)
            return
        }

        // Cancels any page still in flight so that its result cannot mix with the new query.
        SubscriptionUtils.unsubscribeAll(listSubscription)
        // Switches the list to results without recycling the current views, then empties the
        // results and drops this session's read-post registrations.
        binding.content.postSearchRecycler.swapAdapter(searchAdapter, false)
        searchAdapter?.run {
            setLoading(true)
            clear()
        }
        ReadPostSignal.clear(sessionId)
        setScrollEnabled(true)

        searchText = text

        val position = binding.head.postSearchHead.selectedItemPosition
        // The spinner position indexes heads, where 0 is the null "all" entry; with no heads
        // loaded the filter is null.
        selectedHead = heads?.takeIf { it.isNotEmpty() }?.getOrNull(position)

        val typePosition = binding.head.postSearchType.selectedItemPosition
        val type = BoardType.fromIndex(typePosition) ?: BoardType.SUBJECT_MEMO
        sortType = type

        if (saveSortType) {
            Save.setSearchType(type)
        }

        // keywordSaved and adPosition are reset and the gallery id is taken from the spinner
        // before page 1 is requested, because requestSearchResults and onSearchResult read all
        // three.
        keywordSaved = false
        updateGallery()
        adPosition = 0
        requestSearchResults(1, true)

        KeyboardUtil.hideKeyboard(binding.postSearchText)
    }

    /**
     * Builds the gallery choices from the 50 most recent ArticleRecords, newest first, and skips
     * records without an id or a name. With duplicate galleries, the last matching index becomes
     * the selection.
     */
    private fun setupGallerySpinner(galleryId: String) {
        val context = context ?: return
        val ids = ArrayList<String>()
        val labels = ArrayList<String>()
        var selection = 0

        val records = requireRealm()
            .where(ArticleRecord::class.java)
            .sort("time", Sort.DESCENDING)
            .limit(50L)
            .findAll()

        // The index comes after mapNotNull, so it matches the position in labels and ids.
        records.asSequence()
            .mapNotNull { record ->
                val id = record.galleryId?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                val name = record.galleryName?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                id to name
            }
            .forEachIndexed { index, (id, name) ->
                if (id == searchGalleryId) {
                    selection = index
                }
                // The gallery passed in gets its name formatted through a string resource, and
                // every other gallery shows its plain name.
                if (id == galleryId) {
                    labels.add(getString(2132085170, name))
                } else {
                    labels.add(name)
                }
                ids.add(id)
            }

        // Without usable records the spinner offers one gallery: searchGalleryName formatted the
        // same way with searchGalleryId (or the given id), or the raw id when no name is known.
        if (labels.isEmpty()) {
            val name = searchGalleryName
            if (name != null) {
                labels.add(getString(2132085170, name))
                ids.add(searchGalleryId ?: galleryId)
            } else {
                labels.add(galleryId)
                ids.add(galleryId)
            }
        }

        galleryIds = ids
        val spinner = binding.head.postSearchGallery
        spinner.adapter = ArrayAdapter(context, R.layout.dc_spnr_dropdown2, labels)
        spinner.setSelection(selection)
        // Each gallery change reloads the heads and rebuilds the sort labels, because the label
        // set depends on the gallery; loadHeads ignores a repeat of the same gallery.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position >= 0) {
                    loadHeads()
                    setupSortSpinner()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Stores the query as a recent search on the first page that succeeds. It then pairs the
     * response with the first ad count, or 0 after 1500 ms, and takes one pair.
     */
    private fun onSearchResult(response: PostListResponse, galleryId: String, page: Int, firstPage: Boolean) {
        val adapter = searchAdapter ?: return
        if (!keywordSaved) {
            RealmHelpers.saveRecentSearch(0, searchText.orEmpty())
            keywordSaved = true
        }
        // Waits briefly for the ad count; without an answer the result is shown without ads
        val adCount = adCountSubject.timeout(1500L, TimeUnit.MILLISECONDS)
            .onErrorReturn { 0 }
        // This subscription is made before requestAds and the onNext(0) below, so no count from
        // the PublishSubject is missed.
        resultSubscription = Observable.combineLatest(Observable.just(response), adCount) { result, count -> result to count }
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (result, count) ->
                if (page == 1 && count > 0 && adPosition == 0) {
                    adPosition = RemoteConfig.searchAdPosition()
                }
                val hasAd = adPosition > 0
                // Only posts with a positive number are registered for read signals.
                ReadPostSignal.register(sessionId, result.posts.filter { it.no > 0 })
                val context = context ?: return@subscribe
                adapter.addResult(context, result, searchText, sortType, hasAd)
                KeyboardUtil.hideKeyboard(this)
                checkKeywordPopup()
            }, {
                // If the pairing fails, loading stops and the page is not added.
                adapter.setLoading(false)
            })
        // The adapter gets the search info and the ad request synchronously, while the
        // subscription above waits for the count.
        adapter.setSearchInfo(response, galleryId, searchText, sortType, page, selectedHead)
        if (!adapter.requestAds(response, firstPage)) {
            adCountSubject.onNext(0)
        }
    }

    /**
     * A null list means the fetch failed: the status shows a clickable retry, which calls
     * loadHeads again. An empty list means the gallery has no heads, and the status is not
     * clickable. In both cases the spinner is hidden and heads is null.
     */
    private fun onHeadsLoaded(list: List<PostHead>?, lastHead: PostHead?) {
        val context = context ?: return
        binding.head.postSearchHeadProgress.isVisible = false
        val icon = binding.head.postSearchHeadIc
        val status = binding.head.postSearchHeadStatus
        val spinner = binding.head.postSearchHead
        if (list == null) {
            heads = null
            TextDrawables.of(status).setStart(2131232162)
            ThemeUtils.applyTint(2130968931, status)
            status.setTextRes(2132085072)
            status.visibility = View.VISIBLE
            status.isClickable = true
            icon.visibility = View.INVISIBLE
            spinner.visibility = View.INVISIBLE
            return
        }
        if (list.isEmpty()) {
            heads = null
            TextDrawables.of(status).clear()
            status.setTextRes(2132084784)
            status.visibility = View.VISIBLE
            status.isClickable = false
            icon.visibility = View.INVISIBLE
            spinner.visibility = View.INVISIBLE
            return
        }

        status.visibility = View.INVISIBLE
        icon.visibility = View.VISIBLE
        spinner.visibility = View.VISIBLE

        val items = ArrayList<PostHead?>()
        val labels = ArrayList<String>()

        // Index 0 is the null "all" entry, so spinner positions line up with heads.
        items.add(null)
        labels.add(getString(R.string.entire))

        for (item in list) {
            items.add(item)
            labels.add(item.title ?: "")
        }

        heads = items

        spinner.adapter = ArrayAdapter(context, R.layout.dc_spnr_dropdown2, labels)

        // Restores the previous head by id, or falls back to 0 when none matches (-1). With
        // lastHead null the target id is null, which matches the null first entry and gives 0.
        val targetId = lastHead?.id
        val index = items.indexOfFirst { it?.id == targetId }

        spinner.setSelection(index.coerceAtLeast(0))
    }

    /**
     * Flags 5 combine AppBarLayout's scroll (1) and enter-always (4), so the header collapses
     * while results scroll; 0 pins it for the recent list. Failures are only logged.
     */
    private fun setScrollEnabled(enabled: Boolean) {
        try {
            val collapsing = binding.postSearchCollapsing
            val params = collapsing.layoutParams as? AppBarLayout.LayoutParams ?: return
            params.scrollFlags = if (enabled) 5 else 0
            collapsing.layoutParams = params
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Leaves searchGalleryId as it is when there are no ids or no selection.
     */
    private fun updateGallery() {
        val ids = galleryIds?.takeIf { it.isNotEmpty() } ?: return
        val position = binding.head.postSearchGallery.selectedItemPosition
        if (position >= 0) {
            searchGalleryId = ids[position]
        }
    }

    /**
     * Null tells searchPosts to send no date filter.
     */
    private fun formatQueryDate(date: Long): String? {
        return if (date > 0L) TextUtils2.queryDate(date) else null
    }

    /**
     * Restarts from page 1 with the committed query, head and sort.
     */
    private fun reloadSearch() {
        searchAdapter?.reset()
        requestSearchResults(1, true)
    }

    /**
     * Passes the text currently in the box, which can differ from the committed searchText.
     */
    private fun openTotalSearch() {
        if (_binding == null) return
        KeyboardUtil.hideKeyboard(this)
        val activity = activity
        val text = binding.postSearchText.text?.toString() ?: ""
        TotalSearchActivity.start(activity, text, false)
    }

    private fun showRecentList() {
        val context = context ?: return
        binding.recent.postSearchRecent.isVisible = true
        binding.content.postSearchRecycler.setBackgroundColor(ThemeUtils.getColor(context, R.attr.themeListBackground))
    }

    /**
     * Flips saveSortType only when the user picks a sort other than the current one; it never
     * flips back.
     */
    private fun onSortSelected(position: Int) {
        if (!saveSortType && sortType.ordinal != position) {
            saveSortType = true
        }
    }

    /**
     * True only when the selected gallery id is "hit" or "dcbest"; it is false before the gallery
     * spinner is set up.
     */
    private fun isHitOrBestGallery(): Boolean {
        val ids = galleryIds ?: return false
        if (ids.isEmpty()) return false
        val position = binding.head.postSearchGallery.selectedItemPosition
        if (position < 0) return false
        val id = ids[position]
        return id == "hit" || id == "dcbest"
    }

    /**
     * Asks the activity, through its bus, to leave this page.
     */
    private fun onNavigationClick() {
        val activity = activity ?: return
        activity.postEvent(PageEvent())
    }

    /**
     * Runs one page at a time: it does nothing while a request is in flight or a previous result
     * is still waiting for its ad count. It also returns without loading when there is no gallery
     * or adapter.
     */
    private fun requestSearchResults(page: Int, firstPage: Boolean) {
        if (!SubscriptionUtils.allDisposed(listSubscription, resultSubscription)) return
        analytics?.flush()
        val isRecommend = binding.head.postSearchRecommend.isChecked
        val galleryId = searchGalleryId ?: return
        val adapter = searchAdapter ?: return
        adapter.setLoading(true)
        val date = formatQueryDate(searchDate)
        val category = if (isRecommend) PostCategory.RECOMMENDED else PostCategory.ALL
        // The adapter's search position is sent with the page number so the server continues from
        // where the list stopped.
        val position = adapter.searchPosition()
        listSubscription = GalleryApi.searchPosts(
            galleryId,
            null,
            page,
            sortType,
            searchText,
            position,
            selectedHead,
            category,
            date,
            null,
            null
        )
            .doOnNext { response ->
                response.posts = response.posts
                    .filter { !adapter.contains(it.no) && !it.isHidden }
                    .filter { !PostAccessPolicy.isBlocked(it, galleryId) }
            }
            .flatMap { response -> applyBlockFilter(galleryId, response) }
            .subscribe({ response ->
                onSearchResult(response, galleryId, page, firstPage)
            }, { e ->
                onSearchError(e, galleryId)
            })
    }

    /**
     * Opens a short-lived Realm, closed by use, to build two BlockFilters: one for this gallery's
     * Block row and one for the row stored under an empty gallery id. BlockFilter.filter streams
     * the posts that pass, and toList collects them back into the response.
     */
    private fun applyBlockFilter(galleryId: String, response: PostListResponse): Observable<PostListResponse> {
        val (galleryFilter, commonFilter) = Realm.getDefaultInstance().use { realm ->
            BlockFilter(realm.where(Block::class.java).equalTo("galleryId", galleryId).findFirst(), galleryId) to
                BlockFilter(realm.where(Block::class.java).equalTo("galleryId", "").findFirst(), "")
        }
        return BlockFilter.filter(response.posts, galleryFilter, commonFilter)
            .toList()
            .map { list ->
                response.posts = list
                response
            }
    }

    /**
     * Skips the request when the view is gone, when no gallery is selected, or when this gallery's
     * heads were already requested.
     */
    private fun loadHeads(lastHead: PostHead? = null) {
        if (_binding == null) return
        val ids = galleryIds?.takeIf { it.isNotEmpty() } ?: return

        val position = binding.head.postSearchGallery.selectedItemPosition
        if (position < 0) return

        val galleryId = ids[position]
        if (galleryId == lastLoadedGallery) return

        lastLoadedGallery = galleryId
        val cached = RealmHelpers.cachedHeads(galleryId)
        val time = cached?.first ?: 0L
        val list = cached?.second

        headSubscription?.unsubscribe()

        // Without a cache, only the progress shows until fetchHeads answers.
        if (list == null) {
            binding.head.postSearchHeadProgress.visibility = View.VISIBLE
            binding.head.postSearchHeadIc.visibility = View.INVISIBLE
            binding.head.postSearchHeadStatus.visibility = View.INVISIBLE
            binding.head.postSearchHead.visibility = View.INVISIBLE

            headSubscription = fetchHeads(galleryId, lastHead)
        } else {
            // Cached heads appear at once; a refetch follows only when the cache is older than the
            // remote-config age. With a 5-minute limit and a 10-minute-old cache it refetches, and
            // a negative limit counts as 0, so every cache refetches.
            onHeadsLoaded(list, lastHead)

            val elapsed = System.currentTimeMillis() - time

            if (abs(elapsed) > RemoteConfig.headCacheMillis().coerceAtLeast(0L)) {
                headSubscription = fetchHeads(galleryId, lastHead)
            }
        }
    }

    /**
     * After a positive answer, opens the post's web link built from the gallery id, post number
     * and gallery type.
     */
    fun showMoveConfirm(galleryId: String, no: Int) {
        val activity = activity as? AppCompatActivity ?: return
        DialogFactory.create(activity)
            .content { it.message(2132083380) }
            .negative(2132083151)
            .positive(2132083608)
            .show()
            .filter { it }
            .subscribe {
                ActivityNavigator.openUrl(activity, GalleryApi.buildLink(galleryId, no, GalleryType.of(galleryId)))
            }
    }

    /**
     * Called when the search box is cleared: it shows the recent list and pins the app bar.
     */
    override fun onClear() {
        showRecentList()
        binding.content.postSearchRecycler.swapAdapter(recentAdapter, false)
        setScrollEnabled(false)
    }

    /**
     * Hides the keyboard only if the search box had focus, then pauses tracking.
     */
    override fun onPageHidden() {
        val text = binding.postSearchText
        if (text.isFocused) {
            text.clearFocus()
            KeyboardUtil.hideKeyboard(text)
        }
        analytics?.hide()
    }

    /**
     * Shows the keyboard that onActivityCreated deferred, at most once.
     */
    override fun onPageVisible() {
        if (focusPending) {
            focusPending = false
            KeyboardUtil.showKeyboard(binding.postSearchText)
        }
        analytics?.show()
    }

    /**
     * Pushes the app bar below the status bar by the top inset.
     */
    override fun onApplyInsets(insets: Insets) {
        binding.postSearchAppBar.setPadding(0, insets.top, 0, 0)
    }

    /**
     * Requests the page after the adapter's current page, or page 1 when there is no adapter.
     */
    override fun loadMore() {
        val page = (searchAdapter?.currentPage() ?: 0) + 1
        requestSearchResults(page, false)
    }

    override fun onApplyWindowInsets(insets: WindowInsetsCompat) {
    }

    /**
     * Only type 1 events update a post in the results.
     */
    fun onPostChanged(event: GalleryPageEvent) {
        if (event.type == 1) {
            searchAdapter?.updatePost(event.page, event.galleryId, event.count)
        }
    }

    /**
     * Uses the recent-search screen name while the recent list is visible, and the results name
     * otherwise, including when the view is gone.
     */
    override fun getScreenInfo(): AnalyticsManager.AnalyticsInfo {
        val current = _binding
        if (current != null && current.recent.postSearchRecent.visibility == View.VISIBLE) {
            return AnalyticsManager.AnalyticsInfo(
                "\uac24\ub7ec\ub9ac \uac8c\uc2dc\ubb3c \uac80\uc0c9_\ucd5c\uadfc \uac80\uc0c9\uc5b4",
                "PostSearchRecent"
            )
        }
        return AnalyticsManager.AnalyticsInfo("\uac24\ub7ec\ub9ac \uac8c\uc2dc\ubb3c \uac80\uc0c9", "PostSearch")
    }

    /**
     * Hands the ad count to a waiting onSearchResult; with no subscriber the value is dropped.
     */
    override fun onAdLoaded(count: Int) {
        adCountSubject.onNext(count)
    }

    /**
     * The order matters. saveParams fills the fields that everything below reads, saveSortType is
     * true only when no query came in, and the sort spinner is set up before the gallery spinner.
     * Its first pass therefore sees no gallery ids, and the gallery listener rebuilds it later.
     */
    fun onPageShown(bundle: Bundle?) {
        saveParams(bundle)

        val lastHead = bundle?.let { BundleCompat.getParcelable(it, EXTRA_LAST_HEAD, PostHead::class.java) }

        saveSortType = searchText == null

        setupSortSpinner()

        binding.postSearchText.setText(searchText)

        visitGalleryId?.let {
            setupGallerySpinner(it)
        }

        // Restores the saved head, if any, once the heads for the selected gallery are shown.
        loadHeads(lastHead)

        // Searches at once when the policy accepts the restored text.
        if (SearchTextPolicy.shouldSearch(binding.postSearchText.text?.toString() ?: "")) {
            performSearch()
        }
    }

    /**
     * Every field except visitGalleryId is overwritten, and becomes null when the bundle is null;
     * visitGalleryId keeps its first value and otherwise falls back to the bundle, then to
     * searchGalleryId.
     */
    private fun saveParams(bundle: Bundle?) {
        searchGalleryId = bundle?.getString(EXTRA_SEARCH_GALLERY_ID)
        searchGalleryName = bundle?.getString(EXTRA_SEARCH_GALLERY_NAME)
        visitGalleryId = visitGalleryId ?: (bundle?.getString(EXTRA_VISIT_GALLERY_ID) ?: searchGalleryId)
        searchText = bundle?.getString(EXTRA_LAST_TEXT)
    }

    /**
     * Runs after onViewCreated, so the binding, adapters and Realm exist here. Saved state takes
     * priority over arguments for restoring the query.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = activity as? AppCompatActivity ?: return

        subscriptions?.unsubscribe()

        subscriptions = CompositeSubscription()

        subscriptions?.add(activity.observe<ItemEvent>()
            .subscribe { acceptEvent(it) })

        subscriptions?.add(activity.observe<TimestampEvent>()
            .subscribe { onCountEvent(it) })
        subscriptions?.add(activity.observeAll<BusEvent>()
            .subscribe { onPostBusEvent(it) })

        // The recent list shows first, so the header starts pinned.
        setScrollEnabled(false)

        updateEmptyView()

        onPageShown(savedInstanceState ?: arguments)

        if (SearchTextPolicy.shouldFocus(searchText)) {
            focusPending = true
        } else {
            binding.postSearchText.clearFocus()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return PostSearchBinding.inflate(inflater, container, false)
            .also {
                _binding = it
            }
            .root
    }

    /**
     * The calendar is dismissed first, allowing state loss. The Realm is closed, every
     * subscription is dropped, and the ad subject is completed and replaced.
     */
    override fun onDestroyView() {
        calendarFragment?.let {
            it.dismissAllowingStateLoss()
        }
        super.onDestroyView()

        realm?.takeUnless { it.isClosed }?.let {
            it.refresh()
            it.close()
        }
        realm = null

        headSubscription?.unsubscribe()
        headSubscription = null

        listSubscription?.unsubscribe()
        listSubscription = null

        emptySubscription?.unsubscribe()
        emptySubscription = null

        subscriptions?.unsubscribe()
        subscriptions = null

        actionSubscription?.unsubscribe()
        actionSubscription = null

        resultSubscription?.unsubscribe()
        resultSubscription = null

        adCountSubject.onCompleted()
        // A new subject serves the next view, if one is created.
        adCountSubject = PublishSubject.create()

        keywordSubscription?.unsubscribe()
        keywordSubscription = null

        // The adapter observers are removed before the recycler is detached, so detaching does not
        // call updateEmptyView on a view that is going away.
        AdapterObservers.unregister(searchAdapter)
        AdapterObservers.unregister(recentAdapter)

        // Detaching with recycling needs the binding, so this must run before _binding is nulled.
        binding.content.postSearchRecycler.swapAdapter(null, true)

        searchAdapter?.release()

        _binding = null

        ReadPostSignal.clear(sessionId)

        analytics?.release()
        analytics = null
    }

    /**
     * Stores the committed query state under the same keys that saveParams and onPageShown read
     * when the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(EXTRA_VISIT_GALLERY_ID, visitGalleryId)
        outState.putString(EXTRA_SEARCH_GALLERY_ID, searchGalleryId)
        outState.putString(EXTRA_SEARCH_GALLERY_NAME, searchGalleryName)
        outState.putString(EXTRA_LAST_TEXT, searchText)
        outState.putInt(EXTRA_LAST_TYPE, sortType.ordinal)
        outState.putParcelable(EXTRA_LAST_HEAD, selectedHead)
    }

    @SuppressLint("PrivateResource")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.isClickable = true

        analytics = PageTracker(view.context, this)

        // Closes any Realm still open before opening the one this view uses.
        realm?.takeUnless { it.isClosed }?.let {
            it.refresh()
            it.close()
        }
        realm = Realm.getDefaultInstance()

        binding.postSearchToolbar.run {
            setNavigationIcon(R.drawable.ic_back_24dp)
            setNavigationOnClickListener {
                this@PostSearchFragment.onNavigationClick()
            }
            setTitle(R.string.search)
        }

        // The floating confirm button gets its width and equal end and bottom margins from two
        // dimension resources; otherwise it uses a third width resource with no margin.
        val (confirmSize, bottomSize) = if (AppSettings.confirmButton().isFloating()) {
            ViewUtils.getDimensionPixelSize(2131166172) to ViewUtils.getDimensionPixelSize(2131166171)
        } else {
            ViewUtils.getDimensionPixelSize(2131166173) to 0
        }

        binding.postSearchConfirm.layoutParams.width = confirmSize
        binding.postSearchConfirm.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginEnd = bottomSize
            bottomMargin = bottomSize
        }

        binding.postSearchConfirm.onClick {
            performSearch()
        }
        binding.head.postSearchHeadStatus.onClick {
            loadHeads()
        }
        binding.recent.postSearchClear.onClick {
            confirmClearRecentSearches()
        }

        binding.postSearchText.setOnEditorActionListener { _, actionId, _ -> handleEditorAction(actionId) }

        binding.head.postSearchType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                this@PostSearchFragment.onSortSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.postSearchMoveTotalSearch.onClick {
            openTotalSearch()
        }

        binding.head.postSearchCalendar.onClick {
            showSearchCalendar()
        }

        // Copies the search text color to the recommend switch; any failure leaves its default
        // color.
        try {
            binding.head.postSearchRecommend.setTextColor(binding.postSearchText.currentTextColor)
        } catch (e: Exception) {
        }

        // EXTRA_IN_CONTAINER, false when missing, is passed on to the results adapter.
        val inContainer = arguments?.getBoolean(EXTRA_IN_CONTAINER) ?: false
        layoutManager = NonPredictiveLayoutManager()
        searchAdapter = SearchResultAdapter(this, inContainer, sessionId, PostTypeProvider.resolveType(view.context))
        recentAdapter = SearchRecentAdapter(requireRealm())
        binding.content.postSearchRecycler.apply {
            layoutManager = this@PostSearchFragment.layoutManager
            // Starts on the recent list; performSearch and onClear swap the adapters later.
            this.adapter = recentAdapter
            addOnScrollListener(LoadMoreScrollListener(this@PostSearchFragment))
            // No item animator, so adapter swaps and full-range updates redraw without animation.
            itemAnimator = null
        }
        // Any data change in either adapter rechecks which panel and empty view to show.
        AdapterObservers.register(recentAdapter) { _, _, _, _ -> updateEmptyView() }
        AdapterObservers.register(searchAdapter) { _, _, _, _ -> updateEmptyView() }
        context?.let {
            binding.content.postSearchRecycler.addItemDecoration(DividerDecoration(it))
        }

        binding.postSearchText.setOnClearListener(this)
        setupSortSpinner()

        subscribeReadPostSignal()
    }

    /**
     * Loads more only while results are shown, the adapter is not done and no request is in
     * flight, and the list end is within 10 rows of the last visible row. With 40 items, row 29
     * visible gives 40 <= 39, false, and row 30 gives true.
     */
    override fun canLoadMore(): Boolean {
        val result = binding.content.postSearchRecycler.adapter as? SearchResultAdapter ?: return false
        return !result.isDone
                && SubscriptionUtils.allDisposed(listSubscription)
                && result.itemCount <= (lastVisibleIndex + LOAD_MORE_THRESHOLD)
    }

    /**
     * Throws outside the window between onViewCreated and onDestroyView.
     */
    fun requireRealm(): Realm {
        return realm!!
    }

    /**
     * Stops the fling first, then rebinds every row so that changed display settings take effect.
     */
    fun updateItems() {
        val recycler = binding.content.postSearchRecycler
        val adapter = recycler.adapter as? SearchResultAdapter ?: return
        recycler.stopScroll()
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    companion object {
        const val EXTRA_VISIT_GALLERY_ID = "com.zenderia.app.extra.VISIT_GALLERY_ID"
        const val EXTRA_SEARCH_GALLERY_ID = "com.zenderia.app.extra.SEARCH_GALLERY_ID"
        const val EXTRA_SEARCH_GALLERY_NAME = "com.zenderia.app.extra.SEARCH_GALLERY_NAME"
        const val EXTRA_LAST_TYPE = "com.zenderia.app.extra.LAST_TYPE"
        const val EXTRA_LAST_HEAD = "com.zenderia.app.extra.LAST_HEAD"
        const val EXTRA_LAST_TEXT = "com.zenderia.app.extra.LAST_TEXT"
        const val EXTRA_IN_CONTAINER = "com.zenderia.app.extra.IN_CONTAINER"
        /**
         * Rows from the list end that trigger the next page; it is also passed to the adapter's
         * onPostRead.
         */
        const val LOAD_MORE_THRESHOLD = 10L
    }
}

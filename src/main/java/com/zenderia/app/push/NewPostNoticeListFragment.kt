/*
 * Shows a paged list of new-post notices (NoticeType.ARTICLE) with swipe-to-refresh, scroll paging
 * and confirmed deletion of one, the checked, or all notices. Data flows from
 * GalleryApi.getNotices through loadNoticePage, which flags and drops rows using locally stored
 * Block rules and decides whether the page was the last, into the adapter (replaced by
 * requestNoticePage, appended by loadNextPage). page, isLastPage and noticeSubscription hold the
 * shared paging state, and deleteSubscription tracks the single active delete call. The host
 * PushNoticeListActivity is told about scroll idleness, emptiness, delete ability and notice
 * presence, and its selection mode is read back on resume.
 */
package com.zenderia.app.push

import app.binding.RecyclerListBinding
import app.model.notice.AlarmResponse
import app.model.notice.NoticeType
import app.model.notice.KeywordListMode
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.internal.onClick
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.post.LoadMoreScrollListener
import com.zenderia.app.push.adapter.NoticeListAdapter
import com.zenderia.app.realm.Block
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.view.tool.NonPredictiveLayoutManager
import rx.Observable
import rx.Subscription
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class NewPostNoticeListFragment : Fragment(), ItemActionListener, ListStateListener, SelectionListener,
    LoadMoreScrollListener.LoadMoreCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so anything reaching notifyBinding outside
     * that window throws.
     */
    private var binding: RecyclerListBinding? = null
    private var deleteSubscription: Subscription? = null
    private var isLastPage = false
    private var noticeSubscription: Subscription? = null
    /**
     * Next page number to request; it starts at 1 and advances only after a page loads
     * successfully, so a failed page is requested again.
     */
    private var page = 1
    private var pagingListener = LoadMoreScrollListener(this)
    private val noticeAdapter = NoticeListAdapter(false, this)
    private var scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            this@NewPostNoticeListFragment.notifyActivityScroll(newState == RecyclerView.SCROLL_STATE_IDLE)
        }
    }

    /**
     * Non-null view of binding that throws while binding is null; use it only while the view
     * exists.
     */
    private val notifyBinding: RecyclerListBinding
        get() = binding!!

    /**
     * Allows loading more only when more pages may exist, no notice request is active, and the
     * last visible position is within 6 of the end. With 26 items, position 20 passes (20 >= 20)
     * and 19 does not. Without a LinearLayoutManager, the position falls back to NO_POSITION (-1),
     * which passes only when there are 5 items or fewer.
     */
    override fun canLoadMore(): Boolean {
        if (isLastPage) {
            return false
        }
        return SubscriptionUtils.allDisposed(noticeSubscription) &&
            ((notifyBinding.recyclerList.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION) >=
            noticeAdapter.itemCount - 6
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val dataBinding =
            RecyclerListBinding.inflate(inflater, container, false).also {
                // Stored before returning so onViewCreated can reach the views through
                // notifyBinding.
                binding = it
            }
        return dataBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        notifyBinding.titleView.onClick {
            onDeleteAllClicked()
        }
        // countView is enabled only while some item is checked (see onCheckStateChanged), so the
        // check filters out clicks while it is disabled.
        notifyBinding.countView.onClick { v ->
            if (v.isEnabled) {
                showDeleteSelectedDialog()
            }
        }
        notifyBinding.recyclerList.apply {
            layoutManager = NonPredictiveLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = noticeAdapter
            addOnScrollListener(pagingListener)
            addOnScrollListener(scrollListener)
            addItemDecoration(NoticeItemDecoration(context))
        }
        notifyBinding.refreshLayout.setOnRefreshListener {
            reloadNotices(fromRefresh = true)
        }
        // Initial load of page 1, without the refresh indicator.
        requestNoticePage(fromRefresh = false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels in-flight requests before the binding is dropped, so their callbacks never run
        // against a destroyed view.
        SubscriptionUtils.unsubscribeAll(noticeSubscription, deleteSubscription)
        notifyBinding.recyclerList.apply {
            // Both listeners are added again in onViewCreated, so removing them here keeps a
            // recreated view from collecting duplicates.
            removeOnScrollListener(pagingListener)
            removeOnScrollListener(scrollListener)
        }
        noticeSubscription = null
        deleteSubscription = null
        binding = null
    }

    /**
     * Selection mode may have changed while paused; resync the adapter and header with the host's
     * current mode.
     */
    override fun onResume() {
        super.onResume()
        (activity as? PushNoticeListActivity)?.let {
            onSelectionModeChanged(it.isSelectionMode())
        }
    }

    override fun loadMore() {
        loadNextPage()
    }

    override fun onRefreshCheckState() {
        noticeAdapter.refreshCheckState()
    }

    override fun onToggleAll() {
        noticeAdapter.toggleAll()
    }

    override fun onSelectionModeChanged(isSelectionMode: Boolean) {
        noticeAdapter.setSelectionMode(isSelectionMode)
        // Full rebind so every visible row picks up the new selection mode.
        noticeAdapter.notifyDataSetChanged()
        notifyBinding.headerLayout.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
        noticeAdapter.refreshCheckState()
    }

    override fun onReload() {
        reloadNotices(fromRefresh = false)
    }

    /**
     * Dims and disables the selected-delete control when nothing is checked, and forwards
     * canDelete to the host separately.
     */
    override fun onCheckStateChanged(
        hasChecked: Boolean,
        canDelete: Boolean,
    ) {
        if (hasChecked) {
            notifyBinding.countView.apply {
                isEnabled = true
                alpha = 1f
            }
        } else {
            notifyBinding.countView.apply {
                isEnabled = false
                alpha = 0.7f
            }
        }
        (activity as? PushNoticeListActivity)?.setCanDelete(canDelete)
    }

    override fun onDeleteItemRequested(
        dataValue: String,
        value: String?,
    ) {
        val activity = activity as? AppCompatActivity ?: return
        // show() emits a Boolean; filter keeps only the confirm result, so cancelling deletes
        // nothing. Only dataValue is passed on for deletion.
        DialogFactory
            .create(activity)
            .content {
                it.message(R.string.caution_delete)
            }.positive(android.R.string.ok)
            .negative(android.R.string.cancel)
            .show()
            .filter { it }
            .subscribe({ evt ->
                deleteNotices(dataValue)
            }, { e ->
                ToastUtils.showToast(activity, R.string.network_error_msg)
            })
    }

    private fun notifyActivityScroll(isIdle: Boolean) {
        (activity as? PushNoticeListActivity)?.setScrollIdle(isIdle)
    }

    /**
     * After confirmation, loadNoticeCount performs the delete-all request.
     */
    private fun onDeleteAllClicked() {
        val activity = activity as? AppCompatActivity ?: return
        DialogFactory
            .create(activity)
            .content {
                it.message(R.string.caution_delete_all)
            }.positive(android.R.string.ok)
            .negative(android.R.string.cancel)
            .show()
            .filter { it }
            .subscribe({ evt ->
                loadNoticeCount()
            }, { e ->
                ToastUtils.showToast(activity, R.string.network_error_msg)
            })
    }

    /**
     * Calls GalleryApi.deleteAllNotices. On success it reloads from page 1 and tells the host no
     * notices remain; on failure it hides the progress bar and shows a toast.
     */
    private fun loadNoticeCount() {
        notifyBinding.progressBar.visibility = View.VISIBLE
        // Cancels any earlier delete so only one delete result is applied.
        deleteSubscription?.unsubscribe()
        deleteSubscription =
            GalleryApi.deleteAllNotices().subscribe({ evt ->
                notifyBinding.progressBar.visibility = View.GONE
                reloadNotices(fromRefresh = false)
                (activity as? PushNoticeListActivity)?.setHasNotices(false)
            }, { e ->
                notifyBinding.progressBar.visibility = View.GONE
                ToastUtils.showToast(activity, R.string.network_error_msg)
            })
    }

    /**
     * Deletes the given ids on the server and, on success, removes them locally instead of
     * reloading, so the page counter stays as it is.
     */
    private fun deleteNotices(vararg tag: String) {
        notifyBinding.progressBar.visibility = View.VISIBLE
        deleteSubscription?.unsubscribe()
        deleteSubscription =
            GalleryApi.deleteNotices(*tag).subscribe({ evt ->
                notifyBinding.progressBar.visibility = View.GONE
                noticeAdapter.removeItems(*tag)
                updateEmptyState()
            }, { e ->
                notifyBinding.progressBar.visibility = View.GONE
                ToastUtils.showToast(activity, R.string.network_error_msg)
            })
    }

    /**
     * The checked ids from the adapter are spread into deleteNotices' vararg after confirmation.
     */
    private fun showDeleteSelectedDialog() {
        val activity = activity as? AppCompatActivity ?: return
        DialogFactory
            .create(activity)
            .content {
                it.message(R.string.caution_delete)
            }.positive(android.R.string.ok)
            .negative(android.R.string.cancel)
            .show()
            .filter { it }
            .subscribe({ evt ->
                deleteNotices(*noticeAdapter.getCheckedIds().toTypedArray())
            }, { e ->
                ToastUtils.showToast(activity, R.string.network_error_msg)
            })
    }

    /**
     * Resets paging before fetching, so the next request asks for page 1 and scrolling can trigger
     * paging again.
     */
    private fun reloadNotices(fromRefresh: Boolean) {
        noticeAdapter.clearItems()
        page = 1
        isLastPage = false
        requestNoticePage(fromRefresh)
    }

    /**
     * Appends the next page. Unlike requestNoticePage, it returns without doing anything while a
     * notice request is still active instead of cancelling it.
     */
    private fun loadNextPage() {
        val noticeSubscription = noticeSubscription
        if (noticeSubscription != null && !noticeSubscription.isUnsubscribed) {
            return
        }
        setLoadingState(isLoading = true, showLoading = false)
        this.noticeSubscription?.unsubscribe()
        this.noticeSubscription =
            GalleryApi
                .getNotices(NoticeType.ARTICLE, page)
                .flatMap { loadNoticePage(it!!) }
                .subscribe(
                    { result ->
                        val items = result.first
                        noticeAdapter.addItems(items)
                        // isLastPage comes from the raw row count, so later canLoadMore calls stop
                        // at the end.
                        page++
                        isLastPage = result.second
                        setLoadingState(isLoading = false, showLoading = false)
                    },
                    { e ->
                        setLoadingState(isLoading = false, showLoading = false)
                    },
                )
    }

    /**
     * Replaces the list with the current page. It cancels any active notice request first, so a
     * refresh overrides a pending load-more.
     */
    private fun requestNoticePage(fromRefresh: Boolean) {
        setLoadingState(isLoading = true, showLoading = fromRefresh)
        noticeSubscription?.unsubscribe()
        noticeSubscription =
            GalleryApi
                .getNotices(NoticeType.ARTICLE, page)
                .flatMap { loadNoticePage(it!!) }
                .subscribe(
                    { result ->
                        val items = result.first
                        noticeAdapter.setItems(items)
                        page++
                        setLoadingState(isLoading = false, showLoading = fromRefresh)
                        isLastPage = result.second
                        updateEmptyState()
                        // The refresh indicator is cleared on both the success and the error path.
                        notifyBinding.refreshLayout.isRefreshing = false
                    },
                    { e ->
                        setLoadingState(isLoading = false, showLoading = fromRefresh)
                        notifyBinding.refreshLayout.isRefreshing = false
                    },
                )
    }

    /**
     * Returns the filtered rows paired with a last-page flag. Without a BaseActivity2 host or an
     * open realm, it yields an empty list with isLastPage false.
     */
    private fun loadNoticePage(result: AlarmResponse): Observable<Pair<List<AlarmResponse.Alarm>, Boolean>> {
        val activity = activity as? BaseActivity2 ?: return Observable.just(emptyList<AlarmResponse.Alarm>() to false)
        val realm =
            activity.realm
                ?: return Observable.just(emptyList<AlarmResponse.Alarm>() to false)
        val rows = result.alarms.orEmpty()
        // Flag alarms matching the gallery's own block rules or the global ones
        rows.forEach { item ->
            val alarmBlock = Block.findOrCreate(realm, item.galleryId)
            // The second rule set is checked only when the gallery's Block exists. isRead is then
            // overwritten with true when either rule set matches the row's ip, commentNick or
            // userId, and left as received otherwise.
            if (alarmBlock != null) {
                val alarmGlobalBlock = Block.findOrCreate(realm, "")
                if (alarmGlobalBlock != null) {
                    item.isRead = Block.matchesRule(alarmBlock, item.ip, item.commentNick, item.userId, null) ||
                        Block.matchesRule(alarmGlobalBlock, item.ip, item.commentNick, item.userId, null)
                }
            }
        }
        // Drop flagged alarms whose type hides them
        val items = rows
            .filter { row ->
                val typeCode = KeywordListMode.fromValue(row.alarmType)
                // A row is kept unless it is flagged and its alarm type's mode hides blocked
                // entries.
                !row.isRead || !KeywordListMode.hidesBlocked(typeCode)
            }
        // Measured before filtering, so a full page of 20 with 5 rows dropped still shows 15 and
        // is not treated as last; 19 raw rows mark the end.
        val isLastPage = rows.size < 20
        return Observable.just(items to isLastPage)
    }

    private fun updateEmptyState() {
        // An adapter holding one row or fewer counts as empty.
        val empty = noticeAdapter.itemCount <= 1
        noticeAdapter.refreshCheckState()
        notifyBinding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        (activity as? PushNoticeListActivity)?.setListEmpty(empty)
    }

    private fun setLoadingState(
        isLoading: Boolean,
        showLoading: Boolean,
    ) {
        // Does nothing once the view is gone, so late callbacks return without touching the view.
        val currentBinding = binding ?: return
        noticeAdapter.setLoading(isLoading, currentBinding.recyclerList, showLoading)
    }
}

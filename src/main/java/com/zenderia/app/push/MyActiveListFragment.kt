/*
 * Shows the user's own activity notices as a paged list with pull-to-refresh, endless scrolling
 * and single, selected or full deletion. Each page comes from GalleryApi.getNotices and passes
 * through filterReadPosts, which marks blocked alarms and drops some of them, before it fills the
 * adapter. The page and isEnd fields track where the next load starts and whether another load is
 * allowed. LoadMoreScrollListener asks canLoadMore and calls loadMore as the list scrolls. Each
 * deletion is confirmed in a dialog and runs on its own subscription, then either removes rows
 * locally or reloads from page one, and the hosting PushNoticeListActivity is told about
 * emptiness, scroll idleness and deletability.
 */
package com.zenderia.app.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.post.LoadMoreScrollListener
import com.zenderia.app.push.adapter.NoticeListAdapter
import com.zenderia.app.realm.Block
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.view.tool.NonPredictiveLayoutManager
import app.binding.RecyclerListBinding
import kotlin.collections.emptyList
import app.model.notice.AlarmResponse
import app.model.notice.AlarmResponse.Alarm
import app.model.notice.KeywordListMode
import app.model.notice.NoticeType
import rx.Observable
import rx.Subscription

class MyActiveListFragment : Fragment(), ItemActionListener, ListStateListener, SelectionListener,
    LoadMoreScrollListener.LoadMoreCallback {

    private var _binding: RecyclerListBinding? = null

    /**
     * Throws once onDestroyView has cleared _binding, so it is only usable between onCreateView
     * and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Holds both the first-page request and next-page requests, so starting either one cancels any
     * request still running.
     */
    private var listSubscription: Subscription? = null
    private var deleteSubscription: Subscription? = null
    /**
     * Set from the last page's size; once true, canLoadMore refuses further pages until reloadList
     * resets it.
     */
    private var isEnd = false
    /**
     * The page the next request fetches, starting at 1; it advances only after a successful
     * response, so a failed page is fetched again.
     */
    private var page = 1
    /**
     * A scroll listener, despite the name: the fragment is its callback and supplies both
     * canLoadMore and loadMore.
     */
    private val itemDecoration = LoadMoreScrollListener(this)

    private val adapter: NoticeListAdapter =
        NoticeListAdapter(canDelete = true, callback = this)

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
            // Reports true only when scrolling stops, and false for dragging or settling.
            notifyScrollIdle(state == RecyclerView.SCROLL_STATE_IDLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Requests are cancelled before _binding is cleared, so their callbacks, which touch
        // binding, do not run against a destroyed view.
        SubscriptionUtils.unsubscribeAll(listSubscription, deleteSubscription)
        binding.recyclerList.removeOnScrollListener(itemDecoration)
        binding.recyclerList.removeOnScrollListener(scrollListener)
        listSubscription = null
        deleteSubscription = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? PushNoticeListActivity)?.let {
            // The mode is read again from the activity on each resume, so the adapter and the
            // header match it.
            onSelectionModeChanged(it.isSelectionMode())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.launchOnClick {
            showDeleteAllDialog()
        }

        binding.countView.launchOnClick {
            // The click is ignored while onCheckStateChanged has the view disabled.
            if (it.isEnabled) {
                showDeleteDialog()
            }
        }
        binding.recyclerList.run {
            layoutManager = NonPredictiveLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@MyActiveListFragment.adapter
            addOnScrollListener(itemDecoration)
            addOnScrollListener(scrollListener)
            addItemDecoration(NoticeItemDecoration(context))
        }
        // Pull-to-refresh reloads from page one; requestPage clears the refreshing indicator on
        // both success and error.
        binding.refreshLayout.setOnRefreshListener {
            reloadList(true)
        }
        // The first load starts here, after the adapter and listeners are attached.
        requestPage(false)
    }

    private fun updateEmptyState() {
        // One row or fewer counts as empty, so a list holding a single row still shows emptyView.
        val isEmpty = adapter.itemCount <= 1
        adapter.refreshCheckState()
        binding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE

        (activity as? PushNoticeListActivity)?.setListEmpty(isEmpty)
    }

    private fun setLoading(isLoading: Boolean, isPage: Boolean) {
        // Loading callbacks may arrive after the view is destroyed, so the call is skipped when no
        // binding exists.
        if (_binding == null) return
        adapter.setLoading(isLoading, binding.recyclerList, isPage)
    }

    private fun showDeleteAllDialog() {
        val activity = activity as? AppCompatActivity ?: return
        DialogFactory.create(activity)
            .content {
                it.message(R.string.popup_delete_mygall)
            }
            .positive(android.R.string.ok)
            .negative(android.R.string.cancel)
            .show()
            .filter {
                // Only a true result from the dialog goes on to deleteAllPosts; any other result
                // is dropped silently.
                it
            }
            .subscribe({ deleteAllPosts() },
                { ToastUtils.showToast(activity, R.string.information_unknown_error) })
    }

    private fun deleteAllPosts() {
        binding.progressBar.visibility = View.VISIBLE
        deleteSubscription?.unsubscribe()
        deleteSubscription = GalleryApi.deleteAllMyActivity().subscribe({
            binding.progressBar.visibility = View.GONE
            // The server list changed as a whole, so the list reloads from page one instead of
            // being edited locally.
            reloadList(false)
            (activity as? PushNoticeListActivity)?.setHasNotices(false)
        }, {
            binding.progressBar.visibility = View.GONE
            ToastUtils.showToast(activity, R.string.information_unknown_error)
        })
    }

    private fun deleteSelectedPosts(vararg ids: String) {
        binding.progressBar.visibility = View.VISIBLE
        deleteSubscription?.unsubscribe()
        // Shares deleteSubscription with deleteAllPosts, so a new deletion cancels any one still
        // pending.
        deleteSubscription = GalleryApi.deleteMyActivity(*ids).subscribe({
            binding.progressBar.visibility = View.GONE
            // On success only the deleted rows are removed, with no refetch; page and isEnd stay
            // as they are.
            adapter.removeItems(*ids)
            updateEmptyState()
        }, {
            binding.progressBar.visibility = View.GONE
            ToastUtils.showToast(activity, R.string.information_unknown_error)
        })
    }

    private fun showDeleteDialog() {
        val activity = activity as? AppCompatActivity ?: return
        DialogFactory.create(activity)
            .content { it.message(R.string.popup_delete_information) }
            .positive(android.R.string.ok)
            .negative(android.R.string.cancel)
            .show()
            .filter { it }
            .subscribe(
                {
                    // The checked ids are read when the user confirms, not when the dialog opens.
                    deleteSelectedPosts(
                        ids = adapter.getCheckedIds().toTypedArray()
                    )
                },
                { ToastUtils.showToast(activity, R.string.information_unknown_error) }
            )
    }

    // Marks alarms matching a block rule and drops those whose type hides blocked entries.
    private fun filterReadPosts(response: AlarmResponse): Observable<Pair<List<Alarm>, Boolean>> {
        val alarms = response
        // Without a BaseActivity2 or its realm the page yields an empty list with isEnd false, so
        // loading can still be attempted later.
        val activity = activity as? BaseActivity2 ?: return Observable.just(emptyList<Alarm>() to false)
        val realm = activity.realm ?: return Observable.just(emptyList<Alarm>() to false)
        val list = alarms.alarms.orEmpty()
        val filtered = list
            .map { alarm ->
                val galleryBlock = Block.findOrCreate(realm, alarm.galleryId)
                // isRead becomes true when either the galleryBlock rule or the globalBlock rule
                // matches the alarm's ip, commentNick or userId; when either lookup returns null
                // the flag is left as the server sent it.
                if (galleryBlock != null) {
                    val globalBlock = Block.findOrCreate(realm, "")
                    if (globalBlock != null) {
                        alarm.isRead = Block.matchesRule(
                            block = galleryBlock,
                            ip = alarm.ip,
                            nickname = alarm.commentNick,
                            userId = alarm.userId,
                            domain = null
                        ) || Block.matchesRule(
                            block = globalBlock,
                            ip = alarm.ip,
                            nickname = alarm.commentNick,
                            userId = alarm.userId,
                            domain = null
                        )
                    }
                }
                alarm
            }
            .filter { alarm ->
                val mode = KeywordListMode.fromValue(alarm.alarmType)
                // An alarm is kept if it is not read or if its KeywordListMode does not hide
                // blocked entries.
                !alarm.isRead || !KeywordListMode.hidesBlocked(mode)
            }
        // The end test counts alarms before filtering: 12 returned alarms set isEnd even if only 5
        // survive, while 20 or more keep paging.
        return Observable.just((filtered as List<Alarm>) to (list.size < 20))
    }

    private fun reloadList(isPage: Boolean) {
        // State is reset before the request, so requestPage fetches page 1 into an empty adapter.
        adapter.clearItems()
        page = 1
        isEnd = false
        requestPage(isPage)
    }

    private fun requestPage(isPage: Boolean) {
        setLoading(true, isPage)
        listSubscription?.unsubscribe()
        listSubscription = GalleryApi.getNotices(NoticeType.MY_POST, page)
            .flatMap { filterReadPosts(it!!) }
            .subscribe({
                // The success order matters: page advances before the next load can start, and
                // isEnd is set before updateEmptyState and later canLoadMore checks.
                adapter.setItems(it.first)
                setLoading(false, isPage)
                page++
                isEnd = it.second
                updateEmptyState()
                binding.refreshLayout.isRefreshing = false
            }, {
                setLoading(false, isPage)
                updateEmptyState()
                binding.refreshLayout.isRefreshing = false
            })
    }

    private fun loadNextPage() {
        // Starts only when no list request exists or the last one has finished or been cancelled,
        // so scroll events cannot queue duplicate page requests.
        if (listSubscription == null || listSubscription?.isUnsubscribed == true) {
            setLoading(true, false)
            listSubscription?.unsubscribe()
            listSubscription = GalleryApi.getNotices(NoticeType.MY_POST, page)
                .flatMap { filterReadPosts(it!!) }
                .subscribe(
                    {
                        // Unlike requestPage, the results are appended to the rows already shown.
                        adapter.addItems(it.first)
                        page++
                        setLoading(false, false)
                        isEnd = it.second
                    },
                    {
                        // On error page is left unchanged, so the next scroll retries the same
                        // page.
                        setLoading(false, false)
                    }
                )
        }
    }

    private fun notifyScrollIdle(isIdle: Boolean) {
        (activity as? PushNoticeListActivity)?.setScrollIdle(isIdle)
    }

    override fun loadMore() {
        loadNextPage()
    }

    override fun onDeleteItemRequested(dataValue: String, user: String?) {
        val activity = activity as? AppCompatActivity ?: return

        DialogFactory.create(activity)
            .content { it.message(R.string.popup_delete_information) }
            .positive(android.R.string.ok)
            .negative(android.R.string.cancel)
            .show()
            .filter { it }
            .subscribe(
                { deleteSelectedPosts(dataValue) },
                { ToastUtils.showToast(activity, R.string.information_unknown_error) }
            )
    }

    override fun canLoadMore(): Boolean {
        // A load is allowed only when more pages remain and no list request is active.
        if (!isEnd && SubscriptionUtils.allDisposed(listSubscription)) {
            val layoutManager = binding.recyclerList.layoutManager
            val lastVisiblePosition =
                (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
            // The load starts near the bottom: with 30 rows it triggers once position 24 is
            // visible. Without a LinearLayoutManager the position is -1, so only lists of 5 rows
            // or fewer qualify.
            return lastVisiblePosition >= adapter.itemCount - 6
        }
        return false
    }

    override fun onRefreshCheckState() {
        adapter.refreshCheckState()
    }

    override fun onReload() {
        reloadList(isPage = false)
    }

    override fun onToggleAll() {
        adapter.toggleAll()
    }

    /**
     * onResume calls this with the activity's selection mode. The flag drives the adapter and the
     * edit bar visibility.
     */
    override fun onSelectionModeChanged(isSelectionMode: Boolean) {
        adapter.setSelectionMode(isSelectionMode)
        // Every row is rebound so each one picks up the new mode.
        adapter.notifyDataSetChanged()
        binding.headerLayout.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
        adapter.refreshCheckState()
    }

    override fun onCheckStateChanged(enabled: Boolean, canDelete: Boolean) {
        // The countView state here also gates its click handler, which checks isEnabled; 0.7 alpha
        // only dims the view.
        if (enabled) {
            binding.countView.isEnabled = true
            binding.countView.alpha = 1f
        } else {
            binding.countView.isEnabled = false
            binding.countView.alpha = 0.7f
        }
        (activity as? PushNoticeListActivity)?.setCanDelete(canDelete)
    }
}

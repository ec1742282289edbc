package com.zenderia.app.post.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenderia.app.R
import com.zenderia.app.album.AlbumActivity
import com.zenderia.app.album.AlbumLauncher
import com.zenderia.app.album.picker.PickerItem
import com.zenderia.app.head.HeadAdapter
import com.zenderia.app.head.HeadTabs
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.post.LoadMoreScrollListener
import com.zenderia.app.realm.GalleryParams
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.response.PostHead
import com.zenderia.app.response.PostItem
import com.zenderia.app.response.PostListResponse
import com.zenderia.app.rx.bus.IndexChangedEvent
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.StatusEvent
import com.zenderia.app.rx.bus.observe
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.settings.block.BlockFilter
import com.zenderia.app.type.ListMode
import com.zenderia.app.type.PostCategory
import com.zenderia.app.type.RefreshPolicy
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.navigate.NavigationTarget
import com.zenderia.app.view.StateAnnounceView
import com.zenderia.app.write.PostWriteActivity
import datastate.DataState
import kotlinx.coroutines.launch
import rx.Subscription

/**
 * A gallery's post list: the page the server gives for the chosen tab and head, more pages as
 * the list scrolls to its end, pull to refresh, and a retry when a load fails. A tapped post
 * opens through the host's navigator; the write tabs open the write screen, and the quick write bar
 * under the list posts a subject at once.
 */
class PostListFragment : PostListTabFragment(),
    LoadMoreScrollListener.LoadMoreCallback,
    PostAdapter.Listener {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle): PostListFragment = PostListFragment().apply { arguments = Bundle(args) }
    }

    /** The views of the list screen. */
    class Binding(root: View) {
        val title: TextView = root.findViewById(R.id.post_list_title)
        val heads: RecyclerView = root.findViewById(R.id.post_list_heads)
        val refresh: SwipeRefreshLayout = root.findViewById(R.id.post_list_refresh)
        val recycler: RecyclerView = root.findViewById(R.id.post_list_recycler)
        val state: StateAnnounceView = root.findViewById(R.id.post_list_state)
        val quickWrite: View = root.findViewById(R.id.post_list_quick_write)
    }

    val galleryId: String get() = arguments?.getString(ExtraKeys.GALLERY_ID).orEmpty()

    private var binding: Binding? = null
    private val adapter = PostAdapter(this, this)
    private var head: PostHead? = null
    private var loading: Subscription? = null
    private var modeSubscription: Subscription? = null
    private var moveSubscription: Subscription? = null
    /** The page the list starts at, and the date its posts go back from (the move dialog's). */
    private var firstPage = 1
    private var date: String? = null
    private var quickWrite: PostListQuickWriteHelper? = null
    private var listMode = ListMode.fromCode(AppSettings.listMode)

    private val writeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            onResultOfWrite(data.getStringExtra(ExtraKeys.GALLERY_ID) ?: galleryId, data.getIntExtra(ExtraKeys.POST_NUMBER, 0))
        }
    }

    private val albumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val picked = result.data?.let { IntentCompat.getParcelableArrayListExtra(it, AlbumActivity.EXTRA_PICKER_ITEMS, PickerItem::class.java) }
        if (result.resultCode == Activity.RESULT_OK && !picked.isNullOrEmpty()) {
            quickWrite?.onImagePicked(picked[0].pathString, picked[0].size)
        }
    }

    fun getBinding(): Binding = binding!!

    /** The quick write bar picks one image from the album. */
    fun openQuickWriteAlbum() {
        AlbumLauncher.fromFragment(this).setMaxSelection(1).start(albumLauncher)
    }

    override val emptyView: View?
        get() = view?.findViewById(R.id.post_list_empty) ?: view?.findViewById(R.id.post_list_empty_view)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_post_list, container, false)

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        val binding = Binding(view).also { binding = it }
        binding.title.text = arguments?.getString(ExtraKeys.GALLERY_NAME) ?: galleryId
        head = arguments?.getString(ExtraKeys.EXTRA_LIST_HEAD_ID)?.toIntOrNull()?.let { PostHead(it) }
        adapter.galleryId = galleryId
        binding.recycler.layoutManager = LinearLayoutManager(view.context)
        binding.recycler.adapter = adapter
        binding.recycler.addOnScrollListener(LoadMoreScrollListener(this))
        adapter.dragHelper.attachToRecyclerView(binding.recycler)
        binding.heads.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        binding.refresh.setOnRefreshListener { reload() }
        binding.state.setOnRetryListener { retry() }
        quickWrite = PostListQuickWriteHelper(this, binding.quickWrite)
        // The list mode dialog posts the picked mode (0 subject, 1 thumbnail) to the screen.
        modeSubscription = observe(view.context, IndexChangedEvent::class.java)
            .filter { it.index == IndexChangedEvent.VALUE_1 }
            .subscribe { setListMode(ListMode.fromCode(it.total)) }
        // The move dialog posts a date (type 0) or a page (type 1) to start the list at.
        moveSubscription = observe(view.context, StatusEvent::class.java)
            .subscribe { moveTo(if (it.type == 1) it.code.coerceAtLeast(1) else 1, it.message) }
        load(firstPage)
    }

    override fun onDestroyView() {
        loading?.unsubscribe()
        loading = null
        modeSubscription?.unsubscribe()
        moveSubscription?.unsubscribe()
        quickWrite?.release()
        quickWrite = null
        binding = null
        super.onDestroyView()
    }

    private fun setListMode(mode: ListMode) {
        AppSettings.listMode = mode.code
        if (listMode != mode) {
            listMode = mode
            reload()
        }
    }

    /** Starts the list at [page], of the posts up to [date] when one is given. */
    private fun moveTo(page: Int, date: String?) {
        firstPage = page
        this.date = date
        load(page)
    }

    /** Loads [page] of the list for the current tab and head; the first page starts the list over. */
    private fun load(page: Int) {
        if (loading != null) {
            if (page != firstPage) return
            loading?.unsubscribe()
        }
        val binding = binding ?: return
        if (page == firstPage && !binding.refresh.isRefreshing) {
            binding.state.setState(DataState.loading())
        }
        val keyword = arguments?.getString(ExtraKeys.EXTRA_SEARCH_KEYWORD)
        loading = GalleryApi.searchPosts(galleryId, null, page, null, keyword, null, head, currentCategory(),
            date, null, LoginAccount.currentUserId())
            .subscribe({ onPageLoaded(page, keyword, it) }, { onPageInitializeError(page, it) })
    }

    private fun onPageLoaded(page: Int, keyword: String?, response: PostListResponse) {
        loading = null
        val binding = binding ?: return
        binding.refresh.isRefreshing = false
        binding.state.setState(DataState.content(response))
        emptyView?.takeUnless { it is ViewStub }?.visibility = View.GONE
        binding.refresh.visibility = View.VISIBLE
        val items = if (page == firstPage) PostListItems(false).also { adapter.items = it } else adapter.items
        response.galleryInfo?.let { info ->
            galleryInfo = info
            adapter.adHost = paginator
            binding.title.text = info.name ?: galleryId
            bindHeads(info)
            quickWrite?.let { helper -> lifecycleScope.launch { QuickWriteCoroutine(helper)() } }
            updateQuickWriteVisibility(false)
        }
        response.posts.filter { it.isPinned }.maxOfOrNull { it.no }?.let { loader?.onNotice(galleryId, it) }
        // A list without a keyword passes an empty one: only the page count ends it. Blocked
        // writers, words and hate words leave the page (BlockFilter).
        val posts = BlockFilter.filter(galleryId, response.posts)
        val change = items.appendItems(context, posts, page, response.totalPage - page,
            response.posts.isEmpty(), listMode, keyword.orEmpty(), if (page == 1) response.mustRead else null, false)
        if (page == firstPage) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyItemRangeInserted(change.startPosition, change.changeCount)
        }
        // The list loads more only on a scroll: while a filtered page leaves it too short to scroll, the next page loads.
        if (posts.size < response.posts.size) binding.recycler.doOnLayout {
            if (canLoadMore() && this.binding?.recycler?.canScrollVertically(1) == false) loadMore()
        }
    }

    private fun onPageInitializeError(page: Int, error: Throwable) {
        loading = null
        val binding = binding ?: return
        binding.refresh.isRefreshing = false
        if (page == firstPage) {
            binding.state.setState(DataState.error<PostListResponse>(error))
        } else {
            ToastUtils.showToast(binding.recycler.context, R.string.error_occurred)
        }
    }

    private fun bindHeads(info: GalleryInfo) {
        val binding = binding ?: return
        // The heads the user hid stay out, in the order the user saved (PostHeadSettingActivity).
        val (hiddenIds, listedIds) = GalleryParams.getIdPair(galleryId)
        val heads = HeadTabs.arrange(info.postHeads.orEmpty(), hiddenIds.orEmpty(), listedIds.orEmpty())
        if (heads.isEmpty() || binding.heads.adapter != null) return
        binding.heads.visibility = View.VISIBLE
        binding.heads.adapter = HeadAdapter(true, GalleryInfo.canManage(info, LoginAccount.findCurrent(null)), heads, head).apply {
            setOnSelectedListener { selected, _ ->
                head = selected.takeUnless { it.isDefault }
                reload()
            }
        }
    }

    override fun canLoadMore(): Boolean {
        val recycler = binding?.recycler ?: return false
        val last = (recycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        return loading == null && !adapter.items.isDone() && adapter.itemCount > 0 && last >= adapter.itemCount - 3
    }

    override fun loadMore() {
        load(adapter.items.currentPage() + 1)
    }

    override fun reload() {
        moveTo(1, null)
    }

    override fun retry() {
        load(firstPage)
    }

    override fun onInflate(stub: ViewStub?, inflated: View?) {
        // The empty message takes the list's place.
        binding?.refresh?.visibility = View.GONE
    }

    override fun onPostClicked(item: PostItem) {
        if (item.no <= 0) return
        context?.postEvent(NavigateRequest(NavigationTarget.NavigationOptions(galleryId, postNumber = item.no)))
    }

    override fun openWriteScreen() {
        val context = context ?: return
        writeLauncher.launch(Intent(context, PostWriteActivity::class.java)
            .putExtra(ExtraKeys.GALLERY_ID, galleryId)
            .putExtra(ExtraKeys.GALLERY_INFO, galleryInfo))
    }

    override fun openWriteFlow() {
        val context = context ?: return
        writeLauncher.launch(Intent(context, PostWriteActivity::class.java)
            .putExtra(ExtraKeys.GALLERY_ID, galleryId)
            .putExtra(ExtraKeys.GALLERY_INFO, galleryInfo)
            .putExtra(ExtraKeys.EXTRA_IS_REPLY_ONLY, true))
    }

    /** A post was written: its record is marked and the list shows it. */
    private fun onResultOfWrite(galleryId: String, postNumber: Int) {
        lifecycleScope.launch {
            WriteResultContinuation(galleryId, postNumber, this@PostListFragment, true)(this)
        }
    }

    /** A quick write was posted: the list is loaded again if the quick write setting says so. */
    fun onResultOfQuickWrite(galleryId: String, postNumber: Int) {
        val refresh = AppSettings.getRefreshPolicy() == RefreshPolicy.REFRESH.code
        lifecycleScope.launch {
            QuickWriteResultContinuation(this@PostListFragment, refresh, galleryId, postNumber)(this)
        }
    }

    /** The list's tab changed: the quick write bar shows only on the whole list. */
    fun onQuickMenuChanged() {
        lifecycleScope.launch { QuickMenuRefreshContinuation(this@PostListFragment)(this) }
    }

    fun updateQuickWriteVisibility(animated: Boolean) {
        val bar = binding?.quickWrite ?: return
        val show = galleryInfo != null && currentCategory() == PostCategory.ALL
        bar.visibility = if (show) View.VISIBLE else View.GONE
        if (show && animated) {
            bar.alpha = 0f
            bar.animate().alpha(1f).start()
        }
    }

    /** Applies a write result to the list: it is loaded again when [shouldRefresh]. */
    fun setFilterStateAction(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            reload()
        }
    }

    override fun showNotice() = reload().also { onQuickMenuChanged() }

    override fun showRecommended() = reload().also { onQuickMenuChanged() }

    override fun showOtherCategory() = reload().also { onQuickMenuChanged() }

    override fun showTitle(type: PostCategory) {
        binding?.title?.text = galleryInfo?.name ?: galleryId
    }
}

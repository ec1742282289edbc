package com.zenderia.app.post.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListScreenBinding2
import com.zenderia.app.R
import com.zenderia.app.history.ItemManager
import com.zenderia.app.model.PostModify
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.post.PostListing
import com.zenderia.app.read.ContentAdapterGuider
import com.zenderia.app.read.PostReadAdapter
import com.zenderia.app.read.ReadReplyWriter
import com.zenderia.app.read.tools.ReadSettings
import com.zenderia.app.rx.bus.FocusTracker
import com.zenderia.app.rx.bus.MessageEvent
import com.zenderia.app.read.ReplyRequest.NoteDraft
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.post.ReadNextSwipeManager
import com.zenderia.app.read.PostScrollListener
import com.zenderia.app.read.ReadStack
import com.zenderia.app.read.WordFilterFragment
import com.zenderia.app.response.ReplyItem
import com.zenderia.app.util.Api
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.ReplyEvent
import com.zenderia.app.rx.bus.ResetEvent
import com.zenderia.app.rx.bus.observe
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.type.GalleryMode
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.FolderRepository
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.navigate.NavigationTarget
import com.zenderia.app.view.popupmenu.PostReadMenuHelper
import com.zenderia.app.write.PostWriteActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import rx.Observable
import rx.Subscription

/**
 * The read screen of one post, opened with the post screen's extras as arguments (gallery id,
 * post number, comment number): the post's subject in the title bar, and its rows through
 * [PostReadAdapter] and its item manager: the body in a web view, its comments page by page, the
 * previous and next posts. Pulling down reads it again.
 */
class PostReadFragment : PostDetailFragment() {

    private var binding: ListScreenBinding2? = null
    private var subscription: Subscription? = null
    private var adapter: PostReadAdapter? = null
    private var loaded: LoadedData? = null
    private var modifyRequests: Subscription? = null
    private var replyRequests: Subscription? = null
    private var deleteRequest: Subscription? = null
    private var messages: Subscription? = null
    private var filterRequests: Subscription? = null
    private var menuHelper: PostReadMenuHelper? = null
    private var swipeManager: ReadNextSwipeManager? = null

    /** What was read last, for reading the same post again. */
    var readRequest: ReadRequest? = null
        private set

    /** The comment writer under the list. */
    var readReplyWriter: ReadReplyWriter? = null
        private set
    private var focusTracker: FocusTracker? = null

    fun bindingOf(): ListScreenBinding2 = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ListScreenBinding2.inflate(inflater, container, false)
        this.binding = binding
        binding.rvMain.layoutManager = LinearLayoutManager(inflater.context)
        val adapter = PostReadAdapter(this, ContentAdapterGuider(lifecycleScope))
        this.adapter = adapter
        binding.rvMain.adapter = adapter
        binding.rvMain.addOnScrollListener(PostScrollListener(this))
        binding.swipeRefresh.setOnRefreshListener { load(galleryId(), postNumber(), true) }
        if (AppSettings.isReadNextEnabled) {
            val swipe = ReadNextSwipeManager(this)
            swipe.nextPostCallback = { next -> next?.let { openPost(it.number) } }
            binding.rvMain.addOnItemTouchListener(swipe)
            swipeManager = swipe
        }
        val helper = PostReadMenuHelper(this)
        menuHelper = helper
        binding.titleBar.menu.add(R.string.post_menu_more).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        binding.titleBar.setOnMenuItemClickListener {
            helper.show(binding.titleBar)
            true
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readReplyWriter = ReadReplyWriter(this, bindingOf())
        // The writer follows the focused view and the keyboard, and sizes its modules by the insets.
        focusTracker = FocusTracker(view)
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            readReplyWriter?.fullscreen?.onApplyWindowInsets(insets)
            readReplyWriter?.onApplyWindowInsets(insets)
            insets
        }
        // A comment row asks to edit the user's own comment (a long press on it), or to delete it once it can't be edited.
        modifyRequests = observe(view.context, ReplyEvent::class.java).filter { it.type == ReplyEvent.TYPE_3 }
            .subscribe { if (it.replyItem.scopeModify) readReplyWriter?.modify(it.replyItem) else deleteReply(it.replyItem, it.position) }
        // A tapped comment (type 1, or 4 for an answer) opens the writer to answer it.
        replyRequests = observe(view.context, ReplyEvent::class.java).filter { it.type == ReplyEvent.TYPE_1 || it.type == ReplyEvent.TYPE_4 }
            .subscribe { viewLifecycleOwner.lifecycleScope.launch { delayedReadCallbackCoroutine(it.replyItem, this@PostReadFragment) } }
        // The comment writer's messages (a refused comment, a gallery that takes none) are shown.
        messages = observe(view.context, MessageEvent::class.java).filter { it.message.isNotEmpty() }
            .subscribe { ToastUtils.showToast(context, it.message) }
        // The comment list's filter button opens the comment word filter; a changed filter reads the comments again.
        filterRequests = observe(view.context, ResetEvent::class.java)
            .subscribe { WordFilterFragment().show(childFragmentManager, WordFilterFragment.TAG) }
        childFragmentManager.setFragmentResultListener(WordFilterFragment.TAG, viewLifecycleOwner) { _, result ->
            if (result.getBoolean(WordFilterFragment.EXTRA_REPLY_REFRESH)) adapter?.refreshComments()
        }
        load(galleryId(), postNumber(), false)
    }

    override fun onDestroyView() {
        subscription?.unsubscribe()
        modifyRequests?.unsubscribe()
        replyRequests?.unsubscribe()
        deleteRequest?.unsubscribe()
        messages?.unsubscribe()
        filterRequests?.unsubscribe()
        menuHelper?.release()

        readReplyWriter?.release()
        adapter?.onDestroy()
        adapter = null
        focusTracker?.release()
        focusTracker = null
        readReplyWriter = null
        binding = null
        super.onDestroyView()
    }

    fun galleryId(): String = arguments?.getString(ExtraKeys.GALLERY_ID) ?: ""

    fun postNumber(): Int = arguments?.getInt(ExtraKeys.POST_NUMBER, 0) ?: 0

    override fun onResume() {
        super.onResume()
        adapter?.onResume()
    }

    override fun onPause() {
        adapter?.onPause()
        super.onPause()
    }

    /** Reads [postNo] of [galleryId] and its first comment page; a failing comment page still shows the post. */
    fun load(galleryId: String, postNo: Int, fromRefresh: Boolean) {
        subscription?.unsubscribe()
        val comments = FolderRepository.loadReplies(WeakReference(context), galleryId, postNo, 1, null, null, adapter?.itemManager?.sortModeValue, null)
            .map { CommentResult(it, null) }
            .onErrorReturn { CommentResult(null, it) }
        subscription = Observable.zip(GalleryApi.postView(galleryId, postNo), comments) { view, commentResult ->
            val post = view.viewInfo ?: throw IllegalStateException(view.cause)
            post.galleryId = galleryId
            post.galleryGrade = GalleryType.of(galleryId)
            post.memo = view.viewMain?.memo
            post.likeCounts = intArrayOf(view.viewMain?.recommend ?: 0, view.viewMain?.nonrecommend ?: 0, view.viewMain?.recommendMember ?: 0)
            LoadedData(PostResult(post, view.viewMain), commentResult)
        }.subscribe({ data ->
            loaded = data
            viewLifecycleOwner.lifecycleScope.launch {
                refreshReloadCoroutine(this@PostReadFragment, ReadRequest(galleryId, postNo, data.postResult), GalleryMode.BASIC)
                refreshStopCoroutine(this@PostReadFragment)
                activity?.let { notifyReadCoroutine(ReadStack(galleryId, postNo), it, this@PostReadFragment) }
            }
        }, { error -> viewLifecycleOwner.lifecycleScope.launch { refreshFailureCoroutine(this@PostReadFragment, fromRefresh, error) } })
    }

    /** Shows the post that [request] read. */
    fun loadReadRequest(request: ReadRequest, galleryGrade: GalleryMode) {
        readRequest = request
        val post = request.result.post
        postInfo = post
        ItemManager.recordView(post)
        // the comment box's warning row: the app config's notice, or the gallery's own
        readReplyWriter?.updateNotice()
        // a writer state taken while the post loaded (a focus or keyboard change) shut the comment box for want of a post: worked out again with it
        readReplyWriter?.takeUnless { it.hasModule() }?.dismiss(false)
        val showGalleryName = arguments?.getBoolean(ExtraKeys.TITLE_TO_GALLERY_NAME) == true
        viewLifecycleOwner.lifecycleScope.launch { titleChangedCoroutine(showGalleryName, this@PostReadFragment, post) }
        swipeManager?.setPosts(mutableListOf(post.prevPost), mutableListOf(post.nextPost))
        val adapter = adapter ?: return
        adapter.setPostListing(PostListing(listOfNotNull(post.prevPost), listOfNotNull(post.nextPost)))
        val commentNo = arguments?.getInt(ExtraKeys.COMMENT_NUMBER, 0) ?: 0
        adapter.setup(request, ReadSettings.current(), galleryGrade, null, commentNo, null, true, false, false, null)
        loaded?.let { adapter.itemManager.onPostLoaded(it) }
    }

    /** A comment was written: the comments are read again. */
    override fun onWriteResult(draft: NoteDraft?) = load(galleryId(), postNumber(), true)

    fun handleRefreshFailure(fromRefresh: Boolean, error: Throwable) {
        refreshStopCoroutine(this)
        val activity = activity as? AppCompatActivity
        if (!fromRefresh && activity != null) {
            readErrorCoroutine(activity, ReadStack(galleryId(), postNumber()))
        } else {
            ToastUtils.showToast(context, R.string.error_occurred)
        }
    }

    override fun showModifyDialog(result: PostModify, password: String?) {
        startActivity(Intent(context, PostWriteActivity::class.java)
            .putExtra(ExtraKeys.GALLERY_ID, galleryId()).putExtra(ExtraKeys.POST_NUMBER, postNumber())
            .putExtra(ExtraKeys.MODIFY, GalleryApi.toJson(result)).putExtra(ExtraKeys.MODIFY_PW, password))
    }

    override fun shouldHideKeyboard(): Boolean = true

    override fun setBottomBarVisible(visible: Boolean) {
        binding?.llListBottom?.isVisible = visible
    }

    /** Opens post [postNo] of this gallery in place of this one. */
    private fun openPost(postNo: Int) {
        context?.postEvent(NavigateRequest(NavigationTarget.NavigationOptions(galleryId(), postNo)))
    }

    /** Asks to delete the user's comment [reply] (row [position]); once the server deleted it, its row goes. */
    private fun deleteReply(reply: ReplyItem, position: Int) {
        val post = postInfo ?: return
        deleteRequest?.unsubscribe()
        deleteRequest = DialogFactory.create(requireActivity()).content { it.message(R.string.read_comment_delete_confirm) }
            .positive(R.string.delete).negative(R.string.cancel).show().filter { it }
            .flatMap { Api.deleteComment(post, reply.replyNumber) }
            .subscribe({ adapter?.itemManager?.removeReply(reply.replyNumber, position) }, { onModifyFailed(it) })
    }

    override fun onModifyFailed(error: Throwable) {
        DialogFactory.create(requireActivity()).showError(error)
    }

    override fun showViewer() {
        val image = ToastUtils.parseHtml(postInfo?.memo.orEmpty()).selectFirst("img")?.attr("src") ?: return
        val url = if (image.startsWith("/")) GalleryApi.baseUrl + image else image
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "image/*"))
    }

    override fun openFromNative() {
        requireContext().postEvent(NavigateRequest(NavigationTarget.NavigationOptions(galleryId(), postNumber(), newWindow = true)))
    }

    companion object {
        /** The read screen of the post named by the post screen's [extras]. */
        @JvmStatic
        fun newInstance(extras: Bundle?): PostReadFragment = PostReadFragment().apply { arguments = Bundle(extras ?: Bundle()) }
    }
}

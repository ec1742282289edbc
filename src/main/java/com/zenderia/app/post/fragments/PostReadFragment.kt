package com.zenderia.app.post.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListScreenBinding2
import com.zenderia.app.R
import com.zenderia.app.history.ItemManager
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.model.PostInfo
import com.zenderia.app.model.PostModify
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.read.ReadReplyWriter
import com.zenderia.app.rx.bus.FocusTracker
import com.zenderia.app.read.ReplyRequest.NoteDraft
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.post.ReadNextSwipeManager
import com.zenderia.app.read.PostScrollListener
import com.zenderia.app.read.ReadStack
import com.zenderia.app.response.ReplyItem
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.type.GalleryMode
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.FolderRepository
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.navigate.NavigationTarget
import com.zenderia.app.view.ReadOtherPostView
import com.zenderia.app.view.popupmenu.PostReadMenuHelper
import com.zenderia.app.write.PostWriteActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import rx.Observable
import rx.Subscription

/**
 * The read screen of one post, opened with the post screen's extras as arguments (gallery id,
 * post number, comment number): the post's subject in the title bar, its body and images, the
 * previous and next posts, and its first comment page. Pulling down reads it again.
 */
class PostReadFragment : PostDetailFragment() {

    private var binding: ListScreenBinding2? = null
    private var subscription: Subscription? = null
    private val rows = ReadRows()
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
        binding.rvMain.adapter = rows
        rows.onModify = { readReplyWriter?.modify(it) }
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
        load(galleryId(), postNumber(), false)
    }

    override fun onDestroyView() {
        subscription?.unsubscribe()
        menuHelper?.release()

        readReplyWriter?.release()
        focusTracker?.release()
        focusTracker = null
        readReplyWriter = null
        binding = null
        super.onDestroyView()
    }

    fun galleryId(): String = arguments?.getString(ExtraKeys.GALLERY_ID) ?: ""

    fun postNumber(): Int = arguments?.getInt(ExtraKeys.POST_NUMBER, 0) ?: 0

    /** Reads [postNo] of [galleryId] and its first comment page; a failing comment page still shows the post. */
    fun load(galleryId: String, postNo: Int, fromRefresh: Boolean) {
        subscription?.unsubscribe()
        val comments = FolderRepository.loadReplies(WeakReference(context), galleryId, postNo, 1, null, null, null, null)
            .map { CommentResult(it, null) }
            .onErrorReturn { CommentResult(null, it) }
        subscription = Observable.zip(GalleryApi.postView(galleryId, postNo), comments) { view, commentResult ->
            val post = view.viewInfo ?: throw IllegalStateException(view.cause)
            post.galleryId = galleryId
            post.galleryGrade = GalleryType.of(galleryId)
            post.memo = view.viewMain?.memo
            LoadedData(PostResult(post, view.viewMain), commentResult)
        }.subscribe({ data ->
            rows.comments = data.commentResult.response?.commentList.orEmpty()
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
        val showGalleryName = arguments?.getBoolean(ExtraKeys.TITLE_TO_GALLERY_NAME) == true
        viewLifecycleOwner.lifecycleScope.launch { titleChangedCoroutine(showGalleryName, this@PostReadFragment, post) }
        swipeManager?.setPosts(mutableListOf(post.prevPost), mutableListOf(post.nextPost))
        rows.post = post
        rows.notifyDataSetChanged()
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
            .putExtra(ExtraKeys.GALLERY_ID, galleryId()).putExtra(ExtraKeys.POST_NUMBER, postNumber()))
    }

    override fun shouldHideKeyboard(): Boolean = true

    override fun setBottomBarVisible(visible: Boolean) {
        binding?.llListBottom?.isVisible = visible
    }

    /** Opens post [postNo] of this gallery in place of this one. */
    private fun openPost(postNo: Int) {
        context?.postEvent(NavigateRequest(NavigationTarget.NavigationOptions(galleryId(), postNo)))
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

    /** The post's rows: its head (subject, writer, date, counts), body, images, comments and the previous and next posts. */
    private class ReadRows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var post: PostInfo? = null
        var comments: List<ReplyItem> = emptyList()
        /** Edits a comment the user may still change (a long press on it). */
        var onModify: ((ReplyItem) -> Unit)? = null

        override fun getItemCount(): Int = if (post == null) 0 else 2 + comments.size

        override fun getItemViewType(position: Int): Int = if (position == 0) 0 else if (position > comments.size) 2 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 2) {
                val other = ReadOtherPostView(parent.context)
                other.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return object : RecyclerView.ViewHolder(other) {}
            }
            val layout = LinearLayout(parent.context)
            layout.orientation = LinearLayout.VERTICAL
            layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(layout) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val other = holder.itemView as? ReadOtherPostView
            if (other != null) {
                post?.let { other.bindPosts(it.galleryId, listOfNotNull(it.prevPost), listOfNotNull(it.nextPost), null) }
                return
            }
            val layout = holder.itemView as LinearLayout
            layout.removeAllViews()
            val post = post ?: return
            if (position == 0) {
                layout.text("${post.subject}")
                layout.text("${post.name} ${post.dateTime.orEmpty()}")
                val body = ToastUtils.parseHtml(post.memo.orEmpty())
                layout.text(body.text())
                for (image in body.select("img")) {
                    val view = ImageView(layout.context)
                    layout.addView(view)
                    ImageLoader.load(view, image.attr("src")).start()
                }
            } else {
                val reply = comments[position - 1]
                layout.setOnLongClickListener(if (!reply.scopeModify) null else View.OnLongClickListener { onModify?.invoke(reply); true })
                layout.text("${reply.name}: ${reply.memo.orEmpty()}")
                reply.dcConUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                    val view = ImageView(layout.context)
                    layout.addView(view)
                    ImageLoader.load(view, url).start()
                }
            }
        }

        private fun LinearLayout.text(value: CharSequence) = addView(TextView(context).also { it.text = value })
    }

    companion object {
        /** The read screen of the post named by the post screen's [extras]. */
        @JvmStatic
        fun newInstance(extras: Bundle?): PostReadFragment = PostReadFragment().apply { arguments = Bundle(extras ?: Bundle()) }
    }
}

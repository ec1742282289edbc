package com.zenderia.app.post.fragments

import com.zenderia.app.history.ItemManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListScreenBinding2
import com.zenderia.app.R
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.model.PostInfo
import com.zenderia.app.read.ReadReplyWriter
import com.zenderia.app.rx.bus.FocusTracker
import com.zenderia.app.read.ReplyRequest.NoteDraft
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.response.ReplyItem
import com.zenderia.app.type.GalleryMode
import com.zenderia.app.util.FolderRepository
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.view.ReadOtherPostView
import java.lang.ref.WeakReference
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
        binding.swipeRefresh.setOnRefreshListener { load(galleryId(), postNumber(), true) }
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
            post.memo = view.viewMain?.memo
            LoadedData(PostResult(post, view.viewMain), commentResult)
        }.subscribe({ data ->
            loadReadRequest(ReadRequest(galleryId, postNo, data.postResult), GalleryMode.BASIC)
            rows.comments = data.commentResult.response?.commentList.orEmpty()
            rows.notifyDataSetChanged()
            binding?.swipeRefresh?.isRefreshing = false
        }, { error -> handleRefreshFailure(fromRefresh, error) })
    }

    /** Shows the post that [request] read. */
    fun loadReadRequest(request: ReadRequest, galleryGrade: GalleryMode) {
        readRequest = request
        val post = request.result.post
        postInfo = post
        ItemManager.recordView(post)
        binding?.titleBar?.title = post.subject
        rows.post = post
        rows.notifyDataSetChanged()
    }

    /** A comment was written: the comments are read again. */
    override fun onWriteResult(draft: NoteDraft?) = load(galleryId(), postNumber(), true)

    fun handleRefreshFailure(fromRefresh: Boolean, error: Throwable) {
        binding?.swipeRefresh?.isRefreshing = false
        ToastUtils.showToast(context, R.string.error_occurred)
    }

    /** The post's rows: its head (subject, writer, date, counts), body, images, comments and the previous and next posts. */
    private class ReadRows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var post: PostInfo? = null
        var comments: List<ReplyItem> = emptyList()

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
                layout.text("${reply.name}: ${reply.memo.orEmpty()}")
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

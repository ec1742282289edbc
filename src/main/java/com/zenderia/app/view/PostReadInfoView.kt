package com.zenderia.app.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zenderia.app.R
import com.zenderia.app.model.PostInfo
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.wv.AdLifecycleListener
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * The row under a post's body: its recommend counts, whether it is a live best post, and the link
 * that reports it. The counts and the live mark follow what [publish] tells of the post while the
 * screen lives.
 */
class PostReadInfoView(context: Context, owner: LifecycleOwner) : LinearLayout(context), AdLifecycleListener {

    private val counts = TextView(context)
    private val live = TextView(context).apply { setText(R.string.post_read_info_live) }
    private val report = TextView(context).apply { setText(R.string.post_menu_report) }

    private var post: PostInfo? = null
    private var reportListener: ((String) -> Unit)? = null
    private var reportSubscription: Subscription? = null
    private var liveObserver: Observer<PostInfo>? = null
    private var countObserver: Observer<PostInfo>? = null

    init {
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(counts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(live)
        addView(report)
        report.setPadding(padding, 0, 0, 0)
        report.setOnClickListener { openReport() }
    }

    fun bindPost(post: PostInfo) {
        this.post = post
        showCounts(post)
        showLive(post)
    }

    /** Follows the live best mark of post [postNo] while [owner] lives. */
    fun observeLive(owner: LifecycleOwner, postNo: Int) {
        liveObserver?.let { updates.removeObserver(it) }
        liveObserver = Observer<PostInfo> { if (it.postNumber == postNo) showLive(it) }.also { updates.observe(owner, it) }
    }

    /** Follows the recommend counts of post [postNo] while [owner] lives. */
    fun observeCount(owner: LifecycleOwner, postNo: Int) {
        countObserver?.let { updates.removeObserver(it) }
        countObserver = Observer<PostInfo> { if (it.postNumber == postNo) showCounts(it) }.also { updates.observe(owner, it) }
    }

    /** [listener] gets the address of the page that reports the post. */
    fun setOnReportMoveListener(listener: ((String) -> Unit)?) {
        reportListener = listener
    }

    private fun showCounts(post: PostInfo) {
        // A post read by Gson has no likeCounts (its Kotlin default is not applied).
        val likes: IntArray? = post.likeCounts
        counts.text = context.getString(R.string.post_read_info_counts,
            ToastUtils.formatCount(likes?.getOrNull(0) ?: 0), ToastUtils.formatCount(likes?.getOrNull(1) ?: 0))
    }

    private fun showLive(post: PostInfo) {
        live.visibility = if (PostInfo.isLiveBestLite(post)) VISIBLE else GONE
    }

    private fun openReport() {
        val post = post ?: return
        reportSubscription?.unsubscribe()
        reportSubscription = GalleryApi.fetchGalleryName(post.galleryId, post.postNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ url -> reportListener?.invoke(url) }, { ToastUtils.showToast(context, R.string.error_occurred) })
    }

    override fun onPause() {}

    override fun onResume() {}

    override fun onDestroy() {
        reportSubscription?.unsubscribe()
        liveObserver?.let { updates.removeObserver(it) }
        countObserver?.let { updates.removeObserver(it) }
    }

    companion object {
        private val updates = MutableLiveData<PostInfo>()

        /** Tells the info rows on screen of [post]'s new counts or live mark (after a recommend, say). */
        @JvmStatic
        fun publish(post: PostInfo) = updates.postValue(post)
    }
}

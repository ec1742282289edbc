package com.zenderia.app.view

import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.model.PostInfo
import com.zenderia.app.type.ReadTextSize
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.ToastUtils

/**
 * The head of a post on the read screen: its subject (when the screen shows it here rather than
 * in its title bar), writer and date, views, the comment count (a tap goes to the comments) and
 * the text size button, which steps through the read text sizes.
 */
class PostReadHeaderView(context: Context) : LinearLayout(context) {

    fun interface OnReadTextSizeChangeListener {
        fun onReadTextSizeChanged(view: PostReadHeaderView, size: ReadTextSize)
    }

    private val subject = TextView(context).apply { setTypeface(typeface, Typeface.BOLD); textSize = 18f }
    private val writer = TextView(context)
    private val hits = TextView(context)
    private val comments = TextView(context)
    private val textSizeButton = TextView(context).apply { setText(R.string.post_read_header_text_size) }

    private var textSizeListener: OnReadTextSizeChangeListener? = null

    init {
        orientation = VERTICAL
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(subject)
        addView(writer)
        val row = LinearLayout(context)
        row.addView(hits, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(comments)
        row.addView(textSizeButton)
        textSizeButton.setPadding(padding, 0, 0, 0)
        addView(row)
        textSizeButton.setOnClickListener {
            val size = ReadTextSize.current().next()
            AppSettings.readTextSize = size.value
            textSizeListener?.onReadTextSizeChanged(this, size)
        }
    }

    /** Shows [post]; the subject only when [showHeader]. [readOption] is the screen's read option, which the head does not show. */
    fun bindHeader(post: PostInfo, showHeader: Boolean, readOption: Int) {
        subject.text = post.subject
        subject.visibility = if (showHeader) VISIBLE else GONE
        val name = if (post.userId.isNullOrEmpty() && !post.ip.isNullOrEmpty()) "${post.name} (${post.ip})" else post.name
        writer.text = context.getString(R.string.post_read_header_writer, name.orEmpty(), post.dateTime.orEmpty())
        hits.text = context.getString(R.string.post_read_header_hits, ToastUtils.formatCount(post.hit))
        comments.text = context.getString(R.string.post_read_header_comments, ToastUtils.formatCount(post.replyTotalCount))
    }

    fun setOnReadTextSizeChangeListener(listener: OnReadTextSizeChangeListener?) {
        textSizeListener = listener
    }

    fun setOnCountClickListener(listener: Runnable?) {
        comments.setOnClickListener(listener?.let { { _ -> it.run() } })
    }
}

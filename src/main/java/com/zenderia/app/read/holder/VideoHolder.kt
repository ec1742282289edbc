package com.zenderia.app.read.holder

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.model.Mention
import com.zenderia.app.read.TextType
import com.zenderia.app.rx.bus.ReplyEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.span.SpanHelper
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.view.DividerConstraintLayout
import com.zenderia.app.view.ResizeTextView

/**
 * A comment row: the writer's nickname, icon, IP and note, the comment it answers, its text and
 * date. The text, voice and web comment rows build on it.
 */
open class VideoHolder @JvmOverloads constructor(itemView: View, webView: WebView? = null) : BaseHolder(itemView, webView) {
    init {
        // A tap on a comment answers it (the adapter's reply event).
        itemView.setOnClickListener { postAdapter?.reply(layoutPosition) }
        // A long press on a comment the user may still change asks the read screen to edit it, on one
        // the user may delete, to delete it.
        itemView.setOnLongClickListener {
            val reply = postAdapter?.getItem(layoutPosition)?.reply?.takeIf { it.scopeModify || it.scopeDelete2 } ?: return@setOnLongClickListener false
            itemView.context.postEvent(ReplyEvent(ReplyEvent.TYPE_3, layoutPosition, reply))
            true
        }
    }


    val container: DividerConstraintLayout = itemView.findViewById(R.id.read_comment_container)

    val nicknameView: TextView = itemView.findViewById(R.id.read_comment_nickname)

    val iconView: ImageView = itemView.findViewById(R.id.read_comment_icon)

    val ipView: TextView = itemView.findViewById(R.id.read_comment_ip)

    /** The user's note on the writer. */
    val extraView: ResizeTextView = itemView.findViewById(R.id.read_comment_extra)

    val newBadge: View = itemView.findViewById(R.id.read_comment_new)

    /** Shown in front of a comment that answers another comment. */
    val childIndicator: View = itemView.findViewById(R.id.read_comment_child)

    val mentionView: TextView = itemView.findViewById(R.id.read_comment_mention)

    /** The comment's text; a row whose body is a web view has none. */
    val memoView: ResizeTextView? = itemView.findViewById(R.id.read_comment_memo)

    val dateView: TextView = itemView.findViewById(R.id.read_comment_date)

    /** Shows the comment this one answers, as "@nick #count text"; none hides the line. */
    fun bindMention(mention: Mention?, multiline: Boolean) {
        if (mention == null) {
            mentionView.visibility = View.GONE
            return
        }
        mentionView.text = SpanHelper.createMentionSpan(
            itemView.context, TextType.MENTION, ToastUtils.formatCount(mention.count), mention.nickname, mention.text,
            mention.type == 1, multiline
        )
        mentionView.visibility = View.VISIBLE
    }
}

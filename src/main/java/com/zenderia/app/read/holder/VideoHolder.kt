package com.zenderia.app.read.holder

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.view.DividerConstraintLayout
import com.zenderia.app.view.ResizeTextView

/**
 * A comment row: the writer's nickname, icon, IP and note, the comment it answers, its text and
 * date. The text, voice and web comment rows build on it.
 */
open class VideoHolder @JvmOverloads constructor(itemView: View, webView: WebView? = null) : BaseHolder(itemView, webView) {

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
}

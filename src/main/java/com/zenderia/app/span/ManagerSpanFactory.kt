package com.zenderia.app.span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.graphics.Typeface
import android.widget.TextView
import com.zenderia.app.model.ManagerItem
import com.zenderia.app.util.ToastUtils

/**
 * Styled texts that name a gallery's managers and the notices about them.
 */
object ManagerSpanFactory {
    /** [html] as styled text; null gives an empty text. */
    fun create(html: String?): CharSequence = ToastUtils.toHtml(html.orEmpty())

    /**
     * The comment a comment is being written to: the writer's [name] in bold, then the member's
     * [userId] or else the guest's [ip] in brackets, and a "*" when the writer has a memo.
     */
    fun replyTarget(context: android.content.Context, mode: com.zenderia.app.read.ReplyMode, name: String, userId: String,
                    ip: String, hasMemo: Boolean): CharSequence {
        val builder = SpannableStringBuilder(name)
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val id = userId.ifEmpty { ip }
        if (id.isNotEmpty()) builder.append(" (").append(id).append(")")
        if (hasMemo) builder.append(" *")
        return builder
    }

    /**
     * The managers' names in bold, each followed by its user id, separated by commas. A [limit] of
     * zero or more keeps only that many; -1 keeps all. Managers without a name are left out.
     */
    fun build(textView: TextView, limit: Int, vararg managers: ManagerItem): CharSequence {
        val named = managers.filter { !it.name.isNullOrEmpty() }
        val shown = if (limit >= 0) named.take(limit) else named
        val builder = SpannableStringBuilder()
        shown.forEachIndexed { index, manager ->
            if (index > 0) builder.append(", ")
            val start = builder.length
            builder.append(manager.name)
            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (!manager.userId.isNullOrEmpty()) builder.append("(").append(manager.userId).append(")")
        }
        textView.visibility = if (shown.isEmpty()) TextView.GONE else TextView.VISIBLE
        return builder
    }
}

package com.zenderia.app.span

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.Typeface
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.model.ManagerItem
import com.zenderia.app.util.ToastUtils

/**
 * Styled texts that name a gallery's managers and the notices about them.
 */
object ManagerSpanFactory {
    val instance: ManagerSpanFactory get() = this

    /** [html] as styled text; null gives an empty text. */
    fun create(html: String?): CharSequence = ToastUtils.toHtml(html.orEmpty())

    /**
     * The comment a comment is being written to, as the read screen names its writer; a "*" marks
     * a writer with a memo.
     */
    fun replyTarget(context: android.content.Context, mode: com.zenderia.app.read.ReplyMode, name: String, userId: String,
                    ip: String, hasMemo: Boolean): CharSequence =
        buildSpan(context, null, name, true, ip, if (hasMemo) " *" else null, null, userId)

    /**
     * A writer as the read screen names them: [prefix], the [name] (bold if [bold]), the user id or
     * else the guest's [ip] in brackets, then [badge] and [suffix]. Null parts are left out.
     */
    fun buildSpan(
        context: android.content.Context, prefix: CharSequence?, name: String?, bold: Boolean,
        ip: String?, badge: CharSequence?, suffix: CharSequence?, userId: String?,
    ): CharSequence {
        val builder = SpannableStringBuilder()
        prefix?.let(builder::append)
        val start = builder.length
        builder.append(name.orEmpty())
        if (bold) builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        (userId?.takeIf { it.isNotEmpty() } ?: ip?.takeIf { it.isNotEmpty() })?.let { builder.append("(").append(it).append(")") }
        badge?.let(builder::append)
        suffix?.let(builder::append)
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

    /**
     * A list row's subject icon: the server's icon word after the subject and after its cut tail,
     * coloured by [option] when that is a colour (e.g. #d32f2f). No icon adds nothing.
     */
    fun appendSubjectIcons(context: Context, icon: String?, option: String?, subject: SpannableStringBuilder, tail: SpannableStringBuilder) {
        if (icon.isNullOrEmpty()) return
        for (text in arrayOf(subject, tail)) {
            text.append(' ')
            append(text, icon, colorOf(option), false)
        }
    }

    /** A row's comment count, "[3]", or "[3/1]" with voice comments; null when it has neither. */
    fun commentCountSpan(context: Context, commentCount: Int, subCount: Int, displayType: Int): CharSequence? = when {
        commentCount <= 0 && subCount <= 0 -> null
        subCount > 0 -> "[$commentCount/$subCount]"
        else -> "[$commentCount]"
    }

    /** A row's count of [key] ("hit": its views). */
    fun countSpan(context: Context, displayType: Int, key: String, count: Int): CharSequence? =
        if (key == "hit") context.getString(R.string.post_list_hit_count, count) else "$key $count"

    /** A special row's title, coloured by [option] when that is a colour; null without a title. */
    fun specialSpan(context: Context, icon: String?, title: String?, option: String?, bold: Boolean): CharSequence? {
        if (title.isNullOrEmpty()) return null
        val text = SpannableStringBuilder()
        icon?.let { text.append(it).append(' ') }
        return append(text, title, colorOf(option), bold)
    }

    private fun append(text: SpannableStringBuilder, word: String, color: Int?, bold: Boolean): SpannableStringBuilder {
        val start = text.length
        text.append(word)
        color?.let { text.setSpan(ForegroundColorSpan(it), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        if (bold) text.setSpan(StyleSpan(Typeface.BOLD), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    private fun colorOf(option: String?): Int? = option?.let { runCatching { Color.parseColor(it) }.getOrNull() }

    /** The non-empty [parts] joined by " · "; a [limit] of zero or more keeps only that many, -1 keeps all. */
    fun build(context: Context, limit: Int, vararg parts: String?): CharSequence {
        val shown = parts.filter { !it.isNullOrEmpty() }
        return (if (limit >= 0) shown.take(limit) else shown).joinToString(" \u00b7 ")
    }
}

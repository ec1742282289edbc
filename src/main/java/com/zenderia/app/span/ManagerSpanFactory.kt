package com.zenderia.app.span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.content.Context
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

    /** The non-empty [parts] joined by " · "; a [limit] of zero or more keeps only that many, -1 keeps all. */
    fun build(context: Context, limit: Int, vararg parts: String?): CharSequence {
        val shown = parts.filter { !it.isNullOrEmpty() }
        return (if (limit >= 0) shown.take(limit) else shown).joinToString(" \u00b7 ")
    }
}

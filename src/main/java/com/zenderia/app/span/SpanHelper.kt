package com.zenderia.app.span

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import com.zenderia.app.memo.UserNote
import com.zenderia.app.read.TextType
import org.jsoup.Jsoup

/** Styled texts of the read screen's comments: the comment a comment answers, search highlights, the note on a writer. */
object SpanHelper {

    /**
     * The comment a comment answers, as "@nick #count text": the nick in bold, the text on one line
     * unless [multiline], struck through when that comment is [deleted].
     */
    @JvmStatic
    fun createMentionSpan(
        context: Context, type: TextType, count: String, nickname: String?, text: String?,
        deleted: Boolean, multiline: Boolean,
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(type.prefix)
        builder.append(nickname.orEmpty())
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (count.isNotEmpty() && count != "0") builder.append(" #").append(count)
        val body = text.orEmpty().let { if (multiline) it else it.replace('\n', ' ') }
        if (body.isNotEmpty()) {
            builder.append(' ')
            val start = builder.length
            builder.append(body)
            if (deleted) builder.setSpan(StrikethroughSpan(), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /** Puts a copy of [span] on every place where its text stands in [text], in any case. */
    @JvmStatic
    fun applySpan(text: Spannable, span: HighlightSpan) {
        if (span.text.isEmpty()) return
        var index = text.indexOf(span.text, ignoreCase = true)
        while (index >= 0) {
            text.setSpan(span.copy(), index, index + span.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = text.indexOf(span.text, index + span.text.length, ignoreCase = true)
        }
    }

    /**
     * The user's note on a writer in [galleryId] (the note on their user id, or on the guest's
     * [ip]), in the note's colour; null when there is none.
     */
    @JvmStatic
    fun createTitleSpan(context: Context, ip: String?, galleryId: String?, userId: String?): CharSequence? {
        val key = userId?.takeIf { it.isNotEmpty() } ?: ip?.takeIf { it.isNotEmpty() } ?: return null
        val (note, color) = UserNote.findUserNote(galleryId, key) ?: return null
        if (note.isNullOrEmpty()) return null
        val builder = SpannableStringBuilder(note)
        color?.let { builder.setSpan(ForegroundColorSpan(it), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return builder
    }

    /** A fixed nickname as text, without the markup it may come in; null when nothing is left. */
    @JvmStatic
    fun extractNickname(nickname: String?): String? =
        nickname?.let { Jsoup.parse(it).text().trim() }?.takeIf { it.isNotEmpty() }
}

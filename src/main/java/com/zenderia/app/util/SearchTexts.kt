package com.zenderia.app.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import java.text.NumberFormat

/** Counts as the lists show them, with grouping separators. */
val numberFormat: NumberFormat get() = ToastUtils.numberFormat

/** The activity (or other base context) that the view's context wraps. */
fun View.findContext(): Context = ToastUtils.unwrapViewContext(this)

fun Context.resolveColor(@AttrRes attr: Int): Int = ThemeUtils.getColor(this, attr)

fun toast(context: Context?, message: String?) {
    ToastUtils.showToast(context, message)
}

/** Shows [text] with every occurrence of [keyword] (ignoring case) in bold. */
fun TextView.setHighlightedText(text: String?, keyword: String?) {
    val value = text.orEmpty()
    if (keyword.isNullOrEmpty()) {
        this.text = value
        return
    }
    val spannable = SpannableString(value)
    var start = value.indexOf(keyword, ignoreCase = true)
    while (start >= 0) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = value.indexOf(keyword, start + keyword.length, ignoreCase = true)
    }
    this.text = spannable
}

package com.zenderia.app.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A link in a text that runs [onClick] when tapped, drawn in [color] (the text's link colour when
 * null), underlined when [underline] is set.
 */
class LinkSpan(
    private val color: Int?,
    private val underline: Boolean,
    private val onClick: () -> Unit,
) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color ?: ds.linkColor
        ds.isUnderlineText = underline
    }
}

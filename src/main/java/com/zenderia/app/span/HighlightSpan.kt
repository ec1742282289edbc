package com.zenderia.app.span

import android.content.res.ColorStateList
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/** Marks where [text], the words searched for, stands in a text: a background colour and, when given, a text colour. */
data class HighlightSpan(val backgroundColor: Int, val textColor: ColorStateList?, val text: String) :
    CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint) {
        paint.bgColor = backgroundColor
        textColor?.let { paint.color = it.getColorForState(paint.drawableState, it.defaultColor) }
    }
}

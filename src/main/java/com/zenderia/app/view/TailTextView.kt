package com.zenderia.app.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet

/**
 * Text view that shows a text and, when the text runs past its lines, cuts it and ends it with a
 * tail (an ellipsis, with the marks the text ends with).
 */
class TailTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ResizeTextView(context, attrs) {

    /** The whole [text] and the [tail] that ends it when it is cut. */
    data class DisplayTexts(val text: CharSequence, val tail: CharSequence)

    private var displayTexts: DisplayTexts? = null

    private var cutWidthSpec = 0

    fun setDisplayTexts(texts: DisplayTexts) {
        displayTexts = texts
        text = texts.text
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        displayTexts?.let {
            if (widthMeasureSpec != cutWidthSpec && text.toString() != it.text.toString()) text = it.text
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val texts = displayTexts ?: return
        val layout = layout ?: return
        if (maxLines <= 0 || layout.lineCount <= maxLines) return
        // Keeps what fits on the shown lines, less room for the tail.
        val end = (layout.getLineEnd(maxLines - 1) - texts.tail.length).coerceIn(0, texts.text.length)
        text = SpannableStringBuilder(texts.text.subSequence(0, end)).append(texts.tail)
        cutWidthSpec = widthMeasureSpec
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

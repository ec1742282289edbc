package com.zenderia.app.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws its text at [scale] of the text size, raised by [shift] of the size it lost, so that a
 * small separator sits between the middle (0.5) and the baseline (0) of the text around it.
 */
class AlignSuperscriptSpan(private val scale: Float, private val shift: Float) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) = apply(tp)

    override fun updateMeasureState(tp: TextPaint) = apply(tp)

    private fun apply(tp: TextPaint) {
        val size = tp.textSize
        tp.textSize = size * scale
        tp.baselineShift += (-(size - tp.textSize) * shift).toInt()
    }
}

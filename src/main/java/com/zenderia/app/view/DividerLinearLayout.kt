package com.zenderia.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * LinearLayout that shows the layout's divider drawable between its children, and a hairline at
 * its top or bottom edge when asked.
 */
class DividerLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var drawTop = false
    private var drawBottom = false
    private val linePaint = Paint().apply { color = 0x33000000 }

    init {
        showDividers = SHOW_DIVIDER_MIDDLE
        setWillNotDraw(false)
    }

    fun setDrawTop(draw: Boolean) {
        drawTop = draw
        invalidate()
    }

    fun setDrawBottom(draw: Boolean) {
        drawBottom = draw
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawTop) canvas.drawRect(0f, 0f, width.toFloat(), 1f, linePaint)
        if (drawBottom) canvas.drawRect(0f, height - 1f, width.toFloat(), height.toFloat(), linePaint)
    }
}

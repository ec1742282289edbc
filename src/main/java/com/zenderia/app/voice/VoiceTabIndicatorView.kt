/*
 * Draws an open caret: two 1dp lines from the bottom-left corner up to the top center and down to
 * the bottom-right corner, sized to the view's current bounds. The color is read from the theme
 * only once, in init.
 */
package com.zenderia.app.voice

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.ThemeUtils
import kotlin.jvm.JvmOverloads

class VoiceTabIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val linePaint: Paint = Paint()
    private val linePath = Path()

    @ColorInt
    private var lineColor = 0

    init {
        lineColor = ThemeUtils.getColor(context, 2130969954)
        linePaint.color = lineColor
        // The 1dp width is converted to pixels.
        linePaint.strokeWidth = ViewUtils.dpToPxF(1f)
        linePaint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path object is reused across draws, so without this reset, segments from earlier
        // draws would pile up.
        linePath.reset()
        val width = width.toFloat()
        val height = height.toFloat()
        linePath.moveTo(0f, height)
        // For a 100x20 view, the points are (0,20), (50,0) and (100,20).
        linePath.lineTo(width / 2, 0f)
        linePath.lineTo(width, height)

        canvas.drawPath(linePath, linePaint)
    }

}

package com.zenderia.app.view.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Shows the colour chosen for a memo as a filled circle (an outline when none is chosen). After
 * setup() a tap moves to the next colour of the palette.
 */
class SelectedColorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var currentColor: Int? = null
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCurrentColor(color: Int?) {
        currentColor = color
        invalidate()
    }

    fun setup() {
        setOnClickListener {
            val next = (PALETTE.indexOf(currentColor ?: 0) + 1) % PALETTE.size
            setCurrentColor(PALETTE[next])
        }
    }

    override fun onDraw(canvas: Canvas) {
        val color = currentColor
        paint.style = if (color == null) Paint.Style.STROKE else Paint.Style.FILL
        paint.color = color ?: Color.GRAY
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f - 1, paint)
    }

    companion object {
        private val PALETTE = intArrayOf(
            Color.parseColor("#D32F2F"), Color.parseColor("#F57C00"), Color.parseColor("#FBC02D"),
            Color.parseColor("#388E3C"), Color.parseColor("#1E5EC8"), Color.parseColor("#7B1FA2"),
        ).toList()
    }
}

package com.zenderia.app.archive.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Holds the archive sheet's text input. While a ScrollCallback is set, a vertical drag over it is
 * reported to the callback (the distance is positive when the finger moves up), so the sheet can
 * follow the finger; the touches still reach the children.
 */
class ArchiveEditTextScrollLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface ScrollCallback {
        fun onDragStart()
        fun onDragMove(distance: Float)
        fun onDragEnd()
    }

    private var touchCallback: ScrollCallback? = null
    private var lastY = 0f

    fun setTouchCallback(callback: ScrollCallback?) {
        touchCallback = callback
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        touchCallback?.let { callback ->
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastY = ev.rawY
                    callback.onDragStart()
                }
                MotionEvent.ACTION_MOVE -> {
                    callback.onDragMove(lastY - ev.rawY)
                    lastY = ev.rawY
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> callback.onDragEnd()
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}

/*
 * Turns scale gestures into a 0–100 pinch percent for a listener. Touch events must be fed through
 * handleTouchEvent. The span change is summed per gesture, reset at begin and end, and weighted by
 * pinchType.value. The listener gets one start when the weighted span first passes BASE_SPAN,
 * progress while it stays above, and an end with the last percent. After release, events and
 * callbacks are dropped.
 */
package com.zenderia.app.view.tool

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.zenderia.app.base.Releasable

class PinchZoomDetector(context: Context, private val pinchType : SlideDirection) : ScaleGestureDetector.OnScaleGestureListener, Releasable {
    companion object {
        private const val BASE_SPAN = 150
        private const val MAX_SPAN = 500
    }

    private var detector: ScaleGestureDetector? = ScaleGestureDetector(context, this)
    private var listener: OnPinchListener? = null
    private var accumulatedSpan = 0f
    private var scaling = false

    private val scaledSpan: Float
        get() = accumulatedSpan * pinchType.value

    /**
     * Maps BASE_SPAN..MAX_SPAN linearly onto 0..100, clamped; a span of 325 gives
     * (325-150)/350*100 = 50.
     */
    private val scalePercent: Float
        get() = ((this.scaledSpan - BASE_SPAN) / (MAX_SPAN - BASE_SPAN) * 100f).coerceIn(0f, 100f)

    val isScaling: Boolean
        get() = scaling

    fun handleTouchEvent(event: MotionEvent) {
        detector?.onTouchEvent(event)
    }

    fun setOnPinchListener(onPinchListener: OnPinchListener) {
        this.listener = onPinchListener
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val currentSpan = detector.currentSpan
        val previousSpan = detector.previousSpan
        accumulatedSpan += currentSpan - previousSpan

        val over = this.scaledSpan > BASE_SPAN

        // The flag limits onPinchStart to once per gesture. Falling back below BASE_SPAN only
        // stops progress reports and leaves scaling true.
        if (!scaling && over) {
            scaling = true
            listener?.onPinchStart()
        }

        if (over) {
            listener?.onPinchProgress(scalePercent)
        }

        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        scaling = false
        accumulatedSpan = 0f
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // Reported before the reset, so it carries the final percent, which is 0 if the threshold
        // was never passed.
        listener?.onPinchEnd(scalePercent)
        scaling = false
        accumulatedSpan = 0f
    }

    override fun release() {
        detector = null
        listener = null
    }

    interface OnPinchListener {
        fun onPinchStart()
        fun onPinchProgress(percent: Float)
        fun onPinchEnd(percent: Float)
    }
}

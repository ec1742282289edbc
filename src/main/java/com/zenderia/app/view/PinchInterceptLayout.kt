package com.zenderia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** Takes a touch from its children once a second finger comes down, so a pinch reaches this layout. */
class PinchInterceptLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = ev.pointerCount > 1 || super.onInterceptTouchEvent(ev)
}

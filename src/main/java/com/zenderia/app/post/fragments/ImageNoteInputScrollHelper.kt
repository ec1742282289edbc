/*
 * Turns drags and flings on the note input's move handle into calls on ImageNoteInputView. Touch
 * listeners on moveWrap and moveIcon pass each event to a GestureDetector first, and its listener
 * handles vertical flings. Only events the detector does not consume reach the raw handler, which
 * reports per-move Y deltas and toggles the hide mode when the gesture ends. The view and this
 * helper are held weakly, and release() detaches the listeners.
 */
package com.zenderia.app.post.fragments

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.util.KeyboardUtil
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class ImageNoteInputScrollHelper(view: ImageNoteInputView) {
    private val viewRef: WeakRef<ImageNoteInputView> = WeakRef(view)

    private var gestureDetector: GestureDetector? = GestureDetector(view.context, GestureListener(this))

    private var isScrolling = false
    private var lastTouchY = 0f

    init {
        // Clickable so the view's own touch handling consumes ACTION_DOWN; the listeners return
        // false for raw events, so a non-clickable view would get no later MOVE or UP events.
        view.moveWrap?.isClickable = true
        view.moveWrap?.setOnTouchListener { _, event ->
            dispatchTouch(event)
        }
        view.moveIcon?.isClickable = true
        view.moveIcon?.setOnTouchListener { _, event ->
            dispatchTouch(event)
        }
    }

    private fun dispatchTouch(event: MotionEvent): Boolean {
        gestureDetector?.let {
            if (it.onTouchEvent(event)) {
                return true
            }
        }
        return handleRawTouch(event)
    }

    private fun handleVerticalFling(velocityY: Float): Boolean {
        val view = viewRef.get() ?: return false
        val absVelocityY = abs(velocityY)
        val scrollingUp = velocityY > 0
        // Expands only in HIDE_NONE mode, for a positive velocityY (the finger moving toward the
        // bottom of the screen) of at least nickHeight; e.g. velocityY 1200 with nickHeight 300
        // expands, while -1200 does not.
        return if (view.getCurrentMode() == NoteHideMode.HIDE_NONE && scrollingUp && absVelocityY >= view.nickHeight) {
            KeyboardUtil.expand(view)
            true
        } else {
            false
        }
    }

    private fun handleRawTouch(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.rawY
                false
            }

            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up: last 500, now 490 gives 10.
                val deltaY = lastTouchY - event.rawY
                lastTouchY = event.rawY
                viewRef.get()?.onDragMove(deltaY)
                false
            }

            // Not reached for an UP that ended an expanding fling, since the detector consumed it,
            // so that fling does not also toggle the hide mode.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                viewRef.get()?.toggleHideMode()
                false
            }

            else -> false
        }
    }

    fun release() {
        gestureDetector = null
        isScrolling = false
        lastTouchY = 0f

        val view = viewRef.get() ?: return
        view.moveWrap?.setOnTouchListener(null)
        view.moveIcon?.setOnTouchListener(null)
    }

    private class GestureListener(listener: ImageNoteInputScrollHelper) : GestureDetector.SimpleOnGestureListener() {
        private val listenerRef: WeakRef<ImageNoteInputScrollHelper> = WeakRef(listener)

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            return listenerRef.get()?.handleVerticalFling(velocityY) ?: false
        }
    }
}

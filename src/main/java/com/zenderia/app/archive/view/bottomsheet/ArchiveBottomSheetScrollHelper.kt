/*
 * Turns touches on an ArchiveBottomSheet into height changes, settling and flings. The sheet is
 * held weakly, so every callback returns early once it is gone. attachTouchListeners sends the
 * header areas through handleGestureTouch, where a GestureDetector checks for flings first and
 * handleScrollTouch then moves the sheet on each move. The list keeps its own scrolling and goes
 * through handleDragTouch, which moves the sheet only at the list's edges, using atTop and
 * atBottom as refreshed by onScrollStateChanged. lastTouchY is shared by both handlers, with 0
 * meaning no previous touch, and detachTouchListeners undoes this wiring.
 */
package com.zenderia.app.archive.view.bottomsheet

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.archive.view.ArchiveEditTextScrollLayout
import com.zenderia.app.internal.WeakRef

class ArchiveBottomSheetScrollHelper(
    view: ArchiveBottomSheet
) : RecyclerView.OnScrollListener(), ArchiveEditTextScrollLayout.ScrollCallback {

    private val viewRef: WeakRef<out ArchiveBottomSheet> = WeakRef(view)
    private var gestureDetector: GestureDetector? = null
    private var atTop = false
    private var atBottom = false
    private var dragging = false
    private var lastTouchY = 0f

    override fun onDragStart() = Unit

    override fun onDragMove(distance: Float) {
        val currentView = viewRef.get() ?: return
        currentView.adjustHeight(distance)
    }

    override fun onDragEnd() {
        val currentView = viewRef.get() ?: return
        currentView.settleSheet()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun attachTouchListeners() {
        val currentView = viewRef.get() ?: return
        val binding = currentView.binding ?: return
        gestureDetector = GestureDetector(currentView.context, GestureListener(currentView))

        // Returning true for every event means the toolbar swallows its touches and never drags
        // the sheet.
        binding.toolbarLayout.setOnTouchListener { _, _ -> true }
        // With the listener returning false, making the view clickable lets its own onTouchEvent
        // take ACTION_DOWN, so it keeps receiving the rest of the gesture.
        binding.contentLayout.isClickable = true
        binding.contentLayout.setOnTouchListener { _, event ->
            handleGestureTouch(event)
        }
        binding.separator.isClickable = true
        binding.separator.setOnTouchListener { _, event ->
            handleGestureTouch(event)
        }
        binding.subtitleText.isClickable = true
        binding.subtitleText.setOnTouchListener { _, event ->
            handleGestureTouch(event)
        }
        binding.scrollLayout.isClickable = true
        binding.scrollLayout.setTouchCallback(this)
        binding.recyclerView.isClickable = true
        binding.recyclerView.setOnTouchListener { _, event ->
            handleDragTouch(event)
        }
        binding.recyclerView.addOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // When canScrollVertically(-1) is false, the list cannot scroll any further up.
        atTop = !recyclerView.canScrollVertically(-1)
        atBottom = !recyclerView.canScrollVertically(1)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun detachTouchListeners() {
        lastTouchY = 0f

        val currentView = viewRef.get() ?: return
        val binding = currentView.binding ?: return

        binding.toolbarLayout.setOnTouchListener(null)
        binding.contentLayout.setOnTouchListener(null)
        binding.separator.setOnTouchListener(null)
        binding.scrollLayout.setTouchCallback(null)
        binding.subtitleText.setOnTouchListener(null)
        binding.recyclerView.setOnTouchListener(null)
        binding.recyclerView.removeOnScrollListener(this)

        gestureDetector = null
    }

    /**
     * If the detector reports the event handled, such as a downward fling that hid the sheet,
     * handling stops here; otherwise the sheet follows the finger.
     */
    private fun handleGestureTouch(event: MotionEvent): Boolean {
        gestureDetector?.let { detector ->
            if (detector.onTouchEvent(event)) {
                return true
            }
        }

        return handleScrollTouch(event)
    }

    /**
     * This always returns false, so the RecyclerView keeps scrolling its content, and the sheet
     * moves alongside it only in the cases below.
     */
    private fun handleDragTouch(event: MotionEvent): Boolean {
        val currentView = viewRef.get()
        val size = currentView?.currentSize

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // A lastTouchY of 0 means no ACTION_DOWN was seen, so the first move counts as 0
                // rather than jumping by the whole rawY. A positive diff means the finger went up:
                // 500 followed by 520 gives -20.
                val diff = if (lastTouchY == 0f) {
                    0f
                }
                else {
                    lastTouchY - event.rawY
                }
                lastTouchY = event.rawY

                // When the finger moves down while the list is at its top, the sheet takes the
                // distance and a drag begins.
                if (atTop && diff < 0f) {
                    currentView?.adjustHeight(diff)
                    dragging = true
                    return false
                }

                if ((atBottom || size == BottomSheetState.MIN) && diff > 0f) {
                    currentView?.adjustHeight(diff)
                    dragging = true
                    return false
                }

                // Once a drag has begun, moves in either direction go to the sheet until the
                // finger lifts.
                if (dragging) {
                    currentView?.adjustHeight(diff)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastTouchY = 0f
                if (dragging) {
                    currentView?.settleSheet(true)
                    dragging = false
                }
            }
        }

        return false
    }

    private fun handleScrollTouch(event: MotionEvent): Boolean {
        val currentView = viewRef.get() ?: return false

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                currentView.setInterceptDisabled(true)
                lastTouchY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // Every move goes to the sheet, because ACTION_DOWN has just set lastTouchY for
                // this gesture.
                val diff = lastTouchY - event.rawY
                lastTouchY = event.rawY
                currentView.adjustHeight(diff)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                currentView.settleSheet()
                lastTouchY = 0f
                dragging = false
            }
        }

        return false
    }

    private class GestureListener(
        view: ArchiveBottomSheet
    ) : GestureDetector.SimpleOnGestureListener() {
        private val viewRef: WeakRef<ArchiveBottomSheet> = WeakRef(view)

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            val currentView = viewRef.get() ?: return false
            // A start at or below the end counts as an upward fling. A missing e1 reads as 0, so
            // the fling counts as downward unless e2.rawY is 0 or less.
            val flingUp = (e1?.rawY ?: 0f) >= e2.rawY
            if (!currentView.shouldConsumeDrag(velocityY, flingUp)) {
                return false
            }

            // Only downward flings hide the sheet and are consumed; upward ones return false, so
            // handleScrollTouch still sees the event.
            if (!flingUp) {
                currentView.animateHide()
                return true
            }

            return false
        }
    }
}

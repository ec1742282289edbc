/*
 * Turns touches and scroll changes on a PostReadImageNoteView into calls that move, end or release
 * its note. attachListeners puts touch listeners on the header parts, the list and the parent, and
 * registers the helper as the list's scroll listener; detachListeners removes them and resets the
 * drag state. Header touches go to a gesture detector first and fall back to tracking raw Y. List
 * touches move the note only at the list's scroll limits or while a drag is already running.
 * lastRawY and dragging are shared by these handlers, so each gesture's DOWN must reach the
 * handler that sees its MOVEs.
 */
package com.zenderia.app.post.fragments

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.post.fragments.PostReadImageNoteView.NoteSize

@SuppressLint("ClickableViewAccessibility")
class PostReadImageNoteScrollHelper(view: PostReadImageNoteView) : RecyclerView.OnScrollListener() {
    private val viewRef = WeakRef(view)
    /**
     * Built with allowRelease false, so it only acts on flings from the header parts;
     * secondaryGestureDetector acts only on taps on the parent.
     */
    private val primaryGestureDetector by lazy { createPrimaryDetector(view) }
    private val secondaryGestureDetector by lazy { createSecondaryDetector(view) }
    /**
     * Holds whether the last scroll state was DRAGGING, so updateNote(false) runs once per drag
     * start.
     */
    private var wasDragging = false
    /**
     * Zero means no gesture is being tracked; handleListTouch then treats the next MOVE as having
     * no distance.
     */
    private var lastRawY = 0f
    /**
     * Cached in onScrollStateChanged and read by handleListTouch, so they only change when the
     * list's scroll state changes.
     */
    private var atTop = false
    private var atBottom = false
    private var dragging = false

    fun attachListeners(skipChildren: Boolean) {
        val view = viewRef.get() ?: return
        // With skipChildren true, only the parent listener and the scroll listener are set.
        if (!skipChildren) {
            // The background only swallows touches so they don't reach views behind it
            view.bgWrap?.setOnTouchListener { _, _ -> true }
            view.moveWrap?.apply {
                isClickable = true
                setOnTouchListener { _, event -> onGestureTouch(event) }
            }
            view.moveIcon?.apply {
                isClickable = true
                setOnTouchListener { _, event -> onGestureTouch(event) }
            }
            view.title?.apply {
                isClickable = true
                setOnTouchListener { _, event -> onGestureTouch(event) }
            }
            view.list?.apply {
                isClickable = true
                // The handler always returns false, so the RecyclerView still gets every event and
                // keeps scrolling itself.
                setOnTouchListener { _, event -> handleListTouch(event) }
            }
        }
        view.parentView?.apply {
            isClickable = true
            setOnTouchListener { _, event -> secondaryGestureDetector.onTouchEvent(event) }
        }
        view.list?.addOnScrollListener(this)
    }

    fun detachListeners() {
        wasDragging = false
        lastRawY = 0f
        setDragging(false)
        val view = viewRef.get() ?: return
        view.parentView?.setOnTouchListener(null)
        view.bgWrap?.setOnTouchListener(null)
        view.moveWrap?.setOnTouchListener(null)
        view.moveIcon?.setOnTouchListener(null)
        view.title?.setOnTouchListener(null)
        view.list?.setOnTouchListener(null)
        view.list?.removeOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val view = viewRef.get() ?: return
        // canScrollVertically(-1) is false only when the list cannot scroll further up.
        atTop = !recyclerView.canScrollVertically(-1)
        atBottom = !recyclerView.canScrollVertically(1)
        val isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
        // Going from IDLE to DRAGGING calls updateNote(false); going from DRAGGING to SETTLING
        // does not.
        if (!wasDragging && isDragging) {
            viewRef.get()?.updateNote(false)
        }
        wasDragging = isDragging
        // Only a positive result is passed on; zero or negative means the note is not scrolled.
        val scrollDelta = view.computeNoteScroll(atTop, atBottom)
        if (scrollDelta > 0) {
            view.scrollNote(scrollDelta)
        }
        super.onScrollStateChanged(recyclerView, newState)
    }

    private fun setDragging(value: Boolean) {
        if (value == dragging) return
        dragging = value
    }

    private fun onGestureTouch(event: MotionEvent): Boolean {
        val handled = primaryGestureDetector.onTouchEvent(event)
        // If the detector consumes the event, as with a release fling, the raw drag path is
        // skipped for it.
        return if (handled) true else handleFallbackTouch(event)
    }

    private fun handleListTouch(event: MotionEvent): Boolean {
        val view = viewRef.get()
        val currentSize = view?.getCurrentSize()
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastRawY = event.rawY
                false
            }

            MotionEvent.ACTION_MOVE -> {
                // With lastRawY 500 and rawY 520, delta is -20, meaning the finger moved down.
                val delta = if (lastRawY == 0f) 0f else lastRawY - event.rawY
                lastRawY = event.rawY
                if (atTop && delta < 0) {
                    viewRef.get()?.moveNote(delta)
                    setDragging(true)
                    return false
                }
                // The && binds first: it is (not at bottom and size not MIN) or the finger is not
                // moving up. A drag that has already started keeps moving the note.
                if (!atBottom && currentSize != NoteSize.MIN || delta <= 0) {
                    if (dragging) viewRef.get()?.moveNote(delta)
                    return false
                }
                viewRef.get()?.moveNote(delta)
                setDragging(true)
                false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastRawY = 0f
                // endDrag(true) is called only if this list gesture had started moving the note.
                if (dragging) {
                    viewRef.get()?.endDrag(true)
                    setDragging(false)
                }
                false
            }

            else -> false
        }
    }

    private fun handleFallbackTouch(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                viewRef.get()?.setDragActive(true)
                lastRawY = event.rawY
                false
            }

            MotionEvent.ACTION_MOVE -> {
                // This uses lastRawY as set by this handler's DOWN, without the zero check of
                // handleListTouch.
                val delta = lastRawY - event.rawY
                lastRawY = event.rawY
                viewRef.get()?.moveNote(delta)
                false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                viewRef.get()?.endDrag()
                lastRawY = 0f
                setDragging(false)
                false
            }

            else -> false
        }
    }

    private fun createPrimaryDetector(view: PostReadImageNoteView): GestureDetector {
        return GestureDetector(view.context, GestureListener(view = view, allowRelease = false))
    }

    private fun createSecondaryDetector(view: PostReadImageNoteView): GestureDetector {
        return GestureDetector(view.context, GestureListener(view = view, allowRelease = true))
    }

    private class GestureListener(
        view: PostReadImageNoteView,
        private val allowRelease: Boolean
    ) : GestureDetector.SimpleOnGestureListener() {
        private val viewRef = WeakRef(view)

        override fun onFling(event: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val view = viewRef.get() ?: return false
            // direction is true when the gesture ended at or above where it began. The note is
            // released only when the finger moved down and canFling agrees.
            val direction = (event?.rawY ?: 0f) >= e2.rawY
            if (!allowRelease && view.canFling(velocityY, direction) && !direction) {
                view.release()
                return true
            }
            return false
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val view = viewRef.get() ?: return false
            // Only the parent's detector releases on a tap; the header detector ignores taps.
            if (allowRelease) {
                view.release()
                return true
            }
            return false
        }
    }
}

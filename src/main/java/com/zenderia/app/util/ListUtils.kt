package com.zenderia.app.util

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Helpers for the app's lists.
 */
object ListUtils {
    /** Tells a row's listener when the row comes onto the list (is attached) and when it leaves it. */
    object FocusHelper {
        fun interface FocusChangeListener {
            fun onFocusChanged(view: View, isFocused: Boolean)
        }

        @JvmStatic
        fun setFocusChangeListener(view: View, listener: FocusChangeListener) {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = listener.onFocusChanged(v, true)

                override fun onViewDetachedFromWindow(v: View) = listener.onFocusChanged(v, false)
            })
        }
    }

    @JvmField
    val builder = ListBuilder

    object ListBuilder {
        /** Lays [recyclerView] out as a vertical list. */
        @JvmStatic
        fun setup(recyclerView: RecyclerView) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }

        fun interface ItemClickListener {
            /** A tap on [view], the row at [position]; true when the tap was used. */
            fun onItemClick(view: View, position: Int): Boolean
        }

        /**
         * Tells [listener] of each single tap on a row of [recyclerView], with the row's view and
         * adapter position; taps between rows are not told.
         */
        @JvmStatic
        fun setOnItemClick(recyclerView: RecyclerView, listener: ItemClickListener) {
            val detector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return false
                    val position = recyclerView.getChildAdapterPosition(child)
                    return position != RecyclerView.NO_POSITION && listener.onItemClick(child, position)
                }
            })
            recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    detector.onTouchEvent(e)
                    return false
                }
            })
        }
    }
}

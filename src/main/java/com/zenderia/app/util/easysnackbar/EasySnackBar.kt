package com.zenderia.app.util.easysnackbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.SnackBarBinding

/**
 * A bar over the bottom (or, with atTop, the top) of the screen that holds a content view and hides
 * itself after its duration in milliseconds.
 */
class EasySnackBar private constructor(private val parent: ViewGroup, private val layout: SnackBarLayout, private val duration: Int) {
    /** The bar's own view; the content view sits in it. */
    class SnackBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

    private val hide = Runnable { dismiss() }

    fun show() {
        if (layout.parent == null) parent.addView(layout)
        layout.removeCallbacks(hide)
        layout.postDelayed(hide, duration.toLong())
    }

    fun dismiss() {
        layout.removeCallbacks(hide)
        parent.removeView(layout)
    }

    companion object {
        /** The screen's content frame that holds [view], where the bar is shown. */
        private fun parentOf(view: View): ViewGroup {
            var current = view
            while (current.id != android.R.id.content && current.parent is View) current = current.parent as View
            return current as? ViewGroup ?: view.rootView as ViewGroup
        }

        /** Inflates the bar's content [layoutId] for the screen of [view]. */
        @JvmStatic
        fun inflate(view: View, layoutId: Int): View = LayoutInflater.from(view.context).inflate(layoutId, parentOf(view), false)

        @JvmStatic
        fun make(view: View, contentView: View, duration: Int, atTop: Boolean): EasySnackBar {
            val parent = parentOf(view)
            val layout = SnackBarBinding.inflate(LayoutInflater.from(view.context), parent, false).root
            layout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                if (atTop) Gravity.TOP else Gravity.BOTTOM)
            layout.addView(contentView)
            return EasySnackBar(parent, layout, duration)
        }
    }
}

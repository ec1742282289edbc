/*
 * Keeps a grey oval in the end compound-drawable slot only while the field has text and the button
 * is enabled, and treats a touch lifted over the end padding as a clear. A text watcher added at
 * construction refreshes the slot after every edit. Because of that, clearText hides the button
 * again before the clear listener is called.
 */
package com.zenderia.app.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText with a clear button at its end while it holds text. A tap on the button empties the
 * field and tells the OnClearListener.
 */
class ClearableEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs, android.R.attr.editTextStyle) {

    fun interface OnClearListener {
        fun onClear()
    }

    private var onClearListener: OnClearListener? = null
    private var clearButtonVisible = true
    /**
     * Given explicit bounds of 16dp, because setCompoundDrawablesRelative uses the bounds a
     * drawable already has.
     */
    private val clearButton = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.GRAY)
        val size = (16 * resources.displayMetrics.density).toInt()
        setSize(size, size)
        setBounds(0, 0, size, size)
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearButton()
        })
        // Needed once here because text from XML attributes is set by the superclass constructor
        // before the watcher exists.
        updateClearButton()
    }

    fun setOnClearListener(listener: OnClearListener?) {
        onClearListener = listener
    }

    fun setClearButtonVisible(visible: Boolean) {
        clearButtonVisible = visible
        updateClearButton()
    }

    fun clearText() {
        setText("")
        onClearListener?.onClear()
    }

    private fun updateClearButton() {
        val show = clearButtonVisible && !text.isNullOrEmpty()
        val d = compoundDrawablesRelative
        // Only the end slot changes; the start, top and bottom drawables are kept as they are.
        setCompoundDrawablesRelative(d[0], d[1], if (show) clearButton else null, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 is the end slot, so any drawable placed there makes this touch zone active.
        val button = compoundDrawablesRelative[2]
        if (button != null && event.action == MotionEvent.ACTION_UP) {
            // The hit zone is the end padding strip. In a 300px-wide left-to-right field with 40px
            // of total end padding, x from 260 to 300 counts; in right-to-left, x from 0 to 40
            // counts.
            val start = if (layoutDirection == LAYOUT_DIRECTION_RTL) 0 else width - totalPaddingEnd
            val end = if (layoutDirection == LAYOUT_DIRECTION_RTL) totalPaddingEnd else width
            if (event.x >= start && event.x <= end) {
                clearText()
                // Returning true consumes the lift, so the base class does not also handle it.
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}

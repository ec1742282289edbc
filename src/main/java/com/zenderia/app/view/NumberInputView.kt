/*
 * Stacks a single-line numeric EditText above a description TextView and reads the field back as
 * an Int.
 */
package com.zenderia.app.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/** A number field with a description line under it. */
class NumberInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val text = EditText(context).apply {
        // Digits that overflow Int fail toIntOrNull, so number then reads 0, the same as an empty
        // field.
        inputType = InputType.TYPE_CLASS_NUMBER
        imeOptions = EditorInfo.IME_ACTION_DONE
        isSingleLine = true
    }
    private val desc = TextView(context)

    /** The typed number; 0 when the field holds none. */
    val number: Int get() = text.text.toString().toIntOrNull() ?: 0

    init {
        orientation = VERTICAL
        addView(text)
        addView(desc)
    }

    fun setDesc(@StringRes id: Int) = desc.setText(id)

    fun setNumber(number: Int) = text.setText(number.toString())
}

package com.zenderia.app.view

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout

/** One line of text input in a dialog; Done ends it. */
class TextInputView(context: Context) : FrameLayout(context) {

    val text: EditText = EditText(context).also {
        it.isSingleLine = true
        it.imeOptions = EditorInfo.IME_ACTION_DONE
        addView(it)
    }

    val string: String get() = text.text.toString()
}

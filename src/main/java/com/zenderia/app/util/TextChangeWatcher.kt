/*
 * Forwards the text of an EditText to a callback after every edit as a plain string, registering
 * itself on construction and staying attached until release is called.
 */
package com.zenderia.app.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Tells [onChanged] the text of [editText] after each change, until [release]. */
class TextChangeWatcher(private val editText: EditText, private val onChanged: (String) -> Unit) : TextWatcher {
    init {
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * A null Editable reaches the callback as an empty string, so the callback never sees null.
     */
    override fun afterTextChanged(s: Editable?) = onChanged(s?.toString().orEmpty())

    fun release() = editText.removeTextChangedListener(this)
}

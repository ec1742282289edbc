package com.zenderia.app.util

import android.util.TypedValue
import android.widget.TextView
import com.zenderia.app.type.ReadTextSize

/** Sizes the read screen's texts (comments) to the read text size the user picked in a post's header. */
object FontHelper {
    @JvmStatic
    fun getInstance(): FontHelper = this

    fun applyTo(view: TextView) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, ReadTextSize.current().value.toFloat())
    }
}

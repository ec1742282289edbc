package com.zenderia.app.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/** Text view whose size the settings' text scale sets through the usual TextView calls. */
open class ResizeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val baseSize = textSize

    /** Sizes the text to [scale] times the size the layout gave it. */
    fun setTextScale(scale: Float) = setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize * scale)
}

package com.zenderia.app.view.colorpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Holds the red, green and blue sliders of the colour picker. */
class ColorSlidersRgbView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)

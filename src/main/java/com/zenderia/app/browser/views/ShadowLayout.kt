package com.zenderia.app.browser.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** FrameLayout raised above its background so that it casts a shadow. */
class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        elevation = 4 * resources.displayMetrics.density
    }
}

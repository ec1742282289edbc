package com.zenderia.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** LinearLayout that shows the layout's divider drawable between its children. */
class DividerLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        showDividers = SHOW_DIVIDER_MIDDLE
    }
}

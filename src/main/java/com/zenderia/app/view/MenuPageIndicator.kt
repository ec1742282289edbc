package com.zenderia.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Shows which page of a pager is in view, as "page/count". */
class MenuPageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun update(position: Int, count: Int) {
        text = if (count > 1) "${position + 1}/$count" else ""
    }
}

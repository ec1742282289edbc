package com.zenderia.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.zenderia.app.R

/**
 * The share panel that ShareDialog shows: its close button tells the listener set with
 * [setOnCloseListener].
 */
class ShareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val closeButton = Button(context).apply {
        id = R.id.share_close
        setText(R.string.close)
    }

    init {
        orientation = VERTICAL
        addView(closeButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnCloseListener(listener: () -> Unit) {
        closeButton.setOnClickListener { listener() }
    }
}

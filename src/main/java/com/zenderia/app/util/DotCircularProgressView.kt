package com.zenderia.app.util

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A small spinning progress mark that runs between start and stop. */
class DotCircularProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {

    fun start() {
        isIndeterminate = true
    }

    fun stop() {
        isIndeterminate = false
    }
}

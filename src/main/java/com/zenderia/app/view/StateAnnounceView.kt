package com.zenderia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zenderia.app.R
import datastate.DataState

/**
 * Shows the state of a load in place of its content: a spinner while loading, the error with a
 * retry button when it failed, and nothing once the content is there.
 */
class StateAnnounceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val progress = ProgressBar(context)
    private val message = TextView(context).apply { gravity = Gravity.CENTER }
    private val retry = Button(context).apply { setText(R.string.common_retry) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progress)
        addView(message)
        addView(retry)
        visibility = GONE
    }

    fun setOnRetryListener(listener: () -> Unit) = retry.setOnClickListener { listener() }

    fun setState(state: DataState<*>) {
        val loading = state.state() == DataState.LOADING
        val failed = state.state() == DataState.ERROR
        visibility = if (loading || failed) VISIBLE else GONE
        progress.visibility = if (loading) VISIBLE else GONE
        message.visibility = if (failed) VISIBLE else GONE
        retry.visibility = if (failed) VISIBLE else GONE
        if (failed) {
            message.text = state.error()?.message ?: context.getString(R.string.unknown_error_message)
        }
    }
}

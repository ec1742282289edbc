package com.zenderia.app.internal

import android.os.SystemClock
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Hands the clicked view to [action]. */
fun View.onClick(action: (View) -> Unit) = setOnClickListener(action)

/** Like [onClick], but drops a click that comes within [intervalMs] of the last one taken. */
fun View.setOnSafeClick(intervalMs: Long = 500L, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMs) {
            lastClick = now
            action(view)
        }
    }
}

/**
 * Runs [action] in a coroutine on the main thread, in the lifecycle of the screen that shows the
 * view; a click while the last one's coroutine still runs is dropped.
 */
fun View.launchOnClick(action: suspend CoroutineScope.(View) -> Unit) {
    var job: Job? = null
    setOnClickListener { view ->
        if (job?.isActive == true) return@setOnClickListener
        val scope = view.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
        job = scope.launch { action(view) }
    }
}

/** Hands the long-pressed view to [action] and consumes the press. */
fun View.onLongClick(action: (View) -> Unit) = setOnLongClickListener { view ->
    action(view)
    true
}

fun CompoundButton.onCheckedChange(action: (CompoundButton, Boolean) -> Unit) = setOnCheckedChangeListener(action)

fun View.onFocusChange(action: (View, Boolean) -> Unit) = setOnFocusChangeListener(action)

fun TextView.setTextRes(@StringRes id: Int) = setText(id)

fun ImageView.setImageRes(@DrawableRes id: Int) = setImageResource(id)

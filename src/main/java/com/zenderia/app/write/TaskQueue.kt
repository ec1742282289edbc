package com.zenderia.app.write

import android.os.Handler
import android.os.Looper

/**
 * Runs the write screen's tasks one at a time on the main thread, in the order they were queued. After
 * release nothing more runs.
 */
class TaskQueue {
    private val handler = Handler(Looper.getMainLooper())
    private val pending = ArrayDeque<() -> Unit>()
    private var released = false

    fun enqueue(task: () -> Unit) {
        if (released) return
        pending.addLast(task)
        if (pending.size == 1) handler.post(::runNext)
    }

    private fun runNext() {
        val task = pending.firstOrNull() ?: return
        try {
            task()
        } finally {
            pending.removeFirstOrNull()
            if (pending.isNotEmpty() && !released) handler.post(::runNext)
        }
    }

    fun release() {
        released = true
        pending.clear()
        handler.removeCallbacksAndMessages(null)
    }
}

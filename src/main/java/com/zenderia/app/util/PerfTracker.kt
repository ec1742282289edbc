package com.zenderia.app.util

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Named Firebase Performance traces, started and stopped by name; [release] stops those still
 * running. Traces that can't be made are skipped.
 */
class PerfTracker {
    private val traces = HashMap<String, Trace>()

    fun start(name: String) {
        val trace = try {
            FirebasePerformance.getInstance().newTrace(name)
        } catch (e: Exception) {
            return
        }
        traces.put(name, trace)?.stop()
        trace.start()
    }

    fun stop(name: String) {
        traces.remove(name)?.stop()
    }

    fun release() {
        traces.values.forEach { it.stop() }
        traces.clear()
    }
}

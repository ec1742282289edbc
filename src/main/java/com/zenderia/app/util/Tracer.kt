/*
 * Keeps at most one running Firebase Performance trace for each name. Starting a name that is
 * already running stops the old trace and replaces it. Stopping an unknown name does nothing, and
 * release stops every trace and empties the map.
 */
package com.zenderia.app.util

import com.zenderia.app.base.Releasable
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Firebase Performance trace 핸들링
 */
class Tracer : Releasable {

    private val traces = HashMap<String, Trace>()

    fun start(name: String) {
        traces[name]?.stop()

        traces[name] = FirebasePerformance
            .getInstance()
            .newTrace(name)
            .apply { start() }
    }

    fun stop(name: String) {
        val trace = traces[name] ?: return

        trace.stop()
        traces.remove(name)
    }

    override fun release() {
        traces.values.forEach { it.stop() }
        traces.clear()
    }
}

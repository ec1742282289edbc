/*
 * Combines the given dispatcher with one shared job; after fire() cancels it, coroutines launched
 * here start already cancelled.
 */
package com.zenderia.app.rx

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class CoroutineHost(private val dispatchers: CoroutineContext = Dispatchers.Default) : RxCallback {

    /**
     * A failing child does not cancel its siblings.
     */
    private val job: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = dispatchers + job

    // Cancels every coroutine started in this scope.
    override fun fire() {
        job.cancel()
    }
}

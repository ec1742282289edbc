/*
 * Refreshes the activity's write state by passing false to refreshWriteState.
 */
package com.zenderia.app.write

class CopyTempStateCoroutine(private val activity: PostWriteActivity) {
    suspend operator fun invoke() {
        activity.refreshWriteState(false)
    }
}

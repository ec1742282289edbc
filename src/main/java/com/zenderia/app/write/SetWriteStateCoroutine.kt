/*
 * Refreshes the activity's write state by passing true to refreshWriteState.
 */
package com.zenderia.app.write

class SetWriteStateCoroutine(private val activity: PostWriteActivity) {
    suspend operator fun invoke() {
        activity.refreshWriteState(true)
    }
}

/*
 * Waits 200 ms, then runs SetWriteStateCoroutine on the main dispatcher, which refreshes the write
 * state with true.
 */
package com.zenderia.app.write

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedWriteStateCoroutine(private val activity: PostWriteActivity) {
    suspend operator fun invoke() {
        delay(200)
        withContext(Dispatchers.Main) {
            SetWriteStateCoroutine(activity).invoke()
        }
    }
}

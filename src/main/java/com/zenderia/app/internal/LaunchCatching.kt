package com.zenderia.app.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] off the main thread and then [onSuccess]; an exception from either goes to
 * [onError] instead.
 */
fun launchCatching(
    block: suspend CoroutineScope.() -> Unit,
    onSuccess: suspend CoroutineScope.() -> Unit,
    onError: suspend CoroutineScope.(Exception) -> Unit,
): Job = CoroutineScope(Dispatchers.IO).launch {
    try {
        block()
        onSuccess()
    } catch (e: Exception) {
        onError(e)
    }
}

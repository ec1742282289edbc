package com.zenderia.app.post.fragments

import android.view.View
import kotlinx.coroutines.CoroutineScope

// Suspend body used by PostListFragment.onPageInitializeError: runs the captured action.
internal class InitErrorRetryContinuation(
    private val action: () -> Unit,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        view: View?,
    ) {
        // The view may be null; the captured action runs on every invocation regardless.
        action()
    }
}

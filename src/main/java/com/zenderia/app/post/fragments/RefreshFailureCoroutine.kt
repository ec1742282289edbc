/*
 * Passes a refresh failure and its flag straight to the fragment's handleRefreshFailure.
 */
package com.zenderia.app.post.fragments

suspend fun refreshFailureCoroutine(
    fragment: PostReadFragment,
    fromRefresh: Boolean,
    error: Throwable
) {
    fragment.handleRefreshFailure(
        fromRefresh = fromRefresh,
        error = error
    )
}

/*
 * Asks the fragment to recompute its quick-write visibility, passing animated = true so the change
 * is animated.
 */
package com.zenderia.app.post.fragments

import kotlinx.coroutines.CoroutineScope

// Suspend body used by PostListFragment.onQuickMenuChanged.
internal class QuickMenuRefreshContinuation(
    private val fragment: PostListFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.updateQuickWriteVisibility(animated = true)
    }
}

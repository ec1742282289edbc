/*
 * Turns a quick-write result into fragment actions, but only while the fragment's activity is
 * attached and alive. It then forwards shouldRefresh to setFilterStateAction and, when the
 * activity's gallery mode is SPLIT, posts a NavigateRequest built from galleryId and postNumber.
 */
package com.zenderia.app.post.fragments

import androidx.fragment.app.FragmentActivity
import com.zenderia.app.internal.ActivityUtils
import com.zenderia.app.post.PostTypeProvider
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.type.GalleryMode
import com.zenderia.app.util.navigate.NavigationTarget
import kotlinx.coroutines.CoroutineScope

// Suspend body used by PostListFragment.onResultOfQuickWrite: applies the result and, in split mode, opens the written post.
internal class QuickWriteResultContinuation(
    private val fragment: PostListFragment,
    private val shouldRefresh: Boolean,
    private val galleryId: String,
    private val postNumber: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
            var fragmentActivity: FragmentActivity?
            fragmentActivity =
                fragment
                    .getActivity()

        // A detached or dying activity is treated like no activity, so nothing below runs.
        if (fragmentActivity != null && !ActivityUtils.isAlive(fragmentActivity)) {
            fragmentActivity = null
        }
        fragmentActivity?.let { fragmentActivity2: FragmentActivity ->

            fragment.setFilterStateAction(shouldRefresh)
            // Outside SPLIT mode only the filter state changes, and no navigation event is sent.
            if (PostTypeProvider.resolveType(fragmentActivity2) == GalleryMode.SPLIT) {
                val options =
                    NavigationTarget.NavigationOptions(
                        galleryId,
                        postNumber,
                    )
                // If the fragment has no context by now, the navigation request is dropped
                // silently.
                fragment.getContext()?.let { context -> context.postEvent(NavigateRequest(options)) }
            }
        }
    }
}

package com.zenderia.app.post.fragments

import android.view.View
import kotlinx.coroutines.CoroutineScope

// Suspend body used by PostListFragment.showPinchGuideIfNeeded: hides the pinch guide.
internal class PinchGuideHideContinuation(
    private val fragment: PostListFragment,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        view: View?,
    ) {
        // Hides the binding's pinch guide stub, not the passed view; 8 is View.GONE.
        fragment.getBinding().stubPinchGuideWrap.visibility = 8
    }
}

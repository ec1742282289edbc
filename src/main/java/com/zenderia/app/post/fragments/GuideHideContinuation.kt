package com.zenderia.app.post.fragments

import android.view.View
import kotlinx.coroutines.CoroutineScope

// Suspend body used by PostListFragment.checkGuideContentsMode: hides the view it is given.
internal class GuideHideContinuation {
    suspend operator fun invoke(
        scope: CoroutineScope,
        view: View,
    ) {
        // 8 is View.GONE, so the guide is hidden and takes no layout space.
        view.visibility = 8
    }
}

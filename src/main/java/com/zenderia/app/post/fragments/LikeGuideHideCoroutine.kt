/*
 * Hides the like-push guide view in the read fragment's binding.
 */
package com.zenderia.app.post.fragments

import android.view.View

fun likeGuideHideCoroutine(fragment: PostReadFragment) {
    fragment.bindingOf().readLikePushGuide.visibility = View.GONE
}

/*
 * Hides the swipe guide by setting it to GONE on the given binding.
 */
package com.zenderia.app.post.fragments

import android.view.View
import app.binding.ReadLayoutBinding

fun swipeGuideHideCoroutine(binding: ReadLayoutBinding) {
    binding.swipeGuide.visibility = View.GONE
}

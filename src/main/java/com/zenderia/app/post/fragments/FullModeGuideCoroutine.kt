/*
 * Asks the read fragment to show its full-mode guide.
 */
package com.zenderia.app.post.fragments

fun fullModeGuideCoroutine(fragment: PostReadFragment) {
    fragment.showFullModeGuide()
}

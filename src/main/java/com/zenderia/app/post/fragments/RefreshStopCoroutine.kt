/*
 * Stops the swipe-refresh spinner by clearing its refreshing flag.
 */
package com.zenderia.app.post.fragments

fun refreshStopCoroutine(fragment: PostReadFragment) {
    fragment.bindingOf().swipeRefresh.isRefreshing = false
}

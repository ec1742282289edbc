/*
 * Invokes the given callback directly, with no behaviour of its own.
 */
package com.zenderia.app.post.fragments

fun pageErrorSecondCoroutine(callback: () -> Unit) {
    callback.invoke()
}

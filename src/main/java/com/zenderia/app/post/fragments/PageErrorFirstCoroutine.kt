/*
 * Runs the supplied callback right away and adds nothing else.
 */
package com.zenderia.app.post.fragments

fun pageErrorFirstCoroutine(callback: () -> Unit) {
    callback.invoke()
}

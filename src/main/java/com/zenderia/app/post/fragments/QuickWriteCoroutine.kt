/*
 * Passes straight to the controller's quick-write update and adds no logic of its own.
 */
package com.zenderia.app.post.fragments

class QuickWriteCoroutine(private val controller: PostListQuickWriteHelper) {

    suspend operator fun invoke() {
        controller.updateQuickWrite()
    }

}

/*
 * Hides the soft keyboard for the controller's input view, but only while the addon panel is
 * shown.
 */
package com.zenderia.app.post.fragments

import com.zenderia.app.util.KeyboardUtil

class DelayInputExpandCoroutine(private val controller: PostListQuickWriteHelper) {

    suspend operator fun invoke() {
        if (controller.isAddonShown()) KeyboardUtil.hideKeyboard(controller.inputView())
    }

}

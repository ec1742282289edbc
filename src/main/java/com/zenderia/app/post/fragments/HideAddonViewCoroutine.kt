/*
 * Waits 100 ms, then on the main thread hides the keyboard for the given field and the
 * controller's addon editor.
 */
package com.zenderia.app.post.fragments

import android.widget.EditText
import com.zenderia.app.util.KeyboardUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class HideAddonViewCoroutine(private val text: EditText, private val controller: PostListQuickWriteHelper) {

    suspend operator fun invoke() {
        delay(100L)
        // These view calls need the main thread, whatever dispatcher called invoke.
        withContext(Dispatchers.Main) {
            KeyboardUtil.hideKeyboard(text)
            controller.hideAddonEdit()
        }
    }

}

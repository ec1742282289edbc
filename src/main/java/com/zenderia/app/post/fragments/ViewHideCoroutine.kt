/*
 * Hides the given view; isVisible false sets it to GONE, so it takes no layout space.
 */
package com.zenderia.app.post.fragments

import android.view.View
import androidx.core.view.isVisible

class ViewHideCoroutine {

    suspend operator fun invoke(view: View) {
        view.isVisible = false
    }

}

package com.zenderia.app.post.fragments

import android.view.View

/**
 * The view argument is ignored; invoking this always does nothing.
 */
class TouchEventCoroutine {

    suspend operator fun invoke(view: View) {
        // The event is consumed without any further action.
    }

}

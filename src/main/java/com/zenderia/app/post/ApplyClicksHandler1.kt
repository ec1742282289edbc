/*
 * Suspending click handler that forwards any view click to the activity's onApplyClick1.
 */
package com.zenderia.app.post

import android.view.View

private class ApplyClicksHandler1(
    private val activity: PostContainerActivity
) {
    suspend operator fun invoke(view: View) {
        activity.onApplyClick1()
    }
}

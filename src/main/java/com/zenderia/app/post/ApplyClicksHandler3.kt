/*
 * Suspending click handler that forwards any view click to the activity's onApplyClick3, always
 * passing GalleryType.MAJOR.
 */
package com.zenderia.app.post

import android.view.View
import com.zenderia.app.type.GalleryType

private class ApplyClicksHandler3(
    private val activity: PostContainerActivity
) {
    suspend operator fun invoke(view: View) {
        activity.onApplyClick3(GalleryType.MAJOR)
    }
}

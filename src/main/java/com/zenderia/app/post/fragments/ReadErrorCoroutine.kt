/*
 * Reports a read failure by showing an error toast and then posting a type-2 GalleryPageEvent.
 */
package com.zenderia.app.post.fragments

import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.R
import com.zenderia.app.read.ReadStack
import com.zenderia.app.rx.bus.GalleryPageEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.util.ToastUtils

fun readErrorCoroutine(
    activity: AppCompatActivity,
    stack: ReadStack
) {
    ToastUtils.showToast(activity, R.string.error_occurred)
    // The event carries the failing stack's gallery and page, but no count, unlike the type-1
    // notice.
    activity.postEvent(
        GalleryPageEvent(
            type = 2,
            galleryId = stack.galleryId,
            page = stack.page
        )
    )
}

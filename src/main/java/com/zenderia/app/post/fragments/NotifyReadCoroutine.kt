/*
 * Posts a type-1 GalleryPageEvent through the activity, and fills in gallery, page and count only
 * when a current ReadStack exists.
 */
package com.zenderia.app.post.fragments

import androidx.fragment.app.FragmentActivity
import com.zenderia.app.read.ReadStack
import com.zenderia.app.rx.bus.GalleryPageEvent
import com.zenderia.app.rx.bus.postEvent

fun notifyReadCoroutine(
    currentRequest: ReadStack?,
    activity: FragmentActivity,
    fragment: PostReadFragment
) {
    // With no request, the event is built from its type alone.
    if (currentRequest == null) {
        activity.postEvent(GalleryPageEvent(type = 1))
    } else {
        // count comes from the fragment's COMMENT_NUMBER argument; a missing arguments bundle or a
        // missing key both give -1.
        activity.postEvent(
            GalleryPageEvent(
                type = 1,
                galleryId = currentRequest.galleryId,
                page = currentRequest.page,
                count = fragment.arguments?.getInt(
                    "com.zenderia.app.extra.COMMENT_NUMBER",
                    -1
                ) ?: -1
            )
        )
    }
}

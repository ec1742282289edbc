/*
 * Updates the title bar for a post. With showGalleryName it shows the gallery name and its grade
 * icon, otherwise the post subject with no icon.
 */
package com.zenderia.app.post.fragments

import com.zenderia.app.R
import com.zenderia.app.model.PostInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun titleChangedCoroutine(
    showGalleryName: Boolean,
    fragment: PostReadFragment,
    item: PostInfo
) {
    if (showGalleryName) {
        val context = fragment.bindingOf().titleBar.context
        val galleryGrade = item.galleryGrade
        // A null gallery name falls back to the unknown_gallery string.
        val galleryName = item.galleryName ?: context.getString(R.string.unknown_gallery)
        val iconRes = galleryGrade.iconResId(item)

        // Both branches switch to Dispatchers.Main because they touch views; the values above are
        // worked out on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            titleIconCoroutine(
                fragment = fragment,
                title = galleryName,
                iconRes = iconRes,
                context = context,
                galleryGrade = galleryGrade
            )
        }
    } else {
        withContext(Dispatchers.Main) {
            titleClearCoroutine(fragment, item)
        }
    }
}

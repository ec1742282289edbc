/*
 * Reloads the fragment with the refreshed read request and passes the gallery grade to
 * loadReadRequest unchanged.
 */
package com.zenderia.app.post.fragments

import com.zenderia.app.type.GalleryMode

suspend fun refreshReloadCoroutine(
    fragment: PostReadFragment,
    refreshedRequest: PostDetailFragment.ReadRequest,
    galleryGrade: GalleryMode
) {
    fragment.loadReadRequest(
        request = refreshedRequest,
        galleryGrade = galleryGrade
    )
}

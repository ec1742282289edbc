package com.zenderia.app.post

import com.zenderia.app.response.GalleryInfo

/** Carries out what is asked of the list's gallery: a retry from its empty view reloads the list. */
class PostActionHandler(private val callback: Callback) {

    interface Callback {
        /** Loads the list again from its first page. */
        fun reload()
    }

    private var gallery: GalleryInfo? = null

    fun bindGallery(info: GalleryInfo) {
        gallery = info
    }

    fun onRetryRequested(info: GalleryInfo?) {
        // A retry for a gallery the list no longer shows is dropped.
        if (info == null || info.id == gallery?.id) {
            callback.reload()
        }
    }
}

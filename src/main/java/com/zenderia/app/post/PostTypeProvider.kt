/*
 * Lets an object report its gallery mode; resolveType falls back to BASIC for any other object or
 * a null type.
 */
package com.zenderia.app.post

import com.zenderia.app.type.GalleryMode

fun interface PostTypeProvider {
    fun getType(): GalleryMode?

    companion object {
        fun resolveType(any: Any): GalleryMode {
            if (any is PostTypeProvider) {
                return any.getType() ?: GalleryMode.BASIC
            }

            return GalleryMode.BASIC
        }
    }
}

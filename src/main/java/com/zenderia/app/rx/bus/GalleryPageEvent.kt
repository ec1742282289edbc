/*
 * Holds a kind code plus a gallery id, page and count, which default to empty and -1.
 */
package com.zenderia.app.rx.bus

class GalleryPageEvent(
    val type: Int,
    val galleryId: String = "",
    val page: Int = -1,
    val count: Int = -1
) {

    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
    }

}

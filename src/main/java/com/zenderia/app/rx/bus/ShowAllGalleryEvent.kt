package com.zenderia.app.rx.bus

import com.zenderia.app.type.GalleryType

/**
 * Asks the home screen to show every gallery of one grade.
 */
class ShowAllGalleryEvent(private val mode: GalleryType) {
    fun mode(): GalleryType = mode
}

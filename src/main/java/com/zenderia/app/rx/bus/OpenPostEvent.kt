package com.zenderia.app.rx.bus

import com.zenderia.app.type.GalleryType

/** Asks the screen to open a post of the user's history. */
class OpenPostEvent(
    val mode: Int,
    val galleryId: String,
    val galleryName: String,
    val type: GalleryType?,
    val position: Int,
    val authorName: String,
    val content: String,
    val title: String,
    val keyword: String?,
    val extra: String?
)

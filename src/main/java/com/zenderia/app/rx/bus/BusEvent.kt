package com.zenderia.app.rx.bus

import android.os.Parcelable

/**
 * A request posted on a screen's bus: show the image at [url] in the viewer, among [images] or
 * [thumbnails], coming from [source] (an ImageSource ordinal), at [startPosition] with [selected]
 * marked; or report post [postNo] of [galleryId] for [reason].
 */
class BusEvent(
    val galleryId: String?,
    val postNo: Int,
    val reason: String?,
    val url: String?,
    val title: String?,
    val images: ArrayList<out Parcelable>?,
    val isVideo: Boolean,
    val source: Int,
    val thumbnails: List<String>?,
    val startPosition: Int = 0,
    val selected: IntArray? = null,
)

/*
 * Pairs a gallery id with a position index.
 */
package com.zenderia.app.rx.bus

class GalleryPositionEvent(val galleryId: String, val position: Int)

/*
 * Carries a gallery id, a position and an enabled flag.
 */
package com.zenderia.app.rx.bus

class GalleryFlagEvent(val galleryId: String, val position: Int, val enabled: Boolean)

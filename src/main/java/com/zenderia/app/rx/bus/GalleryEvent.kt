package com.zenderia.app.rx.bus

/**
 * 갤러리
 * */
class GalleryEvent(val galleryId: String)

package com.zenderia.app.rx.bus

/**
 * 갤러리 메시지 이벤트
 * */
class GalleryMessageEvent(val message: String, val galleryId: String)

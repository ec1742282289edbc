package com.zenderia.app.rx.bus

/**
 * URL 이벤트
 * */
class UrlEvent(val url: String)

package com.zenderia.app.rx.bus

/**
 * Google Play services answered [errorCode], an error the user can resolve.
 */
class GooglePlayErrorEvent(val errorCode: Int)

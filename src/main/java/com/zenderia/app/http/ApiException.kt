package com.zenderia.app.http

import com.zenderia.app.Application

/**
 * A call that the server refused or that failed on the way. The message is the server's cause or
 * the text of a string resource.
 */
class ApiException : RuntimeException {
    constructor(message: String?) : super(message)
    constructor(resId: Int) : super(text(resId, emptyArray()))
    constructor(resId: Int, cause: Throwable?) : super(text(resId, emptyArray()), cause)
    constructor(resId: Int, args: Array<Any?>) : super(text(resId, args))

    private companion object {
        fun text(resId: Int, args: Array<Any?>): String = Application.context().getString(resId, *args)
    }
}

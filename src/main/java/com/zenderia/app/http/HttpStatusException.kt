package com.zenderia.app.http

/** The server answered with an HTTP error status; the message is the server's text for it. */
class HttpStatusException(val code: Int, message: String?) : RuntimeException(message)

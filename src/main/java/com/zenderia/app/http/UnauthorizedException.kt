package com.zenderia.app.http

/** The server refused the call because it needs a logged-in (or another) account. */
class UnauthorizedException(message: String?) : RuntimeException(message)

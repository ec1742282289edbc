package com.zenderia.app.http

/** The server asks for a second authentication step before the login completes. */
class LoginRequiredException : RuntimeException()

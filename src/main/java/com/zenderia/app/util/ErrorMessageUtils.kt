package com.zenderia.app.util

import com.zenderia.app.http.MessageException
import rx.Single

/** Reads the server's error causes and turns failed replies into errors. */
object ErrorMessageUtils {
    /** The cause the server gives when a login's token is no longer valid. */
    const val TOKEN_ERROR = "token_error"

    /** The cause the server gives when the account's session has ended. */
    const val SESSION_ERROR = "session_error"

    @JvmStatic
    fun isNotBlank(message: String?): Boolean = !message.isNullOrBlank()

    @JvmStatic
    fun isTokenError(message: String?): Boolean = message == TOKEN_ERROR

    @JvmStatic
    fun isSessionError(message: String?): Boolean = message == SESSION_ERROR

    /**
     * The failure [e] as an error to show: its own message, or the raw reply when it has none;
     * [e] stays its cause.
     */
    @JvmStatic
    fun <T> toSingleError(raw: String?, e: Throwable): Single<T> =
        Single.error(MessageException(e.message ?: raw).apply { initCause(e) })
}

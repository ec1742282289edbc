/*
 * A ConnectException that can also carry an optional underlying cause through its cause override.
 */
package app.net

import java.net.ConnectException

class CauseConnectException(message: String, override val cause: Throwable? = null) :
    ConnectException(message)

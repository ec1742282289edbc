package com.zenderia.app.util

import android.net.Uri

object UriUtils {
    /** A link as it is shown in a list: percent escapes decoded. */
    @JvmStatic
    fun formatUrl(url: String): String = Uri.decode(url)
}

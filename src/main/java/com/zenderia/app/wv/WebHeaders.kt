package com.zenderia.app.wv

import android.content.Context
import com.zenderia.app.BuildConfig

/** The headers an in-app web page is asked with: which app asks, and its version. */
object WebHeaders {
    @JvmStatic
    fun headersFor(context: Context): Map<String, String> =
        mapOf("X-App-Package" to context.packageName, "X-App-Version" to BuildConfig.VERSION_NAME)
}

package com.zenderia.app.wv.bridge

import android.webkit.WebView
import java.util.WeakHashMap

/**
 * Values kept with a web view while it is reused for other content: [READ_HASH] is the hash of the
 * content it shows, [VOICE_SHARE_IN_POST] whether a voice in it may play by itself.
 */
enum class WebViewKey {
    READ_HASH,
    VOICE_SHARE_IN_POST;

    fun get(webView: WebView): Any? = values[webView]?.get(this)

    fun set(webView: WebView, value: Any?) {
        values.getOrPut(webView) { HashMap() }[this] = value
    }

    private companion object {
        val values = WeakHashMap<WebView, MutableMap<WebViewKey, Any?>>()
    }
}

package com.zenderia.app.wv

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Sets a web view up for embedded content (scripts, so that videos play) and releases it in
 * [onDestroy].
 */
class WebViewController @SuppressLint("SetJavaScriptEnabled") internal constructor(private var webView: WebView?) {

    init {
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.mediaPlaybackRequiresUserGesture = true
        webView?.webChromeClient = WebChromeClient()
    }

    fun onDestroy() {
        webView?.let {
            it.stopLoading()
            it.webChromeClient = null
            it.destroy()
        }
        webView = null
    }
}

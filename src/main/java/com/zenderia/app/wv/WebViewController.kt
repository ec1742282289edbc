package com.zenderia.app.wv

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Sets a web view up for embedded content (scripts, so that videos play), pauses and resumes it
 * with its screen and releases it in [onDestroy].
 */
class WebViewController @SuppressLint("SetJavaScriptEnabled") internal constructor(private var webView: WebView?) :
    AdLifecycleListener {

    init {
        webView?.let { WebViewEntityHelper.attach(it) }
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.mediaPlaybackRequiresUserGesture = true
        webView?.webChromeClient = WebChromeClient()
    }

    override fun onPause() {
        webView?.onPause()
    }

    override fun onResume() {
        webView?.onResume()
    }

    override fun onDestroy() {
        webView?.let {
            it.stopLoading()
            it.webChromeClient = null
            it.destroy()
        }
        webView = null
    }
}

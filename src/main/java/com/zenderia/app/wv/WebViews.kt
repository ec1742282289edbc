package com.zenderia.app.wv

import android.webkit.WebView

object WebViews {
    /** Shows [html] as a page of its own, with no base address. */
    @JvmStatic
    fun loadHtml(webView: WebView, html: String) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }
}

package com.zenderia.app.wv.bridge

import android.webkit.WebView

/** What the read screen does to the page a web view shows, as a script run in it with the given arguments. */
enum class WebViewAction(private val script: String) {
    /** Sizes the page's text to the argument, in px. */
    CHANGE_FONT_SIZE("document.body.style.fontSize='%spx'"),

    /** Shows a blurred page clearly. */
    BLUR_REMOVE("document.body.style.filter='none'");

    fun invoke(webView: WebView, vararg args: Any?) {
        webView.evaluateJavascript(script.format(*args), null)
    }
}

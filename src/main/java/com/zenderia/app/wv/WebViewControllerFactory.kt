/*
 * Gives Java callers a static way to wrap a web view in a WebViewController.
 */
package com.zenderia.app.wv

import android.webkit.WebView

object WebViewControllerFactory {
    @JvmField
    val instance: WebViewControllerFactory = this

    @JvmStatic
    fun create(webView: WebView): WebViewController = WebViewController(webView)
}

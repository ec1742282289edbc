package com.zenderia.app.wv

import android.webkit.WebView
import java.util.WeakHashMap

/**
 * The images of the content a web view shows, kept with the web view that a [WebViewController]
 * set up; [WebViews.loadContent] fills it and [reset] empties it for other content.
 */
class WebViewEntityHelper private constructor() {
    val images = mutableListOf<String>()

    fun reset() = images.clear()

    companion object {
        private val helpers = WeakHashMap<WebView, WebViewEntityHelper>()

        /** The helper of [webView]; null when no controller set it up. */
        @JvmStatic
        fun from(webView: WebView): WebViewEntityHelper? = helpers[webView]

        @JvmStatic
        fun attach(webView: WebView): WebViewEntityHelper = helpers.getOrPut(webView) { WebViewEntityHelper() }
    }
}

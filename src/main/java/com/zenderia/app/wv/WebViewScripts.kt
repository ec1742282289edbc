package com.zenderia.app.wv

import android.webkit.WebView
import com.zenderia.app.wv.bridge.WebViewKey

/** Scripts the read screen runs in the page of its body's web view, and what it checks on that page first. */
object WebViewScripts {
    enum class Check {
        /** The web view shows a post's read content (the read adapter keeps that content's hash with it). */
        READ_URL;

        fun test(webView: WebView): Boolean = WebViewKey.READ_HASH.get(webView) != null
    }

    object State {
        /** The page is still loading, so a script would not reach it yet. */
        @JvmStatic
        fun isUnavailable(webView: WebView): Boolean = webView.progress < 100
    }

    /** A script with its arguments in order; the capture ones call the page's capture functions when it has them. */
    enum class Action(private val script: String) {
        /** Scrolls the page to the part of the body that is scrolled off the list (offset, visible height, flag). */
        SCROLL_CONTENT("window.scrollTo(0, %s)"),
        CAPTURE_WEB_CONTENT("window.captureContent && captureContent()"),
        CAPTURE_HIDE_ELEMENTS("window.hideElements && hideElements(%s, %s)"),
        CAPTURE_RESTORE_ELEMENTS("window.restoreElements && restoreElements(%s, %s)");

        fun execute(webView: WebView, vararg args: Any?) {
            webView.evaluateJavascript(script.format(*args), null)
        }
    }
}

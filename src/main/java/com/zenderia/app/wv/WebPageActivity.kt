/*
 * Everything the page needs arrives as intent extras that WebBuilder sets and onCreate reads once.
 * The only state carried from one load to the next is the count of key messages still to send,
 * which onPageFinished lowers.
 */
package com.zenderia.app.wv

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.browser.WebPageType
import com.zenderia.app.util.AnalyticsManager
import org.json.JSONObject

/**
 * The in-app web page that [WebBuilder] opens: the page asked with the builder's headers, under a
 * bar with the page's title (unless hidden). Each of the first loads (as many as the builder says)
 * is sent the login key as a message; the back key goes back in the page's history, then closes.
 */
class WebPageActivity : BaseActivity() {

    /**
     * Starts at the EXTRA_MESSAGE_TIMES value and drops by one per finished load, but only while a
     * key is present, so with 2 the first two loads get the message and later loads get none.
     */
    private var messagesLeft = 0

    /**
     * Null when no page type was passed; a name that matches no WebPageType makes valueOf throw.
     */
    override fun getScreenInfo(): AnalyticsManager.AnalyticsInfo? =
        intent.getStringExtra(EXTRA_PAGE_TYPE)?.let { WebPageType.valueOf(it).toWebPage() }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra(EXTRA_FULLSCREEN, false)) {
            WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())
        }
        val bar = Toolbar(this)
        val web = WebView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // The bar is built and given titles either way; hiding only leaves it out of the
            // layout.
            if (!intent.getBooleanExtra(EXTRA_HIDE_TITLE, false)) addView(bar)
            // Height 0 with weight 1 gives the web view all the height left under the bar.
            addView(web, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        })
        messagesLeft = intent.getIntExtra(EXTRA_MESSAGE_TIMES, 0)
        web.settings.javaScriptEnabled = true
        web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                bar.title = title
            }
        }
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // Runs on every finished load, so one successful load is enough for the page to
                // close with RESULT_OK.
                if (intent.getBooleanExtra(EXTRA_DONE_ON_LOADED, false)) setResult(RESULT_OK)
                val key = intent.getStringExtra(EXTRA_KEY).orEmpty()
                // A post-decrement: with 1 left, the test sees 1, sends, and leaves 0, so the next
                // load sends nothing.
                if (key.isNotEmpty() && messagesLeft-- > 0) {
                    // The target origin comes from the URL the page was opened with, not the
                    // current page, so the browser hands the message over only while the page is
                    // still on that origin; JSONObject.quote makes both values safe JS string
                    // literals.
                    val origin = originOf(intent.getStringExtra(EXTRA_URL).orEmpty())
                    view.evaluateJavascript("window.postMessage(${JSONObject.quote(key)}, ${JSONObject.quote(origin)})", null)
                }
            }
        }
        val headers = intent.getBundleExtra(EXTRA_HEADERS)
        // The headers Bundle is turned back into a map, with a null Bundle giving no headers and a
        // null value giving an empty string.
        web.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty(), headers?.keySet()?.associateWith { headers.getString(it).orEmpty() }.orEmpty())
        onBackPressedDispatcher.addCallback(this) { if (web.canGoBack()) web.goBack() else finish() }
    }

    private fun originOf(url: String): String {
        val uri = Uri.parse(url)
        val port = if (uri.port != -1) ":" + uri.port else ""
        return uri.scheme.orEmpty().lowercase() + "://" + uri.host.orEmpty().lowercase() + port
    }

    /**
     * WebBuilder writes these keys and onCreate reads them, so both must use the same names.
     */
    companion object {
        const val EXTRA_URL = "com.zenderia.app.extra.WEB_URL"
        const val EXTRA_KEY = "com.zenderia.app.extra.WEB_KEY"
        const val EXTRA_HEADERS = "com.zenderia.app.extra.WEB_HEADERS"
        const val EXTRA_PAGE_TYPE = "com.zenderia.app.extra.WEB_PAGE_TYPE"
        const val EXTRA_HIDE_TITLE = "com.zenderia.app.extra.WEB_HIDE_TITLE"
        const val EXTRA_FULLSCREEN = "com.zenderia.app.extra.WEB_FULLSCREEN"
        const val EXTRA_MESSAGE_TIMES = "com.zenderia.app.extra.WEB_MESSAGE_TIMES"
        const val EXTRA_DONE_ON_LOADED = "com.zenderia.app.extra.WEB_DONE_ON_LOADED"
    }
}

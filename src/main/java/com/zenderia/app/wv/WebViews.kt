package com.zenderia.app.wv

import android.webkit.WebView
import com.zenderia.app.type.ReadTextSize
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ToastUtils

object WebViews {
    /** Shows [html] as a page of its own, with no base address. */
    @JvmStatic
    fun loadHtml(webView: WebView, html: String) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    /**
     * Shows a comment's or post's [html] at [width] px wide, its images fitted to that width and
     * listed in the web view's [WebViewEntityHelper]; links on the server's own paths resolve
     * against it.
     */
    @JvmStatic
    fun loadContent(webView: WebView, html: String?, width: Int) {
        val document = ToastUtils.parseHtml(html.orEmpty())
        val density = webView.resources.displayMetrics.density
        val page = HtmlRenderer.render(webView.context, document, includeThumbnails = true, isEnableVideo = true, textSize = ReadTextSize.current().value.toFloat())
        page.body().attr("style", "width:${(width / density).toInt()}px")
        WebViewEntityHelper.from(webView)?.images?.addAll(page.select("img").map { it.attr("src") })
        webView.loadDataWithBaseURL(GalleryApi.baseUrl, page.outerHtml(), "text/html", "utf-8", null)
    }

    /** Stops what [webView] loads and drops its page and history, before it shows other content. */
    @JvmStatic
    fun clearState(webView: WebView) {
        webView.stopLoading()
        webView.loadUrl("about:blank")
        webView.clearHistory()
    }
}

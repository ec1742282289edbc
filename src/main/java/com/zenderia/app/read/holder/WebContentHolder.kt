package com.zenderia.app.read.holder

import android.view.View
import android.webkit.WebView
import com.zenderia.app.R
import com.zenderia.app.model.PostInfo
import com.zenderia.app.read.ContentItem
import com.zenderia.app.read.tools.ReadSettings
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.wv.AdLifecycleListener
import com.zenderia.app.wv.HtmlRenderer
import com.zenderia.app.wv.VideoEnabledWebView
import com.zenderia.app.wv.WebViewControllerFactory

/**
 * The post's body: its HTML in a web view, rendered in the read settings' text size, with images
 * and embedded videos as the settings allow. The adapter passes the screen's pause, resume and
 * destroy on to it.
 */
class WebContentHolder(itemView: View) : BaseHolder(itemView), AdLifecycleListener {

    val videoWebView: VideoEnabledWebView? = itemView.findViewById(R.id.read_web_content)

    override val webView: WebView?
        get() = videoWebView

    private val controller = videoWebView?.let { WebViewControllerFactory.instance.create(it) }

    /** The page last loaded; binding the same page again (while scrolling) keeps it. */
    private var shownPage: String? = null

    /** [thumbWidth] is the adapter's narrowest row width; the page fits images to the view's own width. */
    fun bind(item: ContentItem, post: PostInfo?, settings: ReadSettings?, thumbWidth: Int) {
        val view = videoWebView ?: return
        val read = settings ?: ReadSettings.current()
        val document = ToastUtils.parseHtml(item.text ?: post?.memo.orEmpty())
        val page = HtmlRenderer.render(
            itemView.context, document, read.includeThumbnails, read.isEnableVideo, read.textSize.value.toFloat()
        ).outerHtml()
        if (page == shownPage) {
            return
        }
        shownPage = page
        view.loadDataWithBaseURL(GalleryApi.baseUrl, page, "text/html", "utf-8", null)
    }

    override fun onPause() {
        videoWebView?.onPause()
    }

    override fun onResume() {
        videoWebView?.onResume()
    }

    override fun onDestroy() {
        controller?.onDestroy()
    }
}

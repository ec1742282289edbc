package com.zenderia.app.read.holder

import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.zenderia.app.R
import com.zenderia.app.model.PostInfo
import com.zenderia.app.read.ContentItem
import com.zenderia.app.read.tools.ReadSettings
import com.zenderia.app.settings.spoiler.SpoilerLevel
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.wv.AdLifecycleListener
import com.zenderia.app.wv.HtmlRenderer
import com.zenderia.app.wv.VideoEnabledWebView
import com.zenderia.app.wv.WebViewControllerFactory
import org.jsoup.nodes.Document
import org.jsoup.nodes.Entities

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
        post?.spoilerWord?.takeIf { it.isNotEmpty() && SpoilerLevel.fromCode(AppSettings.instance.spoilerCode).hidesBody }
            ?.let { maskSpoilerText(document, it) }
        val page = HtmlRenderer.render(
            itemView.context, document, read.includeThumbnails, read.isEnableVideo, read.textSize.value.toFloat()
        ).outerHtml()
        if (page == shownPage) {
            return
        }
        shownPage = page
        view.loadDataWithBaseURL(GalleryApi.baseUrl, page, "text/html", "utf-8", null)
    }

    /** Gives each [spoiler] in the body's text the mask colour, as the prev/next titles are masked. */
    private fun maskSpoilerText(document: Document, spoiler: String) {
        val color = ContextCompat.getColor(itemView.context,
            if (AppSettings.instance.themeSettings.isNightMode) R.color.spoilerMaskDark else R.color.spoilerMaskLight)
        val masked = "<span style=\"color:#%06X\">%s</span>".format(color and 0xFFFFFF, Entities.escape(spoiler))
        document.body().select("*").flatMap { it.textNodes() }.filter { spoiler in it.wholeText }.forEach {
            it.after(Entities.escape(it.wholeText).replace(Entities.escape(spoiler), masked))
            it.remove()
        }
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

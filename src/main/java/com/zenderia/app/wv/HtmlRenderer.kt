package com.zenderia.app.wv

import android.content.Context
import org.jsoup.nodes.Document

/**
 * Turns server HTML into the page a web view shows: the body in the given text size, images fitted
 * to the width (or left out), and embedded videos kept only when they may play.
 */
object HtmlRenderer {
    @JvmStatic
    fun render(
        context: Context,
        document: Document,
        includeThumbnails: Boolean,
        isEnableVideo: Boolean,
        textSize: Float,
    ): Document {
        val page = document.clone()
        if (!includeThumbnails) page.select("img").remove()
        if (!isEnableVideo) page.select("iframe, video").remove()
        page.head().appendElement("meta").attr("name", "viewport").attr("content", "width=device-width, initial-scale=1")
        page.head().appendElement("style").appendText(
            "body{margin:0;font-size:${textSize}px;word-break:break-all}img,iframe,video{max-width:100%;height:auto}"
        )
        return page
    }
}

package text

import org.jsoup.Jsoup

/** Checks on HTML text as the server sends it. */
object HtmlText {
    /** True when the HTML shows nothing: no text besides white space, and no image or video. */
    @JvmStatic
    fun isBlank(html: String?): Boolean {
        if (html.isNullOrBlank()) return true
        val document = Jsoup.parse(html)
        return document.text().isBlank() && document.select("img, iframe, video").isEmpty()
    }
}

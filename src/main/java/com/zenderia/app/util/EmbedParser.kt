/*
 * Detects YouTube videos and links in post HTML and rewrites them into embed or iframe markup; it
 * also turns bare URLs into anchors, reads CSS color declarations and sorts links by host and
 * path. All regexes are compiled lazily on first use and shared by every caller through the
 * singleton object. Each rewriting method walks a Matcher with find, appendReplacement and
 * appendTail into a StringBuffer, so text between matches is copied through unchanged. iframe
 * sources go through extractYoutubeId, plain links go through extractVideoIdFromUri, and markup is
 * built as detached jsoup elements whose serialized form is entity-unescaped before it is spliced
 * in.
 */
package com.zenderia.app.util

import android.content.UriMatcher
import android.graphics.Color
import android.net.Uri
import androidx.annotation.ColorInt
import java.util.regex.Matcher
import java.util.regex.Pattern
import com.zenderia.app.util.ToastUtils.parseHtml
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser
import org.jsoup.parser.Tag

/**
 * 임베드용 문자열 파서
 */
object EmbedParser {
    /**
     * Returns the object itself, so Java callers get a static accessor for the singleton.
     */
    @JvmStatic
    val instance: EmbedParser get() = this

    /**
     * Regex source for one or more whitespace characters.
     */
    const val whitespaceRun = "\\s{1,}"
    /**
     * Regex source for a bracketed run at the very start of a string, matched lazily up to the
     * first closing bracket.
     */
    const val bracketPrefix = "^(\\[.*?])"

    /**
     * Because colorStylePattern is anchored with ^ and has no MULTILINE flag, find can succeed
     * only at index 0, so this loop body runs at most once. The input must begin exactly with
     * "color:" with no space, e.g. "color:rgb(255,0,0)" gives groups 2 to 4 as "255", "0" and "0",
     * then argb(0xff,255,0,0).
     */
    @ColorInt
    fun parseCssColor(color: String): Int? {
        val m = colorStylePattern.matcher(color)
        while (m.find()) {
            val rgbColor = groupOrNull(m, 1)
            // Group 1 spans the whole alternation, so an empty or absent group means nothing after
            // "color:" was recognised, and the method returns null.
            if (rgbColor.isNullOrEmpty()) break

            // 이 아래부터 groupOrNull(m, 1)은 무조건 not null일 것으로 예상됨
            // "rgb(r,g,b)"
            val r = groupOrNull(m, 2)?.toFloatOrNull()
            val g = groupOrNull(m, 3)?.toFloatOrNull()
            val b = groupOrNull(m, 4)?.toFloatOrNull()
            // All three channels must parse before the rgb form is used; in rgb(...) input the hex
            // and name groups are null, so no other branch applies.
            if (r != null && g != null && b != null) {
                return Color.argb(0xff, r.toInt(), g.toInt(), b.toInt())
            }

            // "#ffffff" 또는 "#ffffffff"
            val rgbHex = groupOrNull(m, 5)
            // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB". The pattern also lets through
            // seven characters or letters beyond f, e.g. "#ggg000". parseColor throws on those,
            // and the catch turns that into null.
            if (rgbHex?.isNotEmpty() == true) {
                return try {
                    Color.parseColor(rgbHex)
                } catch (e: Exception) {
                    null
                }
            }

            // Group 6 is a bare run of letters such as "red" in "color:red".
            val rgbName = groupOrNull(m, 6)
            if (rgbName?.isNotEmpty() == true) {
                // "inherit" maps to opaque black, because no parent color is available here.
                return if ("inherit" == rgbName) {
                    0xff000000.toInt()
                } else {
                    // Names come back opaque, e.g. red gives 0xffff0000.
                    parseColorName(rgbName)?.let { it or 0xff000000.toInt() }
                }
            }
        }
        return null
    }

    /**
     * CSS 색상 이름을 알파 값 없는 RGB 값으로 바꾼다.
     */
    @ColorInt
    private fun parseColorName(name: String): Int? {
        // Spaces are removed and case is folded before lookup, so "Light Blue" finds the
        // "lightblue" entry. Any name not listed falls to else and yields null.
        return when (name.replace(" ", "").lowercase()) {
            "aliceblue" -> 0xf0f8ff
            "antiquewhite" -> 0xfaebd7
            "aqua", "cyan" -> 0x00ffff
            "aquamarine" -> 0x7fffd4
            "azure" -> 0xf0ffff
            "beige" -> 0xf5f5dc
            "bisque" -> 0xffe4c4
            "black" -> 0x000000
            "blanchedalmond" -> 0xffebcd
            "blue" -> 0x0000ff
            "blueviolet" -> 0x8a2be2
            "brown" -> 0xa52a2a
            "burlywood" -> 0xdeb887
            "cadetblue" -> 0x5f9ea0
            "chartreuse" -> 0x7fff00
            "chocolate" -> 0xd2691e
            "coral" -> 0xff7f50
            "cornflowerblue" -> 0x6495ed
            "cornsilk" -> 0xfff8dc
            "crimson" -> 0xdc143c
            "darkblue" -> 0x00008b
            "darkcyan" -> 0x008b8b
            "darkgoldenrod" -> 0xb8860b
            "darkgray", "darkgrey" -> 0xa9a9a9
            "darkgreen" -> 0x006400
            "darkkhaki" -> 0xbdb76b
            "darkmagenta" -> 0x8b008b
            "darkolivegreen" -> 0x556b2f
            "darkorange" -> 0xff8c00
            "darkorchid" -> 0x9932cc
            "darkred" -> 0x8b0000
            "darksalmon" -> 0xe9967a
            "darkseagreen" -> 0x8fbc8f
            "darkslateblue" -> 0x483d8b
            "darkslategray", "darkslategrey" -> 0x2f4f4f
            "darkturquoise" -> 0x00ced1
            "darkviolet" -> 0x9400d3
            "deeppink" -> 0xff1493
            "deepskyblue" -> 0x00bfff
            "dimgray", "dimgrey" -> 0x696969
            "dodgerblue" -> 0x1e90ff
            "forestgreen" -> 0x228b22
            "fuchsia", "magenta" -> 0xff00ff
            "gainsboro" -> 0xdcdcdc
            "ghostwhite" -> 0xf8f8ff
            "gold" -> 0xffd700
            "goldenrod" -> 0xdaa520
            "gray", "grey" -> 0x808080
            "green" -> 0x008000
            "greenyellow" -> 0xadff2f
            "honeydew" -> 0xf0fff0
            "hotpink" -> 0xff69b4
            "indianred" -> 0xcd5c5c
            "indigo" -> 0x4b0082
            "ivory" -> 0xfffff0
            "khaki" -> 0xf0e68c
            "lavender" -> 0xe6e6fa
            "lavenderblush" -> 0xfff0f5
            "lawngreen" -> 0x7cfc00
            "lemonchiffon" -> 0xfffacd
            "lightblue" -> 0xadd8e6
            "lightcoral" -> 0xf08080
            "lightcyan" -> 0xe0ffff
            "lightgoldenrodyellow" -> 0xfafad2
            "lightgray", "lightgrey" -> 0xd3d3d3
            "lightgreen" -> 0x90ee90
            "lightpink" -> 0xffb6c1
            "lightsalmon" -> 0xffa07a
            "lightseagreen" -> 0x20b2aa
            "lightskyblue" -> 0x87cefa
            "lightslategray", "lightslategrey" -> 0x778899
            "lightsteelblue" -> 0xb0c4de
            "lightyellow" -> 0xffffe0
            "lime" -> 0x00ff00
            "limegreen" -> 0x32cd32
            "linen" -> 0xfaf0e6
            "maroon" -> 0x800000
            "mediumaquamarine" -> 0x66cdaa
            "mediumblue" -> 0x0000cd
            "mediumorchid" -> 0xba55d3
            "mediumpurple" -> 0x9370d8
            "mediumseagreen" -> 0x3cb371
            "mediumslateblue" -> 0x7b68ee
            "mediumspringgreen" -> 0x00fa9a
            "mediumturquoise" -> 0x48d1cc
            "mediumvioletred" -> 0xc71585
            "midnightblue" -> 0x191970
            "mintcream" -> 0xf5fffa
            "mistyrose" -> 0xffe4e1
            "moccasin" -> 0xffe4b5
            "navajowhite" -> 0xffdead
            "navy" -> 0x000080
            "oldlace" -> 0xfdf5e6
            "olive" -> 0x808000
            "olivedrab" -> 0x6b8e23
            "orange" -> 0xffa500
            "orangered" -> 0xff4500
            "orchid" -> 0xda70d6
            "palegoldenrod" -> 0xeee8aa
            "palegreen" -> 0x98fb98
            "paleturquoise" -> 0xafeeee
            "palevioletred" -> 0xd87093
            "papayawhip" -> 0xffefd5
            "peachpuff" -> 0xffdab9
            "peru" -> 0xcd853f
            "pink" -> 0xffc0cb
            "plum" -> 0xdda0dd
            "powderblue" -> 0xb0e0e6
            "purple" -> 0x800080
            "rebeccapurple" -> 0x663399
            "red" -> 0xff0000
            "rosybrown" -> 0xbc8f8f
            "royalblue" -> 0x4169e1
            "saddlebrown" -> 0x8b4513
            "salmon" -> 0xfa8072
            "sandybrown" -> 0xf4a460
            "seagreen" -> 0x2e8b57
            "seashell" -> 0xfff5ee
            "sienna" -> 0xa0522d
            "silver" -> 0xc0c0c0
            "skyblue" -> 0x87ceeb
            "slateblue" -> 0x6a5acd
            "slategray", "slategrey" -> 0x708090
            "snow" -> 0xfffafa
            "springgreen" -> 0x00ff7f
            "steelblue" -> 0x4682b4
            "tan" -> 0xd2b48c
            "teal" -> 0x008080
            "thistle" -> 0xd8bfd8
            "tomato" -> 0xff6347
            "turquoise" -> 0x40e0d0
            "violet" -> 0xee82ee
            "wheat" -> 0xf5deb3
            "white" -> 0xffffff
            "whitesmoke" -> 0xf5f5f5
            "yellow" -> 0xffff00
            "yellowgreen" -> 0x9acd32
            else -> null
        }
    }

    /**
     * Matches text that starts with the shown Korean prefix, whose first syllable may repeat,
     * followed by anything.
     */
    val previousPagePattern by lazy {
        Pattern.compile("^이+전.*")
    }

    /**
     * The lookbehind needs start of input or whitespace before the token, the scheme is optional,
     * and the host needs at least one dot part of two or more characters. The trailing \s*$ means
     * only a URL-like token at the very end of the text can match.
     */
    val domainPattern by lazy {
        Pattern.compile("((?<=(^|\\s))((https?)://)?([a-zA-Z]\\.?[a-zA-Z0-9_-]*(\\.[a-zA-Z0-9_-]{2,})+)([a-zA-Z0-9_.,@?^=%&:/~+#()-]*[a-zA-Z0-9_@?^=%&/~+#()-])?)\\s*$")
    }

    private val urlPattern: Pattern by lazy {
        Pattern.compile("(?![^<]*>)https?://[^\"'\\s()\\[\\]<>]+")
    }

    /**
     * Group 1 captures the src value without quotes, and the lazy .+? runs to the first </iframe>
     * or />. Without DOTALL, a tag that spans lines does not match.
     */
    val iframeTagPattern: Pattern by lazy {
        Pattern.compile("<iframe.+?src=[ ]*[\"']?([^\"' ]*).+?(</iframe>|/>)")
    }

    /**
     * Same shape as iframeTagPattern, but for markup whose angle brackets are written as &lt; and
     * &gt; entities.
     */
    val escapedIframePattern: Pattern by lazy {
        Pattern.compile("&lt;iframe.+?src=[ ]*[\"']?([^\"' ]*).+?(&lt;/iframe&gt;|/&gt;)")
    }

    /**
     * Alternatives are tried in order: rgb with up to three digits per channel (group 1 spans all
     * three), then # with 6 to 8 alphanumerics, then a run of letters.
     */
    private val colorStylePattern: Pattern by lazy {
        Pattern.compile("^color:(rgb\\((\\d{1,3}),(\\d{1,3}),(\\d{1,3})\\)|(#[\\da-zA-Z]{6,8})|([a-zA-Z]+))")
    }

    /**
     * Matches any single character outside Hangul syllables and jamo, ASCII letters and digits,
     * and the punctuation ! ? ( ) & , - and space.
     */
    val invalidCharPattern: Pattern by lazy {
        Pattern.compile("[^가-힣ㄱ-ㅎㅏ-ㅣA-Za-z0-9!?()&,\\- ]")
    }

    val dcImagePrefixPattern: Pattern by lazy {
        Pattern.compile("^https?://dcimg")
    }

    /**
     * Group 2 is everything after '?'. Because the preceding .* is greedy, group 3 is the value
     * after the last "no=" in the query.
     */
    val dcImagePattern: Pattern by lazy {
        Pattern.compile("^https?://dcimg[0-9]{0,2}\\.dcinside\\.(co\\.kr|com|net).*\\?(.*no=(.*))")
    }

    /**
     * Group 1 holds up to six non-space characters and may be empty, so "# " matches with an empty
     * tag.
     */
    val hashtagPattern: Pattern by lazy {
        Pattern.compile("#(\\S{0,6})(\\s|$)")
    }

    val pollVotePattern: Pattern by lazy {
        Pattern.compile("^https?://(www\\.|m\\.|minigall\\.)?dcinside\\.(co\\.kr|com|net)/board/poll/vote")
    }

    val moviePlayerPattern: Pattern by lazy {
        Pattern.compile("^https?://(www\\.|m\\.|minigall\\.)?dcinside\\.(co\\.kr|com|net)/movie/player")
    }

    val voicePlayerPattern: Pattern by lazy {
        Pattern.compile("^https?://(www\\.|m\\.)?dcinside\\.(co\\.kr|com|net)/voice/player")
    }

    /**
     * Anchored at the start and needs a scheme. Group 4 is the video ID taken from a /v/ or
     * /embed/ path.
     */
    val youtubeLinkPattern: Pattern by lazy {
        Pattern.compile("^(https?://)(www\\.|m\\.)?youtube\\.com/(v|embed)/([A-Za-z\\d-_]+)")
    }

    val youtubeEmbedPattern: Pattern by lazy {
        Pattern.compile("https?://(www\\.|m\\.)youtube.com/(v|embed)/([A-Za-z\\d-_]+)")
    }

    private val shortYoutubePattern: Pattern by lazy {
        // 영상 링크
        // https://youtu.be/dQw4w9WgXcQ
        // https://youtube.com/watch?v=dQw4w9WgXcQ
        // http://m.youtube.com/watch?v=dQw4w9WgXcQ
        // 쇼츠 링크
        // https://youtube.com/shorts/P2o9YtW65vM
        // https://m.youtube.com/shorts/P2o9YtW65vM
        Pattern.compile("""(?i)(https?://)(www\.|m\.)?(youtu\.be/|youtube\.com/(watch\?v=|shorts/|live/))([A-Za-z\d-_]+)""")
    }

    /**
     * Used with matches(), so the whole candidate must consist of letters, digits, '-' or '_'.
     */
    private val videoIdPattern: Pattern by lazy {
        Pattern.compile("^[A-Za-z\\d-_]+")
    }

    private const val mobileHost = "m.zenderia.com"
    private const val galaxyHost = "gall.zenderia.com"
    private const val appHost = "app.zenderia.com"

    private const val youtubeMobileHost = "m.youtube.com"
    private const val youtubeHost = "www.youtube.com"
    private const val youtuBeHost = "youtu.be"

    /**
     * Distinct bit values that uriMatcher.match returns for each link category; NO_MATCH (-1)
     * comes back for anything unregistered.
     */
    const val matchView = 0x2
    const val matchGallery = 0x4
    const val matchBoard = 0x8
    const val matchVideo = 0x10
    const val matchSearch = 0x20

    /**
     * 링크의 종류를 구분하는 URI 매처
     */
    @JvmField
    val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        // gall.zenderia.com
        addURI(galaxyHost, "/view.php", matchView) // galaxy view
        addURI(galaxyHost, "/list.php", matchView) // galaxy list
        addURI(galaxyHost, "/board/view", matchView) // galaxy view
        addURI(galaxyHost, "/board/lists", matchView) // galaxy list
        // UriMatcher tries sibling segments in the order they were added and takes the first that
        // fits. The exact "view" and "lists" children under "board" were registered earlier, so
        // "/board/view" yields matchView rather than matchBoard.
        addURI(galaxyHost, "/board/*", matchBoard) // galaxy mgallery
        addURI(galaxyHost, "/board/*/*", matchBoard) // galaxy mgallery
        addURI(galaxyHost, "/mgallery/board/view", matchView) // galaxy mgallery view
        addURI(galaxyHost, "/mgallery/board/lists", matchView) // galaxy mgallery list
        addURI(galaxyHost, "/mini/board/view/*", matchView) // galaxy mini view
        addURI(galaxyHost, "/mini/board/lists/*", matchView) // galaxy mini list
        addURI(galaxyHost, "/mini/board/view", matchView) // galaxy mini view
        addURI(galaxyHost, "/mini/board/lists", matchView) // galaxy mini list
        addURI(galaxyHost, "/person/board/view/*", matchView) // galaxy person view
        addURI(galaxyHost, "/person/board/lists/*", matchView) // galaxy person list
        addURI(galaxyHost, "/person/board/view", matchView) // galaxy person view
        addURI(galaxyHost, "/person/board/lists", matchView) // galaxy person list
        addURI(galaxyHost, "/mini/*", matchBoard) // galaxy mini gallery
        addURI(galaxyHost, "/mini/*/*", matchBoard) // galaxy mini gallery
        addURI(galaxyHost, "/person/*", matchBoard) // galaxy person gallery
        addURI(galaxyHost, "/person/*/*", matchBoard) // galaxy person gallery
        addURI(galaxyHost, "/m/*", matchBoard) // galaxy m gallery
        addURI(galaxyHost, "/m/*/*", matchBoard) // galaxy m gallery
        // This wildcard comes after every exact first segment above, so it only catches one- or
        // two-segment paths whose first segment is none of those, e.g. "/somegallery".
        addURI(galaxyHost, "/*", matchGallery) // galaxy gallery
        addURI(galaxyHost, "/*/*", matchGallery) // galaxy gallery
        // m.zenderia.com
        addURI(mobileHost, "/view.php", matchView) // mobile view
        addURI(mobileHost, "/list.php", matchView) // mobile list
        addURI(mobileHost, "/board/*", matchBoard) // mobile gallery
        addURI(mobileHost, "/board/*/*", matchBoard) // mobile gallery
        addURI(mobileHost, "/m/*", matchBoard) // mobile m gallery
        addURI(mobileHost, "/m/*/*", matchBoard) // mobile m gallery
        addURI(mobileHost, "/mini/*", matchBoard) // mobile mini gallery
        addURI(mobileHost, "/mini/*/*", matchBoard) // mobile mini gallery
        addURI(mobileHost, "/person/*", matchBoard) // mobile person gallery
        addURI(mobileHost, "/person/*/*", matchBoard) // mobile person gallery
        // app.zenderia.com
        addURI(appHost, "/view.php", matchView) // app view
        addURI(appHost, "/list.php", matchView) // app list
        addURI(appHost, "/board/*", matchBoard) // app gallery
        addURI(appHost, "/board/*/*", matchBoard) // app gallery
        addURI(appHost, "/m/*", matchBoard) // app m gallery
        addURI(appHost, "/m/*/*", matchBoard) // app m gallery
        addURI(appHost, "/mini/*", matchBoard) // app mini gallery
        addURI(appHost, "/mini/*/*", matchBoard) // app mini gallery
        addURI(appHost, "/person/*", matchBoard) // app person gallery
        addURI(appHost, "/person/*/*", matchBoard) // app person gallery
        // youtube.com
        addURI(youtubeMobileHost, "*", matchVideo)
        addURI(youtubeHost, "*", matchVideo)
        addURI(youtuBeHost, "*", matchVideo)
        // m.zenderia.com
        addURI(mobileHost, "/search/*", matchSearch) // mobile search
    }

    @JvmStatic
    fun containsYoutubeLink(content: String): Boolean {
        // Scans the whole text and returns true at the first watch, shorts, live or youtu.be link
        // that carries an ID.
        val m = shortYoutubePattern.matcher(content)
        while (m.find()) {
            val srcUrl = groupOrNull(m, 0)
            val srcId = groupOrNull(m, 5)
            if (srcUrl?.isNotEmpty() == true && srcId?.isNotEmpty() == true) return true
        }
        return false
    }

    /**
     * 링크, embed 또는 iframe 텍스트에서 유튜브 영상 아이디를 반환한다.
     *
     * @param data 링크 또는 html 텍스트
     * @return 일반 비디오 아이디
     */
    @JvmStatic
    fun extractVideoUrl(data: String): String? {
        // Entities are decoded after trimming, so "&lt;iframe ..." is treated as "<iframe ..." and
        // "&amp;" in a query becomes "&".
        val text = data.trim().toString().unescapeHtml5()
        when {
            text.startsWith("http") -> {
                return extractVideoIdFromUri(Uri.parse(text))
            }

            text.startsWith("<embed") -> {
                // The first embed or a element in document order decides. jsoup's attr returns an
                // empty string for a missing attribute, so the loop stops at that first element
                // even when the value is empty. An empty string then parses to a Uri with no
                // authority and gives null.
                val embedOrAnchors = parseHtml(text).select("embed,a")
                var src: String? = null
                for (element in embedOrAnchors) {
                    src = when (element.tagName()) {
                        "embed" -> element.attr("src")
                        "a" -> element.attr("href")
                        else -> null
                    }
                    if (src != null) break
                }
                // With no embed or a element at all, src stays null and the method returns null.
                return extractVideoIdFromUri(Uri.parse(src ?: return null))
            }

            text.startsWith("<iframe") -> {
                val m = iframeTagPattern.matcher(text)
                // Each iframe's src is tried in turn, and the first one that extractYoutubeId
                // accepts wins. Text starting with anything other than http, <embed or <iframe
                // returns null.
                while (m.find()) {
                    val id = extractYoutubeId(m.group(1))
                    if (id != null) return id
                }
            }
        }
        return null
    }

    private fun extractVideoIdFromUri(uri: Uri): String? {
        // The authority must equal one of the three hosts exactly, so a port or a bare youtube.com
        // host yields null.
        when (uri.authority) {
            youtubeHost,
            youtuBeHost,
            youtubeMobileHost
                -> {
                val videoId = uri.getQueryParameter("v")
                when {
                    videoId.isNullOrEmpty() -> {
                        val segments = uri.pathSegments
                        val firstSegment = segments.firstOrNull()
                        if ("v" == firstSegment) {
                            // For "/v/ID" the second segment is returned as is, without checking
                            // it against videoIdPattern.
                            return if (segments.size >= 2) segments[1] else null
                        }
                        return firstSegment?.takeIf {
                            it.isNotEmpty() && "watch" != it && videoIdPattern.matcher(it).matches()
                        }
                    }

                    videoIdPattern.matcher(videoId).matches() -> return videoId
                }
            }
        }
        return null
    }

    /**
     * [_content]의 유튜브 iframe을 embed 태그로 바꾸고,
     * [fixTimestamps]가 참이면 본문의 유튜브 링크도 embed 태그로 바꾼다.
     */
    @JvmStatic
    fun embedYoutubeIframes(_content: String, fixTimestamps: Boolean): String {
        // Each iframe whose src yields an ID is replaced by a Flash-style embed plus a short-link
        // div. Iframes without an ID are skipped by continue and copied unchanged by the next
        // appendReplacement or appendTail.
        val m = iframeTagPattern.matcher(_content)
        val newContents = StringBuffer()
        while (m.find()) {
            val videoId = extractYoutubeId(m.group(1)) ?: continue
            val rawEmbed = parseHtml(m.group(0)).select("iframe")
            var extractedWidth = 0
            var extractedHeight = 0
            try {
                // Non-numeric sizes such as "100%" throw in toInt. The value then stays 0, and
                // buildFlashEmbed turns 0 into its default.
                extractedWidth = rawEmbed.attr("width").toInt()
            } catch (e: Exception) {
            }
            try {
                extractedHeight = rawEmbed.attr("height").toInt()
            } catch (e: Exception) {
            }
            val newEmbedHtml = buildFlashEmbed(videoId, extractedWidth, extractedHeight)
            m.appendReplacement(newContents, newEmbedHtml)
        }
        m.appendTail(newContents)

        // 닷컴 영상 링크가 올라와 있는 경우에 대한 예외처리
        if (fixTimestamps) {
            // Second pass over the already rewritten text. urlPattern ignores URLs inside tag
            // attributes, so the src of embeds inserted above is not matched again.
            val m2 = urlPattern.matcher(newContents.toString())
            // The buffer can be cleared because m2 already holds its own copy of the text from
            // toString.
            newContents.setLength(0)
            while (m2.find()) {
                val rawUrl = groupOrNull(m2, 0)
                // 잠재적으로 유튜브 링크일 수 있다면
                if (rawUrl != null && rawUrl.isNotEmpty()) {
                    // 진짜로 유튜브 링크라면
                    val m3 = shortYoutubePattern.matcher(rawUrl)
                    val success = m3.find()
                    // URLs that are not YouTube links get no appendReplacement, so they are copied
                    // through unchanged.
                    if (success) {
                        val videoId = groupOrNull(m3, 5)
                        if (rawUrl.isNotEmpty() &&
                            videoId != null && videoId.isNotEmpty()
                        ) {
                            // quoteReplacement keeps any '$' or '\' in the URL literal. The div
                            // keeps the full original URL, including query parts such as a
                            // timestamp.
                            m2.appendReplacement(newContents, Matcher.quoteReplacement(buildEmbedHtml(rawUrl, videoId)))
                        }
                    }
                }
            }
            m2.appendTail(newContents)
        }
        return newContents.toString()
    }

    /** Decodes the HTML entities of the text. */
    private fun String.unescapeHtml5(): String = Parser.unescapeEntities(this, false)

    private fun createElement(tagName: String): Element {
        // The element has an empty base URI and no parent; it exists only to be serialized.
        return Element(
            Tag.valueOf(tagName),
            ""
        )
    }

    private fun buildFlashEmbed(
        videoId: String,
        extractedWidth: Int,
        extractedHeight: Int
    ): String {
        // Non-positive sizes fall back to 560 by 315. For example, width "640" with no height
        // gives 640 by 315.
        val width = if (extractedWidth <= 0) 560 else extractedWidth
        val height = if (extractedHeight <= 0) 315 else extractedHeight

        val embed = createElement("embed")
            .attr("src", "https://www.youtube.com/v/$videoId")
            .attr("type", "application/x-shockwave-flash")
            .attr("width", width.toString())
            .attr("height", height.toString())
            .attr("allowscriptaccess", "always")
            .attr("allowfullscreen", "true")
        // jsoup escapes attribute values when it serializes (e.g. & becomes &amp;); unescaping
        // undoes that before the markup is spliced into raw HTML.
        return embed.toString().unescapeHtml5() + "<div>https://youtu.be/$videoId</div>"
    }

    private fun buildEmbedHtml(rawUrl: String, videoId: String): String {
        // Same markup as buildFlashEmbed, but always 560 by 315, and the trailing div holds the
        // URL as it was found.
        val embed = createElement("embed")
            .attr("src", "https://www.youtube.com/v/$videoId")
            .attr("type", "application/x-shockwave-flash")
            .attr("width", "560")
            .attr("height", "315")
            .attr("allowscriptaccess", "always")
            .attr("allowfullscreen", "true")
        return embed.toString().unescapeHtml5() + "<div>$rawUrl</div>"
    }

    private fun groupOrNull(matcher: Matcher, idx: Int): String? {
        // Turns an IndexOutOfBoundsException (group index not in the pattern) or
        // IllegalStateException (no match yet) into null. A group that exists but took no part in
        // the match already returns null from group().
        return try {
            matcher.group(idx)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun extractYoutubeId(rawUrl: String?): String? {
        try {
            val m = youtubeEmbedPattern.matcher(rawUrl ?: return null)
            if (m.find()) {
                val outYoutubeUrl = groupOrNull(m, 0)
                val videoId = groupOrNull(m, 3)
                if (outYoutubeUrl != null && videoId != null) return videoId
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * [_element]를 유튜브 영상 [_id]를 재생하는 iframe 요소로 바꾼다.
     * [height]가 없으면 높이는 315가 된다.
     */
    @JvmStatic
    fun embedYoutubeIframe(_element: Element, _id: String, height: Int?) {
        val frameHeight = height ?: 315
        // The element is changed in place: renamed to iframe, given player attributes, and
        // stripped of style and type so embed-specific styling does not carry over.
        _element.tagName("iframe")
            .attr("width", "100%%")
            .attr("height", frameHeight.toString())
            .attr("frameborder", "0")
            .attr("allowfullscreen", "")
            .attr("scrolling", "no")
            .attr("src", "https://www.youtube.com/embed/$_id")
            .removeAttr("style")
            .removeAttr("type")
        // Removes the element that directly follows. For markup from buildFlashEmbed or
        // buildEmbedHtml, that is the div holding the link text. A detached element has no
        // sibling, and nothing is removed.
        _element.nextElementSibling()?.remove()
    }

    /**
     * [content]에 포함된 URL을 a 태그로 바꾼다.
     */
    @JvmStatic
    fun linkifyUrls(content: String): String {
        val m = urlPattern.matcher(content)
        val newContents = StringBuffer()
        while (m.find()) {
            val rawUrl = m.group()
            val element = createElement("a").attr("href", rawUrl).text(rawUrl)
            m.appendReplacement(
                /* sb = */ newContents,
                /* replacement = */ Matcher.quoteReplacement(element.toString().unescapeHtml5())
            )
        }
        m.appendTail(newContents)
        return newContents.toString()
    }
}

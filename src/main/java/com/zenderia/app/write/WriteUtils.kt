/*
 * Turns a post's PostWrite items into the pieces needed to send it, bundled as WriteParts.
 * buildWriteParts walks the list once and emits, in post order, either text or a placeholder key
 * for each item. Side lists of files, movie tokens and AI data line up with those keys through
 * shared counters. HTML items first pass through recursive voice expansion and then tag
 * normalization. The other helpers show nickname guides, detect app header or footer spans in
 * escaped markup, and find the row after the focused EditText in a RecyclerView.
 */
package com.zenderia.app.write

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.model.PollWriteArgs
import com.zenderia.app.realm.NickUtil
import com.zenderia.app.realm.PostWrite
import com.zenderia.app.util.EmbedParser
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.voice.VoiceParser
import com.zenderia.app.write.menu.video.VideoInfoData
import com.zenderia.app.write.session.PostVideoEncoderSessionID
import java.io.File
import java.util.Locale
import java.util.regex.Pattern

internal object WriteUtils {
    /** Shows the guide of the default guest [nick]: the nick in its [title]. */
    @JvmStatic
    fun setExpandedVisibility(context: Context, nick: String, view: View, title: TextView) {
        title.text = nick
        view.visibility = View.VISIBLE
    }

    /**
     * Contents holds text or keys such as Dc_App_Img_n, Dc_App_Movie_n, Dc_App_Ai_n or
     * Dc_App_Vote, and each numbered key matches a position in its side list. Plain, rich and HTML
     * items with empty content add nothing, and an item that matches no branch is skipped.
     */
    @JvmStatic
    fun buildWriteParts(s: String?, list: List<PostWrite>, oversizedOffset: Int): WriteParts {
        // Keyed by the index in contents that a sized DC image's data takes, holding its id and
        // its count, which is null unless positive.
        val imageSizeMap = SparseArray<Pair<Int?, Int?>>()
        val contents = ArrayList<CharSequence>()
        val originFiles = ArrayList<File>()
        val movieTokens = ArrayList<String>()
        val encoderSessionIDs = LinkedHashMap<PostVideoEncoderSessionID, String>()
        val aiImageItems = ArrayList<AiImageData>()
        // The nickname, if non-empty, becomes the first entry; the gallery part, if non-empty, is
        // appended after every item.
        val nicknameResult = NickUtil.splitNickname(s)
        val nickname = nicknameResult.first
        val gall = nicknameResult.second
        // Counts only nickname, gallery, plain, rich and expanded HTML text; placeholder keys,
        // images, text-type and special-text items add no length.
        var totalLength = 0
        if (!nickname.isNullOrEmpty()) {
            contents.add(nickname)
            totalLength += nickname.length
        }
        var hasYoutubeLink = false
        var movieIndex = 0
        var aiIndex = 0
        var pollCode: String? = null
        for (item in list) {
            if (PostWrite.isPlainText(item)) {
                val content = item.content
                if (!content.isNullOrEmpty()) {
                    totalLength += content.length
                    contents.add(content)
                }
            } else if (PostWrite.isRichText(item)) {
                val content = item.content
                if (!content.isNullOrEmpty()) {
                    totalLength += content.length
                    contents.add(content)
                }
            } else if (PostWrite.isHtml(item)) {
                val content = item.content
                if (!content.isNullOrEmpty()) {
                    val text = StringBuilder()
                    // totalLength uses the expanded text before tag normalization, so it can
                    // differ from the stored string's length.
                    appendExpandedText(text, content)
                    val expandedText = text.toString()
                    totalLength += expandedText.length
                    // Paragraphs become divs and newlines after block tags are dropped
                    val matcher = Pattern.compile("(<br>\n|</div>\n|<p|</p>\n|</p>)").matcher(expandedText)
                    val buffer = StringBuffer()
                    while (matcher.find()) {
                        // Every regex alternative has a branch, and no replacement holds $ or a
                        // backslash, so each is inserted literally; e.g. "<p>hi</p>\n" becomes
                        // "<div>hi </div>", with "</p>\n" listed before "</p>" so the newline is
                        // consumed.
                        when (matcher.group(1)) {
                            "</div>\n" -> matcher.appendReplacement(buffer, " </div>")
                            "<p" -> matcher.appendReplacement(buffer, "<div")
                            "</p>" -> matcher.appendReplacement(buffer, " </div>")
                            "</p>\n" -> matcher.appendReplacement(buffer, " </div>")
                            "<br>\n" -> matcher.appendReplacement(buffer, "<br>")
                        }
                    }
                    matcher.appendTail(buffer)
                    val normalized = buffer.toString()
                    contents.add(normalized)
                    // Once a YouTube link is found, later HTML items are not scanned.
                    if (!hasYoutubeLink) {
                        hasYoutubeLink = EmbedParser.containsYoutubeLink(normalized)
                    }
                }
            } else if (PostWrite.isEmoticon(item)) {
                // Uses the item id, e.g. id 12 gives Dc_App_zzal_12.
                contents.add(String.format(Locale.ENGLISH, "Dc_App_zzal_%d", item.id))
            } else if (PostWrite.isImage(item)) {
                if (PostWrite.isDcImage(item)) {
                    if (PostWrite.hasSize(item)) {
                        // The index is recorded before the add, so it is the position of this
                        // item's data in contents.
                        imageSizeMap.put(contents.size, Pair(item.id, item.count?.takeIf { it > 0 }))
                        contents.add(item.data ?: "")
                    } else {
                        // Without size info only the first extracted URL is used; if none is
                        // found, nothing is added.
                        item.content?.let { content ->
                            val images = PostWrite.extractImageUrls(content)
                            if (images.isNotEmpty()) {
                                contents.add(images[0])
                            }
                        }
                    }
                } else {
                    val path = item.filePath
                    if (!path.isNullOrEmpty()) {
                        val imgFile = File(path)
                        // A missing or empty file has length 0 and is skipped, getting neither a
                        // key nor an originFiles entry.
                        if (imgFile.length() != 0L) {
                            originFiles.add(imgFile)
                            // Key numbers start at oversizedOffset and follow originFiles order:
                            // with offset 2, the first local file becomes Dc_App_Img_2.
                            contents.add(
                                String.format(
                                    Locale.ENGLISH,
                                    "Dc_App_Img_%d",
                                    oversizedOffset + originFiles.size - 1
                                )
                            )
                        }
                    }
                }
            } else if (PostWrite.isPoll(item)) {
                // Each poll overwrites pollCode, so only the last poll's code is kept, and a null
                // parse result sets it to null.
                pollCode = GalleryApi.fromJson(item.content, PollWriteArgs::class.java)?.pollCode
                contents.add("Dc_App_Vote")
            } else if (PostWrite.isMovie(item)) {
                // Movies and videos share movieIndex, so their keys count up together and match
                // movieTokens by position.
                val key = String.format(Locale.ENGLISH, "Dc_App_Movie_%d", movieIndex++)
                // The code and key come from the path's query, e.g. ?code=a&key=b gives a|b, or
                // a|b|data when data is set; if either is missing the token is empty, but the key
                // is still added.
                val (videoId, videoKey) = parseCodeAndKey(item.filePath ?: "")
                val data = item.data
                val movieToken = when {
                    videoId.isEmpty() || videoKey.isEmpty() -> ""
                    data.isNullOrEmpty() -> String.format(Locale.ENGLISH, "%s|%s", videoId, videoKey)
                    else -> String.format(Locale.ENGLISH, "%s|%s|%s", videoId, videoKey, data)
                }
                contents.add(key)
                movieTokens.add(movieToken)
            } else if (PostWrite.isVideo(item)) {
                val key = String.format(Locale.ENGLISH, "Dc_App_Movie_%d", movieIndex++)
                // A null parse result falls back to VideoInfoData(); the token is empty unless
                // both videoToken and videoNumber are non-empty.
                val data = GalleryApi.fromJson(item.data, VideoInfoData::class.java) ?: VideoInfoData()
                val videoToken = data.videoToken
                val videoNum = data.videoNumber
                val movieToken = if (videoToken.isNullOrEmpty() || videoNum.isNullOrEmpty()) {
                    ""
                } else if (data.fileNum2 == null) {
                    // The number comes before the token, and fileNum2 is added as a third part
                    // only when it is non-null.
                    String.format(Locale.ENGLISH, "%s|%s", data.videoNumber, data.videoToken)
                } else {
                    String.format(
                        Locale.ENGLISH,
                        "%s|%s|%s",
                        data.videoNumber,
                        data.videoToken,
                        data.fileNum2
                    )
                }
                contents.add(key)
                movieTokens.add(movieToken)
                // Links the encoder session to this item's movie key; a repeated session id keeps
                // the later key.
                data.encodeSessionId2?.let {
                    encoderSessionIDs[it] = key
                }
            } else if (PostWrite.isText(item)) {
                // Unlike plain text, a null content still adds an empty entry, and no length is
                // counted.
                contents.add(item.content ?: "")
            } else if (PostWrite.isSpecialText(item)) {
                // The formatted text is added only when it is non-empty.
                SpecialTextFormatter.format(item.content).takeIf(CharSequence::isNotEmpty)?.let(contents::add)
            } else if (PostWrite.isAi(item)) {
                // The n in Dc_App_Ai_n equals this item's index in aiImageItems.
                val key = String.format(Locale.ENGLISH, "Dc_App_Ai_%d", aiIndex)
                val resampleId = if (item.isResampleIdHidden) null else item.resampleId
                val aiData = AiImageData(item.data, item.hidePrompt, resampleId)
                aiIndex++
                aiImageItems.add(aiData)
                contents.add(key)
            }
        }
        // Equals the number of entries added by items, since the nickname entry is subtracted and
        // the gallery entry comes later; e.g. a nickname plus 3 item entries gives 3.
        var attachStartIndex = contents.size
        if (!nickname.isNullOrEmpty()) {
            attachStartIndex--
        }
        if (!gall.isNullOrEmpty()) {
            contents.add(gall)
            totalLength += gall.length
        }
        return WriteParts(
            contents,
            originFiles,
            imageSizeMap,
            hasYoutubeLink,
            totalLength,
            attachStartIndex,
            pollCode,
            movieTokens,
            encoderSessionIDs,
            aiImageItems
        )
    }

    /**
     * Appends a non-blank header unchanged and the text HTML-escaped, then expands a non-blank
     * footer the same way; content that parse returns null for is appended as is, and null content
     * appends nothing.
     */
    private fun appendExpandedText(builder: StringBuilder, content: String?) {
        val expanded = VoiceParser.parse(content, ::matchesVoicePattern, true)
        if (expanded != null) {
            val header = expanded.header
            if (!header.isNullOrBlank()) {
                builder.append(header)
            }
            if (expanded.text != null) {
                builder.append(TextUtils.htmlEncode(expanded.text))
            }
            val footer = expanded.footer
            if (!footer.isNullOrBlank()) {
                appendExpandedText(builder, footer)
            }
        } else if (content != null) {
            builder.append(content)
        }
    }

    /**
     * The matcher given to VoiceParser.parse: true when any of patterns A to D matches.
     */
    private fun matchesVoicePattern(input: String): Boolean {
        return VoiceParser.isPatternA(input) ||
            VoiceParser.isPatternB(input) ||
            VoiceParser.isPatternC(input) ||
            VoiceParser.isPatternD(input)
    }

    /**
     * The prefixes start with an escaped "&lt;", so they match escaped markup, not raw span tags.
     */
    private const val footerSpanPrefix = "&lt;span id='dcappfooter' style='color:#"
    private const val headerSpanPrefix = "&lt;span id='dcappheader' style='color:#"

    /**
     * True when either span prefix appears anywhere in the text.
     */
    @JvmStatic
    fun containsDcAppSpan(text: String): Boolean {
        return text.contains(headerSpanPrefix) || text.contains(footerSpanPrefix)
    }

    /**
     * Returns -1 when the context is not an Activity, focus is not on an EditText, or its row
     * cannot be resolved to a WriteAttachHolder with a valid position.
     */
    @JvmStatic
    fun findFocusedItemPosition(recyclerView: RecyclerView): Int {
        val activity = recyclerView.context as? Activity
        val focused = activity?.currentFocus
        if (focused !is EditText) {
            return -1
        }

        (focused.parent as? ConstraintLayout)?.let {
            // getChildViewHolder needs a direct child of recyclerView, hence this parent check.
            if (it.parent == recyclerView) {
                val position = (recyclerView.getChildViewHolder(it) as? WriteAttachHolder)?.bindingAdapterPosition ?: -1
                if (position >= 0) {
                    // Points one past the focused row, so a field in row 0 yields 1.
                    return position + 1
                }
            }
        }
        return -1
    }

    /**
     * A missing query parameter becomes an empty string.
     */
    private fun parseCodeAndKey(path: String): Pair<String, String> {
        val uri = Uri.parse(path)
        val code = uri.getQueryParameter("code") ?: ""
        val key = uri.getQueryParameter("key") ?: ""
        return Pair(code, key)
    }

    /**
     * Shows the guide with a nickname tip and hides it on tap, then runs callback; the tip text
     * depends on the nickname's last character.
     */
    fun showGallNicknameGuide(
        context: Context,
        gallNickname: String,
        guideView: View,
        guideTextView: TextView,
        callback: (() -> Unit)? = null
    ) {
        // Final consonant of the last Hangul syllable
        val jong = gallNickname.lastOrNull()?.let { c ->
            ((c.code - 0xAC00) % 28)
        } ?: 0
        // Only a positive remainder picks writeTxtNickTip; e.g. 0xAC01 gives 1, while 0xAC00, an
        // empty nickname or a character below 0xAC00 (a negative remainder) picks the Non variant.
        val resId = if (jong > 0) R.string.writeTxtNickTip else R.string.writeTxtNickTipNon

        guideView.visibility = View.VISIBLE
        // The listener hides the view it is set on before invoking the optional callback.
        guideView.onClick {
            it.visibility = View.GONE
            callback?.invoke()
        }

        guideTextView.text = context.getString(resId, gallNickname)
    }
}

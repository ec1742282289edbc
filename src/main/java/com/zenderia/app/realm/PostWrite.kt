package com.zenderia.app.realm

import io.realm.RealmObject

/**
 * One item of a post being written: a kind of text, an image, a video, a poll, an AI image or a
 * link preview, in the order the writer placed them. PostTemp keeps them for a saved draft.
 */
open class PostWrite : RealmObject() {
    var type: Int = TYPE_TEXT

    /** The emoticon or uploaded image number. */
    var id: Int = 0

    var count: Int? = null

    var content: String? = null

    var data: String? = null

    /** A picked file on the device. */
    var filePath: String? = null

    /** Remote image paths joined by PATH_SEPARATOR; the third is the origin URL. */
    var path: String? = null

    /** A video's VideoInfoData as JSON; it is kept in [data]. */
    var videoJson: String?
        get() = data
        set(value) {
            data = value
        }

    var videoToken: String? = null

    var linkUrl: String? = null

    var ogKey: String? = null

    var resampleId: String? = null

    var isResampleIdHidden: Boolean = false

    var hidePrompt: Boolean = false

    var isConfirmRequired: Boolean = false

    private var youtubeId: String? = null

    fun youtubeId(): String? = youtubeId

    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_PLAIN_TEXT = 1
        const val TYPE_RICH_TEXT = 2
        const val TYPE_HTML = 3
        const val TYPE_SPECIAL_TEXT = 4
        const val TYPE_EMOTICON = 5
        const val TYPE_IMAGE = 6
        const val TYPE_POLL = 7
        const val TYPE_MOVIE = 8
        const val TYPE_VIDEO = 9
        const val TYPE_AI = 10
        const val TYPE_LINK_PREVIEW = 11
        const val TYPE_RELATED_POST = 12
        const val PATH_SEPARATOR = "|"
        private val IMAGE_SRC = Regex("<img[^>]*\\ssrc=[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)

        @JvmStatic fun isText(item: PostWrite?) = item?.type == TYPE_TEXT
        @JvmStatic fun isPlainText(item: PostWrite?) = item?.type == TYPE_PLAIN_TEXT
        @JvmStatic fun isRichText(item: PostWrite?) = item?.type == TYPE_RICH_TEXT
        @JvmStatic fun isHtml(item: PostWrite?) = item?.type == TYPE_HTML
        @JvmStatic fun isSpecialText(item: PostWrite?) = item?.type == TYPE_SPECIAL_TEXT
        @JvmStatic fun isEmoticon(item: PostWrite?) = item?.type == TYPE_EMOTICON
        @JvmStatic fun isImage(item: PostWrite?) = item?.type == TYPE_IMAGE
        @JvmStatic fun isPoll(item: PostWrite?) = item?.type == TYPE_POLL
        @JvmStatic fun isMovie(item: PostWrite?) = item?.type == TYPE_MOVIE
        @JvmStatic fun isVideo(item: PostWrite?) = item?.type == TYPE_VIDEO
        @JvmStatic fun isAi(item: PostWrite?) = item?.type == TYPE_AI
        @JvmStatic fun isLinkPreview(item: PostWrite?) = item?.type == TYPE_LINK_PREVIEW
        @JvmStatic fun isRelatedPost(item: PostWrite?) = item?.type == TYPE_RELATED_POST

        @JvmStatic fun isEmptyText(item: PostWrite?) = isText(item) && item?.content.isNullOrEmpty()

        /** Items the writer types nothing into, so focus moves past them. */
        @JvmStatic fun isSkippable(item: PostWrite?) = !isText(item)

        /** An image picked on the device, as opposed to one already on the server. */
        @JvmStatic fun isLocal(item: PostWrite?) = isImage(item) && !item?.filePath.isNullOrEmpty()

        @JvmStatic fun isDcImage(item: PostWrite?) = isImage(item) && item?.filePath.isNullOrEmpty()

        /** A server image that carries its upload data, sent with its number and count. */
        @JvmStatic fun hasSize(item: PostWrite?) = isDcImage(item) && !item?.data.isNullOrEmpty()

        @JvmStatic fun splitPaths(path: String): List<String> = path.split(PATH_SEPARATOR)

        @JvmStatic
        fun extractImageUrls(content: String): List<String> =
            IMAGE_SRC.findAll(content).map { it.groupValues[1] }.toList()

        /**
         * An AI image item; the easy mode passes true for isResampleIdHidden, which sends no
         * resample id with the post.
         */
        @JvmStatic
        fun copy(
            data: String?,
            hidePrompt: Boolean,
            content: String?,
            resampleId: String?,
            isConfirmRequired: Boolean,
            isResampleIdHidden: Boolean,
        ): PostWrite = PostWrite().also {
            it.type = TYPE_AI
            it.data = data
            it.hidePrompt = hidePrompt
            it.content = content
            it.resampleId = resampleId
            it.isConfirmRequired = isConfirmRequired
            it.isResampleIdHidden = isResampleIdHidden
        }
    }
}

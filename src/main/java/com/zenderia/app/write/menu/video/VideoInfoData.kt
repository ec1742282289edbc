package com.zenderia.app.write.menu.video

import com.zenderia.app.write.session.PostVideoEncoderSessionID

/**
 * A video of a post being written: the picked file, its encoded copy, what the upload of that copy
 * gave back (file number, size, thumbnails) and what the video info upload gave back (number and
 * token). A post item keeps it as JSON, so every field has a default.
 */
data class VideoInfoData(
    /** The encoder session that makes and uploads this video. */
    val localId: PostVideoEncoderSessionID? = null,
    /** The picked file. */
    val path: String? = null,
    /** The encoded copy that is uploaded. */
    val outputPath: String? = null,
    val duration: Boolean = false,
    val allowDownload: Boolean = false,
    val tags: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    /** The uploaded file's number. */
    val idx: String? = null,
    val thumbUrl: String? = null,
    val thumbUrls: List<String> = emptyList(),
    val mvNo: String? = null,
    val mvToken: String? = null,
    /** The number a video of an existing post had, so its tag replaces the old one. */
    val fileNum2: String? = null,
) {
    constructor(allowDownload: Boolean, originUrl2: String?, encodeSessionId2: PostVideoEncoderSessionID?) :
        this(localId = encodeSessionId2, path = originUrl2, allowDownload = allowDownload)

    val originUrl2: String? get() = path
    val encodeSessionId2: PostVideoEncoderSessionID? get() = localId
    val videoNumber: String? get() = mvNo
    val videoToken: String? get() = mvToken

    fun getEncodedUrl2(): String? = fileNum2

    fun getVideoToken2(): String? = outputPath

    /** The key of this video's "no|token[|no2]" tag: the old number when it has one, else its number. */
    fun getTagKey(): String? = fileNum2 ?: mvNo
}

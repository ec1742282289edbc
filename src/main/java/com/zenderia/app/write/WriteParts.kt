package com.zenderia.app.write

import android.util.SparseArray
import com.zenderia.app.write.session.PostVideoEncoderSessionID
import java.io.File

/**
 * A post's items flattened for sending: the body entries in order (with Dc_App_* placeholders for
 * attachments), the local image files, the sizes of server images by entry index, the movie tokens,
 * the encoder sessions of its videos by placeholder and its AI images.
 */
internal data class WriteParts(
    val contents: ArrayList<CharSequence>,
    val originFiles: ArrayList<File>,
    val imageSizeMap: SparseArray<Pair<Int?, Int?>>,
    val hasYoutubeLink: Boolean,
    val totalLength: Int,
    val attachStartIndex: Int,
    val pollCode: String?,
    val movieTokens: ArrayList<String>,
    val encoderSessionIDs: LinkedHashMap<PostVideoEncoderSessionID, String>,
    val aiImageItems: ArrayList<AiImageData>,
)

package com.zenderia.app.realm

/**
 * The name a guest signs with. Comments and image notes end with it after a space, so callers
 * shorten the text by its length plus one; a post's signature gives a first line that opens the
 * post and the rest, which ends it.
 */
object NickUtil {
    /**
     * The name as entered, trimmed; empty when there is none.
     */
    @JvmStatic
    fun suffixFor(name: String?): String = name?.trim().orEmpty()

    /**
     * The signature's first line and the lines after it, each null when blank.
     */
    @JvmStatic
    fun splitNickname(signature: String?): Pair<String?, String?> {
        val lines = signature.orEmpty().split('\n', limit = 2)
        return lines[0].trim().ifEmpty { null } to lines.getOrNull(1)?.trim()?.ifEmpty { null }
    }
}

package com.zenderia.app.realm

/**
 * The suffix a comment, voice title or image note ends with after a space (callers shorten the
 * text by its length plus one), and the parts of a post's signature: a first line that opens the
 * post and the rest, which ends it.
 */
object NickUtil {
    /**
     * The suffix signed after a text written by [name]: none. No setting, app config value or
     * account field of the app holds a signature, the comment box asks it for no name
     * (applyNickFilter(null)), and the name passed for a comment or voice title is the post
     * writer's id, which the comment's text does not carry.
     */
    @JvmStatic
    fun suffixFor(name: String?): String = ""

    /**
     * The signature's first line and the lines after it, each null when blank.
     */
    @JvmStatic
    fun splitNickname(signature: String?): Pair<String?, String?> {
        val lines = signature.orEmpty().split('\n', limit = 2)
        return lines[0].trim().ifEmpty { null } to lines.getOrNull(1)?.trim()?.ifEmpty { null }
    }
}

package com.zenderia.app.realm

/**
 * The nick or suffix a comment, voice title or image note ends with after a space (callers
 * shorten the text by its length plus one), and the parts of a post's signature: a first line that
 * opens the post and the rest, which ends it.
 */
object NickUtil {
    /**
     * The suffix signed after a comment or voice title written by [name]: none. No setting, app
     * config value or account field of the app holds a signature, and the name passed is the post
     * writer's id, which the comment's text does not carry.
     */
    @JvmStatic
    fun suffixFor(name: String?): String = ""

    /** The nick [name] the comment box keeps room for (applyNickFilter); blank gives "". */
    @JvmStatic
    fun findNick(name: String?): String = if (name.isNullOrBlank()) "" else name

    /** The image nick [nick] an image note ends with ("content abc"); blank gives "". */
    @JvmStatic
    fun noteSuffix(nick: String?): String = findNick(nick)

    /**
     * The signature's first line and the lines after it, each null when blank.
     */
    @JvmStatic
    fun splitNickname(signature: String?): Pair<String?, String?> {
        val lines = signature.orEmpty().split('\n', limit = 2)
        return lines[0].trim().ifEmpty { null } to lines.getOrNull(1)?.trim()?.ifEmpty { null }
    }
}

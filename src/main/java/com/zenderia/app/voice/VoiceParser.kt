package com.zenderia.app.voice

/**
 * Finds the voice players embedded in a post's HTML. A voice is an iframe of a voice page, an
 * audio tag, an embed tag of a voice file, or a [voice:...] mark left by the voice picker.
 */
object VoiceParser {
    private val PATTERN_A = Regex("<iframe[^>]*voice[^>]*>(\\s*</iframe>)?", RegexOption.IGNORE_CASE)
    private val PATTERN_B = Regex("<audio[^>]*>.*?</audio>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    private val PATTERN_C = Regex("<embed[^>]*voice[^>]*/?>", RegexOption.IGNORE_CASE)
    private val PATTERN_D = Regex("\\[voice:[^\\]]+\\]")
    private val ANY = Regex(listOf(PATTERN_A, PATTERN_B, PATTERN_C, PATTERN_D).joinToString("|") { "(?:${it.pattern})" },
        setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))

    /**
     * A content cut at its first voice: [header] is everything up to the end of that voice (kept as
     * HTML), [text] the writer's text up to the next voice, [footer] the rest from that voice on.
     */
    class Parsed(val header: String?, val text: String?, val footer: String?)

    @JvmStatic fun isPatternA(input: String) = PATTERN_A.matches(input)
    @JvmStatic fun isPatternB(input: String) = PATTERN_B.matches(input)
    @JvmStatic fun isPatternC(input: String) = PATTERN_C.matches(input)
    @JvmStatic fun isPatternD(input: String) = PATTERN_D.matches(input)

    /**
     * Cuts [content] at the first part that [isVoice] accepts; null when it holds none. With
     * [trimText] the text between two voices loses its surrounding blank lines.
     */
    @JvmStatic
    fun parse(content: String?, isVoice: (String) -> Boolean, trimText: Boolean): Parsed? {
        content ?: return null
        val voices = ANY.findAll(content).filter { isVoice(it.value) }.toList()
        val first = voices.firstOrNull() ?: return null
        val next = voices.getOrNull(1)
        val text = content.substring(first.range.last + 1, next?.range?.first ?: content.length)
        return Parsed(
            content.substring(0, first.range.last + 1),
            if (trimText) text.trim('\n', '\r') else text,
            next?.let { content.substring(it.range.first) },
        )
    }
}

package com.zenderia.app.read

/** The kind of a quoted text that [com.zenderia.app.span.SpanHelper] styles; MENTION is the comment a comment answers. */
enum class TextType(val prefix: String) {
    MENTION("@")
}

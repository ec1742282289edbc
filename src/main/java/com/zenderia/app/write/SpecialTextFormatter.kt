package com.zenderia.app.write

import android.text.TextUtils

/**
 * A special text item (one the writer must not lose its line breaks in) as the body sends it:
 * escaped HTML with a <br> for each line break; empty for no text.
 */
internal object SpecialTextFormatter {
    fun format(content: String?): CharSequence {
        if (content.isNullOrBlank()) return ""
        return content.trim().split('\n').joinToString("<br>") { TextUtils.htmlEncode(it) }
    }
}

package com.zenderia.app.type

import com.zenderia.app.util.AppSettings

/** The text size of a post's body and its comments on the read screen, in sp; the post's header steps through them. */
enum class ReadTextSize(val value: Int) {
    SMALL(14),
    NORMAL(16),
    LARGE(18),
    LARGEST(21);

    /** The next size up; after the largest comes the smallest. */
    fun next(): ReadTextSize = entries[(ordinal + 1) % entries.size]

    companion object {
        /** The size the user picked last; an unknown value is NORMAL. */
        @JvmStatic
        fun current(): ReadTextSize = entries.firstOrNull { it.value == AppSettings.readTextSize } ?: NORMAL
    }
}

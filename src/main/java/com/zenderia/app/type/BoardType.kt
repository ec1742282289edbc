package com.zenderia.app.type

/**
 * What a gallery search matches, in the order of the search spinner.
 */
enum class BoardType {
    SUBJECT_MEMO,
    SUBJECT,
    MEMO,
    NAME,
    COMMENT;

    companion object {
        @JvmStatic
        fun fromIndex(index: Int): BoardType? = entries.getOrNull(index)

        /** A null type is the first one. */
        @JvmStatic
        fun toIndex(type: BoardType?): Int = type?.ordinal ?: 0
    }
}

package com.zenderia.app.type

/** How the post list shows its rows: subjects only, or with thumbnails. [code] is the saved value. */
enum class ListMode(val code: Int) {
    SUBJECT(0),
    THUMBNAIL(1);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): ListMode = entries.firstOrNull { it.code == code } ?: SUBJECT
    }
}

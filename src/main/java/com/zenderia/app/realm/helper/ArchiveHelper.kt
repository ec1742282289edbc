package com.zenderia.app.realm.helper

/**
 * The kinds of archive: posts (PostArchive) and voice comments (ArchiveVoiceRealm).
 */
object ArchiveHelper {
    enum class ArchiveType(val code: Int) {
        POST(0),
        VOICE(1);

        companion object {
            @JvmStatic
            fun fromValue(value: Int): ArchiveType? = values().firstOrNull { it.code == value }
        }
    }
}

package com.zenderia.app.type

import com.zenderia.app.R
import com.zenderia.app.model.PostInfo

/**
 * The grade of a gallery. [code] is the server's gall_type, [value] the number stored on the
 * device. A person gallery's id starts with "pr$" and a mini gallery's with "mi$"; major and minor
 * galleries can't be told apart by id.
 */
enum class GalleryType(val code: String, val value: Int) {
    MAJOR("G", 0),
    MINOR("M", 1),
    MINI("MI", 2),
    PERSON("PR", 3);

    /** What the post list says when this type's gallery has no manager left. */
    fun labelRes(): Int = when (this) {
        MAJOR -> R.string.gallery_situation_major
        MINOR -> R.string.gallery_situation_minor
        MINI -> R.string.gallery_situation_mini
        PERSON -> R.string.gallery_situation_person
    }

    /** The app's id of this type's gallery named [name] in a link. */
    fun toGalleryId(name: String): String = when (this) {
        MINI -> "mi\$$name"
        PERSON -> "pr\$$name"
        else -> name
    }

    val isMinor: Boolean get() = this == MINOR

    val isMini: Boolean get() = this == MINI

    /** The mark shown beside the title of a post of this type's gallery; 0 for none. */
    fun iconResId(item: PostInfo): Int = when (this) {
        MINOR -> R.drawable.ic_mark_minor
        MINI -> R.drawable.ic_mark_mini
        PERSON -> R.drawable.ic_mark_person
        MAJOR -> 0
    }

    /** A person gallery is its owner's own page: its posts take no recommends. */
    val isRestricted: Boolean get() = this == PERSON

    companion object {
        /** An unknown or null code is a major gallery. */
        @JvmStatic
        fun fromCode(code: String?): GalleryType =
            entries.firstOrNull { it.code.equals(code, ignoreCase = true) } ?: MAJOR

        @JvmStatic
        fun fromValue(value: Int?): GalleryType = entries.firstOrNull { it.value == value } ?: MAJOR

        @JvmStatic
        fun of(galleryId: String?): GalleryType = when {
            galleryId == null -> MAJOR
            galleryId.startsWith("pr$") -> PERSON
            galleryId.startsWith("mi$") -> MINI
            else -> MAJOR
        }
    }
}

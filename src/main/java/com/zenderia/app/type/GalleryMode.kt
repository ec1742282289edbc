package com.zenderia.app.type

/**
 * How a gallery screen shows its posts: the list alone, list and post side by side, or read-only.
 * Passed between screens as the ordinal.
 */
enum class GalleryMode {
    BASIC,
    SPLIT,
    READ_ONLY,
}

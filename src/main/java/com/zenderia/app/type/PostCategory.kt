package com.zenderia.app.type

/**
 * The tabs of a gallery's post list; the ordinal is what is saved.
 */
enum class PostCategory {
    ALL,
    RECOMMENDED,
    NOTICE,
}

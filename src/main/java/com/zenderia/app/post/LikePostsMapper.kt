/*
 * Holds one list's chain entries by key, plus its tail.
 */
package com.zenderia.app.post

internal data class LikePostsMapper(
    val map: Map<ListPostKey, PrevNextItem> = emptyMap(),
    val last: PrevNextItem? = null,
)

/*
 * Carries a gallery id, an optional title, a board type and an extra string.
 */
package com.zenderia.app.rx.bus

import com.zenderia.app.type.BoardType

class BoardEvent(
    val galleryId: String,
    val title: String?,
    val type: BoardType? = null,
    val extra: String? = null
)

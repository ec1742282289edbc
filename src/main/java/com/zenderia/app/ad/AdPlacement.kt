package com.zenderia.app.ad

/**
 * Where an ad row sits in the post list; each placement reads its own ad config.
 */
enum class AdPlacement {
    LIST_ODD,
    LIST_EVEN,
    NAVER_ODD,
    NAVER_EVEN,
    NAVER_EVEN_MIDDLE,
}

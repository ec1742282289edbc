/*
 * Carries a title, query, page and limit, with the limit defaulting to -1.
 */
package com.zenderia.app.rx.bus

class ResultEvent(
    val title: String?,
    val query: String?,
    val page: Int,
    val limit: Int = -1
)

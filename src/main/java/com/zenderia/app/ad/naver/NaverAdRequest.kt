package com.zenderia.app.ad.naver

import com.zenderia.app.ad.AdType

/**
 * What a Naver ad slot is asked for: the page type ("list"), the category or row, the gallery,
 * the post and its subject, whether the slot has the small default height ("on"/"off") and the
 * config type that asked for it.
 */
data class NaverAdRequest(
    val type: String,
    val id: String = "",
    val gid: String = "",
    val no: String = "",
    val subject: String = "",
    val sdk: String = "off",
    val fallback: AdType? = null,
)

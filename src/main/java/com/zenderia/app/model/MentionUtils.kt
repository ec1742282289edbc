package com.zenderia.app.model

object MentionUtils {
    /** A member's mention carries the member's id; a guest's carries none. */
    @JvmStatic
    fun hasUserId(mention: Mention?): Boolean = !mention?.userId.isNullOrEmpty()
}

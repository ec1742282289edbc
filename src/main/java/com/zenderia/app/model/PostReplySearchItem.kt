/*
 * One matched reply from a reply search, holding only its number.
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

data class PostReplySearchItem(
    @SerializedName("no")
    val replyNo: Int? = null
)

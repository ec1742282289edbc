/*
 * Gson-mapped gallog reply with a result flag, a cause, and post and reply counts, all null when
 * absent.
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

data class UserGallogInfoResult(
    @SerializedName("result")
    val result: Boolean? = null,
    @SerializedName("cause")
    val cause: String? = null,
    @SerializedName("article_cnt")
    val postCount: Int? = null,
    @SerializedName("reply_cnt")
    val replyCount: Int? = null
) {
}

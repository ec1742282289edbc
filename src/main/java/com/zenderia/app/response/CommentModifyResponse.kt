package com.zenderia.app.response

import com.zenderia.app.model.BaseResponse
import com.google.gson.annotations.SerializedName

/** A comment as its writer may still change it, and the seconds left to do so. */
class CommentModifyResponse : BaseResponse() {
    @SerializedName("comment_memo") private val memo: String? = null
    @SerializedName("limit_time") private val limitSeconds: Long? = null

    fun memo(): String? = memo

    fun limitSeconds(): Long? = limitSeconds
}

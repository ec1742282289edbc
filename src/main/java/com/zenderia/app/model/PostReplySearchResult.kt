/*
 * Gson-mapped reply search response carrying a success flag, a cause string, the match count read
 * from match_cnt and the matching replies read from comment_list.
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

data class PostReplySearchResult(
    @SerializedName("result")
    val result: Boolean? = null,

    @SerializedName("cause")
    val cause: String? = null,

    @SerializedName("match_cnt")
    val count: Long? = null,

    @SerializedName("comment_list")
    val foundReplyList: List<PostReplySearchItem>? = null
) {
    override fun toString(): String {
        return "PostReplySearchResult(result=$result, cause=$cause, count=$count, " +
                "foundReplyList=$foundReplyList)"
    }
}

package com.zenderia.app.totalsearch

import com.google.gson.annotations.SerializedName
import com.zenderia.app.model.BaseResponse

/**
 * One answer of the search across all galleries: the galleries whose name holds the keyword and a
 * page of the posts that hold it.
 */
class SearchResult(
    @SerializedName("gall_list") val galleries: List<SearchPost>? = null,
    @SerializedName("post_list") val posts: List<SearchPost>? = null,
    @SerializedName("total_post") val totalPosts: Int = 0,
) : BaseResponse() {

    fun isEmpty(): Boolean = galleries.isNullOrEmpty() && posts.isNullOrEmpty()

    /** A gallery (title is its name) or a post (title is its subject, in the gallery galleryName). */
    class SearchPost(
        @SerializedName("id") val galleryId: String? = null,
        @SerializedName(value = "name", alternate = ["subject"]) val title: String = "",
        @SerializedName("gall_type") val type: String = "",
        @SerializedName("post_count") val postCount: Int = 0,
        @SerializedName("comment_count") val commentCount: Int = 0,
        @SerializedName("head_count") val headCount: Int = 0,
        @SerializedName("tail_count") val tailCount: Int = 0,
        @SerializedName("subtitle") val subtitle: String = "",
        @SerializedName("image") val imageUrl: String = "",
        @SerializedName("status") val status: String = "",
        @SerializedName("badge") val badge: String = "",
        @SerializedName("no") val no: Int = 0,
        @SerializedName("gall_name") val galleryName: String? = null,
        @SerializedName("date") val date: String? = null,
        @SerializedName("memo") val snippet: String? = null,
    )
}

package com.zenderia.app.response

import com.zenderia.app.model.BaseResponse
import com.google.gson.annotations.SerializedName

/** One page of a gallery's post list or of a search inside it. */
class PostListResponse : BaseResponse() {
    @SerializedName("gall_info") var galleryInfo: GalleryInfo? = null
    @SerializedName("gall_list") var posts: List<PostItem> = emptyList()
    @SerializedName("must_read") var mustReads: List<MustRead>? = null
    @SerializedName("total_page") var totalPage: Int = 0

    val mustRead: MustRead? get() = mustReads?.firstOrNull()
}

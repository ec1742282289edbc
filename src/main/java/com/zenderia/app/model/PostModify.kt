package com.zenderia.app.model

import com.zenderia.app.response.PostHead
import com.zenderia.app.type.GalleryType
import com.google.gson.annotations.SerializedName

/** A post as its writer may change it: subject, body and head, and the grade of its gallery. */
class PostModify : BaseResponse() {
    @SerializedName("subject") var subject: String? = null
    @SerializedName("memo") var memo: String? = null
    @SerializedName("head_text") var heads: List<PostHead>? = null
    @SerializedName("headid") var headSelectedId: Int = 0
    @SerializedName("no") var postNo: Long = 0
    @Transient private var boardModifyScope: GalleryType = GalleryType.MAJOR

    /** The grade of the post's gallery, which decides what the modify form offers. */
    fun setBoardModifyScope(type: GalleryType) {
        boardModifyScope = type
    }
}

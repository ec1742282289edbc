package com.zenderia.app.response

import com.zenderia.app.model.BaseResponse
import com.google.gson.annotations.SerializedName

/** The reply to a gallery info request. */
class GalleryResponse : BaseResponse() {
    @SerializedName("gall_info") var galleryInfo: GalleryInfo = GalleryInfo()

    val galleryType: String? get() = galleryInfo.galleryType
}

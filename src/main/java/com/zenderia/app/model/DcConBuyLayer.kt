package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

/** A dccon package as the shop's buy layer shows it: its info and the images it holds. */
class DcConBuyLayer : BaseResponse() {
    @SerializedName("info") var info: List<Info>? = null
    @SerializedName("detail") var detail: List<ImageItem>? = null

    class Info(
        @SerializedName("package_idx") val packageIdx: Int = 0,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("main_img") val mainImage: String? = null,
        @SerializedName("seller_name") val sellerName: String? = null,
        @SerializedName("reg_date") val regDate: String? = null,
        @SerializedName("price") val price: Int = 0,
        /** "N" while the account doesn't own the package yet. */
        @SerializedName("state") val state: String? = null,
    )

    class ImageItem(
        @SerializedName("detail_idx") val detailIdx: Int = 0,
        @SerializedName("title") val title: String? = null,
        @SerializedName("img") val image: String? = null,
    )
}

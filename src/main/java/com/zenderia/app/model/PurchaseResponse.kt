package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

/** The shop's answer to a dccon purchase. */
class PurchaseResponse : BaseResponse() {
    @SerializedName("package_idx") var packageIdx: Int = 0
}

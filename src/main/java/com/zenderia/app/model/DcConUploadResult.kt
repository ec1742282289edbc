/*
 * Gson-mapped upload reply; private setters leave its image fields to deserialization.
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

class DcConUploadResult : BaseResponse() {
    @SerializedName("img_src")
    var imgSrc: String? = null
        private set

    @SerializedName("alt")
    var alt: String? = null
        private set

    @SerializedName("img_tag")
    var imgTag: String? = null
        private set

    /**
     * Succeeds only when the inherited result is exactly "ok"; null fails.
     */
    override fun isSuccessful(): Boolean {
        return "ok" == result
    }
}

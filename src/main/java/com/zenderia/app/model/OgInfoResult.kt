/*
 * Holds a Gson-parsed link preview response; JSON keys description, image and targetHref map to
 * contents, imageUrl and url.
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

data class OgInfoResult(
    @SerializedName("result")
    val result: Boolean? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val contents: String? = null,

    @SerializedName("image")
    val imageUrl: String? = null,

    @SerializedName("domain")
    val domain: String? = null,

    @SerializedName("targetHref")
    val url: String? = null
) {
    /**
     * Lists fields under their Kotlin names rather than their JSON keys.
     */
    override fun toString(): String {
        return "OGInfoResult(result=$result, title=$title, contents=$contents, " +
                "imageUrl=$imageUrl, domain=$domain, url=$url)"
    }
}

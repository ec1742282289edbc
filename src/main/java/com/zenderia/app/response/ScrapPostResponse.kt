/*
 * Gson maps a scrap reply here; result is a String, and any absent field stays null.
 */
package com.zenderia.app.response

import com.google.gson.annotations.SerializedName

data class ScrapPostResponse (
    @SerializedName("result") var result: String? = null,
    @SerializedName("cause") var cause: String? = null,
    @SerializedName("isScrap") var isScrap: Boolean? = null,
    @SerializedName("recent_folder") var recentFolder: Int? = null,
    @SerializedName("recent_name") var recentName: String? = null,
    @SerializedName("folder") var list: List<ScrapFolder>? = null,
)

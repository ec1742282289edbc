/*
 * Gson-mapped dccon package; defaults leave 0 or null when a JSON key is missing.
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

data class DcConPackage(
    @SerializedName("package_idx")
    val packageIndex: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("img")
    val imageUrl: String? = null
)

/*
 * One appointment notice for a gallery. The flags stay raw strings, and the JSON keys Is_adult and
 * Is_sex are capitalized, so the names must match exactly.
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

data class ManagerNotifyAppoint(
    @SerializedName("id")
    val gallId: String? = null,
    @SerializedName("Is_adult")
    val isAdult: String? = null,
    @SerializedName("Is_sex")
    val isLady: String? = null,
    @SerializedName("ko_name")
    val gallName: String? = null,
    @SerializedName("reg_dt")
    val date: String? = null,
    @SerializedName("status")
    val status: String? = null
)

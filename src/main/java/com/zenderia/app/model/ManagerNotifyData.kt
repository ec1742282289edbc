/*
 * Groups appointment and dismissal notices. Either list can be null, so callers must check before
 * iterating.
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

data class ManagerNotifyData(
    @SerializedName("appoint")
    val appoint: List<ManagerNotifyAppoint>? = null,
    @SerializedName("befired")
    val befired: List<ManagerNotifyBefired>? = null
)

/*
 * One dismissal notice with a memo and a number. notifyNum stays 0 and the strings stay null when
 * their keys are missing.
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

data class ManagerNotifyBefired(
    @SerializedName("id")
    val gallId: String? = null,
    @SerializedName("memo")
    val memo: String? = null,
    @SerializedName("no")
    val notifyNum: Int = 0,
    @SerializedName("reg_dt")
    val date: String? = null
)

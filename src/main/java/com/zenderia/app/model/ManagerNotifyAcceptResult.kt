/*
 * Adds an optional reason and code to BaseResponse, and both stay null when the JSON leaves them
 * out.
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

data class ManagerNotifyAcceptResult(
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("code")
    val code: String? = null
) : BaseResponse()

/*
 * Gson maps a bare reply: a Boolean result and an optional cause.
 */
package com.zenderia.app.response

import com.google.gson.annotations.SerializedName

data class ScrapResponse (
    @SerializedName("result") var result: Boolean? = null,
    @SerializedName("cause") var cause: String? = null
)

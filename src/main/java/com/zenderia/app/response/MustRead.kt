package com.zenderia.app.response

import com.google.gson.annotations.SerializedName

/** The post a gallery pins as required reading above its list. */
data class MustRead(
    @SerializedName("no") val no: Int = 0,
    @SerializedName("subject") val subject: String? = null,
)

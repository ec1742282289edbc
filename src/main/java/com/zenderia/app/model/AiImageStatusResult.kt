package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

/** The state of an AI image request: the images it made so far. */
data class AiImageStatusResult(
    @SerializedName("status") val status: String? = null,
    @SerializedName("images") val images: List<String>? = null,
)

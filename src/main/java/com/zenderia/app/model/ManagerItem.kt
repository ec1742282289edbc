package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

/** One manager of a gallery as the server names it: user id, name and the gallery's type code. */
data class ManagerItem(
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("gallery_type") val galleryType: String? = null,
)

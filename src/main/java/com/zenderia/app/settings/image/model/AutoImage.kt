package com.zenderia.app.settings.image.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

/** One auto image kept on the server: its id and the address of the file, also shown as its thumbnail. */
data class AutoImage(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("url") val url: String = "",
) {
    fun imageUrl(): String = url

    fun thumbnailUrl(): String = url

    fun extension(): String = url.substringBefore('?').substringAfterLast('.', "").lowercase(Locale.ROOT)
}

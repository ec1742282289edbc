/*
 * Gson-mapped response with one gallery's automatic image settings and its images; the string
 * flags are checked with isEnabled.
 */
package app.gallery.autoimage

import com.zenderia.app.model.BaseResponse
import com.zenderia.app.settings.image.model.AutoImage
import com.google.gson.annotations.SerializedName

data class AutoImageInfo(
    @SerializedName("id") val galleryId: String = "",
    @SerializedName("ko_name") val galleryName: String = "",
    @SerializedName("random") val isRandom: String = "",
    @SerializedName("use") val useImage: String = "1",
    @SerializedName("main_image") val mainImageIndex: Int = 0,
    @SerializedName("imgInfo") val images: List<AutoImage> = emptyList(),
) : BaseResponse() {
    companion object {
        /**
         * Only the exact string "1" counts as enabled; null, "0" or an empty string all return
         * false.
         */
        fun isEnabled(value: String?): Boolean = "1" == value
    }

}

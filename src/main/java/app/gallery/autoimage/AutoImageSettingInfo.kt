/*
 * Gson-mapped response with a gallery's automatic image settings: the main image index plus the
 * random and use flags, which are kept as strings.
 */
package app.gallery.autoimage

import com.zenderia.app.model.BaseResponse
import com.google.gson.annotations.SerializedName

data class AutoImageSettingInfo(
    @SerializedName("gallery_id")
    val galleryId: String = "",
    /**
     * 대표 이미지 index
     */
    @SerializedName("main_image")
    val mainImageIndex: Int = 0,
    /**
     * 무작위 여부
     */
    @SerializedName("random")
    val isRandom: String = "",
    /**
     * 자동 이미지 사용 여부
     */
    @SerializedName("use")
    val useGalleryImage: String = "",
) : BaseResponse()

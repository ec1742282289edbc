/*
 * Gson-mapped automatic image entry for one gallery; its list comes from the "images" key, and the
 * random and use flags default to "1".
 */
package app.gallery.autoimage

import com.zenderia.app.settings.image.model.AutoImage
import com.google.gson.annotations.SerializedName

data class GalleryAutoImage(
    @SerializedName("id")
    val galleryId: String = "",
    @SerializedName("ko_name")
    val galleryName: String = "",
    @SerializedName("random")
    val isRandom: String = "1",
    @SerializedName("use")
    val useGalleryImage: String = "1",
    @SerializedName("main_image")
    val mainImageIndex: Int = 0,
    @SerializedName("images")
    val images: List<AutoImage> = emptyList(),
)

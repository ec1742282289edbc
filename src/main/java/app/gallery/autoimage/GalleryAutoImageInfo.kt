/*
 * Gson-mapped response holding per-gallery automatic image entries from the "imgInfo" key.
 */
package app.gallery.autoimage

import com.zenderia.app.model.BaseResponse
import com.google.gson.annotations.SerializedName

data class GalleryAutoImageInfo(
    @SerializedName("imgInfo") val imageInfo: List<GalleryAutoImage> = emptyList()
) : BaseResponse()

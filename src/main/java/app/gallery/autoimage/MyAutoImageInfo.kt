/*
 * Gson-mapped response holding a flat list of automatic images from the "imgInfo" key, without
 * gallery settings.
 */
package app.gallery.autoimage

import com.zenderia.app.model.BaseResponse
import com.zenderia.app.settings.image.model.AutoImage
import com.google.gson.annotations.SerializedName

data class MyAutoImageInfo(
    @SerializedName("imgInfo") val images: List<AutoImage> = emptyList(),
) : BaseResponse()

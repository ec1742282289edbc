/*
 * Gson-mapped dccon icon carrying its detail and package indexes, title, image URL and favorite
 * flag, with plain getters over those fields and a static favorite check.
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

data class DcConIcon(
    @SerializedName("detail_idx")
    val detailIndex: Int = 0,
    @SerializedName("package_idx")
    val packageIndex: Int = 0,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("img")
    val imageUrl: String? = null,
    @SerializedName("fav")
    var fav: Int = 0
) : BaseResponse() {

    // the names the comment writer's dccon detail panel reads
    fun getImageUrlValue(): String? = imageUrl
    fun getTitleValue(): String? = title
    fun getPackageIndexValue(): Int = packageIndex
    fun getDetailIndexValue(): Int = detailIndex
    val favValue: Int get() = fav

    companion object {

        const val INDEX_MISSING: Int = -999
        const val INDEX_UNKNOWN: Int = -998

        /**
         * Null or any value other than 1 counts as not a favorite.
         */
        fun isFavorite(fav: Int?): Boolean {
            return fav != null && fav == 1
        }
    }
}

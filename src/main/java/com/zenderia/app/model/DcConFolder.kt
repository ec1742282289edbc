/*
 * Gson-mapped folder with a name, an integer hide flag and a local count.
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

data class DcConFolder(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("hide")
    val hide: Int = 0,
    var count: Int = 0
) {

    companion object {
        /**
         * Only 1 means hidden.
         */
        fun isHidden(hide: Int): Boolean {
            return hide == 1
        }
    }
}

/*
 * Gson maps a reply here: a Boolean result, an optional cause and the folder list.
 */
package com.zenderia.app.response

import com.google.gson.annotations.SerializedName

data class ScrapFolderResponse (
    @SerializedName("result") var result: Boolean? = null,
    @SerializedName("cause") var cause: String? = null,
    @SerializedName("folder_list") var folderList: List<ScrapFolder>? = null
)

/*
 * Gson maps the notice flag and memo from "notice" and "memo2".
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

data class Notice(@SerializedName("notice") var enable: String? = null, @SerializedName("memo2") var memo: String? = null)

/*
 * Open, Gson-mapped post row whose string fields default to empty rather than null; number,
 * subject and spoiler stay writable after parsing.
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

open class PostItem2(
    @SerializedName("no")
    var number: Int = 0,

    @SerializedName("subject")
    var subject: String = "",

    @SerializedName("ip")
    val ip: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("user_id")
    val userId: String = "",

    @SerializedName("spoiler")
    var spoiler: String = ""
)

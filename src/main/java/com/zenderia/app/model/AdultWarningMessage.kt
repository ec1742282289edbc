/*
 * Gson-mapped holder for a list of ids and the separate texts read from the user and guest keys.
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

data class AdultWarningMessage(@SerializedName("id") val ids: List<String>? = null,
                               @SerializedName("user") val userText: String? = null,
                               @SerializedName("guest") val guestText: String? = null)

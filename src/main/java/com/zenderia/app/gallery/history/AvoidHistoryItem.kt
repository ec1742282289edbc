/*
 * Holds one history entry as Gson parses it from the server's JSON. Every field is a nullable
 * string that stays null when its key is missing, and only ipUserAvoid can be reassigned after
 * parsing.
 */
package com.zenderia.app.gallery.history

import com.google.gson.annotations.SerializedName

class AvoidHistoryItem {
    @SerializedName("nickname")
    val nickname: String? = null

    @SerializedName("user_id")
    val userId: String? = null

    @SerializedName("ip")
    val ip: String? = null

    @SerializedName("avoid_hour")
    val avoidHour: String? = null

    @SerializedName("reg_date")
    val regDate: String? = null

    @SerializedName("manager_name")
    val managerName: String? = null

    @SerializedName("manager_id")
    val managerId: String? = null

    @SerializedName("subject_type")
    val subjectType: String? = null

    /**
     * Filled from either "reason" or "contents", whichever key the payload carries.
     */
    @SerializedName(value = "reason", alternate = ["contents"])
    val reason: String? = null

    @SerializedName("subject")
    val subject: String? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("ip_user_avoid")
    var ipUserAvoid: String? = null

    companion object {
        /**
         * A null item, or any value other than exactly "1", gives false.
         */
        fun isIpAvoided(item: AvoidHistoryItem?): Boolean {
            return item != null && "1" == item.ipUserAvoid
        }
    }
}

/*
 * Gson-mapped post view response built on BaseResponse, holding post info, a nested PostViewMain
 * with memo, vote counts and manager flags, and two further flags.
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

class PostViewResult : BaseResponse() {

    @SerializedName("view_info")
    var viewInfo: PostInfo? = null
        /**
         * With private setters, outside code only reads these values, while Gson fills them by
         * writing the fields through reflection.
         */
        private set

    @SerializedName("view_main")
    var viewMain: PostViewMain? = null
        private set

    @SerializedName("is_confirm_id")
    var isConfirmId: Boolean = false
        private set

    @SerializedName("refresh_join")
    var refreshJoin: Boolean? = null
        private set

    class PostViewMain : BaseResponse() {
        @SerializedName("memo")
        var memo: String? = null

        @SerializedName("recommend")
        var recommend: Int = 0

        @SerializedName("recommend_member")
        var recommendMember: Int = 0

        @SerializedName("nonrecommend")
        var nonrecommend: Int = 0

        @SerializedName("managerskill")
        var managerSkill: Boolean = false

        @SerializedName("nonrecomm_use")
        var nonrecommendUse: Boolean? = null

        @SerializedName("manager_block_img")
        var managerBlockImg: Boolean = false

        /**
         * Collapses the nullable flag so that null and false both read as not used.
         */
        val isNonrecommendUsed: Boolean
            get() = nonrecommendUse == true
    }
}

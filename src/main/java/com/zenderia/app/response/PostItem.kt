/*
 * Gson fills the constructor properties marked with SerializedName from the server's list JSON.
 * isBlocked, displayType and itemPosition carry no SerializedName and start at false, 0 and -1.
 * Because PostItem is a data class, equals and hashCode cover every constructor property,
 * including those three. Two rows with the same post number but different itemPosition are
 * therefore not equal.
 */
package com.zenderia.app.response

import com.google.gson.annotations.SerializedName

/**
 * One row of a post list. The server fills the serialized fields; displayType and itemPosition
 * are set by the list that shows the row (ads, placeholders and must-read rows are PostItems too).
 */
data class PostItem(
    @SerializedName("no") var no: Int = 0,
    @SerializedName("subject") var subject: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("ip") var ip: String? = null,
    @SerializedName("date") var date: String? = null,
    @SerializedName("head") var headId: Int = 0,
    @SerializedName("hit") var hitCount: Int = 0,
    @SerializedName("recommend") var recommendCount: Int = 0,
    @SerializedName("total_comment") var commentCount: Int = 0,
    @SerializedName("total_voice") var subCount: Int = 0,
    @SerializedName("img_chk") var imageCheck: String? = null,
    @SerializedName("thumbnail") var thumbnailUrl: String? = null,
    @SerializedName("subject_icon") var subjectIcon: String? = null,
    @SerializedName("subject_icon_option") var subjectIconOption: String? = null,
    @SerializedName("special_type") var specialType: String? = null,
    @SerializedName("special_title") var specialTitle: String? = null,
    @SerializedName("special_title_option") var specialTitleOption: String? = null,
    @SerializedName("comment_flag") var commentFlag: String? = null,
    @SerializedName("comment_label") var commentLabel: String? = null,
    @SerializedName("spoiler") var spoiler: String? = null,
    @SerializedName("is_notice") var isPinned: Boolean = false,
    @SerializedName("is_hidden") var isHidden: Boolean = false,
    @SerializedName("is_blind") var isBlinded: Boolean = false,
    @SerializedName("is_hot") var isHot: Boolean = false,
    @SerializedName("is_mobile") var isMobile: Boolean = false,
    @SerializedName("is_news") var isNews: Boolean = false,
    var isBlocked: Boolean = false,
    var displayType: Int = 0,
    var itemPosition: Int = -1,
) {
    // Another name for no, the post number.
    val id: Int get() = no

    // True only for the exact string "Y". A null, "N", a lowercase "y" or any other value gives
    // false.
    val hasAttachment: Boolean get() = "Y" == imageCheck
}

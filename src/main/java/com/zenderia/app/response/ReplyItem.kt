package com.zenderia.app.response

import com.zenderia.app.dccon.DcconGroup
import com.zenderia.app.model.Mention
import com.zenderia.app.read.DuplicateKey
import com.zenderia.app.util.Exclusions.ExcludeField
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists and keys missing from the JSON
 * keep these defaults; scopeDelete stays -1, for example.
 */
data class ReplyItem(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("member_icon")
    var memberType: Int = 0,
    @SerializedName("gallercon")
    val memberIconUrl: String? = null,
    @SerializedName("comment_memo")
    var memo: String? = null,
    @SerializedName("ipData")
    var ip: String? = null,
    @SerializedName("voice")
    var voiceUrl: String? = null,
    @SerializedName("dccon")
    var dcConUrl: String? = null,
    @SerializedName("dccon_type")
    var dcConType: String? = null,
    @SerializedName("dccon_detail_idx")
    var dcConDetailIdx: String? = null,
    @SerializedName("comment_no")
    var replyNumber: Int = 0,
    @SerializedName("date_time")
    var dateTime: String? = null,
    @SerializedName("level")
    var level: String? = null,
    @SerializedName("under_step")
    var isUnder: Boolean = false,
    @SerializedName("is_delete_flag")
    var deleteFlag: String? = null,
    @SerializedName("del_scope")
    var scopeDelete: Int = -1,
    @SerializedName("commentDel_scope")
    var scopeDelete2: Boolean = false,
    @SerializedName("modify_scope")
    var scopeModify: Boolean = false,
    @SerializedName("nonuser_num")
    var guestKey: String? = null,
    @SerializedName("mention")
    val mention: Mention? = null,
    @ExcludeField
    var contentSample: ContentSample? = null,
    @ExcludeField
    var isBlocked: Boolean = false,
    @ExcludeField
    var underCount: Int = 0,
    @ExcludeField
    var hiddenEnable: Boolean = false,
    @ExcludeField
    var dcconHiddenEnable: Boolean = false,
    @ExcludeField
    var parentReplyNo: Int = 0,
    @ExcludeField
    var dcconPack: DcconGroup = DcconGroup(),
    @ExcludeField
    var isBoldName: Boolean = false
    ) : Comparable<ReplyItem> {

    // the names the read screen reads these under
    val no: Int get() = replyNumber
    val isChild: Boolean get() = isUnder
    val date: String? get() = dateTime
    val userType: String? get() = level
    val nickname: String? get() = name
    val isFixedNickname: Boolean get() = isBoldName
    val voice: String? get() = voiceUrl
    val dccon: DcconGroup get() = dcconPack

    data class ContentSample(
        val type: Int,
        val name: String,
        val data: String?,
        val text: CharSequence?,
        val duplicateKey: DuplicateKey
    )

    /** The last sub-comment state the read screen worked out (1: a visible sub-comment hangs under it). */
    @ExcludeField
    var childState: Int = 0

    /** A strict block hides the reply; the read screen reads that as [hiddenEnable]. */
    var isBlockHidden: Boolean
        get() = hiddenEnable
        set(value) { hiddenEnable = value }

    /** A reply whose dccons are all hidden; the read screen reads that as [dcconHiddenEnable]. */
    var isDcconHidden: Boolean
        get() = dcconHiddenEnable
        set(value) { dcconHiddenEnable = value }

    val isDeleted: Boolean get() = !deleteFlag.isNullOrEmpty()

    /** An answer to another comment: written under it, or naming it (a mention). */
    fun isReply(): Boolean = isUnder || mention != null

    /** How deep it hangs in its thread: 1 under another comment, else 0. */
    fun depth(): Int = if (isUnder) 1 else 0

    // Sorts by replyNumber in descending order, so numbers 5, 9, 7 sort to 9, 7, 5. Items with the
    // same replyNumber compare as 0 even when other fields differ, so ordering disagrees with
    // equals, and a sorted set keeps only one of them.
    override fun compareTo(other: ReplyItem): Int {
        return when {
            (replyNumber > other.replyNumber) -> {
                -1
            }
            (replyNumber < other.replyNumber) -> {
                1
            }
            else -> {
                0
            }
        }
    }

}

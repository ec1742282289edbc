/*
 * PostInfo holds one post's read-screen data. Gson fills it by matching JSON keys to the
 * @SerializedName names on the constructor parameters and on a few body properties, and the app
 * sets the fields marked Exclusions.ExcludeField. Alias properties and small functions return the
 * same values under other names without storing anything, so they always follow the current vars.
 * Companion helpers test string flags against "Y" and accept a null post, so a post can be tested
 * before it has loaded. equals and hashCode are written by hand over every constructor property
 * and leave out the properties declared in the body.
 */
package com.zenderia.app.model

import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.response.PostHead
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.Exclusions
import com.zenderia.app.util.TextUtils2
import com.google.gson.annotations.SerializedName

/**
 * galleryId has no default, so Kotlin callers must always pass it. The generated copy() is
 * shallow, so a copy shares the likeCounts array with its source: writing copy.likeCounts[0] = 5
 * changes both objects. The generated toString() lists constructor properties only.
 */
data class PostInfo(
    @SerializedName("galltitle") var galleryName: String? = null,
    @SerializedName("subject") var subject: String? = null,
    @SerializedName("category") var categoryId: Int = 0,
    @SerializedName("no") var postNumber: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("level") var level: String? = null,
    @SerializedName("is_minor") var isMinor: Boolean = false,
    @SerializedName("member_icon") var memberType: Int = 0,
    @SerializedName("gallercon") val memberIconUrl: String? = null,
    @SerializedName("ip") var ip: String? = null,
    @SerializedName("best_chk") var bestChk: String? = null,
    @SerializedName("best_comid") var bestId: String? = null,
    @SerializedName("best_comno") var bestNumber: Int = 0,
    @SerializedName("total_comment") var replyTotalCount: Int = 0,
    @SerializedName("img_chk") var imageExists: String? = null,
    @SerializedName("recommend_chk") var recommend: String? = null,
    @SerializedName("winnerta_chk") var winnerta: String? = null,
    @SerializedName("realtime_l_chk") var isLiveBestLite: String? = null,
    @SerializedName("hit") var hit: Int = 0,
    @SerializedName("write_type") var writeType: String? = null,
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("no_view") var isBlockingView: Boolean = false,
    @SerializedName("no_comment") var isBlockingReply: Boolean = false,
    @SerializedName(value = "comment_captcha", alternate = ["comment_captch"]) var commentCaptcha: Boolean = false,
    @SerializedName("comment_code_count") var commentCodeCount: Int = 0,
    @SerializedName("recommend_captcha") var recommendCaptcha: Boolean = false,
    @SerializedName("recommend_code_count") var recommendCodeCount: Int = 0,
    @SerializedName("recommend_captcha_type") var recommendCodeType: String? = null,
    @SerializedName("isNotice") var notice: String? = null,
    @SerializedName("date_time") var dateTime: String? = null,
    @SerializedName("head_text") var heads: List<PostHead>? = null,
    @SerializedName("headid") var headSelectedId: Int? = null,
    @SerializedName("manager_situation") var managerSituation: String? = null,
    @SerializedName("member_grant") var needMember: Int = -9,
    @SerializedName("board_del_scope") var boardDeletePermission: Int = 0,
    @SerializedName("board_modify_scope") var boardModifyPermission: Int = 0,
    @SerializedName("del_time") var autoDeleteRemainTime: String? = null,
    @SerializedName("auto_del_time") var autoDeleteDate: String? = null,
    @SerializedName("anonymous") var anonymousNickname: String? = null,
    @SerializedName("view_secret") var isSecretPost: Boolean = false,
    @SerializedName("use_auto_delete") var isEnableAutoDelete: String? = null,
    @SerializedName("use_secret") var isEnableSecretMode: String? = null,
    @SerializedName("use_list_fix") var canUseFixMode: String? = null,
    @SerializedName("is_mini") var isMini: Boolean = false,
    @SerializedName("gall_hide") var isPrivate: Boolean = false,
    @SerializedName("membership") var needMembership: Boolean = false,
    @SerializedName("best_galler_pop") var isBestGaller: Boolean = false,
    @SerializedName("election_gall") var hasWriteCaution: Boolean = false,
    @SerializedName("is_blocked") var isClosed: Boolean = false,
    @SerializedName("gall_nickname") var galleryNick: String? = null,
    @SerializedName("capture_nickname") var captureNick: String? = null,
    @SerializedName("spoiler") val spoilerWord: String? = null,
    @SerializedName("is_spoiler_headtext") val isSpoilerHead: Boolean = false,
    @SerializedName("is_person") val isPerson: Boolean = false,
    @SerializedName("prev_post") var prevPost: PrevPost? = null,
    @SerializedName("next_post") var nextPost: NextPost? = null,
    @SerializedName("realname_gall") var isAdultCodeGallery: Boolean = false,
    @SerializedName("is_manager_headtext") var headManagerOnly: Boolean = false,
    @SerializedName("profile_img") val profileImage: String? = null,
    @SerializedName("prgall_img") val personProfileImage: String? = null,
    @SerializedName("not_allowed_pum") val notAllowedPum: Boolean = false,
    @SerializedName("use_txtcon") val useTcon: Boolean = false,
    @SerializedName("txtcon_target") val tconTarget: String? = null,
    @SerializedName("txtcon_limit") val tconLimit: String? = null,
    @Exclusions.ExcludeField var canManagerImageBlock: Boolean = false,
    @Exclusions.ExcludeField var galleryId: String,
    @Exclusions.ExcludeField var memo: String? = null,
    @Exclusions.ExcludeField var likeCounts: IntArray = intArrayOf(0, 0, 0),
    @Exclusions.ExcludeField var managerConfirmId: String? = null,
    @Exclusions.ExcludeField var apiUnique: Long = 0,
    @Exclusions.ExcludeField var disableDislike: Boolean = false,
    @Exclusions.ExcludeField var galleryGrade: GalleryType = GalleryType.MAJOR,
    @Exclusions.ExcludeField var isBoldName: Boolean = false,
    @Exclusions.ExcludeField var postInfoType: Int = 0,
    @Exclusions.ExcludeField var pumCount: Int = 0,
    @Exclusions.ExcludeField var pumInfo: PumInfo? = null
) {
    // postNumberValue and postNo have no backing field and read postNumber on each access, so they
    // change as soon as postNumber is written.
    val postNumberValue: Int get() = postNumber
    val postNo: Int get() = postNumber
    // Returns null when the JSON carried no user_id.
    val writerId: String? get() = userId
    // Reads categoryId, which is 0 when the constructor caller left it at its default.
    val category: Int get() = categoryId

    /** Written by the account logged in. */
    val isMine: Boolean get() = !userId.isNullOrEmpty() && userId == LoginAccount.currentUserId()

    // Delegates to the companion check, so the instance and static forms cannot disagree: notice
    // "Y" gives true, while "N", "y" or null give false.
    val isNotice: Boolean get() = isNotice(this)

    /** The writer's gallery icon and level mark, shown beside the name. */
    val writerIcon: String? get() = memberIconUrl
    // Returns the level string as received; nothing here parses or validates it.
    val writerBadge: String? get() = level

    // Returns the ip string as received, or null when it is absent.
    val ipAddress: String? get() = ip
    val subjectText: String? get() = subject
    // Reads galleryGrade, which is non-null and is GalleryType.MAJOR unless set.
    val galleryType: GalleryType get() = galleryGrade

    // what the comment writer reads of the post
    @SerializedName("block_level") var blockLevel: Int? = null
    // Gson fills body properties such as fixedNick from their keys like the constructor ones.
    // Because they sit outside the constructor, they are left out of copy(), toString() and the
    // hand-written equals and hashCode, so two posts that differ only in fixedNick are equal.
    @SerializedName("fixed_nick") var fixedNick: String? = null
    @SerializedName("use_default_notice") var useDefaultNotice: Boolean = false
    @SerializedName("voice_record_option") var voiceRecordOption: String? = null
    @SerializedName("draft_key") var draftKey: String? = null
    // Mirrors headManagerOnly, which is read from is_manager_headtext.
    val isHeadManagerOnly: Boolean get() = headManagerOnly
    /** When the post was written (date_time), in milliseconds; 0 when it can't be read. */
    val writeTime: Long get() = TextUtils2.parseDate(dateTime)?.time ?: 0
    /** The read screen shows the post as removed; no call of the app removes a post, so nothing sets it yet. */
    @Exclusions.ExcludeField var isRemoved: Boolean = false
    // On the JVM, this plain function and the property getter getUserId() have different names, so
    // they do not clash; both return the same value.
    fun userId(): String? = userId
    fun fixedNickname(): String? = fixedNick
    // Returns the draftKey property, so it is null until Gson or a caller sets it.
    fun draftKey(): String? = draftKey

    // likeCounts is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        // The same reference is equal without comparing any field.
        if (this === other) return true
        // Rejects null and any other class. PostInfo is a final data class, so this works as a
        // plain type check.
        if (javaClass != other?.javaClass) return false

        // The smart cast lets the comparisons below read other's fields directly.
        other as PostInfo

        // Fields are compared in constructor order, and the first difference returns false. == on
        // nullable values is null-safe equals, so two nulls count as equal.
        if (galleryName != other.galleryName) return false
        if (subject != other.subject) return false
        if (categoryId != other.categoryId) return false
        if (postNumber != other.postNumber) return false
        if (name != other.name) return false
        if (level != other.level) return false
        if (isMinor != other.isMinor) return false
        if (memberType != other.memberType) return false
        if (memberIconUrl != other.memberIconUrl) return false
        if (ip != other.ip) return false
        if (bestChk != other.bestChk) return false
        if (bestId != other.bestId) return false
        if (bestNumber != other.bestNumber) return false
        if (replyTotalCount != other.replyTotalCount) return false
        if (imageExists != other.imageExists) return false
        if (recommend != other.recommend) return false
        if (winnerta != other.winnerta) return false
        if (isLiveBestLite != other.isLiveBestLite) return false
        if (hit != other.hit) return false
        if (writeType != other.writeType) return false
        if (userId != other.userId) return false
        if (isBlockingView != other.isBlockingView) return false
        if (isBlockingReply != other.isBlockingReply) return false
        if (commentCaptcha != other.commentCaptcha) return false
        if (commentCodeCount != other.commentCodeCount) return false
        if (recommendCaptcha != other.recommendCaptcha) return false
        if (recommendCodeCount != other.recommendCodeCount) return false
        if (recommendCodeType != other.recommendCodeType) return false
        if (notice != other.notice) return false
        if (dateTime != other.dateTime) return false
        // Lists are compared element by element through List.equals, so the result depends on
        // PostHead's own equals.
        if (heads != other.heads) return false
        // A null headSelectedId equals only another null, never 0.
        if (headSelectedId != other.headSelectedId) return false
        if (managerSituation != other.managerSituation) return false
        if (needMember != other.needMember) return false
        if (boardDeletePermission != other.boardDeletePermission) return false
        if (boardModifyPermission != other.boardModifyPermission) return false
        if (autoDeleteRemainTime != other.autoDeleteRemainTime) return false
        if (autoDeleteDate != other.autoDeleteDate) return false
        if (anonymousNickname != other.anonymousNickname) return false
        if (isSecretPost != other.isSecretPost) return false
        if (isEnableAutoDelete != other.isEnableAutoDelete) return false
        if (isEnableSecretMode != other.isEnableSecretMode) return false
        if (canUseFixMode != other.canUseFixMode) return false
        if (isMini != other.isMini) return false
        if (isPrivate != other.isPrivate) return false
        if (needMembership != other.needMembership) return false
        if (isBestGaller != other.isBestGaller) return false
        if (isClosed != other.isClosed) return false
        if (hasWriteCaution != other.hasWriteCaution) return false
        if (galleryNick != other.galleryNick) return false
        if (captureNick != other.captureNick) return false
        if (spoilerWord != other.spoilerWord) return false
        if (isSpoilerHead != other.isSpoilerHead) return false
        if (isPerson != other.isPerson) return false
        // prevPost and nextPost are compared with their own equals methods.
        if (prevPost != other.prevPost) return false
        if (nextPost != other.nextPost) return false
        if (isAdultCodeGallery != other.isAdultCodeGallery) return false
        if (headManagerOnly != other.headManagerOnly) return false
        if (profileImage != other.profileImage) return false
        if (personProfileImage != other.personProfileImage) return false
        if (notAllowedPum != other.notAllowedPum) return false
        if (useTcon != other.useTcon) return false
        if (tconTarget != other.tconTarget) return false
        if (tconLimit != other.tconLimit) return false
        if (canManagerImageBlock != other.canManagerImageBlock) return false
        if (galleryId != other.galleryId) return false
        if (memo != other.memo) return false
        // contentEquals also checks length, so [1, 2] and [1, 2, 0] differ.
        if (!likeCounts.contentEquals(other.likeCounts)) return false
        if (managerConfirmId != other.managerConfirmId) return false
        if (apiUnique != other.apiUnique) return false
        if (disableDislike != other.disableDislike) return false
        // Enum constants compare by identity.
        if (galleryGrade != other.galleryGrade) return false
        if (postInfoType != other.postInfoType) return false
        if (pumCount != other.pumCount) return false
        if (pumInfo != other.pumInfo) return false
        // isRemoved and the other body properties are never compared, so a post marked removed
        // still equals its unmarked twin.
        return isBoldName == other.isBoldName
    }

    // Starts from galleryName's hash (0 when null), then for each field multiplies by 31 and adds
    // that field's hash, with Int overflow wrapping silently. Every field that equals compares is
    // folded in, so equal posts always hash alike.
    override fun hashCode(): Int {
        var result = galleryName?.hashCode() ?: 0
        result = 31 * result + (subject?.hashCode() ?: 0)
        // Int fields are added as their own value. For example, a null galleryName with subject
        // "a" gives 97, and categoryId 5 then gives 31 * 97 + 5 = 3012.
        result = 31 * result + categoryId
        result = 31 * result + postNumber
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (level?.hashCode() ?: 0)
        // Boolean.hashCode is 1231 for true and 1237 for false.
        result = 31 * result + isMinor.hashCode()
        result = 31 * result + memberType
        result = 31 * result + (memberIconUrl?.hashCode() ?: 0)
        result = 31 * result + (ip?.hashCode() ?: 0)
        result = 31 * result + (bestChk?.hashCode() ?: 0)
        result = 31 * result + (bestId?.hashCode() ?: 0)
        result = 31 * result + bestNumber
        result = 31 * result + replyTotalCount
        result = 31 * result + (imageExists?.hashCode() ?: 0)
        result = 31 * result + (recommend?.hashCode() ?: 0)
        result = 31 * result + (winnerta?.hashCode() ?: 0)
        result = 31 * result + (isLiveBestLite?.hashCode() ?: 0)
        result = 31 * result + hit
        result = 31 * result + (writeType?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + isBlockingView.hashCode()
        result = 31 * result + isBlockingReply.hashCode()
        result = 31 * result + commentCaptcha.hashCode()
        result = 31 * result + commentCodeCount
        result = 31 * result + recommendCaptcha.hashCode()
        result = 31 * result + recommendCodeCount
        result = 31 * result + (recommendCodeType?.hashCode() ?: 0)
        result = 31 * result + (notice?.hashCode() ?: 0)
        result = 31 * result + (dateTime?.hashCode() ?: 0)
        result = 31 * result + (heads?.hashCode() ?: 0)
        // A null headSelectedId hashes like 0. That only causes a collision; equals still tells
        // the two apart.
        result = 31 * result + (headSelectedId ?: 0)
        result = 31 * result + (managerSituation?.hashCode() ?: 0)
        result = 31 * result + needMember
        result = 31 * result + boardDeletePermission
        result = 31 * result + boardModifyPermission
        result = 31 * result + (autoDeleteRemainTime?.hashCode() ?: 0)
        result = 31 * result + (autoDeleteDate?.hashCode() ?: 0)
        result = 31 * result + (anonymousNickname?.hashCode() ?: 0)
        result = 31 * result + isSecretPost.hashCode()
        result = 31 * result + (isEnableAutoDelete?.hashCode() ?: 0)
        result = 31 * result + (isEnableSecretMode?.hashCode() ?: 0)
        result = 31 * result + (canUseFixMode?.hashCode() ?: 0)
        result = 31 * result + isMini.hashCode()
        result = 31 * result + isPrivate.hashCode()
        result = 31 * result + needMembership.hashCode()
        result = 31 * result + isBestGaller.hashCode()
        result = 31 * result + hasWriteCaution.hashCode()
        result = 31 * result + isClosed.hashCode()
        result = 31 * result + (galleryNick?.hashCode() ?: 0)
        result = 31 * result + (captureNick?.hashCode() ?: 0)
        result = 31 * result + (spoilerWord?.hashCode() ?: 0)
        result = 31 * result + isSpoilerHead.hashCode()
        result = 31 * result + isPerson.hashCode()
        // prevPost and nextPost contribute their own hashCode, or 0 when null.
        result = 31 * result + (prevPost?.hashCode() ?: 0)
        result = 31 * result + (nextPost?.hashCode() ?: 0)
        result = 31 * result + isAdultCodeGallery.hashCode()
        result = 31 * result + headManagerOnly.hashCode()
        result = 31 * result + (profileImage?.hashCode() ?: 0)
        result = 31 * result + (personProfileImage?.hashCode() ?: 0)
        result = 31 * result + notAllowedPum.hashCode()
        result = 31 * result + useTcon.hashCode()
        result = 31 * result + (tconTarget?.hashCode() ?: 0)
        result = 31 * result + (tconLimit?.hashCode() ?: 0)
        result = 31 * result + canManagerImageBlock.hashCode()
        result = 31 * result + galleryId.hashCode()
        result = 31 * result + (memo?.hashCode() ?: 0)
        // contentHashCode matches the contentEquals test in equals, so two different array objects
        // holding the same counts give the same hash.
        result = 31 * result + likeCounts.contentHashCode()
        result = 31 * result + (managerConfirmId?.hashCode() ?: 0)
        // Long.hashCode folds the high and low 32 bits into one Int.
        result = 31 * result + apiUnique.hashCode()
        result = 31 * result + disableDislike.hashCode()
        // Uses GalleryType.value rather than hashCode. Equal posts hold the same constant and so
        // the same value, which keeps the hash consistent with equals.
        result = 31 * result + galleryGrade.value
        result = 31 * result + isBoldName.hashCode()
        result = 31 * result + postInfoType
        result = 31 * result + pumCount
        // The last term depends on PumInfo.hashCode, or 0 when pumInfo is null.
        result = 31 * result + (pumInfo?.hashCode() ?: 0)
        return result
    }

    // Each helper takes a nullable post and returns false for null, so callers need no separate
    // null check.
    companion object {

        @JvmStatic
        fun isLiveBestLite(postInfo: PostInfo?): Boolean =
            postInfo != null && "Y" == postInfo.isLiveBestLite

        fun matchesManagerConfirmId(postInfo: PostInfo?, confirmId: String?): Boolean =
            postInfo?.managerConfirmId != null && postInfo.managerConfirmId == confirmId

        /**
         * The safe call yields null for a null post, and "Y" == null is false.
         */
        fun isNotice(postInfo: PostInfo?): Boolean =
            "Y" == postInfo?.notice

        /**
         * Tests the recommend_chk flag: only an exact "Y" counts, and a null post or value gives
         * false.
         */
        @JvmStatic
        fun isRecommended(postInfo: PostInfo?): Boolean =
            "Y" == postInfo?.recommend
    }
}

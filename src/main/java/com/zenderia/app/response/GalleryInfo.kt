/*
 * Holds a gallery's settings as Gson parses them from the server's JSON, with read-only aliases
 * over the serialized fields. To cross a Parcel, the whole object goes as one Gson JSON string:
 * writeToParcel writes it and CREATOR parses it back, instead of laying the fields out one by one.
 * canManage decides management rights from the owner id and the manager list.
 */
package com.zenderia.app.response

import android.os.Parcel
import android.os.Parcelable
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.type.GalleryType
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** A gallery's settings as the server sends them with its info and post lists. */
class GalleryInfo : Parcelable {
    @SerializedName("id") var galleryId: String = ""
    @SerializedName("no") var galleryNo: Int = 0
    @SerializedName("name") var name: String? = null
    @SerializedName("url") var url: String? = null
    @SerializedName("type") var galleryType: String? = null
    @SerializedName("owner") var ownerId: String? = null
    @SerializedName("owner_name") var ownerName: String? = null
    @SerializedName("managers") var managerIds: List<String>? = null
    @SerializedName("auth_id") var authId: String? = null
    @SerializedName("heads") var heads: List<PostHead>? = null
    @SerializedName("adult") var isAdultOnly: Boolean = false
    @SerializedName("no_comment") var isReplyBlocked: Boolean = false
    @SerializedName("captcha") var isCaptcha: Boolean = false
    @SerializedName("captcha_count") var captchaCount: Int = 0
    @SerializedName("comment_captcha") var isCommentCaptcha: Boolean = false
    @SerializedName("comment_code_count") var commentCodeCount: Int = 0
    @SerializedName("recommend_captcha") var isRecommendCaptcha: Boolean = false
    @SerializedName("recommend_code_count") var recommendCodeCount: Int = 0
    @SerializedName("recommend_captcha_type") var recommendCodeType: String? = null

    val id: String get() = galleryId
    val title: String? get() = name
    val userId: String? get() = ownerId
    val postHeads: List<PostHead>? get() = heads
    /**
     * A null type is looked up as the empty code, so the result for a gallery with no type comes
     * from GalleryType.fromCode.
     */
    val type: GalleryType get() = GalleryType.fromCode(galleryType ?: "")

    override fun describeContents() = 0

    /**
     * The Parcel holds exactly one string. createFromParcel reads that single string, so the two
     * sides stay matched whatever fields the class gains.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object {
        /** The owner and the listed managers can manage a gallery. */
        @JvmStatic
        fun canManage(info: GalleryInfo?, account: LoginAccount?): Boolean {
            // With no account, or an account whose userId is null, the result is false before the
            // gallery is looked at.
            val userId = account?.userId ?: return false
            // A null info gives false. With owner "a" and managers ["b"], user "b" passes through
            // the list. A null manager list counts as no managers, because null == true is false.
            return info != null && (userId == info.ownerId || info.managerIds?.contains(userId) == true)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<GalleryInfo> {
            // Parses the JSON string written by writeToParcel into a new instance.
            override fun createFromParcel(source: Parcel): GalleryInfo = Gson().fromJson(source.readString(), GalleryInfo::class.java)

            override fun newArray(size: Int) = arrayOfNulls<GalleryInfo>(size)
        }
    }
}

/*
 * Carries a post write session's identity across Android Parcels, writing and reading its three
 * fields in one fixed order, and lets callers test whether a session is blank.
 */
package com.zenderia.app.write.session

import android.os.Parcel
import android.os.Parcelable

/**
 * Identifies a post write session by id, gallery and post number.
 *
 * A session with an empty [id] or [galleryId] counts as blank
 * (see [Validator.isBlankSession]).
 */
data class PostWriteSessionID(
    val id: String? = "",
    val galleryId: String? = "",
    val postNumber: Int = -1
) : Parcelable {
    val galleryKey: String? get() = galleryId

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(galleryId)
        dest.writeInt(postNumber)
    }

    /**
     * Reads id, galleryId, then postNumber, the order writeToParcel writes them; changing either
     * side alone would swap id and galleryId.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString(), source.readInt())

    companion object Validator {
        @JvmField
        val CREATOR: Parcelable.Creator<PostWriteSessionID> = object : Parcelable.Creator<PostWriteSessionID> {
            override fun createFromParcel(source: Parcel): PostWriteSessionID = PostWriteSessionID(source)
            override fun newArray(size: Int): Array<PostWriteSessionID?> = arrayOfNulls(size)
        }

        // Null also counts as blank; postNumber is ignored, so the default -1 never makes a
        // session blank.
        fun PostWriteSessionID.isBlankSession(): Boolean =
            id.isNullOrEmpty() || galleryId.isNullOrEmpty()

        fun isInvalid(sessionId: PostWriteSessionID): Boolean = sessionId.isBlankSession()
    }
}

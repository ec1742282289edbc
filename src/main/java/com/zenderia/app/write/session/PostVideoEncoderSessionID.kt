/*
 * Identifies one video encoding session by a random id, a gallery id and a file path, and carries
 * it through a Parcel. Being a data class, it compares by all three fields, so it can be used as a
 * map key.
 */
package com.zenderia.app.write.session

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class PostVideoEncoderSessionID(
    val id: String = UUID.randomUUID().toString(),
    val galleryId: String? = "",
    val path: String,
): Parcelable {

    /**
     * Fields are read back in the order writeToParcel writes them. A null id or path becomes "",
     * while galleryId may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(galleryId)
        dest.writeString(path)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PostVideoEncoderSessionID> =
            object : Parcelable.Creator<PostVideoEncoderSessionID> {
                override fun createFromParcel(source: Parcel): PostVideoEncoderSessionID {
                    return PostVideoEncoderSessionID(source)
                }

                override fun newArray(size: Int): Array<PostVideoEncoderSessionID?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * The path is not checked. With the defaults (random id, galleryId ""), a session counts
         * as empty because galleryId is blank.
         */
        fun PostVideoEncoderSessionID.isEmptySession(): Boolean {
            return id.isEmpty() || galleryId.isNullOrEmpty()
        }

        fun isInvalid(encoderId: PostVideoEncoderSessionID): Boolean = encoderId.isEmptySession()
    }
}

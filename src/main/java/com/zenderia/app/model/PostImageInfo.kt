/*
 * Describes one image attached to a post by its original URL, thumbnail URL, file name and three
 * flags, and passes it through Parcels with each Boolean stored as 1 or 0. Equality and hashing
 * use only originalUrl. Two instances with the same URL but different flags therefore count as one
 * entry, and toggling isChecked never changes the hash of an item already held in a set.
 */
package com.zenderia.app.model

import android.os.Parcel
import android.os.Parcelable

class PostImageInfo(
    val originalUrl: String? = null,
    val thumbnailUrl: String? = null,
    val fileName: String? = null,
    val isVisible: Boolean = false,
    val isDeleted: Boolean = false,
    var isChecked: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1
    ) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PostImageInfo

        if (originalUrl != other.originalUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return originalUrl?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(originalUrl)
            writeString(thumbnailUrl)
            writeString(fileName)
            writeInt(if (isVisible) 1 else 0)
            writeInt(if (isDeleted) 1 else 0)
            writeInt(if (isChecked) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostImageInfo> = object : Parcelable.Creator<PostImageInfo> {
            override fun createFromParcel(source: Parcel): PostImageInfo = PostImageInfo(source)
            override fun newArray(size: Int): Array<PostImageInfo?> = arrayOfNulls(size)
        }

        /**
         * True only when info is non-null and both thumbnailUrl and fileName are non-null and
         * non-empty. originalUrl is not checked, and a blank thumbnail gives false.
         */
        fun isComplete(info: PostImageInfo?): Boolean {
            return info != null &&
                    info.thumbnailUrl?.isNotEmpty() == true &&
                    info.fileName?.isNotEmpty() == true
        }
    }
}

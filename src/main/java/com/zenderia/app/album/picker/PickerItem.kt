/*
 * Carries one picked media entry (path, extension, video flag, size, duration) across Android
 * components through a Parcel. The secondary constructor must read fields in the same order and
 * types that writeToParcel writes them, and CREATOR uses that constructor to rebuild instances.
 */
package com.zenderia.app.album.picker

import android.os.Parcel
import android.os.Parcelable

data class PickerItem(
    val pathString: String,
    val ext: String,
    val isVideo: Boolean,
    val size: Long,
    val durationValue: Long
) : Parcelable {

    /**
     * Reads in writeToParcel's order, and a null string becomes empty.
     */
    constructor(source: Parcel) : this(
        pathString = source.readString() ?: "",
        ext = source.readString() ?: "",
        isVideo = source.readInt() == 1,
        size = source.readLong(),
        durationValue = source.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(pathString)
        writeString(ext)
        // The flag is stored as an Int, and the reader treats only 1 as true.
        writeInt((if (isVideo) 1 else 0))
        writeLong(size)
        writeLong(durationValue)
    }

    override fun describeContents(): Int {
        return 0 // 이 객체의 일부 타입 및 static field 의 Marshalled Representation 일 Parcelable의 Object instance들을 포함하고 있다면, CONTENTS_FILE_DESCRIPTOR 비트마스크를 리턴
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickerItem> = object :
            Parcelable.Creator<PickerItem> {
            override fun createFromParcel(source: Parcel): PickerItem = PickerItem(source)
            // Returns an all-null array for the framework to fill.
            override fun newArray(size: Int): Array<PickerItem?> = arrayOfNulls(size)
        }
    }
}

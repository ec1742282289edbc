/*
 * Holds the reply to a video file upload: a message, a file number, thumbnail URLs and the frame
 * size. Gson reads it from JSON, and it is passed between components as a Parcelable.
 */
package com.zenderia.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 동영상 업로드 결과
 */
class VideoUploadResult(
    @field:SerializedName("msg")
    val msg: String? = null,
    @field:SerializedName("file_no")
    val fileNo: String? = null,
    @field:SerializedName("thum_url_arr")
    val thumbUrls: Array<String>? = null,
    @field:SerializedName("width")
    val width: Int = 0,
    @field:SerializedName("height")
    val height: Int = 0
) : Parcelable {

    /**
     * createStringArray pairs with writeStringArray, which records the array length first. A null
     * thumbUrls therefore comes back as null rather than as an empty array.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArray(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * A null or empty msg marks the result as empty, whatever fileNo or the thumbnails hold.
     */
    val isEmpty get() = msg.isNullOrEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(msg)
            writeString(fileNo)
            writeStringArray(thumbUrls)
            writeInt(width)
            writeInt(height)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoUploadResult> = object : Parcelable.Creator<VideoUploadResult> {
            override fun createFromParcel(parcel: Parcel): VideoUploadResult = VideoUploadResult(parcel)
            override fun newArray(size: Int): Array<VideoUploadResult?> = arrayOfNulls(size)
        }
    }
}

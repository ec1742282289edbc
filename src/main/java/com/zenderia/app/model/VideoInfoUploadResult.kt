/*
 * Holds the server's reply to a video info upload as four nullable strings read by Gson, and
 * parcels them in the order result, cause, mvToken, mvNo. The companion object itself is the
 * Parcelable creator, and it is named CREATOR so the platform can find it.
 */
package com.zenderia.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class VideoInfoUploadResult(
    @field:SerializedName("result")
    val result: String? = null,
    @field:SerializedName("cause")
    val cause: String? = null,
    @field:SerializedName("mv_token")
    val mvToken: String? = null,
    @field:SerializedName("mv_no")
    val mvNo: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The match ignores case, so "TRUE" and "True" both count as success. A null result, or any
     * other text such as "false", gives false.
     */
    val isSuccess get() = "true".equals(result, true)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(result)
            writeString(cause)
            writeString(mvToken)
            writeString(mvNo)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoInfoUploadResult> {

        override fun createFromParcel(parcel: Parcel): VideoInfoUploadResult =
            VideoInfoUploadResult(parcel)

        override fun newArray(size: Int): Array<VideoInfoUploadResult?> = arrayOfNulls(size)
    }
}

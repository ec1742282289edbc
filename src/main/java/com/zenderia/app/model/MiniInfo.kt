/*
 * Holds six group settings that Gson reads from JSON keys such as gall_hide and member_limit, and
 * carries them between Android components as a Parcelable. writeToParcel writes three ints and
 * then three nullable strings. The Parcel constructor reads them back in that same order. The
 * platform rebuilds instances through CREATOR.
 */
package com.zenderia.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MiniInfo(
    @field:SerializedName("gall_hide")
    var privateStatus: Int = 0,
    @field:SerializedName("total_member")
    var memberAmount: Int = 0,
    @field:SerializedName("member_limit")
    var limitMemberAmount: Int = 0,
    @field:SerializedName("list_scope")
    val listTarget: String? = null,
    @field:SerializedName("view_scope")
    val readTarget: String? = null,
    @field:SerializedName("write_scope")
    val writeTarget: String? = null
) : Parcelable {

    /**
     * Reads must follow the order of writeToParcel. Swapping two readInt calls would put one count
     * into the other field, for example the member limit into memberAmount, with no error raised.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(privateStatus)
            writeInt(memberAmount)
            writeInt(limitMemberAmount)
            writeString(listTarget)
            writeString(readTarget)
            writeString(writeTarget)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiniInfo> = object : Parcelable.Creator<MiniInfo> {
            override fun createFromParcel(source: Parcel): MiniInfo = MiniInfo(source)
            override fun newArray(size: Int): Array<MiniInfo?> = arrayOfNulls(size)
        }
    }
}

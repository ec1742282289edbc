/*
 * Holds a search ad's click URL and headline, read by Gson and parcelled as two nullable strings
 * in that order.
 */
package com.zenderia.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills headline from whichever of the headline, name or imageUrl keys the JSON carries, so
 * the field may hold an image URL rather than text.
 */
class SearchAdExtension(
    @field:SerializedName("clickUrl")
    val clickUrl: String? = null,
    @field:SerializedName(value = "headline", alternate = ["name", "imageUrl"])
    val headline: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(clickUrl)
            writeString(headline)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchAdExtension> = object : Parcelable.Creator<SearchAdExtension> {
            override fun createFromParcel(source: Parcel): SearchAdExtension = SearchAdExtension(source)
            override fun newArray(size: Int): Array<SearchAdExtension?> = arrayOfNulls(size)
        }
    }
}

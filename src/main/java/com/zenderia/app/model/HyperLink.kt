/*
 * Carries a described link that Gson can read from JSON and that Android can pass through a
 * Parcel, for example inside an Intent.
 */
package com.zenderia.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HyperLink(
    @SerializedName("description")
    val description: String,
    @SerializedName("link")
    val link: String
) : Parcelable {
    val descriptionText: String get() = description

    val linkText: String get() = link

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HyperLink> = HyperLinkCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Writes description and then link, so createFromParcel must read them back in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(link)
    }

    class HyperLinkCreator : Parcelable.Creator<HyperLink> {
        override fun createFromParcel(parcel: Parcel): HyperLink {
            // The !! throws if either string comes back null.
            return HyperLink(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HyperLink?> {
            return arrayOfNulls(size)
        }
    }
}

package com.zenderia.app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A post head (the board's subject tag). id, code and headId name the same number; type 9 with
 * code 999 is the manager-only "all" entry.
 */
data class PostHead(
    @SerializedName("no") val code: Int = 0,
    @SerializedName("name") val title: String? = null,
    @SerializedName("level") val type: Int = 0,
    @SerializedName("icon") val hasIcon: Boolean = false,
) : Parcelable {
    val id: Int get() = code
    val headId: Int get() = code
    val headName: String? get() = title

    /** Code 0 lists the posts of every head; a list starts on it. */
    val isDefault: Boolean get() = code == 0

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(title)
        dest.writeInt(type)
        dest.writeInt(if (hasIcon) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostHead> {
            override fun createFromParcel(source: Parcel) =
                PostHead(source.readInt(), source.readString(), source.readInt(), source.readInt() == 1)

            override fun newArray(size: Int) = arrayOfNulls<PostHead>(size)
        }
    }
}

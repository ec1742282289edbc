/*
 * Carries a post number and an optional comment number through a Parcel as two ints, written and
 * read back in the same order.
 */
package com.zenderia.app.post

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class ListPostKey(
    val postNumber: Int,
    val commentNumber: Int? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListPostKey> = object : Parcelable.Creator<ListPostKey> {

            override fun createFromParcel(source: Parcel): ListPostKey {
                val postNumber = source.readInt()
                // The -1 written for a null comment number reads back as null, so a real comment
                // number of -1 also comes back as null.
                val commentNumber = source.readInt().takeUnless { it == -1 }
                return ListPostKey(postNumber, commentNumber)
            }

            override fun newArray(size: Int): Array<ListPostKey?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.postNumber)
        // -1 stands for a missing comment number
        dest.writeInt(this.commentNumber ?: -1)
    }

    override fun describeContents(): Int = 0
}

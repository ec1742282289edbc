/*
 * Holds a search result page, meaning the items, post numbers, query, paging state and counts, in
 * a form that can pass through a Parcel. The Parcel constructor must read the fields in exactly
 * the order writeToParcel writes them, because a Parcel has no field names. CREATOR is the static
 * entry point Android uses to rebuild an instance from a Parcel.
 */
package com.zenderia.app.post

import android.os.Parcel
import android.os.Parcelable
import com.zenderia.app.type.BoardType
import kotlin.jvm.JvmField

class SearchResultArchive(
    val items: List<SearchItem> = ArrayList(),

    val postNumbers: Set<Int> = LinkedHashSet(),

    var type: BoardType? = null,

    var query: String? = null,

    var hasMore: Boolean = false,

    var title: String? = null,

    var writer: String? = null,

    var boardId: String? = null,

    var page: Int = 0,

    var tag: String? = null,

    var total: Int = 0,

    var count: Int = 0
) : Parcelable {

    constructor(source: Parcel) : this(
        source.createTypedArrayList(SearchItem.CREATOR) ?: ArrayList(),
        source.createIntArray()?.toSet() ?: LinkedHashSet(),
        BoardType.values()[source.readInt()],
        source.readString(),
        1 == source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(items)
        // A set cannot hold duplicates, so the array written here has no repeated numbers.
        dest.writeIntArray(postNumbers.toIntArray())
        // A missing type is written as the first ordinal
        dest.writeInt(type?.ordinal ?: 0)
        dest.writeString(query)
        dest.writeInt(if (hasMore) 1 else 0)
        dest.writeString(title)
        dest.writeString(writer)
        dest.writeString(boardId)
        dest.writeInt(page)
        dest.writeString(tag)
        dest.writeInt(total)
        dest.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultArchive> = object : Parcelable.Creator<SearchResultArchive> {
            override fun createFromParcel(source: Parcel): SearchResultArchive {
                return SearchResultArchive(source)
            }

            override fun newArray(size: Int): Array<SearchResultArchive?> {
                // Returns an array of the requested size filled with nulls, as Parcelable array
                // creation requires.
                return arrayOfNulls(size)
            }
        }
    }
}

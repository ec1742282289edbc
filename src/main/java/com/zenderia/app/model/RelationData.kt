/*
 * Mirrors a relation response that Gson fills from JSON: a result and cause string, board counts,
 * gallery follow lists and dccon packages. Every property has a private setter, so outside code
 * can only read what deserialization set. Follow entries can be written to and read from a Parcel,
 * and the companion isNew checks their is_new marker.
 */
package com.zenderia.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RelationData {
    @SerializedName("result")
    var result: String? = null
        private set

    @SerializedName("cause")
    var cause: String? = null
        private set

    @SerializedName("total")
    var total: List<BoardCount>? = null
        private set

    @SerializedName("gallery")
    var gallery: List<FollowLists>? = null
        private set

    @SerializedName("dccon")
    var dccon: List<DcconPackage>? = null
        private set

    class BoardCount {
        @SerializedName("board_cnt")
        var boardCount: String? = null
            private set
    }

    /**
     * Each gallery item carries two separate Follow lists, from fwingList and followingList;
     * either stays null when its key is absent.
     */
    class FollowLists {
        @SerializedName("fwingList")
        var fwings: List<Follow>? = null
            private set

        @SerializedName("followingList")
        var followings: List<Follow>? = null
            private set
    }

    data class Follow(
        @SerializedName("ko_name")
        var name: String? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("minor")
        var isMinor: Boolean = false,
        @SerializedName("mini")
        var isMini: Boolean = false,
        @SerializedName("gall_state")
        var state: String? = null,
        @SerializedName("is_new")
        var newRelation: String? = null,
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them; each boolean was stored as
         * an int, so only 1 reads back as true.
         */
        constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            1 == source.readInt(),
            1 == source.readInt(),
            source.readString(),
            source.readString(),
        )

        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeString(name)
            dest.writeString(id)
            dest.writeInt(if (isMinor) 1 else 0)
            dest.writeInt(if (isMini) 1 else 0)
            dest.writeString(state)
            dest.writeString(newRelation)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Parcelable framework
             * looks for it.
             */
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<Follow> {
                    override fun createFromParcel(source: Parcel): Follow = Follow(source)

                    override fun newArray(size: Int) = arrayOfNulls<Follow>(size)
                }

            /**
             * True only for a non-null value containing A_NEW anywhere, so "A_NEW" and "X_A_NEW"
             * qualify while null and "" do not.
             */
            @JvmStatic
            fun isNew(value: String?): Boolean = null != value && value.contains("A_NEW")
        }
    }

    class DcconPackage {
        /**
         * Stays 0 when package_idx is absent, since Gson builds the object with its no-argument
         * constructor.
         */
        @SerializedName("package_idx")
        var packageIdx = 0
            private set

        @SerializedName("title")
        var title: String? = null
            private set

        @SerializedName("img")
        var image: String? = null
            private set

        @SerializedName("nick_name")
        var nickName: String? = null
            private set

        @SerializedName("description")
        var description: String? = null
            private set
    }
}

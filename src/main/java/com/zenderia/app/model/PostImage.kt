/*
 * PostImage holds an image's result, cause, path and clone path, filled from JSON through Gson's
 * serialized names and passed between Android components as a Parcelable. The Parcel constructor
 * reads the four strings in the order writeToParcel writes them, and CREATOR rebuilds instances
 * through it. The companion's matches compares image numbers obtained from extractNo, optionally
 * caching them per string in a caller-supplied map.
 */
package com.zenderia.app.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.zenderia.app.util.EmbedParser
import com.google.gson.annotations.SerializedName

data class PostImage(@SerializedName("result") var result: String? = null,
                     @SerializedName("cause") var cause: String? = null,
                     @SerializedName("img") var path: String? = null,
                     @SerializedName("img_clone") var clonePath: String? = null) : Parcelable {

    /**
     * With one argument the clone path starts equal to the path.
     */
    constructor(path: String) : this() {
        this.path = path
        this.clonePath = path
    }

    constructor(path: String, clonePath: String) : this() {
        this.path = path
        this.clonePath = clonePath
    }

    /**
     * Reading order must stay result, cause, path, clonePath to mirror writeToParcel; otherwise
     * fields come back swapped.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString(), source.readString(), source.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(result)
        dest.writeString(cause)
        dest.writeString(path)
        dest.writeString(clonePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PostImage> = object : Parcelable.Creator<PostImage> {
            override fun createFromParcel(source: Parcel): PostImage {
                return PostImage(source)
            }

            override fun newArray(size: Int): Array<PostImage?> {
                return arrayOfNulls(size)
            }
        }

        // Compares the image number of s with those of the image's path and clone path;
        // extracted numbers are cached in map when one is given.
        @JvmStatic
        fun matches(s: String?, second: PostImage, map: MutableMap<String, String?>? = null): Boolean {
            if (s == null) return false

            val no: String?
            if (map != null) {
                // Keyed by the raw string, so repeated checks of the same URL against many images
                // parse it once.
                no = map.getOrPut(s) { extractNo(s) } ?: extractNo(s)
            } else {
                no = extractNo(s)
            }

            // Here s is non-null, so no is non-null too, and a null path or clone path never
            // counts as a match.
            if (no == second.path?.let { map?.getOrPut(it) { extractNo(it) } ?: extractNo(it) }) return true
            if (no == second.clonePath?.let { map?.getOrPut(it) { extractNo(it) } ?: extractNo(it) }) return true
            return false
        }

        // Returns the "no" query parameter of a matching image URL, otherwise the input itself.
        private fun extractNo(s: String?) : String? {
            try {
                if (s != null && s.isNotEmpty()) {
                    if (!EmbedParser.instance.dcImagePattern.matcher(s).matches()) return s
                    val no = Uri.parse(s).getQueryParameter("no")
                    // A missing or empty "no" parameter falls through to returning the input.
                    if (no != null && no.isNotEmpty()) return no
                }
            } catch (ignored: Exception) {
            }
            // Parse failures and empty input both give back the input unchanged.
            return s
        }
    }
}

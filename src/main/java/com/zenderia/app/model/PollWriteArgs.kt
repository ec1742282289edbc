/*
 * Carries the fields of a poll write request as mutable Gson-serialized properties, with option
 * subjects and images held in string arrays. Kotlin arrays compare by identity, so equals and
 * hashCode are written by hand to make two instances with equal array contents count as equal and
 * hash alike.
 */
package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

class PollWriteArgs(
    @SerializedName("galleryId")
    var galleryId: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("permissionMemberType")
    var permissionMemberType: String? = null,

    @SerializedName("enableMultiSelect")
    var enableMultiSelect: Boolean = false,

    @SerializedName("multiCount")
    var multiCount: Int? = null,

    @SerializedName("enablePreview")
    var enablePreview: Boolean = false,

    @SerializedName("endDate")
    var endDate: String? = null,

    @SerializedName("pollSubjectList")
    var pollSubjectList: Array<String>? = null,

    @SerializedName("pollImageList")
    var pollImageList: Array<String>? = null,

    @SerializedName("pollCode")
    var pollCode: String? = null,

    @SerializedName("modifyNumber")
    var modifyNumber: Int? = null
) {
    /**
     * Compares every property in declaration order and returns false at the first mismatch; the
     * same-reference check short-circuits comparing an instance with itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // A null or differently classed argument fails here, so the cast below cannot throw.
        if (other == null || this.javaClass != other.javaClass) {
            return false
        }
        val another: PollWriteArgs = other as PollWriteArgs
        if (galleryId != another.galleryId) {
            return false
        }
        if (title != another.title) {
            return false
        }
        if (permissionMemberType != another.permissionMemberType) {
            return false
        }
        if (enableMultiSelect != another.enableMultiSelect) {
            return false
        }
        if (multiCount != another.multiCount) {
            return false
        }
        if (enablePreview != another.enablePreview) {
            return false
        }
        if (endDate != another.endDate) {
            return false
        }

        // Arrays use contentEquals, so two distinct arrays holding the same strings in the same
        // order match; null matches only null, and an empty array does not match null.
        if (pollSubjectList != null) {
            if (another.pollSubjectList == null) {
                return false
            }
            if (!(pollSubjectList as Array<String>).contentEquals(another.pollSubjectList as Array<String>)) {
                return false
            }
        } else if (another.pollSubjectList != null) {
            return false
        }
        if (pollImageList != null) {
            if (another.pollImageList == null) {
                return false
            }
            if (!(pollImageList as Array<String>).contentEquals(another.pollImageList as Array<String>)) {
                return false
            }
        } else if (another.pollImageList != null) {
            return false
        }
        if (pollCode != another.pollCode) {
            return false
        }
        if (modifyNumber != another.modifyNumber) {
            return false
        }
        return true
    }

    /**
     * Folds each property compared in equals with the usual multiply-by-31 scheme so equal
     * instances hash alike; a null field adds 0, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = galleryId?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (permissionMemberType?.hashCode() ?: 0)
        result = 31 * result + enableMultiSelect.hashCode()
        // The Int value itself serves as its hash, matching Int.hashCode.
        result = 31 * result + (multiCount ?: 0)
        result = 31 * result + enablePreview.hashCode()
        result = 31 * result + (endDate?.hashCode() ?: 0)
        // contentHashCode mirrors the contentEquals checks above, since the identity-based array
        // hashCode would give equal instances different hashes.
        result = 31 * result + (pollSubjectList?.contentHashCode() ?: 0)
        result = 31 * result + (pollImageList?.contentHashCode() ?: 0)
        result = 31 * result + (pollCode?.hashCode() ?: 0)
        result = 31 * result + (modifyNumber ?: 0)
        return result
    }
}

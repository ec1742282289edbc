/*
 * Holds one gallery's Gson-mapped fields (id, name, type code, manager type code, hidden flag) and
 * turns raw code strings into GalleryType or ManagerStatus values. The fields keep the raw strings
 * from the JSON. Callers pass them into parseGalleryType or parseManagerType to get an enum,
 * because both parsers read their argument and not the fields.
 */
package com.zenderia.app.model

import com.zenderia.app.type.GalleryType
import com.zenderia.app.type.ManagerStatus
import java.util.Locale

open class GalleryInfo2 {
    /**
     * 갤러리 아이디
     */
    @com.google.gson.annotations.SerializedName("gall_id")
    var galleryId: String? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * 갤러리 이름
     */
    @com.google.gson.annotations.SerializedName("gall_koname")
    var galleryName: String? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * 갤러리 타입(code)
     *
     * @see GalleryType.code
     */
    @com.google.gson.annotations.SerializedName("gall_type")
    var galleryType: String? = null
        get() = field
        set(value) {
            field = value
        }

    @com.google.gson.annotations.SerializedName("manager_type")
    var managerType: String? = null
        get() = field
        set(value) {
            field = value
        }

    @com.google.gson.annotations.SerializedName("gall_hide")
    var galleryHide: Int? = null
        get() = field
        set(value) {
            field = value
        }

    @com.google.gson.annotations.SerializedName("transfer")
    val transfer: String = "xxxxxx"

    /**
     * Uppercases with Locale.ROOT so the match does not change with the device locale. A null
     * value, an empty string or any unmatched code returns null, and a code holding lowercase
     * letters could never match.
     */
    fun parseGalleryType(value: String?): GalleryType? {
        return when(value?.uppercase(Locale.ROOT)) {
            com.zenderia.app.type.GalleryType.MINOR.code -> com.zenderia.app.type.GalleryType.MINOR
            com.zenderia.app.type.GalleryType.MINI.code -> com.zenderia.app.type.GalleryType.MINI
            com.zenderia.app.type.GalleryType.PERSON.code -> com.zenderia.app.type.GalleryType.PERSON
            else -> null
        }
    }

    /**
     * Matches the same way as parseGalleryType, over four ManagerStatus codes. An unknown or null
     * value gives null rather than throwing, so callers must handle null.
     */
    fun parseManagerType(value: String?): ManagerStatus? {
        return when(value?.uppercase(Locale.ROOT)) {
            com.zenderia.app.type.ManagerStatus.MANAGER.code -> com.zenderia.app.type.ManagerStatus.MANAGER
            com.zenderia.app.type.ManagerStatus.SUB_MANAGER.code -> com.zenderia.app.type.ManagerStatus.SUB_MANAGER
            com.zenderia.app.type.ManagerStatus.IN_REVIEW.code -> com.zenderia.app.type.ManagerStatus.IN_REVIEW
            com.zenderia.app.type.ManagerStatus.TRANSFER.code -> com.zenderia.app.type.ManagerStatus.TRANSFER
            else -> null
        }
    }
}

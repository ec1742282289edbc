/*
 * A Realm-stored archive entry whose seven fields are private, so code outside the class sets them
 * only through the matching write methods.
 */
package com.zenderia.app.realm

import io.realm.RealmObject

/**
 * An archive entry built from a stored post archive or post history row.
 */
open class ArchiveItem : RealmObject() {
    private var id: Long = 0
    private var galleryId: String? = null
    private var gallery: String? = null
    private var timestamp: Long = 0
    private var author: String? = null
    private var path: String? = null
    private var articleNumber: String? = null

    /**
     * Each writer assigns its field as given, with no check, so null strings and a zero id or
     * timestamp are stored as they are.
     */
    fun writeId(value: Long) { id = value }
    fun writeGalleryId(value: String?) { galleryId = value }
    fun writeGallery(value: String?) { gallery = value }
    fun writeTimestamp(value: Long) { timestamp = value }
    fun writeAuthor(value: String?) { author = value }
    fun writePath(value: String?) { path = value }
    fun writeArticleNumber(value: String?) { articleNumber = value }
}

/*
 * A Realm-stored archived voice comment keyed by a unique string; its other fields are private and
 * reached through read and write methods, with folder linking to an ArchiveFolderChild row.
 */
package com.zenderia.app.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * An archived voice comment, filed in an archive folder like PostArchive.
 */
open class ArchiveVoiceRealm : RealmObject() {
    @PrimaryKey
    var key: String? = null
    private var source: String? = null
    private var galleryId: String? = null
    private var name: String? = null
    private var author: String? = null
    private var path: String? = null
    private var url: String? = null
    private var folder: ArchiveFolderChild? = null

    fun readGalleryId(): String? = galleryId
    fun readName(): String? = name
    fun readAuthor(): String? = author
    fun readPath(): String? = path
    fun readUrl(): String? = url
    fun readFolder(): ArchiveFolderChild? = folder

    /**
     * Only galleryId, name, path and url have writers in this class; author and folder can only be
     * read.
     */
    fun writeGalleryId(value: String?) { galleryId = value }
    fun writeName(value: String?) { name = value }
    fun writePath(value: String?) { path = value }
    fun writeUrl(value: String?) { url = value }
}

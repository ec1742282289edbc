/*
 * Stores archived post records in Realm, keyed by a gallery id and a number, and turns a stored
 * record into an ArchiveItem. makeArchiveKey joins the two with an underscore, e.g. "g1" and 5
 * give "g1_5", and a null gallery id gives "_5". findArchive reads the row through a short-lived
 * default Realm, and buildArchiveItem copies that row's fields onto a new ArchiveItem.
 */
package com.zenderia.app.realm

import com.zenderia.app.util.TextUtils2
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

/**
 * 글 보관함 기록 데이터
 *
 */
open class PostArchive : RealmObject() {

    @PrimaryKey
    private var key: String? = null
    /**
     * Realm rejects a null galleryId when the object is written, though the Kotlin type still
     * allows null before then.
     */
    @Required
    private var galleryId: String? = null
    private var name: String? = null
    private var count: Int? = null
    private var size: Int = 0
    private var author: String? = null
    private var url: String? = null
    private var path: String? = null
    private var folder: ArchiveFolderChild? = null
    @Required
    private var time: Long = 0

    fun readArchiveKey():String? = key
    fun readGalleryId():String? = galleryId
    fun readName():String? = name
    fun readUrl():String? = url
    fun readPath():String? = path
    fun readAuthor():String? = author
    fun readTimestamp():Long = time
    fun readType():ArchiveFolderChild? = folder
    fun readCount():Int? = count
    fun readSize():Int = size

    fun writeArchiveKey(value:String?) {key = value }
    fun writeGalleryId(value:String?) {galleryId = value }
    fun writeName(value:String?) {name = value}
    fun writeUrl(value: String?) {url = value }
    fun writePath(value:String?) {path = value }
    fun writeAuthor(value:String?) {author = value }
    fun writeTimestamp(value:Long) {time = value }
    fun writeType(value:ArchiveFolderChild?) {folder = value }
    fun writeCount(value:Int?) {count = value }
    fun writeSize(value: Int) {size = value }

    companion object {

        /**
         * 보관키 값으로 데이터 찾기
         *
         * @param key 보관키 값
         * @return [PostArchive]
         */
        @JvmStatic
        fun findArchive(key: String?): PostArchive? {
            // copyFromRealm returns an unmanaged object, which stays readable after use closes the
            // instance.
            return Realm.getDefaultInstance().use { realm ->
                realm.where(PostArchive::class.java).equalTo("key", key).findFirst()?.let { realm.copyFromRealm(it) }
            }
        }

        /**
         * 갤러리 식별자 및 순번으로 보관키 값 생성
         *
         * @param galleryId 기록 데이터 갤러리 ID
         * @param number 글 순번
         * @return 실제 보관키 값
         */
        @JvmStatic
        fun makeArchiveKey(galleryId: String? = "", number: Int):String = "${ galleryId ?: "" }_${number}"

        /**
         * 보관함 기록 데이터를 빌드한다.
         *
         * @param findId 기록 보관키
         * @param number 기록 보관 순번
         * @return [ArchiveItem]
         */
        @JvmStatic
        fun buildArchiveItem(findId:String, number: Int): ArchiveItem? {
            // A key with no stored record gives null rather than an empty item.
            val data = findArchive(findId) ?: return null
            return ArchiveItem().also {
                // Adding number gives different ids to items built in the same millisecond: at
                // 1,000 ms, numbers 0 and 1 give 1,000 and 1,001.
                it.writeId(System.currentTimeMillis() + number)
                it.writeGalleryId(data.readGalleryId())
                it.writeGallery(data.readName())
                // The timestamp is parsed from the stored url text with TextUtils2.parseDate; a
                // null url is parsed as an empty string, and a null result becomes 0.
                it.writeTimestamp(TextUtils2.parseDate(data.readUrl() ?: "")?.time ?: 0)
                it.writeAuthor(data.readAuthor())
                it.writePath(data.readPath())
                // The article number receives the stored size as decimal text, e.g. size 42
                // becomes "42"; count is not copied.
                it.writeArticleNumber(data.readSize().toString())
            }
        }

    }
}

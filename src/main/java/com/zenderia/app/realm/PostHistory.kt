/*
 * Keeps per-post history records in Realm, one row per key, with flags for viewed, synced,
 * deleted, favorite, hidden and locked states plus dates and text. Lookups open the default Realm,
 * close it before returning and hand back detached copies. findHistories returns a gallery's rows,
 * largest timestamp first, and findHistory returns one row by key. buildHistoryItem maps a found
 * row onto the same ArchiveItem fields that PostArchive.buildArchiveItem fills, so both kinds of
 * record can be shown as one item type.
 */
package com.zenderia.app.realm

import com.zenderia.app.util.TextUtils2
import io.realm.Realm
import io.realm.RealmObject
import io.realm.Sort
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.util.Date

/**
 * 글 기록 데이터
 *
 */
open class PostHistory : RealmObject() {

    /**
     * Built by makeHistoryKey: gallery "g1" and number 7 give "g1_7", and a null gallery id gives
     * "_7".
     */
    @PrimaryKey
    private var key: String? = null // GalleryId_Article
    @Required
    private var galleryId: String? = null // DC 갤러리 식별자
    private var galleryName: String? = null
    private var pageNumber: Int? = null
    /**
     * Copied as text into the item's article number by buildHistoryItem.
     */
    private var position: Int = 0 // 글 순번
    private var wasViewed: Boolean = false
    private var isSynced: Boolean = false
    private var isDeleted: Boolean = false
    /**
     * The Date fields are stored apart from timestamp and may stay null; no shown lookup sorts or
     * filters on them.
     */
    private var viewedAt: Date? = null
    private var createdAt: Date? = null
    private var isFavorite: Boolean = false
    private var isHidden: Boolean = false
    private var isLocked: Boolean = false
    private var authorName: String? = null
    private var title: String? = null
    private var content: String? = null
    /**
     * Sort key for findHistories, largest value first.
     */
    @Required
    private var timestamp: Long = 0L

    fun readHistoryKey():String? = key
    fun readPosition():Int = position
    fun readWasViewed():Boolean = wasViewed
    fun readDeleted():Boolean = isDeleted
    fun readViewedAt():Date? = viewedAt
    fun readCreatedAt():Date? = createdAt
    fun readGalleryName():String? = galleryName
    fun readGalleryId():String? = galleryId
    fun readPageNumber():Int? = pageNumber
    fun readSynced():Boolean = isSynced
    fun readFavorite():Boolean = isFavorite
    fun readLocked():Boolean = isLocked
    fun readAuthorName():String? = authorName
    fun readTimestamp():Long = timestamp
    fun readContent():String? = content
    fun readHidden():Boolean = isHidden
    fun readTitle():String? = title
    fun writeHistoryKey(value:String?) {key = value }
    fun writePosition(value:Int) {position = value }
    fun writeWasViewed(value:Boolean) {wasViewed = value }
    fun writeDeleted(value:Boolean) {isDeleted = value}
    fun writeViewedAt(value:Date?) {viewedAt = value }
    fun writeCreatedAt(value: Date?) {createdAt = value }
    fun writeGalleryName(value:String?) {galleryName = value}
    fun writeGalleryId(value: String?) {galleryId = value }
    fun writePageNumber(value:Int?) {pageNumber = value }
    fun writeSynced(value:Boolean) {isSynced = value }
    fun writeFavorite(value:Boolean) {isFavorite = value }
    fun writeLocked(value:Boolean) {isLocked = value }
    fun writeAuthorName(value:String?) {authorName = value }
    fun writeTimestamp(value: Long) {timestamp = value }
    fun writeContent(value:String?) {content = value }
    fun writeHidden(value:Boolean) {isHidden = value}
    fun writeTitle(value:String?) {title = value}

    companion object {

        /**
         * 갤러리 식별자로 기록 리스트를 날짜 역순으로 찾기
         * @return 해당 갤러리의 기록 리스트
         */
        @JvmStatic
        fun findHistories(galleryId:String): List<PostHistory>? =
            Realm.getDefaultInstance().use { realm ->
                realm.where(PostHistory::class.java)
                    .equalTo("galleryId", galleryId)
                    .sort("timestamp", Sort.DESCENDING)
                    .findAll()
                    .let { realm.copyFromRealm(it) }
            }

        /**
         * Changes made to the returned copy don't reach the database unless it is written back in
         * a transaction.
         */
        @JvmStatic
        fun findHistory(key: String?): PostHistory? {
            return Realm.getDefaultInstance().use { realm ->
                realm.where(PostHistory::class.java).equalTo("key", key).findFirst()
                    ?.let { realm.copyFromRealm(it) }
            }
        }

        /**
         * 갤러리 식별자 및 순번으로 히스토리 키 값 생성
         *
         * @param galleryId 기록 데이터 갤러리 ID
         * @param number 글 순번
         * @return 실제 보관키 값
         */
        @JvmStatic
        fun makeHistoryKey(galleryId: String? = "", number: Int):String = "${ galleryId ?: "" }_${number}"

        /**
         * 보관함 기록 데이터를 빌드한다.
         *
         * @param findId 기록 보관키
         * @param number 기록 보관 순번
         * @return [ArchiveItem]
         */
        @JvmStatic
        fun buildHistoryItem(findId:String, number: Int): ArchiveItem? {
            // Returns null when findHistory finds no row, so callers can skip keys whose records
            // are gone.
            val data = findHistory(findId) ?: return null
            return ArchiveItem().also {
                // Adding number gives different ids to items built in the same millisecond, e.g.
                // 2,000 ms with number 3 gives 2,003.
                it.writeId(System.currentTimeMillis() + number)
                it.writeGalleryId(data.readGalleryId())
                it.writeGallery(data.readGalleryName())
                // The timestamp is parsed from the stored title text, not taken from the row's
                // timestamp field; a null title is parsed as an empty string, and a null result
                // becomes 0.
                it.writeTimestamp(TextUtils2.parseDate(data.readTitle() ?: "")?.time ?: 0)
                it.writeAuthor(data.readAuthorName())
                // The item's path slot receives the stored content text.
                it.writePath(data.readContent())
                // Position becomes decimal text, e.g. 12 gives "12".
                it.writeArticleNumber(data.readPosition().toString())
            }
        }
    }
}

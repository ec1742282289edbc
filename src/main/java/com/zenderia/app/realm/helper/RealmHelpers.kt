package com.zenderia.app.realm.helper

import com.zenderia.app.model.PostInfo
import com.zenderia.app.realm.ArchiveVoiceRealm
import com.zenderia.app.realm.PostArchive
import com.zenderia.app.realm.PostHistory
import com.zenderia.app.realm.RecentSearch
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.response.PostHead
import io.realm.Realm

/**
 * Lookups and writes on the local data that several screens share.
 */
object RealmHelpers {
    /**
     * The heads of each gallery whose info was fetched, with the time it was fetched.
     */
    private val headCache = HashMap<String, Pair<Long, List<PostHead>>>()

    @JvmStatic
    fun saveGalleryInfo(info: GalleryInfo) {
        val galleryId = info.id ?: return
        headCache[galleryId] = System.currentTimeMillis() to (info.heads ?: emptyList())
    }

    /**
     * The time the gallery's heads were saved and the heads, or null when none were saved.
     */
    @JvmStatic
    fun cachedHeads(galleryId: String): Pair<Long, List<PostHead>>? = headCache[galleryId]

    /**
     * Counts one more search of the text, adding it as new when it was never searched.
     */
    @JvmStatic
    fun saveRecentSearch(type: Int, text: String) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val stored = it.where(RecentSearch::class.java)
                    .equalTo("key", RecentSearch.makeKey(type, text))
                    .findFirst()
                if (stored == null) {
                    it.copyToRealm(RecentSearch.create(type, text))
                } else {
                    stored.count++
                    stored.time = System.currentTimeMillis()
                }
            }
        }
    }

    @JvmStatic
    fun findPost(realm: Realm, galleryId: String?, position: Int): PostHistory? =
        realm.where(PostHistory::class.java)
            .equalTo("key", PostHistory.makeHistoryKey(galleryId, position))
            .findFirst()

    /**
     * What read gives for the post's history row, or null when the post has none.
     */
    @JvmStatic
    fun <T> readHistory(galleryId: String?, postNumber: Int, read: (PostHistory) -> T): T? =
        Realm.getDefaultInstance().use { realm -> findPost(realm, galleryId, postNumber)?.let(read) }

    /**
     * Changes the post's history row in a transaction, adding the row when the post has none.
     */
    @JvmStatic
    fun updateHistory(galleryId: String?, position: Int, change: (PostHistory) -> Unit) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val post = findPost(it, galleryId, position) ?: it.copyToRealm(PostHistory().apply {
                    writeHistoryKey(PostHistory.makeHistoryKey(galleryId, position))
                    writeGalleryId(galleryId)
                    writePosition(position)
                    writeTimestamp(System.currentTimeMillis())
                })
                change(post)
            }
        }
    }

    @JvmStatic
    fun updateHistory(postInfo: PostInfo, change: (PostHistory) -> Unit) =
        updateHistory(postInfo.galleryId, postInfo.postNumber, change)

    @JvmStatic
    fun findArchive(realm: Realm, galleryId: String?, number: Int): PostArchive? =
        realm.where(PostArchive::class.java)
            .equalTo("key", PostArchive.makeArchiveKey(galleryId, number))
            .findFirst()

    @JvmStatic
    fun findVoice(realm: Realm, key: String?): ArchiveVoiceRealm? =
        realm.where(ArchiveVoiceRealm::class.java).equalTo("key", key).findFirst()
}

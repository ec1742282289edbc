/*
 * Realm read, count and delete helpers for saved hosts, reply keys, archived posts and voice
 * entries, recent searches, login accounts and the recent gallery list. Most calls open the
 * default Realm inside `use`, so that instance is closed when the call returns; insertHosts and
 * clearHosts can instead work on a caller's open realm, and findHosts returns live results. Every
 * write runs through transact, which joins a transaction already open on the realm. Pin and time
 * values on ArticleRecord are kept by updatePin, saveGallery and reorderGalleries: pinned records
 * hold a positive pin, unpinned ones hold 0.
 */
package com.zenderia.app.realm.helper

import com.zenderia.app.archive.view.bottomsheet.ArchiveGalleryStat
import com.zenderia.app.realm.ArchiveVoiceRealm
import com.zenderia.app.realm.ArticleRecord
import com.zenderia.app.realm.DraftText
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.realm.PostArchive
import com.zenderia.app.realm.PostHistory
import com.zenderia.app.realm.RecentSearch
import com.zenderia.app.realm.ReplyKey
import com.zenderia.app.realm.helper.ArchiveHelper.ArchiveType
import com.zenderia.app.type.GalleryType
import io.realm.Realm
import io.realm.RealmResults
import io.realm.RealmModel

object RealmDAO {
    /**
     * Builds per-gallery counts for any archive model; the two lambdas read the id and name from a
     * row, so the same query and sort serve PostArchive and ArchiveVoiceRealm.
     */
    private inline fun <reified T : RealmModel> findGalleries(
        galleryIdOf: T.() -> String,
        galleryNameOf: T.() -> String,
    ): List<ArchiveGalleryStat> {
        return Realm.getDefaultInstance().use { realm ->
            val entries = realm.where(T::class.java).distinct("galleryId").findAll()
                .map { GalleryEntry(galleryId = galleryIdOf(it), galleryName = galleryNameOf(it)) }
            // One count query runs per distinct gallery. Entries are equal only by id, so
            // associateWith keeps one key per gallery id even if names differ.
            val counts = entries.associateWith { realm.where(T::class.java).equalTo("galleryId", it.galleryId).count() }
            // The order is by name, then by the type code derived from the id, then by the id.
            counts.toSortedMap { a: GalleryEntry, b: GalleryEntry ->
                compareValuesBy(a, b, { it.galleryName }, { it.galleryType }, { it.galleryId })
            }.map { (gallery, count) ->
                ArchiveGalleryStat(gallery.galleryName, gallery.galleryId, count.toInt())
            }
        }
    }

    // Runs the block inside a transaction, joining one that is already open.
    private fun Realm.transact(block: Realm.() -> Unit) {
        // Only the call that began the transaction commits or cancels it; a nested call leaves
        // both to the outer one.
        val own = !isInTransaction()
        if (own) beginTransaction()
        try {
            block()
            if (own) commitTransaction()
        } catch (e: Throwable) {
            // The isInTransaction check avoids cancelling when the block itself already ended the
            // transaction; the error is rethrown either way.
            if (own && isInTransaction()) cancelTransaction()
            throw e
        }
    }

    /**
     * An open realm passed in is used and left open for its owner; a null or closed one falls back
     * to a default instance that is closed after the block.
     */
    private inline fun <T> withRealm(realm: Realm?, block: Realm.() -> T): T =
        if (realm != null && !realm.isClosed) realm.block()
        else Realm.getDefaultInstance().use { it.block() }

    fun insertHost(host: String) {
        Realm.getDefaultInstance().use { realm ->
            realm.transact {
                insertOrUpdate(DraftText().also { it.text = host })
            }
        }
    }

    /** Live results need an open realm: for a closed one a default instance is opened and left to the results' realm. */
    fun findHosts(realm: Realm): RealmResults<DraftText> =
        if (realm.isClosed) Realm.getDefaultInstance().where(DraftText::class.java).findAll()
        else realm.where(DraftText::class.java).findAll()

    /**
     * The realm comes first with a default, so callers that omit it must name the hosts argument.
     */
    fun insertHosts(realm: Realm? = null, hosts: List<String>) {
        withRealm(realm) {
            transact {
                // Each host becomes a new DraftText through insert, not insertOrUpdate.
                insert(hosts.map { DraftText().also { m -> m.text = it } })
            }
        }
    }

    fun clearHosts(realm: Realm? = null) {
        withRealm(realm) {
            transact {
                where(DraftText::class.java).findAll().deleteAllFromRealm()
            }
        }
    }

    fun hasHost(host: String): Boolean =
        Realm.getDefaultInstance().use { it.where(DraftText::class.java).equalTo("text", host).findFirst() != null }

    fun deleteHost(host: String) {
        Realm.getDefaultInstance().use { realm ->
            realm.transact {
                where(DraftText::class.java).equalTo("text", host).findAll().deleteAllFromRealm()
            }
        }
    }

    fun updateArchives(archives: List<PostArchive>) {
        Realm.getDefaultInstance().use { realm ->
            realm.transact {
                // If no user id is available, every archive maps to null and an empty list is
                // written.
                val gallogId = LoginAccount.currentUserId()
                val records = archives.mapNotNull { archive ->
                    val galleryId = archive.readGalleryId()
                    // readSize is passed as the second part of the key, turned into a string.
                    val pid = archive.readSize()
                    // Archives without a gallery id are skipped, not stored with a blank key.
                    if (galleryId != null && gallogId != null)
                        ReplyKey().also { it.key = ReplyKey.makeKey(galleryId, pid.toString(), gallogId) }
                    else null
                }
                insertOrUpdate(records)
            }
        }
    }

    /**
     * Returns the subset of targetKeys that already exist as ReplyKey rows, so callers can tell
     * which ones are known.
     */
    fun findExistingKeys(targetKeys: Set<String>): Set<String> {
        return Realm.getDefaultInstance().use { realm ->
            realm.where(ReplyKey::class.java).`in`("key", targetKeys.toTypedArray()).findAll()
                .map { it.key }.toSet()
        }
    }

    fun listGalleries(type: ArchiveType): List<ArchiveGalleryStat> {
        return when (type) {
            // A missing id or name becomes an empty string, so such rows still group and sort.
            ArchiveType.POST -> findGalleries<PostArchive>(
                { this.readGalleryId() ?: "" }, { this.readName() ?: "" }
            )

            ArchiveType.VOICE -> findGalleries<ArchiveVoiceRealm>(
                { this.readGalleryId() ?: "" }, { this.readName() ?: "" }
            )
        }
    }

    fun countArchives(type: ArchiveType, folderId: Long?): Int {
        return Realm.getDefaultInstance().use { realm ->
            val query = when (type) {
                ArchiveType.POST -> realm.where(PostArchive::class.java)
                ArchiveType.VOICE -> realm.where(ArchiveVoiceRealm::class.java)
            }
            // Both null and -1 mean all folders: folderId 7 counts rows whose folder key is 7,
            // while -1 counts every row of the type.
            if (folderId != null && folderId != -1L) query.equalTo("folder.key", folderId).count().toInt() else
                query.count().toInt()
        }
    }

    fun countByFolderName(type: ArchiveType, folderName: String?): Int =
        Realm.getDefaultInstance().use { realm ->
            val query = when (type) {
                ArchiveType.POST -> realm.where(PostArchive::class.java)
                ArchiveType.VOICE -> realm.where(ArchiveVoiceRealm::class.java)
            }
            // A null name counts every row of the type instead of rows with no folder.
            if (folderName != null) query.equalTo("folder.name", folderName).count().toInt() else
                query.count().toInt()
        }

    fun deleteArchive(type: ArchiveType, key: String) {
        Realm.getDefaultInstance().use { realm ->
            realm.transact {
                val query = when (type) {
                    // Posts are matched on their key field, voice entries on their source field;
                    // every match is deleted.
                    ArchiveType.POST -> where(PostArchive::class.java).equalTo("key", key)
                    ArchiveType.VOICE -> where(ArchiveVoiceRealm::class.java).equalTo("source", key)
                }
                query.findAll().deleteAllFromRealm()
            }
        }
    }

    /**
     * Only PostArchive rows are touched, whatever the archive type in use.
     */
    fun deleteArchivesByKeys(keys: List<String>) {
        Realm.getDefaultInstance().use { realm ->
            realm.transact {
                where(PostArchive::class.java).`in`("key", keys.toTypedArray()).findAll().deleteAllFromRealm()
            }
        }
    }

    fun deleteRecentSearch(recentSearch: RecentSearch) {
        Realm.getDefaultInstance().use { realm ->
            realm.transact {
                where(RecentSearch::class.java).equalTo("key", recentSearch.key).findAll().deleteAllFromRealm()
            }
        }
    }

    fun deleteGalleries(galleryIds: Set<String>) {
        Realm.getDefaultInstance().use { realm ->
            realm.transact {
                where(ArticleRecord::class.java).`in`("galleryId", galleryIds.toTypedArray())
                    .findAll().deleteAllFromRealm()
            }
        }
    }

    fun hasSimpleLogin(): Boolean {
        return Realm.getDefaultInstance().use { realm ->
            realm.where(LoginAccount::class.java).equalTo("flagSimple", true).findFirst() != null
        }
    }

    fun isBoardEmpty(): Boolean = Realm.getDefaultInstance()
        .use { realm -> realm.where(PostArchive::class.java).count() == 0L }

    fun isSearchEmpty(): Boolean =
        Realm.getDefaultInstance().use { realm -> realm.where(PostHistory::class.java).count() == 0L }

    /**
     * max returns null when there are no records, so an empty table gives 0 and the first pin
     * becomes 1.
     */
    fun getMaxPin(): Int =
        Realm.getDefaultInstance().use { it.where(ArticleRecord::class.java).max("pin")?.toInt() ?: 0 }

    fun countGalleries(): Int =
        Realm.getDefaultInstance().use { it.where(ArticleRecord::class.java).count().toInt() }

    fun updatePin(galleryId: String?, pinned: Boolean) {
        Realm.getDefaultInstance().use { realm ->
            realm.transact {
                // A null galleryId is passed through to the query as it is; when nothing matches,
                // nothing changes.
                val record = where(ArticleRecord::class.java).equalTo("galleryId", galleryId).findFirst()
                if (record != null) {
                    // Pinning puts the record above the others: with a current maximum pin of 3 it
                    // gets 4. Unpinning sets 0; either way the time is refreshed.
                    record.pin = if (pinned) getMaxPin() + 1 else 0
                    record.time = System.currentTimeMillis()
                }
            }
        }
    }

    /** Records a visit of a gallery for the recent grid, newest first; a pinned gallery keeps its pin. */
    fun saveGallery(galleryId: String, galleryName: String?, galleryType: Int) {
        Realm.getDefaultInstance().use { realm ->
            realm.transact {
                // The stored record is read before it is replaced, so its image and pin survive
                // the update.
                val old = where(ArticleRecord::class.java).equalTo("galleryId", galleryId).findFirst()
                insertOrUpdate(ArticleRecord().also {
                    it.galleryId = galleryId
                    it.galleryName = galleryName
                    // The image is only carried over; this method never sets a new one.
                    it.galleryImage = old?.galleryImage
                    it.galleryType = galleryType
                    it.pin = old?.pin ?: 0
                    it.time = System.currentTimeMillis()
                })
            }
        }
    }

    // Renumbers pins (or timestamps when nothing is pinned) downwards in the given order.
    fun reorderGalleries(freezeItems: List<ArticleRecord>) {
        Realm.getDefaultInstance().use { realm ->
            realm.transact {
                // Only the ids of the given items are used; the records are read again inside the
                // transaction so the managed copies are changed.
                val galleryIds = freezeItems.map { it.galleryId }
                val map = where(ArticleRecord::class.java).`in`("galleryId", galleryIds.toTypedArray())
                    .findAll().associateBy { it.galleryId }
                // Ids with no stored record are dropped, and the order of freezeItems is kept.
                val managed = galleryIds.mapNotNull { map[it] }
                if (managed.isNotEmpty()) {
                    // If any record is pinned, the pins of pinned records are renumbered. Otherwise timestamps are.
                    val pinned = managed.filter { it.pin > 0 }
                    val hasPinned = pinned.isNotEmpty()
                    // Taking at least the number of pinned records keeps every new pin positive:
                    // pins 2, 5, 1 in that order become 5, 4, 3, while 1, 1, 1 become 3, 2, 1.
                    // Unpinned records in the list keep pin 0 and their time.
                    val max = if (hasPinned) maxOf(pinned.maxOf { it.pin.toLong() }, pinned.size.toLong())
                    else managed.maxOf { it.time }
                    (if (hasPinned) pinned else managed).forEachIndexed { index, record ->
                        if (hasPinned) record.pin = (max - index).toInt()
                        else record.time = max - index
                    }
                    insertOrUpdate(managed)
                }
            }
        }
    }

    /**
     * Key for grouping the gallery stats; only the id takes part in equality and hashing.
     */
    private class GalleryEntry(
        val galleryId: String,
        val galleryName: String,
    ) {
        /**
         * Computed once per entry from the id so the sort can compare it.
         */
        val galleryType: Int = GalleryType.of(galleryId).value

        override fun equals(other: Any?): Boolean =
            this === other || other is GalleryEntry && galleryId == other.galleryId

        override fun hashCode(): Int = galleryId.hashCode()
    }
}

/*
 * Keeps per-gallery settings and reading state in Realm, with one GalleryParams row per gallery
 * id, and offers companion helpers that read or change that row. Most helpers open the default
 * Realm with use, so it is closed on return, and then go through findOrCreate, which returns the
 * stored row or inserts a new one keyed by the id. Writers make their change inside
 * executeTransactionIfNeeded or executeTransaction. getIdPair copies data out of Realm before the
 * instance closes, and getAllowedPostIds and pickHead build on it to filter post ids against the
 * hidden list.
 */
package com.zenderia.app.realm

import com.zenderia.app.internal.executeTransactionIfNeeded
import com.zenderia.app.response.PostHead
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm model class; it must stay open so Realm can subclass it, and its private fields are
 * reached only through the accessors below.
 */
open class GalleryParams : RealmObject() {

    /**
     * Primary key, so at most one row exists per gallery id; findOrCreate relies on this when it
     * queries "galleryId".
     */
    @PrimaryKey
    private var galleryId: String? = null
    private var galleryTitle: String? = null
    private var galleryUrl: String? = null
    private var galleryImage: String? = null
    /**
     * New rows start with a page limit of 10 until updateSettings stores another value.
     */
    private var pageLimit: Long = 10
    private var favorite: Boolean = false
    private var hidden: Boolean = false
    /**
     * The three timestamps stay 0 until a touch helper stores System.currentTimeMillis();
     * getSyncTime and getLastRead also report 0 when the lookup fails.
     */
    private var lastSync: Long = 0
    private var lastRead: Long = 0
    private var lastVisit: Long = 0
    /**
     * Ids here are dropped from the listed ids by getAllowedPostIds.
     */
    private var hiddenPostIds: RealmList<Int> = RealmList()
    private var listedPostIds: RealmList<Int> = RealmList()

    fun isFavorite(): Boolean {
        return favorite
    }

    fun getPageLimit(): Long {
        return pageLimit
    }

    fun isHidden(): Boolean {
        return hidden
    }

    fun getGalleryId(): String? {
        return galleryId
    }

    fun getHiddenPostIds(): RealmList<Int> {
        return hiddenPostIds
    }

    fun getGalleryUrl(): String? {
        return galleryUrl
    }

    fun getLastVisit(): Long {
        return lastVisit
    }

    fun getGalleryImage(): String? {
        return galleryImage
    }

    fun getGalleryTitle(): String? {
        return galleryTitle
    }

    fun getListedPostIds(): RealmList<Int> {
        return listedPostIds
    }

    fun getLastSync(): Long {
        return lastSync
    }

    fun getLastRead(): Long {
        return lastRead
    }

    fun setFavorite(favorite: Boolean) {
        this.favorite = favorite
    }

    fun setPageLimit(pageLimit: Long) {
        this.pageLimit = pageLimit
    }

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
    }

    fun setGalleryId(galleryId: String?) {
        this.galleryId = galleryId
    }

    fun setHiddenPostIds(hiddenPostIds: RealmList<Int>) {
        this.hiddenPostIds = hiddenPostIds
    }

    fun setGalleryUrl(galleryUrl: String?) {
        this.galleryUrl = galleryUrl
    }

    fun setLastVisit(lastVisit: Long) {
        this.lastVisit = lastVisit
    }

    fun setGalleryImage(galleryImage: String?) {
        this.galleryImage = galleryImage
    }

    fun setGalleryTitle(galleryTitle: String?) {
        this.galleryTitle = galleryTitle
    }

    fun setListedPostIds(listedPostIds: RealmList<Int>) {
        this.listedPostIds = listedPostIds
    }

    fun setLastSync(lastSync: Long) {
        this.lastSync = lastSync
    }

    fun setLastRead(lastRead: Long) {
        this.lastRead = lastRead
    }

    companion object {
        // Looks up the stored params of a gallery, creating them when missing; null on any failure.
        fun findOrCreate(realm: Realm, galleryId: String?): GalleryParams? {
            try {
                // The query string must match the field name galleryId; if the field were renamed,
                // every lookup would miss and fall through to creating a row.
                return realm.where(GalleryParams::class.java)
                        .equalTo("galleryId", galleryId)
                        .findFirst()
                        ?: realm.executeTransactionIfNeeded {
                            // Reached whenever findFirst returns null, so read helpers such as
                            // getSyncTime insert an empty row for an unknown gallery as a side
                            // effect.
                            copyToRealm(GalleryParams().apply { setGalleryId(galleryId) })
                        }
            } catch (e: Exception) {
                // Any exception, from the query or the insert, becomes null, so every caller uses
                // safe calls on the result.
                return null
            }
        }

        fun updateSettings(
                realm: Realm,
                gallId: String?,
                isFavorite: Boolean,
                pageLimit: Long
        ) = realm.executeTransaction {
            // The row is created when missing, so saving settings for a new gallery both inserts
            // and fills it in one transaction.
            findOrCreate(it!!, gallId)?.apply {
                setFavorite(isFavorite)
                setPageLimit(pageLimit)
            }
        }

        /**
         * Unlike the clear helpers, this helper and the touch helpers only update an existing row;
         * for an unknown id the safe call skips the write and nothing is created.
         */
        fun setFlagged(gallId: String, flagged: Boolean) {
            Realm.getDefaultInstance().use {
                it!!.executeTransactionIfNeeded {
                    where(GalleryParams::class.java)
                            .equalTo("galleryId", gallId)
                            .findFirst()
                            ?.setHidden(flagged)
                }
            }
        }

        fun touchLastVisit(gallId: String) {
            Realm.getDefaultInstance().use {
                it!!.executeTransactionIfNeeded {
                    where(GalleryParams::class.java)
                            .equalTo("galleryId", gallId)
                            .findFirst()
                            ?.setLastVisit(System.currentTimeMillis())
                }
            }
        }

        fun touchLastSync(gallId: String) {
            Realm.getDefaultInstance().use {
                it!!.executeTransactionIfNeeded {
                    where(GalleryParams::class.java)
                            .equalTo("galleryId", gallId)
                            .findFirst()
                            ?.setLastSync(System.currentTimeMillis())
                }
            }
        }

        fun touchLastRead(gallId: String) {
            Realm.getDefaultInstance().use {
                it!!.executeTransactionIfNeeded {
                    where(GalleryParams::class.java)
                            .equalTo("galleryId", gallId)
                            .findFirst()
                            ?.setLastRead(System.currentTimeMillis())
                }
            }
        }

        // Unmanaged copies of the hidden and listed id lists.
        @JvmStatic
        fun getIdPair(gallId: String?): Pair<RealmList<Int>?, RealmList<Int>?> = Realm.getDefaultInstance().use {
            // Copying before use closes the Realm keeps the returned lists readable afterwards; if
            // findOrCreate fails, both halves of the pair are null.
            val params = findOrCreate(it!!, gallId)?.let { found -> it.copyFromRealm(found) }
            params?.getHiddenPostIds() to params?.getListedPostIds()
        }

        /**
         * Returns the stored sync time, or 0 when no row could be found or created.
         */
        fun getSyncTime(gallId: String): Long = Realm.getDefaultInstance().use {
            findOrCreate(it!!, gallId)?.getLastSync() ?: 0L
        }

        fun getLastRead(gallId: String): Long = Realm.getDefaultInstance().use {
            findOrCreate(it!!, gallId)?.getLastRead() ?: 0L
        }

        /**
         * Reads without findOrCreate, so an unknown id yields an empty list and inserts nothing;
         * toList copies the ids out before the Realm closes.
         */
        @Suppress("UNUSED")
        fun getHiddenPostIds(gallId: String?): List<Int> = Realm.getDefaultInstance().use {
            it!!.where(GalleryParams::class.java)
                    .equalTo("galleryId", gallId)
                    .findFirst()
                    ?.getHiddenPostIds()
                    ?.toList()
                    .orEmpty()
        }

        @JvmStatic
        fun clearListedPostIds(gallId: String?) {
            Realm.getDefaultInstance().use {
                it!!.executeTransactionIfNeeded {
                    // findOrCreate runs inside the write block, so it may create the row whose
                    // list is then cleared.
                    findOrCreate(it, gallId)
                            ?.getListedPostIds()
                            ?.clear()
                }
            }
        }

        @JvmStatic
        fun clearHiddenPostIds(gallId: String?) {
            Realm.getDefaultInstance().use {
                it!!.executeTransactionIfNeeded {
                    findOrCreate(it, gallId)
                            ?.getHiddenPostIds()
                            ?.clear()
                }
            }
        }

        // Listed ids without the hidden ones.
        @JvmStatic
        fun getAllowedPostIds(gallId: String?): List<Int>? = getIdPair(gallId)
                .run {
                    // The hidden list is checked only when it is non-empty, because takeIf turns
                    // an empty list into null and null != true keeps the id. For example, listed
                    // [1, 2, 3] with hidden [2] gives [1, 3], and listed [4] with no hidden ids
                    // gives [4]. A failed lookup leaves second null, so the result is null, and
                    // pickHead then returns null too.
                    second?.filter { first.orEmpty().takeIf(List<Int>::any)?.contains(it) != true }
                }

        // The first head, only when its id is among the allowed ids.
        @JvmStatic
        fun pickHead(gallId: String?, items: List<PostHead>?) = items
                ?.firstOrNull()
                ?.takeIf { getAllowedPostIds(gallId)?.any { id -> it.headId == id } == true }
    }
}

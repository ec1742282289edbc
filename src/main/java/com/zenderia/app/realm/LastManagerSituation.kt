/*
 * Records a first and last timestamp for each gallery in Realm, with helpers for looking up and
 * inserting rows. Both helpers use the caller's Realm when it is open; otherwise they open a
 * default instance and close it when done. Reads return detached copies. Inserts join the caller's
 * transaction if one is open and otherwise run in their own.
 */
package com.zenderia.app.realm

import com.zenderia.app.response.GalleryInfo
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LastManagerSituation : RealmObject() {
    @PrimaryKey
    var galleryId: String? = null
        
    var galleryName: String? = null
        
    var firstTime: Long = 0
        
    var lastTime: Long = 0

    companion object {
        /**
         * Returns a detached copy made by copyFromRealm, so the result stays readable after use
         * closes the temporary instance; gives null when no row has that galleryId.
         */
        @JvmStatic
        fun find(realm: Realm? = null, galleryId: String): LastManagerSituation? {
            return if (realm == null || realm.isClosed) {
                Realm.getDefaultInstance().use { realm1 ->
                    realm1.where(LastManagerSituation::class.java)
                            .equalTo("galleryId", galleryId)
                            .findFirst()
                            ?.let { realm1.copyFromRealm(it) }
                }
            } else {
                realm.where(LastManagerSituation::class.java)
                        .equalTo("galleryId", galleryId)
                        .findFirst()
                        ?.let { realm.copyFromRealm(it) }
            }
        }

        /**
         * The two default timestamps are read separately, so they can differ by a millisecond. The
         * object returned is the unmanaged one built here, not the stored copy, so later edits to
         * it are not saved. copyToRealm throws if a row with the same galleryId already exists.
         */
        @JvmStatic
        fun create(realm: Realm? = null, info: GalleryInfo,
                   lastTime: Long = System.currentTimeMillis(),
                   firstTime: Long = System.currentTimeMillis()): LastManagerSituation {
            fun insert(realm1: Realm): LastManagerSituation {
                val situation = LastManagerSituation()
                situation.galleryId = info.ownerId
                situation.galleryName = info.ownerName
                situation.firstTime = firstTime
                situation.lastTime = lastTime
                realm1.copyToRealm(situation)
                return situation
            }

            fun insertInTransaction(realm1: Realm): LastManagerSituation {
                return if (realm1.isInTransaction) {
                    insert(realm1)
                } else {
                    realm1.beginTransaction()
                    try {
                        val s = insert(realm1)
                        realm1.commitTransaction()
                        s
                    } finally {
                        // If insert throws, the commit is skipped and this cancels the open
                        // transaction; after a successful commit isInTransaction is false, so
                        // nothing is undone.
                        if (realm1.isInTransaction) {
                            realm1.cancelTransaction()
                        }
                    }
                }
            }

            return if (realm == null || realm.isClosed) {
                Realm.getDefaultInstance().use {
                    insertInTransaction(it)
                }
            } else {
                insertInTransaction(realm)
            }
        }
    }
}

/*
 * Keeps one row per followed writer in the default Realm. put writes the gallery, user and
 * nickname under a combined key, and remove deletes that key's row. Each call opens and closes its
 * own Realm and runs its own transaction, so callers need neither.
 */
package com.zenderia.app.realm

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A writer whose new posts the user gets pushed, keyed by gallery id and user id.
 */
open class UserRealm : RealmObject() {
    @PrimaryKey
    var key: String? = null

    var galleryId: String? = null

    var userId: String? = null

    var nickname: String? = null

    companion object {
        @JvmStatic
        fun put(galleryId: String, userId: String, nickname: String) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    it.insertOrUpdate(UserRealm().also { user ->
                        user.key = "${galleryId}_$userId"
                        user.galleryId = galleryId
                        user.userId = userId
                        user.nickname = nickname
                    })
                }
            }
        }

        @JvmStatic
        fun remove(galleryId: String, userId: String) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    // Builds the same key as put, so a pair that was never put matches nothing and
                    // nothing is deleted.
                    it.where(UserRealm::class.java).equalTo("key", "${galleryId}_$userId").findAll()
                        .deleteAllFromRealm()
                }
            }
        }
    }
}

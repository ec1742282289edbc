package com.zenderia.app.realm

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A post whose new-comment push the user turned on, keyed by gallery id and post number.
 */
open class ArticleRealm : RealmObject() {
    @PrimaryKey
    var key: String? = null

    var galleryId: String? = null

    var postNumber: String? = null

    companion object {
        /**
         * A detached copy of the first stored post, or null when none is stored.
         */
        @JvmStatic
        fun current(): ArticleRealm? = Realm.getDefaultInstance().use { realm ->
            realm.where(ArticleRealm::class.java).findFirst()?.let { realm.copyFromRealm(it) }
        }

        @JvmStatic
        fun put(galleryId: String, postNumber: String) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    it.insertOrUpdate(ArticleRealm().also { article ->
                        article.key = "${galleryId}_$postNumber"
                        article.galleryId = galleryId
                        article.postNumber = postNumber
                    })
                }
            }
        }

        @JvmStatic
        fun remove(galleryId: String, postNumber: String) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    it.where(ArticleRealm::class.java).equalTo("key", "${galleryId}_$postNumber").findAll()
                        .deleteAllFromRealm()
                }
            }
        }
    }
}

package com.zenderia.app.realm

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A post saved while it was being written, keyed by the time it was saved.
 */
open class PostTemp : RealmObject() {
    @PrimaryKey
    var time: Long = 0

    var boardID: String? = null

    var boardNo: Int = 0

    var title: String? = null

    var isTempSaved: Boolean = false

    var items: RealmList<PostWrite> = RealmList()

    companion object {
        /**
         * Deletes the saved posts with their items, inside the caller's transaction when one is
         * open.
         */
        @JvmStatic
        fun delete(realm: Realm, temps: List<PostTemp>) {
            val own = !realm.isInTransaction
            if (own) realm.beginTransaction()
            try {
                for (temp in temps) {
                    temp.items.toList().forEach { it.deleteFromRealm() }
                    temp.deleteFromRealm()
                }
                if (own) realm.commitTransaction()
            } finally {
                if (own && realm.isInTransaction) realm.cancelTransaction()
            }
        }
    }
}

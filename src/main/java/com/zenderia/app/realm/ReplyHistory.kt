/*
 * Records the post and comment numbers of each reply made on a target, with one Realm row per
 * combination.
 */
package com.zenderia.app.realm

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ReplyHistory : RealmObject() {
    @PrimaryKey
    var key: String? = null

    var targetId: String? = null

    var postNumber: Int = 0

    var commentNumber: Int = 0

    companion object {
        /**
         * A null targetId becomes an empty string, so (null, 5, 2) gives "_5_2", the same key as
         * ("", 5, 2).
         */
        @JvmStatic
        fun makeKey(targetId: String? = "", postNumber: Int, commentNumber: Int): String {
            return "${targetId ?: ""}_${postNumber}_${commentNumber}"
        }

        @JvmStatic
        fun saveHistory(id: String, postNumber: Int, commentNumber: Int) {
            // Nothing is saved unless both numbers are positive. copyToRealmOrUpdate makes a
            // repeated save overwrite the same row instead of failing. The write joins an open
            // transaction or runs in its own.
            if (postNumber > 0 && commentNumber > 0) {
                val key = makeKey(id, postNumber, commentNumber)

                Realm.getDefaultInstance().use {
                    val reply = ReplyHistory()
                    reply.key = key
                    reply.targetId = id
                    reply.postNumber = postNumber
                    reply.commentNumber = commentNumber

                    if (it.isInTransaction) {
                        it.copyToRealmOrUpdate(reply)
                    } else {
                        it.beginTransaction()
                        try {
                            it.copyToRealmOrUpdate(reply)
                            it.commitTransaction()
                        } finally {
                            if (it.isInTransaction) {
                                it.cancelTransaction()
                            }
                        }
                    }
                }
            }
        }
    }
}

package com.zenderia.app.realm

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

/**
 * A dccon the user sent, one row per package and image, stamped with the last time it was sent.
 */
open class RecentDcConStore : RealmObject() {
    @PrimaryKey
    var key: String? = null

    var packageIndex: Int = 0

    var detailIndex: Int = 0

    @Index
    var time: Long = 0

    companion object {
        @JvmStatic
        fun add(packageIndex: Int, detailIndex: Int) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    it.insertOrUpdate(RecentDcConStore().also { recent ->
                        recent.key = "${packageIndex}_$detailIndex"
                        recent.packageIndex = packageIndex
                        recent.detailIndex = detailIndex
                        recent.time = System.currentTimeMillis()
                    })
                }
            }
        }
    }
}

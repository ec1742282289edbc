/*
 * A Realm record keyed by recordId that groups ReadHistoryItem entries under a title and an update
 * time.
 */
package com.zenderia.app.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ReadHistoryGroup : RealmObject() {
    @PrimaryKey
    var recordId : Long = 0

    var updatedAt: Long = 0

    var title: String? = null

    var items: RealmList<ReadHistoryItem> = RealmList()
}

package com.zenderia.app.realm

import io.realm.RealmObject

/**
 * One gallery of a ReadHistoryGroup.
 */
open class ReadHistoryItem : RealmObject() {
    var galleryId: String? = null

    var name: String? = null
}

package com.zenderia.app.realm

import io.realm.RealmObject

/**
 * A bookmarked gallery as CachedRecords keeps it.
 */
open class BookmarkEntry : RealmObject() {
    var title: String? = null

    var type: Int = 0
}

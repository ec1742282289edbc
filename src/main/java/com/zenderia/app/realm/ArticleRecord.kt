package com.zenderia.app.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A gallery the user visited lately; pinned ones (pin above 0) come first, then the newest.
 */
open class ArticleRecord : RealmObject() {
    @PrimaryKey
    var galleryId: String? = null

    var galleryName: String? = null

    var galleryImage: String? = null

    var galleryType: Int = 0

    var pin: Int = 0

    var time: Long = 0
}

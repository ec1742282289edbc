package com.zenderia.app.realm

import io.realm.RealmObject

/**
 * A bookmarked gallery as CachedRecords keeps it; a favourite (FavoriteBasket) also has its gallery id.
 */
open class BookmarkEntry : RealmObject() {
    var galleryId: String? = null

    var title: String? = null

    var type: Int = 0
}

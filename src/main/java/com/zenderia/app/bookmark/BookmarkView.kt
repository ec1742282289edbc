package com.zenderia.app.bookmark

/** A list of bookmarked galleries that an [OnItemsLoadedListener] hears from when its entries are in. */
interface BookmarkView {
    /** Whether the gallery [galleryId] is among the loaded entries. */
    fun contains(galleryId: String?): Boolean
}

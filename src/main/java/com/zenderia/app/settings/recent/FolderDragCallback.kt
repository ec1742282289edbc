package com.zenderia.app.settings.recent

/** The recent galleries ticked on the order screen, by gallery id. */
class FolderDragCallback {
    val checkedIds = HashSet<String>()

    fun isChecked(galleryId: String?) = galleryId in checkedIds
}

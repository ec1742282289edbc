package com.zenderia.app.post

import com.zenderia.app.realm.LastManagerSituation
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.util.AppSettings

/**
 * Keeps the place a reader has reached in a gallery: the newest notice seen there. A newer one
 * marks the notice tab until [update] records it as seen.
 */
class BookmarkView(private val callback: Callback) {

    interface Callback {
        fun onSituationChanged(situation: LastManagerSituation)

        fun onNoticeUpdated()
    }

    private var newestNotice = 0

    /** A page of [galleryId]'s list names [notice] as its newest notice. */
    fun onNotice(galleryId: String, notice: Int) {
        newestNotice = notice
        if (notice > AppSettings.seenNotice(galleryId)) {
            callback.onNoticeUpdated()
        }
    }

    /** The notices of [info] are seen now; its stored manager situation is told again. */
    fun update(info: GalleryInfo?) {
        val galleryId = info?.id ?: return
        AppSettings.saveSeenNotice(galleryId, newestNotice)
        LastManagerSituation.find(null, galleryId)?.let(callback::onSituationChanged)
    }
}

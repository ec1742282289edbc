package com.zenderia.app.type

import com.zenderia.app.Application
import com.zenderia.app.R
import com.zenderia.app.util.AppConfig

/** Texts that explain why the read screen doesn't let a comment be written or a post be changed there. */
object ReplyTextBuilder {

    /** The galleries that gather other galleries' posts; a post there is changed in its own gallery. */
    private val gatheringGalleries = setOf("hit", "superidea", "issuezoom", "dcbest")

    /** Why a post of [galleryId] can't be modified here, or "" when it can. */
    @JvmStatic
    fun build(galleryType: GalleryType, galleryId: String?): String =
        if (galleryType == GalleryType.MAJOR && galleryId in gatheringGalleries) {
            Application.context().getString(R.string.post_modify_in_own_gallery)
        } else {
            ""
        }

    /**
     * Why comments can't be written in [galleryId], or "" when they can: the message the remote
     * config's blocked list gives for the gallery.
     */
    @JvmStatic
    @JvmOverloads
    fun blockMessage(minor: Boolean, galleryId: String?, level: String? = null): String =
        AppConfig.getBlockedNames().firstOrNull { it.ids?.contains(galleryId) == true }?.text.orEmpty()
}

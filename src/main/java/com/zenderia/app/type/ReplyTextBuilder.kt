package com.zenderia.app.type

import com.zenderia.app.util.AppConfig

/** Texts about writing comments in a gallery. */
object ReplyTextBuilder {
    /**
     * Why comments can't be written in [galleryId], or "" when they can: the message the remote
     * config's blocked list gives for the gallery.
     */
    @JvmStatic
    @JvmOverloads
    fun blockMessage(minor: Boolean, galleryId: String?, level: String? = null): String =
        AppConfig.getBlockedNames().firstOrNull { it.ids?.contains(galleryId) == true }?.text.orEmpty()
}

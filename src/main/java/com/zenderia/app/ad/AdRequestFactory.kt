package com.zenderia.app.ad

import com.google.android.gms.ads.AdRequest
import com.zenderia.app.model.PostInfo

/**
 * Builds the AdMob requests of one screen, tagged with the gallery and post it shows.
 */
class AdRequestFactory private constructor(private val keywords: List<String>) {
    /** A screen without a gallery: its requests carry no keywords. */
    constructor(@Suppress("UNUSED_PARAMETER") targeted: Boolean) : this(emptyList())

    constructor(galleryId: String, authId: String?) : this(listOfNotNull(galleryId, authId))

    constructor(post: PostInfo?) : this(listOfNotNull(post?.galleryId, post?.subject))

    fun build(): AdRequest {
        val builder = AdRequest.Builder()
        keywords.filter { it.isNotBlank() }.forEach { builder.addKeyword(it) }
        return builder.build()
    }
}

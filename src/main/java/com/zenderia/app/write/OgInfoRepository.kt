package com.zenderia.app.write

import com.zenderia.app.model.OgInfoResult
import com.zenderia.app.util.GalleryApi
import rx.Observable
import rx.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

/**
 * The previews (title, text, image, domain) of the links in a post being written. A fetched
 * preview is kept under a key that the link item stores, so the item shows it again without a
 * second fetch.
 */
object OgInfoRepository {
    private val cache = ConcurrentHashMap<String, OgInfoResult>()

    fun fetchOgInfo(url: String): Observable<OgInfoResult> =
        GalleryApi.ogInfo(url).subscribeOn(Schedulers.io())

    /** Keeps the preview and gives the key the link item stores. */
    fun toAttachment(info: OgInfoResult, url: String): String {
        val key = url
        cache[key] = info
        return key
    }

    fun getCachedOgInfo(key: String): OgInfoResult? = cache[key]
}

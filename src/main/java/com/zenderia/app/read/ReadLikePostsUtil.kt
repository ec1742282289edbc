/*
 * Loads two things as Rx streams. The first is a cached list of main-content galleries, mapped to
 * GalleryItem with category "dcbest". The second is, for a gallery id, its related galleries
 * turned into RequestInfo entries. Relation results are stored in relationCache by gallery id
 * after a successful parse or a failed request, so later calls for that id skip the network.
 */
package com.zenderia.app.read

import com.zenderia.app.Application
import com.zenderia.app.model.GalleryItem
import com.zenderia.app.model.MainContentItem
import com.zenderia.app.model.RelationData
import com.zenderia.app.rx.RxCache
import com.zenderia.app.util.EmbedParser
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ToastUtils
import rx.Observable
import rx.android.schedulers.a_2
import rx.schedulers.c_2
import java.util.concurrent.ConcurrentHashMap

object ReadLikePostsUtil {
    /**
     * Maps a gallery id to an ordered map of followed gallery id to name. A failed request stores
     * an empty map here.
     */
    private val relationCache = ConcurrentHashMap<String, Map<String, String>>()
    private val likePostsLoader = RxCache(
        fetch = { fetchLikeGalleries() },
        orElse = { listOf<GalleryItem>() }
    )

    data class RequestInfo(
        val type: Int,
        val galleryId: String,
        val galleryName: String,
    ) {
        // Resolves galleryName from a string resource id through the application context.
        constructor(type: Int, galleryId: String, id: Int) : this(
            type,
            galleryId,
            Application.context().getString(id)
        )
    }

    @JvmStatic
    fun getLikePosts(): Observable<List<GalleryItem>> = likePostsLoader.get()

    private fun mapToRequestInfos(relations: Map<String, String>): List<RequestInfo> {
        // Drops the first key in insertion order. For keys [a, b, c] this yields RequestInfos for
        // b and c, each with type 1.
        return relations.keys.toList()
            .drop(1)
            .map { galleryId -> RequestInfo(1, galleryId, relations[galleryId].orEmpty()) }
    }

    private fun fetchRelation(galleryId: String): Observable<Map<String, String>> {
        return relationCache[galleryId]
            ?.let { Observable.just(it) }
            ?: GalleryApi
                .getRelation(galleryId)
                .map { parseRelation(galleryId, it) }
                .onErrorReturn { fallbackEmptyRelation(galleryId, it) }
    }

    private fun parseRelation(galleryId: String, relations: RelationData): Map<String, String> {
        // These early empty results are returned without being stored in relationCache.
        val relationGroups = relations.gallery ?: return emptyMap()
        val gall = relationGroups.firstOrNull() ?: return emptyMap()
        val result = LinkedHashMap<String, String>()

        gall.followings?.forEach { following ->
            if (!isExcludedFollow(following)) {
                // Followings without an id or name are skipped. A duplicate id keeps its first
                // position but takes the later name.
                val id = following.id ?: return@forEach
                val name = following.koName ?: return@forEach
                result[id] = name
            }
        }

        relationCache[galleryId] = result
        return result
    }

    private fun fallbackEmptyRelation(galleryId: String, unused: Throwable): Map<String, String> {
        val empty = emptyMap<String, String>()
        relationCache[galleryId] = empty
        return empty
    }

    // A following is skipped when its gallery state is "N", it has no name, or its name matches the pattern.
    private fun isExcludedFollow(follow: RelationData.Follow): Boolean {
        val galleryState = follow.galleryState
        if ("N" == galleryState) {
            return true
        }

        val galleryName = follow.koName ?: return true
        return EmbedParser
            .previousPagePattern
            .matcher(galleryName)
            .find()
    }

    private fun fetchLikeGalleries(): Observable<List<GalleryItem>> {
        return if (ToastUtils.isAvailable()) {
            GalleryApi
                .getMainContentItems()
                .map { items ->
                    items.map { toGalleryItem(it, "dcbest") }
                }
        } else {
            Observable.X1()
        }
    }

    private fun toGalleryItem(item: MainContentItem, category: String): GalleryItem {
        return GalleryItem(
            item.thumbnail,
            item.title,
            item.postNo.toString(),
            item.gallName,
            category
        )
    }

    fun loadRequestInfos(id: String?): Observable<List<RequestInfo>> {
        // A null or empty id gives an empty list without any request.
        return if (id?.isNotEmpty() == true) {
            // defer postpones the cache check and request until subscription, so they run on the
            // c_2.e() scheduler. Results are delivered on a_2.c().
            Observable.defer { fetchRelation(id) }
                .map { mapToRequestInfos(it) }
                .subscribeOn(c_2.e())
                .observeOn(a_2.c())
        } else {
            Observable.just(emptyList())
        }
    }
}

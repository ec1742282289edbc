/*
 * Keeps, for each list id, a doubly linked chain of post keys built from the pages of a loaded
 * list, and uses it to find a post's neighbours. Both replace methods append a batch to the stored
 * chain and link the old tail to the batch's first item. collectInfo walks that chain up to five
 * steps each way from one post. It falls back to the post's own prev/next info when the list or
 * post is not stored. receive and sendEvent pass LikeSignal number pairs through SignalStream, and
 * only a receiver with the matching list id acts on them.
 */
package com.zenderia.app.post

import com.zenderia.app.model.MainContentItem
import com.zenderia.app.model.NextPost
import com.zenderia.app.model.PostInfo
import com.zenderia.app.model.PrevPost
import com.zenderia.app.response.PostItem
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.action.LikeSignal
import com.zenderia.app.util.action.SignalStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object LikePosts {

    /**
     * Shared by every method here, keyed by list id; entries stay until clearList removes them.
     */
    private val listMappings = mutableMapOf<UUID, LikePostsMapper>()

    fun replaceItems(listMappingId: UUID, items: List<MainContentItem>) {
        // An unknown list id starts from an empty mapper, so the first batch begins a new chain
        // with no prev.
        val mapper = listMappings[listMappingId] ?: LikePostsMapper()
        // Works on a copy and stores it as a new mapper at the end, so the stored mapper is never
        // changed in place.
        val entries = mapper.map.toMutableMap()
        var lastEntry = mapper.last

        // Links the old tail to the new batch, e.g. stored tail A with items [B, C] gives
        // A.next=B, B.prev=A, B.next=C, C.prev=B and C as the new last.
        lastEntry?.let { existingLast ->
            if (items.isNotEmpty()) {
                entries[existingLast.itemKey] = existingLast.copy(
                    next = items.first().toPostKey(),
                )
            }
        }

        items.forEachIndexed { index, item ->
            val prevKey = lastEntry?.itemKey
            val currentKey = item.toPostKey()
            // The final item of a batch gets next=null until a later batch fills it in.
            val nextKey = items.getOrNull(index + 1)?.toPostKey()

            lastEntry = PrevNextItem(
                prev = prevKey,
                next = nextKey,
                itemKey = currentKey,
                subjectText = item.title.orEmpty(),
                spoilerText = "",
                isBlockedValue = item.selected,
            )
            // A repeated key overwrites the earlier entry, while neighbours that pointed to it
            // keep their links.
            entries[currentKey] = lastEntry!!
        }

        listMappings[listMappingId] = LikePostsMapper(
            map = entries,
            last = lastEntry,
        )
    }

    fun clearList(listMappingId: UUID) {
        listMappings.remove(listMappingId)
    }

    /**
     * Same chaining as replaceItems, but keys carry the comment number, and spoiler and blocked
     * come from the item.
     */
    fun replacePostItems(listMappingId: UUID, items: List<PostItem>) {
        val mapper = listMappings[listMappingId] ?: LikePostsMapper()
        val entries = mapper.map.toMutableMap()
        var lastEntry = mapper.last

        lastEntry?.let { existingLast ->
            if (items.isNotEmpty()) {
                entries[existingLast.itemKey] = existingLast.copy(
                    next = items.first().toPostKey(),
                )
            }
        }

        items.forEachIndexed { index, item ->
            val prevKey = lastEntry?.itemKey
            val currentKey = item.toPostKey()
            val nextKey = items.getOrNull(index + 1)?.toPostKey()

            lastEntry = PrevNextItem(
                prev = prevKey,
                next = nextKey,
                itemKey = currentKey,
                subjectText = item.subject.orEmpty(),
                spoilerText = item.spoiler.orEmpty(),
                isBlockedValue = item.isBlocked,
            )
            entries[currentKey] = lastEntry!!
        }

        listMappings[listMappingId] = LikePostsMapper(
            map = entries,
            last = lastEntry,
        )
    }

    fun collectInfo(
        listMappingId: UUID?,
        postNo: Int,
        commentNo: Int? = null,
        postInfo: PostInfo,
    ): FoundPostInfo {
        // A null id or an unknown list uses the fallback.
        val mapper = listMappingId?.let { listMappings[it] }
        if (mapper == null) {
            return buildFallbackInfo(postInfo)
        }

        val entries = mapper.map
        val stored = entries[ListPostKey(postNo, commentNo)] ?: return buildFallbackInfo(postInfo)

        val prevPosts = mutableListOf<PrevPost>()
        val nextPosts = mutableListOf<NextPost>()

        var prevEntry = stored.prev?.let { entries[it] }
        var nextEntry = stored.next?.let { entries[it] }

        // Walk up to five neighbours in each direction of the stored entry.
        repeat(5) {
            // Prepends, so for chain A B C D around D the result is [A, B, C], nearest post last.
            prevEntry?.let { current ->
                prevPosts.add(0, current.toPostInfo())
                prevEntry = current.prev?.let { entries[it] }
            }

            nextEntry?.let { current ->
                nextPosts.add(current.toLikeItem())
                nextEntry = current.next?.let { entries[it] }
            }
        }

        return FoundPostInfo(
            prevPosts = prevPosts,
            nextPosts = nextPosts,
            lastFoundPost = nextPosts.lastOrNull(),
        )
    }

    private fun buildFallbackInfo(postInfo: PostInfo): FoundPostInfo {
        val prevPosts = mutableListOf<PrevPost>()
        val nextPosts = mutableListOf<NextPost>()
        postInfo.prevPostInfo?.let {
            // The fallback adds at most one post each way, and only when the matching limit is
            // positive.
            if (AppSettings.prevPostLimit > 0) {
                prevPosts.add(it)
            }
        }
        postInfo.nextPostValue?.let {
            if (AppSettings.nextPostLimit > 0) {
                nextPosts.add(it)
            }
        }
        return FoundPostInfo(
            prevPosts = prevPosts,
            nextPosts = nextPosts,
            lastFoundPost = null,
        )
    }

    suspend fun receive(uuid: UUID, action: (Int, Int) -> Unit) {
        // Skips signals of any other type; the list id check and the action both run on the Main
        // dispatcher.
        SignalStream.signals().collect { data ->
            if (data !is LikeSignal) return@collect
            withContext(Dispatchers.Main) {
                if (data.listMappingId == uuid) {
                    action(data.first, data.second)
                }
            }
        }
    }

    suspend fun sendEvent(listMappingId: UUID?, first: Int, second: Int = 0) {
        // With no list id the event is logged as a warning and dropped.
        if (listMappingId == null) {
            Timber.w("listMappingId is null. ignore sendEvent")
            return
        }
        SignalStream.send(LikeSignal(listMappingId, first, second))
    }

    /**
     * Main-list items always use comment number 0.
     */
    private fun MainContentItem.toPostKey(): ListPostKey = ListPostKey(postNo, 0)

    private fun PostItem.toPostKey(): ListPostKey = ListPostKey(postNo, commentNo)

    /**
     * A missing comment number becomes 0.
     */
    private fun PrevNextItem.toLikeItem(): NextPost {
        return NextPost.build(
            pid = itemKey.postNumberValue,
            subject = subjectText,
            block = isBlockedValue,
            spoiler = spoilerText,
            cno = itemKey.commentNumberOrNull ?: 0,
        )
    }

    private fun PrevNextItem.toPostInfo(): PrevPost {
        return PrevPost.create(
            pid = itemKey.postNumberValue,
            subject = subjectText,
            block = isBlockedValue,
            spoiler = spoilerText,
            cno = itemKey.commentNumberOrNull ?: 0,
        )
    }

}

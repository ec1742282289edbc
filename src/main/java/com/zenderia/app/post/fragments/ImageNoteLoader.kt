/*
 * Loads the notes attached to one image of a post, filters them against block records and
 * duplicate detection, and publishes a short text preview per image. loadNotes starts a request
 * per image number, caches its per-page result in observableCache, and turns page 1 into an
 * ImgNotePrefix that is emitted through resultSubject. fetchNote serves further pages from or into
 * the same cache. Filtering runs through filterByRealm, collectNotes, recordPosition and
 * filterVisibleNotes, which share groupedPositions, countByKey and duplicateKeys, so within one
 * call they must run in that order. handleEvent, reloadFlagged and clearAll invalidate the cache
 * and restart loads after notes change.
 */
package com.zenderia.app.post.fragments

import com.zenderia.app.internal.WeakRef
import com.zenderia.app.model.PostInfo
import com.zenderia.app.read.DuplicateKey
import com.zenderia.app.read.ReadKey
import com.zenderia.app.realm.Block
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.response.CommentListResponse
import com.zenderia.app.response.ReplyItem
import com.zenderia.app.settings.block.BlockFilter
import com.zenderia.app.type.AppFeatureFlags
import com.zenderia.app.type.PostSortType
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.FolderRepository
import io.realm.Realm
import rx.Subscription
import rx.android.schedulers.a_2
import rx.functions.b
import rx.g_2
import rx.schedulers.c_2

internal class ImageNoteLoader(fragment: PostDetailFragment) {
    private var fragmentRef: WeakRef<PostDetailFragment> = WeakRef(fragment)
    /**
     * Keyed by image number; an entry marks a load in flight and blocks a second loadNotes for
     * that image until onLoadFinished or onLoadError removes it.
     */
    private val subscriptions: MutableMap<String, Subscription> = mutableMapOf<String, Subscription>()
    private val resultSubject: ResultRelay<ImgNotePrefix> = ResultRelay()
    /**
     * Maps image number to page number to the stored result for that page.
     */
    private val observableCache: HashMap<String, HashMap<Int, g_2<PostDetailFragment.NoteResult>>> = HashMap()
    /**
     * Remembers the fetch argument of the last accepted loadNotes per image, so reloadFlagged only
     * restarts images that actually went to the server.
     */
    private val refreshFlags: HashMap<String, Boolean> = HashMap()

    // Duplicate tracking: note numbers per key and memo, note counts per key, and keys found duplicated.
    private val groupedPositions: MutableMap<DuplicateKey, MutableMap<String, MutableList<Int>>> = mutableMapOf()
    private val countByKey: MutableMap<DuplicateKey, Int> = mutableMapOf()
    private val duplicateKeys: MutableSet<DuplicateKey> = mutableSetOf()

    /**
     * Returns silently when the fragment is gone, it has no postInfo, a load for imgNo is still
     * pending, or the image note feature is off. With keepPages false the other cached pages of
     * the image are dropped before page is stored.
     */
    fun loadNotes(imgNo: String, page: Int = 1, keepPages: Boolean = false, fetch: Boolean = true) {
        val fragment = fragmentRef.get() ?: return
        val postInfo = fragment.postInfo ?: return
        if (!subscriptions.containsKey(imgNo) && AppFeatureFlags.isImageNoteEnabled()) {
            refreshFlags[imgNo] = fetch
            // Without fetch, a response with totalPage set to 1 is stored for the page and no
            // subscription is created, so the guard stays open.
            if (!fetch) {
                val map = observableCache.getOrPut(imgNo) { HashMap() }
                map[page] = g_2.R2(
                    PostDetailFragment.NoteResult(CommentListResponse().apply { totalPage = 1 }, null)
                )
            } else {
                val request = FolderRepository.instance.fetchImageNotes(
                    postInfo.galleryId, postInfo.postNumberValue, page, fragment.listType, 0, imgNo
                )
                val from = request.N3(a_2.c()).h3 { response ->
                    PostDetailFragment.NoteResult(
                        attachFilteredItems(postInfo.galleryId, response, postInfo.userIdText),
                        null
                    )
                }.b4 { error -> PostDetailFragment.NoteResult(null, error) }.h0()
                val pages = observableCache.getOrPut(imgNo) { HashMap() }
                if (!keepPages) {
                    pages.clear()
                }
                pages[page] = from
                // The subscription is recorded under imgNo before any result arrives; its
                // callbacks remove it again.
                subscriptions[imgNo] = from.h3 { result -> toResultModel(imgNo, this, postInfo, result) }
                    .b4 { error -> errorResult(imgNo, error) }
                    .z5(
                        b { result ->
                            onLoadFinished(page, this, imgNo, result)
                        },
                        b { error ->
                            onLoadError(this, imgNo, error)
                        }
                    )
            }
        }
    }

    fun getResultSubject(): g_2<ImgNotePrefix> = resultSubject.asSingle()

    /**
     * WRITE drops the written page and reloads page 1 while keeping other pages; DELETE drops
     * every page and reloads page 1 alone; BLOCK only drops the cache and starts no reload.
     */
    fun handleEvent(type: ImageNoteViewModel.NoteAction, imgNo: String, page: Int) {
        when (type) {
            ImageNoteViewModel.NoteAction.WRITE -> {
                observableCache[imgNo]?.remove(page)
                resetLoader(imgNo)
            }
            ImageNoteViewModel.NoteAction.DELETE -> {
                observableCache[imgNo]?.clear()
                loadNotes(imgNo, 1, false)
            }
            ImageNoteViewModel.NoteAction.BLOCK -> {
                observableCache[imgNo]?.clear()
            }
            else -> Unit
        }
    }

    /**
     * Forgetting the subscription entries reopens the loadNotes guard for every image.
     */
    fun clearAll() {
        clearCache()
        subscriptions.clear()
        resultSubject.clear()
    }

    /**
     * Only images last loaded with fetch true are cleared and reloaded from page 1; images holding
     * a stored placeholder keep it.
     */
    fun reloadFlagged() {
        for (key in observableCache.keys) {
            if (refreshFlags[key] == true) {
                observableCache[key]?.clear()
                loadNotes(key)
            }
        }
    }

    fun clearCache() {
        observableCache.clear()
    }

    /**
     * Returns null when imgNo is null or the fragment or its postInfo is gone. A cached page is
     * reused only when offset is zero or negative; with a positive offset a new request is always
     * made, and its result replaces the cache entry.
     */
    fun fetchNote(imgNo: String?, page: Int, offset: Int): g_2<PostDetailFragment.NoteResult>? {
        if (imgNo == null) return null
        val fragment = fragmentRef.get() ?: return null
        val postInfo = fragment.postInfo ?: return null
        val map = observableCache.getOrPut(imgNo) { HashMap() }
        val cached = if (offset <= 0) map[page] else null
        val single = cached ?: FolderRepository.instance.fetchImageNotes(
            postInfo.galleryId, postInfo.postNumberValue, page, fragment.listType, offset, imgNo
        ).N3(a_2.c())
            .h3 { response -> PostDetailFragment.NoteResult(response, null) }
            .b4 { error -> PostDetailFragment.NoteResult(null, error) }
        // The lambda given to g2 passes each result to cachePage, so fetched pages are filtered
        // before callers see them.
        return single.g2 { result ->
            cachePage(postInfo, map, page, result)
        }.N3(a_2.c())
    }

    /**
     * An error result is returned as it is and not cached. A response is stored under its own
     * rePage when present: requesting page 3 and getting rePage "2" caches the filtered result
     * under 2, not 3.
     */
    private fun cachePage(postInfo: PostInfo, cache: HashMap<Int, g_2<PostDetailFragment.NoteResult>>, requestedPage: Int, result: PostDetailFragment.NoteResult): g_2<PostDetailFragment.NoteResult> {
        val response = result.response ?: return g_2.R2(result)
        val filtered = attachFilteredItems(postInfo.galleryId, response, postInfo.userIdText)
        val success = g_2.R2(PostDetailFragment.NoteResult(filtered, null))
        cache[response.rePage?.toInt() ?: requestedPage] = success
        return success
    }

    private fun attachFilteredItems(galleryId: String, response: CommentListResponse, userIdText: String?): CommentListResponse {
        response.commentList = filterByRealm(galleryId, response.commentList, userIdText)
        return response
    }

    /**
     * Maps each reply number to its text, with br tags turned into line breaks, plus a value of
     * 1.0 for ordinary items; items the block filters matched get 0.13 with large fonts and 0.16
     * otherwise.
     */
    private fun buildTextMap(items: List<ReplyItem>?): Map<Int, Pair<String, Double>> {
        return (items ?: emptyList()).associate { replyItem ->
            val raw = (replyItem.contentSample?.text2 ?: "").toString()
                .replace(Regex("<br\\s*/?>"), System.lineSeparator() ?: "\n")
            val alpha = if (replyItem.isVoted) {
                if (AppSettings.instance.getFontSettings().isLarge()) 0.13 else 0.16
            } else {
                1.0
            }
            replyItem.replyNumber to (raw to alpha)
        }
    }

    private fun resetLoader(imgNo: String) {
        observableCache[imgNo]?.remove(1)
        loadNotes(imgNo, 1, true)
    }

    private fun removeSubscription(imgNo: String) {
        subscriptions.remove(imgNo)
    }

    /**
     * A null or empty list gives an empty list without opening Realm. The counters are reset on
     * each call, so duplicate counts only cover the list being filtered.
     */
    private fun filterByRealm(galleryId: String, list: List<ReplyItem>?, userIdText: String?): List<ReplyItem> {
        var collected: ArrayList<ReplyItem> = ArrayList()
        if (!list.isNullOrEmpty()) {
            Realm.getDefaultInstance().use { realm ->
                val compositeFilter = BlockFilter(Block.findOrCreate(realm, galleryId))
                // A second record, found with an empty id, is only consulted for items the gallery
                // record did not match.
                val compositeFilter2 = BlockFilter(Block.findOrCreate(realm, ""))
                groupedPositions.clear()
                countByKey.clear()
                collectNotes(list, collected, compositeFilter, compositeFilter2, userIdText)
                collected = filterVisibleNotes(collected)
            }
        }
        return collected
    }

    /**
     * Every item is collected, matched or not; hiding happens later in filterVisibleNotes.
     * isHiddenEnable is only true when the matching filter reports itself active.
     */
    private fun collectNotes(list: List<ReplyItem>, collected: MutableList<ReplyItem>, comp: BlockFilter, comp2: BlockFilter, userIdText: String?) {
        val currentUserId = LoginAccount.currentUserId()
        for (replyItem in list) {
            replyItem.isVoted = comp.filter(replyItem)
            replyItem.isHiddenEnable = replyItem.isVoted && comp.isActive()
            if (!replyItem.isVoted) {
                replyItem.isVoted = comp2.filter(replyItem)
                replyItem.isHiddenEnable = replyItem.isVoted && comp2.isActive()
            }
            recordPosition(replyItem, currentUserId)
            collected.add(replyItem)
        }

        // The viewer's own key is removed from the grouping, so it can never be flagged as
        // duplicated.
        if (userIdText != null) {
            groupedPositions.remove(ReadKey(userIdText))
        }
    }

    // Drops hidden blocked notes; with duplicate filtering on, also drops the notes of
    // duplicated keys together with their replies.
    private fun filterVisibleNotes(collected: ArrayList<ReplyItem>): ArrayList<ReplyItem> {
        val result: ArrayList<ReplyItem> = ArrayList()
        var filtered = collected.filter { !it.isHiddenEnable || !it.isVoted }
        if (AppSettings.instance.isDuplicateFilterEnabled) {
            // Only keys seen more than twice are candidates for duplicates.
            val candidateKeys = countByKey.filterValues { it > 2 }.keys
            for (key in candidateKeys) {
                val positionsMap = groupedPositions[key] ?: continue
                // Example: memos "a", "a" and "b" under one key give buckets of 2 and 1 and a
                // count of 3; the bucket of 2 marks the key duplicated.
                val duplicateBucketSize = positionsMap.values.firstOrNull { it.size > 1 }?.size
                if ((duplicateBucketSize ?: 0) > 0) {
                    // duplicateKeys is only added to here and is not reset in filterByRealm, so a
                    // key flagged for one list stays flagged for later ones.
                    duplicateKeys.add(key)
                }
            }

            if (duplicateKeys.isNotEmpty()) {
                // Notes without a duplicate key are kept.
                val idsToExclude: List<Int> = filtered
                    .filter { replyItem ->
                        replyItem.contentSample?.duplicateKey2?.let { duplicateKeys.contains(it) } ?: false
                    }
                    .map { it.replyNumber }

                // Replies whose parent was excluded are dropped too, one level deep.
                filtered = filtered.filter { replyItem ->
                    !idsToExclude.contains(replyItem.replyNumber) &&
                    !idsToExclude.contains(replyItem.parentReplyNo)
                }
            }
        }
        result.addAll(filtered)
        return result
    }

    /**
     * Reply numbers end up grouped by duplicate key, then by memo, with a missing memo treated as
     * an empty memo. Items without a duplicate key are neither grouped nor counted.
     */
    private fun recordPosition(item: ReplyItem, currentUserId: String?) {
        // Skip deleted notes and the current user's own notes.
        if (!item.deleteFlag.isNullOrEmpty() || item.userId == currentUserId) return
        val key = item.contentSample?.duplicateKey2 ?: return
        val memoKey = item.memo ?: ""
        val positionsByMemo = groupedPositions.getOrPut(key) { HashMap() }
        val list = positionsByMemo.getOrPut(memoKey) { ArrayList() }
        list.add(item.replyNumber)
        groupedPositions[key] = positionsByMemo
        // Count notes per duplicate key
        val positionCount = countByKey[key] ?: 0
        countByKey[key] = positionCount + 1
    }

    /**
     * Builds the popup result for page 1. A missing response turns into a NoteFailure carrying the
     * error message. Non-deleted image notes are filtered like comments, then topped up.
     */
    private fun toResultModel(
        bno: String,
        loader: ImageNoteLoader,
        postInfo: PostInfo,
        result: PostDetailFragment.NoteResult
    ): ImgNotePrefix {
        val response = result.response ?: return ImgNotePrefix(
            error = NoteFailure(bno, result.error?.message ?: "Unknown error")
        )
        val filteredImgNotes: MutableList<ReplyItem> =
            loader.filterByRealm(
                postInfo.galleryId,
                response.imgNotes?.filter { it.deleteFlag == null },
                postInfo.userIdText
            ).toMutableList()

        // Fill up with the newest non-deleted comments that are not already included.
        val need = SERVER_PREFIX_COUNT - filteredImgNotes.size
        // Example: one image note survives filtering, so need is 2, and the two highest-numbered
        // unseen non-deleted comments are added.
        if (need > 0) {
            val seen = filteredImgNotes.asSequence().map { it.replyNumber }.toSet()
            val extras = response.commentList
                ?.filter { it.deleteFlag == null && it.replyNumber !in seen }
                ?.sortedWith(ImageNoteDescendingByIndex<ReplyItem>())
                ?.take(need)
                ?: emptyList()

            filteredImgNotes.addAll(extras)

            // Order follows the user's sort setting; an unknown setting counts as DEFAULT.
            val sortType = try {
                PostSortType.entries[AppSettings.instance.getSortTypeIndex().toInt()]
            } catch (e: Exception) {
                null
            }
            // Sorting only happens when items were added; a list already holding three or more
            // notes keeps the order filterByRealm returned.
            if ((sortType ?: PostSortType.DEFAULT) == PostSortType.DEFAULT) {
                filteredImgNotes.sortWith(ImageNoteAscendingByIndex<ReplyItem>())
            } else {
                filteredImgNotes.sortWith(ImageNoteDescendingByIndexAlt<ReplyItem>())
            }
        }

        return ImgNotePrefix(
            success = SuccessResult(bno, buildTextMap(filteredImgNotes))
        )
    }

    private fun errorResult(bno: String, e: Throwable): ImgNotePrefix {
        return ImgNotePrefix(error = NoteFailure(bno, e.message ?: "Unknown error"))
    }

    /**
     * Only page 1 reaches resultSubject; other pages just release the guard.
     */
    private fun onLoadFinished(page: Int, loader: ImageNoteLoader, bno: String, result: ImgNotePrefix) {
        if (page == 1) {
            loader.resultSubject.emit(result)
        }
        loader.removeSubscription(bno)
    }

    /**
     * Errors are emitted for any page, unlike successful results.
     */
    private fun onLoadError(loader: ImageNoteLoader, bno: String, e: Throwable) {
        loader.resultSubject.emit(ImgNotePrefix(error = NoteFailure(bno, e.message ?: "Unknown error")))
        loader.removeSubscription(bno)
    }

    /**
     * Each comparator casts both arguments to ReplyItem, so using one on another element type
     * throws ClassCastException.
     */
    class ImageNoteAscendingByIndex<T> : Comparator<T> {
        override fun compare(o: T, o1: T): Int {
            return compareValues((o as ReplyItem).replyNumber, (o1 as ReplyItem).replyNumber)
        }
    }

    /**
     * Puts the highest reply number first.
     */
    class ImageNoteDescendingByIndex<T> : Comparator<T> {
        override fun compare(o: T, o1: T): Int {
            return compareValues((o1 as ReplyItem).replyNumber, (o as ReplyItem).replyNumber)
        }
    }

    class ImageNoteDescendingByIndexAlt<T> : Comparator<T> {
        override fun compare(o: T, o1: T): Int {
            return compareValues((o1 as ReplyItem).replyNumber, (o as ReplyItem).replyNumber)
        }
    }

    companion object {
        // Number of notes the popup is filled up to.
        private const val SERVER_PREFIX_COUNT = 3
    }
}

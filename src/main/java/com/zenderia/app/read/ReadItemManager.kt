/*
 * Keeps the rows shown for a post and its replies, builds them from reply responses, and reports
 * loading and selection state through BehaviorSubjects. A load starts in PostReadAdapter.load,
 * which picks a page with nextIndexFor and fetches it through FolderRepository. requestReplies
 * then marks blocked, word-filtered and duplicate replies in a Realm session and stores the
 * survivors in previewList. In readSettingsFlag mode, onReplyDataLoaded may chain further page
 * loads before buildItemsAsync runs applyResponse on the main dispatcher. applyResponse assembles
 * the rows, diffs them against items, swaps them in inside postOrRun and records row indices that
 * removeSelectedItem later shifts; release cancels the running load and drops cached key indices
 * before each new build.
 */
package com.zenderia.app.read

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.model.Mention
import com.zenderia.app.model.MentionUtils
import com.zenderia.app.model.PostInfo
import com.zenderia.app.post.fragments.PostDetailFragment
import com.zenderia.app.read.capture.model.CaptureInfo
import com.zenderia.app.realm.Block
import com.zenderia.app.realm.BlockedDccon
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.response.CommentListResponse
import com.zenderia.app.response.ReplyItem
import com.zenderia.app.rx.bus.ContextBus
import com.zenderia.app.rx.bus.ReplyEvent
import com.zenderia.app.settings.block.BlockFilter
import com.zenderia.app.type.GalleryMode
import com.zenderia.app.type.PostListViewType
import com.zenderia.app.type.PostSortType
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.FolderRepository
import com.zenderia.app.util.LoadingOverlay
import app.text.StringUtils
import com.zenderia.app.util.SubscriptionUtils
import comment.WriteResult
import io.realm.Realm
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Subscription
import rx.Observable
import rx.subjects.BehaviorSubject
import java.lang.ref.WeakReference

/**
 * postReadAdapter is nullable so destroy can drop it, after which every method that reaches the
 * adapter or its RecyclerView returns early.
 */
class ReadItemManager(private var postReadAdapter: PostReadAdapter?) {
    /**
     * The rows currently shown. applyResponse replaces them all at once inside postOrRun;
     * removeSelectedItem and removeReply edit them in place and notify the adapter of the single
     * change.
     */
    private val items: ArrayList<ContentItem> = arrayListOf()
    /**
     * Switches to the mode where pages accumulate in loadedReplies and nextIndexFor picks pages
     * from the loaded range in selectedIds instead of pageNumber.
     */
    var readSettingsFlag = false
    private var showTopBanner = false
    /**
     * When set, applyResponse calls updateSelectedIds and loadPreviousPage walks expandableIds.
     */
    var trackNewReplies = false
    /**
     * While set, applyResponse keeps maxPage, sets scrollFlag, and the first build with a
     * non-empty list scrolls near the end and clears the flag.
     */
    var restoreFlag = false
    /**
     * Set by onReplyWritten; the next applyResponse scrolls to the row two from the end and clears
     * it.
     */
    private var scrollToBottomPending = false
    var scrollFlag = false
    private var refreshing = false
    /**
     * Current page outside readSettingsFlag mode; load types 104 and 105 step it within
     * 1..maxPage.
     */
    private var pageNumber = 0
    /**
     * True while a jump to selectedPostId is pending; if the built rows lack that reply, a toast
     * is shown and the jump is dropped.
     */
    private var targetRequested = false
    /**
     * Counts automatic extra page loads for nearly empty pages; isAutoReload allows them while it
     * is below 4, and onReplyDataLoaded resets it to 0 once a page is accepted.
     */
    private var selectIdx = 0
    /**
     * Set from a string resource at the start of applyResponse; keyIndexMap skips replies whose
     * memo starts with it and returns an empty map while it is still null.
     */
    private var filteredPrefix: String? = null
    private var subscription: Subscription? = null
    /**
     * Last page the server reported; caps next-page requests in nextIndexFor.
     */
    private var maxPage = 0
    var keywordText: String? = null
    var selectedPostId = 0
    /**
     * When set and a target reply is found after a build, a ReplyEvent for that reply is posted
     * instead of scrolling to it.
     */
    private var pendingOpen: String? = null
    private var loadJob: Job? = null
    var forceLoad = false
    var selectedItemRef: ContentItem? = null

    /**
     * Index of the top banner row (type 10000027), or -1; removeSelectedItem deletes that row and
     * shifts the other indices.
     */
    private var pendingIdx = -1
    /**
     * Each index field below is recorded while applyResponse builds the rows and is -1 when the
     * row is absent from the current list.
     */
    var pageHeaderIdx = -1
        private set
    var anchorIdx = -1
        private set
    var resumeIdx = -1
        private set
    var lastIdx = -1
        private set
    var adIdx = -1
        private set
    var secondAdIdx = -1
        private set

    /**
     * BehaviorSubjects replay their last value to new subscribers. load sets this one (or
     * subjectRetry for load type 109) true on subscribe, and both go false when the load
     * terminates.
     */
    val subjectReadSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val subjectRefresh: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val subjectLoading: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val subjectProgress: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val subjectCount: BehaviorSubject<Int> = BehaviorSubject.create()
    val subjectSelection: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val subjectScrollComments: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val subjectRetry: BehaviorSubject<Boolean> = BehaviorSubject.create()

    var focusedPosition = -1
    var displayMode = GalleryMode.BASIC
    /**
     * Reply numbers walked by loadPreviousPage, with currentPage as a 1-based cursor into the
     * list; entries that also appear in replyIds are dropped by updateSelectedIds.
     */
    var expandableIds = arrayListOf<Int>()
    /**
     * Reply numbers bindItems saw as deleted.
     */
    private var replyIds = arrayListOf<Int>()
    private var removedIds = arrayListOf<Int>()
    var currentPage = 1
    /**
     * The saved index picks the initial sort; an index outside PostSortType.entries throws, is
     * caught, and falls back to DEFAULT.
     */
    var sortModeValue: PostSortType = try {
        PostSortType.entries[AppSettings.replySortIndex.toInt()]
    } catch (e: Exception) {
        null
    } ?: PostSortType.DEFAULT
        set(value) {
            // Assigning the current value does nothing; a new value is saved, the running load is
            // cancelled, and replies reload with type 103.
            if (field != value) {
                field = value
                AppSettings.saveReplySort(value.ordinal)
                release()
                postReadAdapter?.load(103)
            }
        }
    /**
     * Page numbers loaded so far in readSettingsFlag mode, kept free of duplicates by
     * addVisibleId; the lowest and highest sorted entries give the loaded range.
     */
    private var selectedIds = arrayListOf<Int>()
    /**
     * Replies gathered across pages in readSettingsFlag mode, with pages loaded as type 105
     * prepended; loadedReplyIds lets filterItems drop replies that are already shown.
     */
    private var loadedReplies = arrayListOf<ReplyItem>()
    private var loadedReplyIds = arrayListOf<Int>()

    /**
     * Per duplicate key, reply numbers grouped by ip (or name when ip is null); rebuilt for each
     * response by requestReplies through collectDuplicate.
     */
    private val mentionCounts = LinkedHashMap<DuplicateKey, MutableMap<String, MutableList<Int>>>()
    /**
     * Number of replies counted per duplicate key, cleared together with mentionCounts.
     */
    private val countMap = LinkedHashMap<DuplicateKey, Int>()
    /**
     * Keys marked by the duplicate filter; they persist across responses until clearKeys, so their
     * replies stay hidden on later pages.
     */
    private val popularKeys = LinkedHashSet<DuplicateKey>()
    /**
     * Lazily built cache for keyIndexMap, cleared by release so it is rebuilt from the new rows.
     */
    private val keyIdx = LinkedHashMap<DuplicateKey, Int>()

    fun setShowTopBanner(value: Boolean) {
        showTopBanner = value
    }

    fun setPendingOpen(value: String?) {
        pendingOpen = value
    }

    /**
     * Returns null for any position outside the rows instead of throwing.
     */
    fun getItem(position: Int): ContentItem? = items.getOrNull(position)

    private fun findLifecycleOwner(): LifecycleOwner? {
        val recycler = postReadAdapter?.recyclerRef?.get() ?: return null
        return recycler.findViewTreeLifecycleOwner()
    }

    private fun findCurrentIndex(): Int {
        // Yields the first row whose reply number equals selectedPostId, or -1 when no row holds
        // it, because the list never contains null.
        val target = items.filter { it.reply?.replyNumber == selectedPostId }.firstOrNull()
        return items.indexOf(target)
    }

    /**
     * Negative positions are ignored, so a -1 from the index finders is a no-op. The offset is
     * measured from the RecyclerView's top: with a height of 1200 px, CENTER places the row's top
     * at 600 px and BOTTOM at 1200 px.
     */
    private fun scrollToPosition(position: Int, scrollPosition: ScrollPosition) {
        if (position < 0) return
        val recycler = postReadAdapter?.recyclerRef?.get() ?: return
        val layoutManager = recycler.layoutManager as? LinearLayoutManager ?: return
        when (scrollPosition) {
            ScrollPosition.TOP -> layoutManager.scrollToPositionWithOffset(position, 0)
            ScrollPosition.BOTTOM -> layoutManager.scrollToPositionWithOffset(position, recycler.height)
            ScrollPosition.CENTER -> layoutManager.scrollToPositionWithOffset(position, recycler.height / 2)
        }
    }

    /**
     * Looks up the first blocked-name entry whose ids contain the given name (applyResponse passes
     * the gallery id); its text becomes row type 10000021.
     */
    private fun findBlockName(name: String?): String? {
        val matching = AppConfig.getBlockedNames()
            .firstOrNull { it.ids?.contains(name) == true }
        return matching?.text
    }

    private fun resetLoadingFlags() {
        subjectReadSubject.onNext(false)
        subjectRetry.onNext(false)
    }

    private fun buildItemsAsync(
        info: PostInfo?,
        response: CommentListResponse,
        error: Throwable?,
        page: Int,
        totalPage: Int,
        isRefresh: Boolean
    ): Job? {
        // Without a RecyclerView attached to a view tree lifecycle owner nothing is built and null
        // is returned; otherwise the launched job goes into loadJob so release can cancel it.
        val owner = findLifecycleOwner() ?: return null
        val scope = owner.lifecycleScope ?: return null
        return scope.launch(Dispatchers.Main) {
            applyResponse(info, response, error, page, totalPage, isRefresh)
        }
    }

    private fun applyResponse(
        info: PostInfo?,
        response: CommentListResponse,
        error: Throwable?,
        page: Int,
        totalPage: Int,
        isRefresh: Boolean
    ) {
        val adapter = postReadAdapter ?: return
        val recycler = adapter.recyclerRef?.get() ?: return
        val context = recycler.context ?: return
        val isSplit = displayMode == GalleryMode.SPLIT
        if (info == null) return
        val categoryId = info.categoryId
        val galleryId = info.galleryId
        val writeTime = info.writeTime
        // True only when recommend is exactly "Y".
        val flagged = "Y" == info.recommend
        val pageCount = response.totalPage
        val pageText = response.rePage
        val commentList = response.commentList
        val postMeta = ContentItem.AdParams(categoryId, flagged, isSplit, writeTime)
        focusedPosition = -1
        // Set before any rows are built so keyIndexMap, which reads the new rows later, filters
        // with the same prefix.
        filteredPrefix = context.getString(2132085041)
        val newItems = ArrayList<ContentItem>()
        // Body row from setRequest; without it none of the post header rows are added.
        val header = selectedItemRef

        // A removed post gets only its post row (outside readSettingsFlag mode) and row type
        // 10000019, and the method returns before any paging or reply rows are built.
        if (info.isRemoved) {
            if (!readSettingsFlag) {
                newItems.add(ContentItem(10000002, post = info))
            }
            newItems.add(ContentItem(10000019))
            // The list swap and diff dispatch run together so the adapter never sees items out of
            // step with the dispatched changes.
            adapter.postOrRun {
                val oldItems = items.toList()
                items.clear()
                items.addAll(newItems)
                val result = DiffUtil.calculateDiff(ItemDiffCallback(oldItems, newItems))
                result.dispatchUpdatesTo(adapter)
                if (selectedPostId > 0 && context is AppCompatActivity) {
                    LoadingOverlay.hideOverlay(context)
                }
            }
            return
        }

        if (readSettingsFlag) {
            val key = commentList?.hashCode()?.toString()
            newItems.add(ContentItem(10000025, text = key))
        } else if (header != null) {
            // When postMeta is visible but not clickable, row 10000014 goes above the post row and
            // 10000012 is skipped; otherwise 10000012 follows the post row.
            val showMetaHeader = !postMeta.clickable && postMeta.visible
            if (showMetaHeader) {
                newItems.add(ContentItem(10000014, post = info, adParams = postMeta))
            }
            newItems.add(ContentItem(10000002, post = info))
            // Example: with the meta header, 10000014 sits at 0 and the post row at 1, so
            // anchorIdx is 1; a banner then takes 2, the body 3 and 10000003 4, giving lastIdx 4
            // and resumeIdx 3, the body row.
            anchorIdx = newItems.size - 1
            if (!showMetaHeader) {
                newItems.add(ContentItem(10000012, galleryId = galleryId, adParams = postMeta))
            }
            if (showTopBanner) {
                newItems.add(ContentItem(10000027))
                pendingIdx = newItems.size - 1
            } else {
                pendingIdx = -1
            }
            newItems.add(header)
            newItems.add(ContentItem(10000003, post = info, adParams = postMeta))
            lastIdx = newItems.size - 1
            resumeIdx = lastIdx - 1
        } else {
            anchorIdx = -1
            pendingIdx = -1
            lastIdx = -1
            resumeIdx = -1
        }

        // A non-numeric rePage leaves pageNumber unchanged and makes the page rows show 0.
        val pageValue = pageText?.toIntOrNull()
        if (pageValue != null) {
            pageNumber = pageValue
        }
        val commentSize = commentList?.size ?: 0
        addVisibleId(pageValue)
        // During a restore maxPage keeps its earlier value rather than the response's page count.
        if (!restoreFlag) {
            maxPage = pageCount
        }
        findBlockName(info.galleryId)?.let {
            if (it.length > 0) {
                newItems.add(ContentItem(10000021, text = it))
            }
        }
        if (!readSettingsFlag) {
            val text = context.getString(2132084638, pageValue ?: 0, pageCount)
            val pageInfo = ContentItem.ReplyPage(pageValue ?: 0, totalPage, pageCount)
            newItems.add(ContentItem(10000009, text = text, replyPage = pageInfo))
            // Points at the page header row so removeSelectedItem can shift it.
            pageHeaderIdx = newItems.size - 1
        }
        // The sort row only appears when there are at least two comments.
        if (!readSettingsFlag && commentSize >= 2) {
            newItems.add(ContentItem(10000017, text = sortModeValue.toString()))
        }
        // Reply rows come from previewList, the filtered output of requestReplies, falling back to
        // the raw list; replies for which fromReply returns null add no row.
        var commentStart = newItems.size
        (response.previewList ?: commentList)?.forEach { reply ->
            ContentItem.fromReply(context, reply, adapter.post?.galleryId)?.let { newItems.add(it) }
        }
        // With 30 or more comments the alternate placeholder goes 11 rows after the first reply
        // row: if replies start at index 6, secondAdIdx is 17.
        if (!readSettingsFlag && commentSize >= 30) {
            commentStart += 11
            secondAdIdx = commentStart
            val before = newItems.getOrNull(secondAdIdx - 1)
            val isSubReply = before?.reply?.isUnder ?: false
            newItems.add(secondAdIdx, PLACEHOLDER_ITEM_ALT)
        } else {
            secondAdIdx = -1
        }
        if (!readSettingsFlag && commentSize >= 8) {
            // Inserting at size - 2 puts the placeholder before the last two rows: with 20 rows it
            // lands at 18 and the last two replies move to 19 and 20. This runs before the footers
            // are added, so they are not counted.
            adIdx = newItems.size - 2
            newItems.add(adIdx, PLACEHOLDER_ITEM)
            adapter.adManager?.load()
        } else {
            adIdx = -1
        }
        if (!readSettingsFlag) {
            // An error row is only added when the error carries a non-empty message.
            if (error != null && !StringUtils.isEmpty(error.message)) {
                newItems.add(ContentItem(10000008, text = error.message))
            }
            // Bottom pager rows: with no list they need a non-refresh load and at least 3 replies
            // on the post; with a list they need 3 or more comments.
            if (commentList == null) {
                if (!isRefresh && info.replyTotalCount >= 3) {
                    val text = context.getString(2132084638, pageValue ?: 0, pageCount)
                    val pageInfo = ContentItem.ReplyPage(pageValue ?: 0, totalPage, pageCount)
                    newItems.add(ContentItem(10000010, text = text, replyPage = pageInfo))
                    newItems.add(ContentItem(10000015, post = info, adParams = postMeta))
                }
            } else if (commentSize >= 3) {
                val text = context.getString(2132084638, pageValue ?: 0, pageCount)
                val pageInfo = ContentItem.ReplyPage(pageValue ?: 0, totalPage, pageCount)
                newItems.add(ContentItem(10000010, text = text, replyPage = pageInfo))
                newItems.add(ContentItem(10000015, post = info, adParams = postMeta))
            }
            newItems.add(ContentItem(10000011, galleryId = galleryId))
            // The footer shows the body row's replyPage count, or 0 when the body or its count is
            // missing.
            val countText = (header?.replyPage?.count ?: 0).toString()
            // The footer row type follows the saved bottom list type.
            val footer = if (AppSettings.bottomListType == PostListViewType.ONLY_TITLE.code) {
                ContentItem(10000020, text = countText, galleryId = galleryId)
            } else {
                ContentItem(10000016, text = countText, galleryId = galleryId)
            }
            newItems.add(footer)
        }
        if (AppConfig.isReplyBannerEnabled && commentSize >= 3) {
            newItems.add(ContentItem(10000029, adParams = postMeta))
        }
        newItems.add(ContentItem(10000024, text = commentList?.hashCode()?.toString()))
        // scrollFlag stays set until onScrolled sees the user move above the last two rows.
        if (restoreFlag || scrollToBottomPending) {
            scrollFlag = true
            newItems.add(ContentItem(10000026, text = commentList?.hashCode()?.toString()))
        }
        if (AppSettings.bottomListType == PostListViewType.UNUSED.code &&
            AppSettings.bottomListCount == 0 && AppSettings.bottomListPage == 0
        ) {
            newItems.add(ContentItem(10000024, text = commentList?.hashCode()?.toString()))
        }

        // Chooses where to scroll once the rows are swapped in: a pending bottom scroll wins and
        // is cleared, then load type 102 goes to the top and ends refreshing, 107 centers on the
        // selected reply and clears selectedPostId, and any other type scrolls only during a
        // restore.
        val scrollTarget: Pair<Int, ScrollPosition> = if (scrollToBottomPending) {
            scrollToBottomPending = false
            (newItems.size - 2) to ScrollPosition.TOP
        } else {
            when (page) {
                102 -> {
                    refreshing = false
                    0 to ScrollPosition.TOP
                }

                107 -> {
                    val index = findCurrentIndex()
                    selectedPostId = 0
                    index to ScrollPosition.CENTER
                }

                else -> {
                    // A restore with a non-empty list scrolls two rows from the end and clears
                    // restoreFlag; otherwise -1, which scrollToPosition ignores.
                    val index = if (commentList != null && commentList.isNotEmpty() && restoreFlag) {
                        restoreFlag = false
                        newItems.size - 2
                    } else {
                        -1
                    }
                    index to ScrollPosition.TOP
                }
            }
        }

        val oldItems = items.toList()
        // The diff is computed from a copy of the old rows before the swap is posted.
        val result = DiffUtil.calculateDiff(ItemDiffCallback(oldItems, newItems))
        if (trackNewReplies) {
            updateSelectedIds()
        }
        adapter.postOrRun {
            items.clear()
            items.addAll(newItems)
            result.dispatchUpdatesTo(adapter)
            var scroll = scrollTarget
            // When the response reported comments and a target reply is still pending, the scroll
            // target is replaced by the target's index in the new rows, centered.
            if (totalPage > 0 && selectedPostId > 0) {
                targetRequested = true
                scroll = findCurrentIndex() to ScrollPosition.CENTER
            }
            val position = scroll.first
            val align = scroll.second
            val activity = context as? AppCompatActivity
            if (selectedPostId > 0) {
                LoadingOverlay.hideOverlay(activity)
            }
            val openTarget = pendingOpen
            // With a pending open, the reply event is posted for the target row, and the jump is
            // finished without scrolling.
            if (openTarget != null && selectedPostId > 0) {
                val target = items.getOrNull(findCurrentIndex())?.reply
                if (activity != null && target != null) {
                    ContextBus.post(activity, ReplyEvent(ReplyEvent.TYPE_1, findCurrentIndex(), target))
                }
                targetRequested = false
                selectedPostId = 0
            } else if (targetRequested && position == -1) {
                val message = context.getString(2132085040)
                com.hjq.toast.Toaster.show(message)
                targetRequested = false
                selectedPostId = 0
            } else {
                targetRequested = false
                scrollToPosition(position, align)
            }
            subjectProgress.onNext(false)
            // In readSettingsFlag mode a non-empty list ends the loading and refresh states, and
            // on page 1 the first three rows are rebound.
            if (readSettingsFlag && commentList != null && commentList.isNotEmpty()) {
                subjectLoading.onNext(false)
                subjectRefresh.onNext(false)
                if (pageValue != null && pageValue == 1) {
                    adapter.notifyItemRangeChanged(0, 3)
                }
            } else if (error != null) {
                subjectLoading.onNext(false)
                subjectRefresh.onNext(false)
            }
            // The alternate placeholder exists only when secondAdIdx is positive, so its ad is
            // loaded only then.
            if (secondAdIdx > 0) {
                adapter.topAdManager?.load()
            }
        }
    }

    private fun isSkippableType(type: Int): Boolean {
        // scrollToComments scrolls to the first row with one of these types.
        return type in setOf(10000004, 10000005, 10000006, 10000007, 10000009, 10000010, 10000017, 10000018, 10000022)
    }

    /**
     * Outside readSettingsFlag mode it steps pageNumber and returns it: page 3 of 5 gives 4 for
     * 104 and 2 for 105. In readSettingsFlag mode a pending target gives 0; a restore gives
     * maxPage - selectIdx while auto reloading (7 - 2 = 5); 104 gives the highest loaded page + 1
     * capped at maxPage ({3,4} of 6 gives 5); 105 gives the lowest loaded page - 1, not below 0
     * ({3,4} gives 2).
     */
    private fun nextIndexFor(position: Int): Int {
        return when {
            !readSettingsFlag -> {
                when (position) {
                    104 -> pageNumber = minOf(pageNumber + 1, maxPage)
                    105 -> pageNumber = maxOf(pageNumber - 1, 1)
                }
                pageNumber
            }

            selectedPostId > 0 -> 0
            restoreFlag -> if (isAutoReload()) maxPage - selectIdx else maxPage
            position == 104 -> {
                val last = selectedIds.sorted().lastOrNull() ?: 0
                minOf(maxPage, last + 1)
            }

            position == 105 -> {
                val first = selectedIds.sorted().firstOrNull() ?: 0
                maxOf(0, first - 1)
            }

            else -> 0
        }
    }

    private fun addVisibleId(id: Int?) {
        // Null page numbers and pages already recorded are ignored.
        if (id == null || selectedIds.contains(id)) return
        selectedIds.add(id)
    }

    /**
     * True once page 1 is among the loaded pages.
     */
    private fun isBlockingHeadText(): Boolean = selectedIds.contains(1)

    /**
     * True when the lowest loaded page is above 1, so earlier pages remain; false while nothing is
     * loaded.
     */
    fun hasMoreThanOnePage(): Boolean = (selectedIds.sorted().firstOrNull() ?: 0) > 1

    fun hasPrevPage(): Boolean {
        // Only readSettingsFlag mode tracks a loaded range; there it is true while the highest
        // loaded page is below maxPage.
        if (!readSettingsFlag) return false
        return (selectedIds.sorted().lastOrNull() ?: 0) < maxPage
    }

    /**
     * Allows at most four automatic reloads, for selectIdx values 0 through 3.
     */
    private fun isAutoReload(): Boolean = readSettingsFlag && selectIdx < 4

    fun isFirstLoadedReply(replyNo: Int): Boolean {
        // True only in readSettingsFlag mode with page 1 loaded and when the reply is the first
        // entry of loadedReplies.
        if (readSettingsFlag && isBlockingHeadText()) {
            val first = loadedReplies.takeIf { it.size > 0 }?.get(0)
            if (first != null && first.replyNumber == replyNo) {
                return true
            }
        }
        return false
    }

    fun updateSelectedIds() {
        // Expandable replies that bindItems saw as deleted are queued for removal; the count is
        // emitted afterwards either way.
        removedIds.addAll(expandableIds.filter { replyIds.contains(it) })
        if (removedIds.isNotEmpty()) {
            subjectSelection.onNext(true)
            removeVisibleIds()
        }
        subjectCount.onNext(expandableIds.size)
    }

    /**
     * Each index comes from the list as it was before any removal, because the ids are only
     * removed after the loop. Example: [10, 20, 30] with currentPage 3 (on 30); removing 20 at
     * index 1 makes currentPage 2, still on 30.
     */
    private fun removeVisibleIds() {
        val removed = ArrayList<Int>()
        for (id in removedIds) {
            val index = expandableIds.indexOf(id)
            var page = currentPage
            // Keep the current position pointing at the same entry after removal.
            if (page - 1 >= index) {
                page--
                currentPage = maxOf(1, page)
            }
            removed.add(id)
        }
        for (id in removed) {
            expandableIds.remove(id)
        }
        removedIds.clear()
        subjectCount.onNext(expandableIds.size)
        subjectSelection.onNext(removedIds.isNotEmpty())
    }

    companion object {
        @JvmField
        val EMPTY_RESPONSE = CommentListResponse()
        /**
         * Shared placeholder rows for the two ad slots; the same instances are reused across
         * builds.
         */
        private val PLACEHOLDER_ITEM = ContentItem(10000013)
        private val PLACEHOLDER_ITEM_ALT = ContentItem(100000128)
    }

    /**
     * Priority is member id, then signature, then nickname; empty member ids and signatures are
     * skipped, but any non-null nickname still yields a key, so null comes back only when all
     * three are missing.
     */
    private fun buildKey(memberId: String?, signature: String?, nickname: String?): DuplicateKey? {
        return when {
            !memberId.isNullOrEmpty() -> DuplicateKeyMember(memberId)
            !signature.isNullOrEmpty() -> ReplyDuplicateKeyAnonym(signature)
            nickname != null -> DuplicateKeyNickname(nickname)
            else -> null
        }
    }

    /**
     * The post writer always gets index 0, then each new key gets the next index in order of first
     * appearance among the rows, e.g. writer 0, first other commenter 1, a name that commenter
     * mentions 2.
     */
    private fun keyIndexMap(): Map<DuplicateKey, Int> {
        if (keyIdx.isEmpty()) {
            val adapter = postReadAdapter ?: return emptyMap()
            val post = adapter.post ?: return emptyMap()
            val writerKey = buildKey(post.userId, post.ip, post.name) ?: return emptyMap()
            keyIdx[writerKey] = 0
            for (item in items) {
                val reply = item.reply ?: continue
                // Deleted replies, typed 10000018 by bindItems, take no index.
                if (reply.contentSample?.type == 10000018) continue
                val content = reply.memo
                if (content != null) {
                    val prefix = filteredPrefix ?: return emptyMap()
                    if (content.startsWith(prefix)) continue
                }
                val key = reply.contentSample?.duplicateKey ?: continue
                // An existing key keeps its index; a new one gets the map size before insertion,
                // which is the next free index.
                keyIdx[key] = keyIdx[key] ?: keyIdx.size
                val mention = reply.mention ?: continue
                val parts: Triple<String?, String?, String?> = if (MentionUtils.hasUserId(mention)) {
                    Triple(mention.userId, null, mention.name)
                } else {
                    // An ip of "0" or an empty ip adds nothing to the nickname; mentions whose ip
                    // is "owner" are skipped here.
                    val ip = mention.ip.takeIf { it.length > 0 && it != "0" } ?: ""
                    if (ip == "owner") continue
                    Triple(null, mention.userId, mention.name + ip)
                }
                val mentionKey = buildKey(parts.first, parts.second, parts.third) ?: continue
                keyIdx[mentionKey] = keyIdx[mentionKey] ?: keyIdx.size
            }
        }
        return keyIdx
    }

    /**
     * Both indices fall back to 0 when the reply's key or the mention's key is not in the map.
     * Unlike keyIndexMap, an "owner" ip is only left out of the name, so the key comes from the
     * name alone.
     */
    fun getCaptureInfo(reply: ReplyItem): CaptureInfo {
        val map = keyIndexMap()
        val writerIndex = map[reply.contentSample?.duplicateKey] ?: 0
        var mentionIndex = 0
        val mention = reply.mention
        if (mention != null) {
            val parts: Triple<String?, String?, String?> = if (MentionUtils.hasUserId(mention)) {
                Triple(mention.userId, null, mention.name)
            } else {
                val ip = mention.ip.takeIf { it.length > 0 && it != "0" && it != "owner" }
                Triple(null, mention.userId, mention.name + (ip ?: ""))
            }
            val index = map[buildKey(parts.first, parts.second, parts.third)]
            if (index != null) {
                mentionIndex = index
            }
        }
        return CaptureInfo(reply, writerIndex, mentionIndex)
    }

    private fun loadResponse(adapter: PostReadAdapter, context: Context, page: Int): Observable<CommentListResponse> {
        // Without a post, or with a post that has no replies unless forceLoad is set, the empty
        // response is emitted without a request.
        val post = adapter.post ?: return Observable.just(EMPTY_RESPONSE)
        if (!forceLoad && post.replyTotalCount <= 0) return Observable.just(EMPTY_RESPONSE)
        val gallId = post.galleryId
        val postNo = post.postNumber
        val memberId = post.userId
        // The fetched response is passed through requestReplies with the post's member id, whose
        // key is dropped from the duplicate counts.
        return FolderRepository.loadReplies(
            WeakReference(context),
            gallId,
            postNo,
            page,
            keywordText,
            selectedPostId,
            sortModeValue,
            readSettingsFlag
        ).flatMap { requestReplies(gallId, it, memberId) }
    }

    /**
     * Mutates the given response by storing the filtered replies in previewList and emits that
     * same response; an empty or null comment list leaves previewList empty.
     */
    fun requestReplies(galleryId: String, response: CommentListResponse, text: String?): Observable<CommentListResponse> {
        val input = response.commentList
        var result = ArrayList<ReplyItem>()

        if (!input.isNullOrEmpty()) {
            // The Realm instance is closed when use returns, so the block filters and dccon
            // lookups happen only inside this block.
            Realm.getDefaultInstance().use { realm ->
                val blockGallery = BlockFilter(Block.findOrCreate(realm, galleryId))
                val blockAll = BlockFilter(Block.findOrCreate(realm, ""))
                // Duplicate counts start fresh for each response, so only replies in this response
                // are counted.
                mentionCounts.clear()
                countMap.clear()
                bindItems(input, realm, result, blockGallery, blockAll, text)
                result = filterItems(result)
            }
        }

        response.previewList = result
        return Observable.just(response)
    }

    /**
     * Parent tracking relies on list order: each sub-reply must follow the top-level reply it
     * belongs to.
     */
    private fun bindItems(
        list: List<ReplyItem>,
        realm: Realm,
        out: ArrayList<ReplyItem>,
        blockGallery: BlockFilter,
        blockAll: BlockFilter,
        text: String?
    ) {
        val userId = LoginAccount.currentUserId()
        val dcconBlock = AppSettings.isDcconBlockEnabled
        val hideBlockedDccon = AppSettings.isBlockedDcconHidden
        var parent: ReplyItem? = null
        for (reply in list) {
            // Fills the image keys from the dccon URL when the left image has none.
            if (reply.dccon.left.imageUrl == null) reply.dccon.setImageKeys(reply.dcConUrl)
            // Each image is looked up in the blocked dccon table only when dccon blocking is on;
            // hidden also requires the hide setting.
            if (!reply.dccon.left.imageUrl.isNullOrEmpty() && dcconBlock) {
                val main = reply.dccon.left
                main.isBlocked = realm.where(BlockedDccon::class.java)
                    .equalTo("imageUrl", main.imageUrl).findFirst() != null
                main.isHidden = main.isBlocked && hideBlockedDccon
                val sub = reply.dccon.right
                if (sub != null) {
                    sub.isBlocked = realm.where(BlockedDccon::class.java)
                        .equalTo("imageUrl", sub.imageUrl).findFirst() != null
                    sub.isHidden = sub.isBlocked && hideBlockedDccon
                }
            }
            // The gallery filter is checked first and blockAll only when it did not block, so the
            // hide switch comes from whichever filter matched.
            reply.isBlocked = blockGallery.isBlocked(reply)
            reply.isBlockHidden = reply.isBlocked && blockGallery.hideBlocked
            if (!reply.isBlocked) {
                reply.isBlocked = blockAll.isBlocked(reply)
                reply.isBlockHidden = reply.isBlocked && blockAll.hideBlocked
            }
            if (reply.isUnder) {
                // A sub-reply before any top-level reply gets parent number 0 and no parent
                // updates.
                reply.parentReplyNo = parent?.replyNumber ?: 0
                if (parent != null) parent.underCount++
                if (!reply.isBlocked && !reply.dccon.left.isBlocked) {
                    val sub = reply.dccon.right
                    if ((sub == null || sub.isBlocked) && parent != null) {
                        parent.childState = 1
                    }
                }
            } else {
                val sub = reply.dccon.right
                // A top-level reply hides its dccon when the left image is hidden and the right is
                // missing or hidden too.
                reply.isDcconHidden = reply.dccon.left.isHidden && (sub == null || sub.isHidden)
                parent = reply
            }
            if (reply.isDeleted) {
                replyIds.add(reply.replyNumber)
            }
            // Type is 10000018 for deleted replies, 10000005 for replies with a voice URL and
            // 10000004 otherwise. name.orEmpty() keeps the nickname non-null, so buildKey always
            // returns a key here.
            reply.contentSample = ReplyItem.ContentSample(
                if (reply.isDeleted) 10000018 else if (!reply.voiceUrl.isNullOrEmpty()) 10000005 else 10000004,
                reply.name.orEmpty(), reply.memo, reply.deleteFlag ?: reply.memo,
                buildKey(reply.userId, reply.guestKey, reply.name.orEmpty())!!
            )
            // Duplicates are counted on every reply before filtering, including blocked ones.
            collectDuplicate(reply, userId)
            out.add(reply)
        }
        if (text != null) {
            mentionCounts.remove(DuplicateKeyMember(text))
        }
    }

    /** The comment word filter's saved words (WordFilterFragment): parts of words in its wide mode, else whole words. */
    private fun wordFilter(): List<Regex> = AppSettings.wordList().orEmpty().split(",").filter { it.isNotEmpty() }.map {
        // Escaping makes each saved word match literally; in the whole-word form a word like "cat"
        // matches "a cat!" but not "cats".
        val word = Regex.escape(it)
        Regex(if (AppSettings.isWide()) word else "(?<![\\p{L}\\p{N}])$word(?![\\p{L}\\p{N}])", RegexOption.IGNORE_CASE)
    }

    private fun collectDuplicate(reply: ReplyItem, userId: String?) {
        val deleted = reply.deleteFlag
        // Replies with a non-empty delete flag and replies by the logged-in user are not counted.
        if (deleted != null && deleted.length > 0) return
        if (reply.userId == userId) return
        val key = reply.contentSample?.duplicateKey ?: return
        // Replies under one key are grouped by ip, or by name when ip is null: two replies from
        // the same ip under key K give mentionCounts[K] = {ip: [n1, n2]} and countMap[K] = 2.
        val name = reply.ip ?: reply.name ?: ""
        val names = mentionCounts[key] ?: HashMap()
        val ids = names[name] ?: ArrayList()
        ids.add(reply.replyNumber)
        names[name] = ids
        mentionCounts[key] = names
        countMap[key] = (countMap[key] ?: 0) + 1
    }

    private fun filterItems(list: ArrayList<ReplyItem>): ArrayList<ReplyItem> {
        val result = ArrayList<ReplyItem>()
        // A word of the comment word filter marks a reply as a block does, or hides it with the filter's hide switch.
        val words = wordFilter()
        list.filter { !it.isBlocked && words.any { word -> word.containsMatchIn(it.memo.orEmpty()) } }.forEach {
            it.isBlocked = true
            it.isBlockHidden = AppSettings.isHide()
        }
        // Deleted blocked replies without children are dropped; ones with children stay so their
        // sub-replies keep a parent row.
        val visible = list.filterNot { it.isDeleted && it.isBlocked && it.underCount <= 0 }
        // Replies already gathered on earlier pages are dropped so pages do not repeat rows.
        var filtered = visible.filter { !loadedReplyIds.contains(it.replyNumber) }
        val dcconBlock = AppSettings.isDcconBlockEnabled
        val hideBlockedDccon = AppSettings.isBlockedDcconHidden
        // With blocked dccons hidden, a childless reply is dropped when its left image is blocked
        // and its right image is missing or blocked.
        if (dcconBlock && hideBlockedDccon) {
            filtered = filtered.filterNot {
                val sub = it.dccon.right
                if (sub == null) {
                    it.dccon.left.isBlocked && it.underCount <= 0
                } else {
                    it.dccon.left.isBlocked && sub.isBlocked && it.underCount <= 0
                }
            }
        }
        if (AppSettings.isDuplicateFilterEnabled) {
            // A key is marked when it has more than two replies and some ip or name group under it
            // holds more than one; e.g. three replies with two from one ip.
            val frequent = countMap.filter { it.value > 2 }
            for (entry in frequent) {
                val names = mentionCounts[entry.key]?.values
                val count = names?.firstOrNull { it.size > 1 }?.size ?: 0
                if (count > 0) {
                    popularKeys.add(entry.key)
                }
            }
            if (popularKeys.isNotEmpty()) {
                // Replies under a marked key are removed along with their sub-replies by
                // parentReplyNo; a reply with no key is treated as marked.
                val duplicated = filtered.filter { reply ->
                    reply.contentSample?.duplicateKey?.let { popularKeys.contains(it) } ?: true
                }
                val duplicatedIds = duplicated.map { it.replyNumber }
                filtered = filtered.filter {
                    !duplicatedIds.contains(it.replyNumber) && !duplicatedIds.contains(it.parentReplyNo)
                }
            }
        }
        result.addAll(filtered)
        return result
    }

    private fun scrollToHolder(recycler: RecyclerView, position: Int, manager: ReadItemManager, flag: Boolean) {
        // The holder is null when the row is not laid out yet, and null is passed on as the view.
        val holder = recycler.findViewHolderForAdapterPosition(position)
        manager.postReadAdapter?.highlightBackground(holder?.itemView, flag)
    }

    private fun setLoadingFlag(page: Int, manager: ReadItemManager) {
        // Load type 109 reports through subjectRetry, all other types through subjectReadSubject.
        if (page == 109) {
            manager.subjectRetry.onNext(true)
        } else {
            manager.subjectReadSubject.onNext(true)
        }
    }

    private fun handleResponse(manager: PostReadAdapter, page: Int, response: CommentListResponse) {
        onReplyDataLoaded(manager.post, response, page = page)
    }

    private fun handleError(manager: PostReadAdapter, page: Int, error: Throwable) {
        onReplyDataLoaded(manager.post, error = error, page = page)
    }

    /**
     * An extension so the adapter can call it while the manager's state is used. The page index is
     * chosen, and pageNumber stepped, before subscribing; defer delays the request until
     * subscription. The earlier subscription is only cancelled through release, which
     * onReplyDataLoaded runs first.
     */
    fun PostReadAdapter.load(loadType: Int) {
        val recycler = recyclerRef?.get() ?: return
        val context = recycler.context
        val index = nextIndexFor(loadType)
        if (readSettingsFlag) {
            when (loadType) {
                102 -> subjectProgress.onNext(true)
                105 -> subjectRefresh.onNext(true)
                106, 107 -> subjectProgress.onNext(true)
                else -> subjectLoading.onNext(true)
            }
        }
        val manager = this@ReadItemManager
        val adapter = this
        subscription = Observable.defer { loadResponse(adapter, context, index) }
            .doOnSubscribe { setLoadingFlag(loadType, manager) }
            .doOnTerminate { resetLoadingFlags() }
            .subscribe({ handleResponse(adapter, loadType, it) }, { handleError(adapter, loadType, it) })
    }

    private fun onReplyDataLoaded(
        info: PostInfo?,
        response: CommentListResponse = EMPTY_RESPONSE,
        error: Throwable? = null,
        page: Int
    ) {
        // Cancels the previous build job and clears the key cache before the new rows are built.
        release()
        val list = response.commentList
        if (readSettingsFlag) {
            if (list != null) {
                if (page == 105) {
                    // Pages loaded as type 105 are earlier pages, so they go in front.
                    loadedReplies.addAll(0, list)
                } else {
                    loadedReplies.addAll(list)
                }
                loadedReplyIds.addAll(list.map { it.replyNumber })
                // A refresh that got at most one reply records its page and immediately loads the
                // page before it instead of building.
                if (page == 102 && list.size <= 1) {
                    addVisibleId(response.rePage?.toIntOrNull())
                    subjectProgress.onNext(false)
                    loadPrevious()
                    return
                }
                // A page with at most one reply ends the loading states and may trigger another
                // automatic load.
                if (list.size <= 1) {
                    subjectLoading.onNext(false)
                    subjectRefresh.onNext(false)
                    when (page) {
                        103, 104 -> {
                            maxPage = response.totalPage
                            if (maxPage > 1) {
                                addVisibleId(response.rePage?.toIntOrNull())
                                // An almost empty page: keep paging a few times before showing it.
                                if ((if (restoreFlag) hasMoreThanOnePage() else hasPrevPage()) && isAutoReload()) {
                                    selectIdx++
                                    if (restoreFlag) {
                                        loadPrevious()
                                    } else {
                                        loadNext()
                                    }
                                    restoreFlag = false
                                    return
                                }
                            }
                        }

                        105 -> {
                            // Same as above for type 105, which only keeps going backwards.
                            maxPage = response.totalPage
                            if (maxPage > 1) {
                                addVisibleId(response.rePage?.toIntOrNull())
                                if (hasMoreThanOnePage() && isAutoReload()) {
                                    selectIdx++
                                    restoreFlag = false
                                    loadPrevious()
                                    return
                                }
                            }
                        }
                    }
                }
                // Reaching here accepts the page, so the automatic load count starts over.
                selectIdx = 0
            }
        }
        // response.totalComment is passed as totalPage, so the totalPage > 0 check in
        // applyResponse means the response reported comments.
        loadJob = buildItemsAsync(info, response, error, page, response.totalComment, response == EMPTY_RESPONSE)
    }

    fun onPostLoaded(data: PostDetailFragment.LoadedData) {
        val postResult = data.postResult
        val loaded = data.commentResult.response
        // requestReplies runs only for its effect of filling previewList; the emitted Observable
        // is not used.
        loaded?.let { requestReplies(postResult.post.galleryId, it, postResult.post.userId) }
        val response = loaded ?: EMPTY_RESPONSE
        release()
        // The first build after a post loads is treated as load type 103.
        loadJob = buildItemsAsync(
            postResult.post,
            response,
            data.commentResult.error,
            103,
            response.totalComment,
            response == EMPTY_RESPONSE
        )
    }

    fun scrollToMention(mention: Mention) {
        // A reply number that does not parse gives -1, which matches no row.
        val target = mention.replyNo.toIntOrNull() ?: -1
        val index = items.indexOfFirst { it.reply?.replyNumber == target }
        if (index > -1) {
            val recycler = postReadAdapter?.recyclerRef?.get() ?: return
            val item = items[index]
            val deleted = item.reply?.deleteFlag
            // A deleted target shows a toast instead of scrolling.
            if (deleted != null && deleted.length != 0) {
                val message = recycler.context.getString(2132085040)
                com.hjq.toast.Toaster.show(message)
                return
            }
            scrollToPosition(index, ScrollPosition.CENTER)
            val userId = item.reply?.userId
            // The writer highlight applies when the reply's non-empty userId equals the post's, or
            // when the mention's ip is "owner".
            val isWriter = (userId != null && userId.length > 0 &&
                userId == postReadAdapter?.post?.userId) ||
                mention.ip == "owner"
            val manager = this
            // The highlight waits 100 ms so the scrolled row has a holder.
            recycler.postDelayed({ scrollToHolder(recycler, index, manager, isWriter) }, 100L)
            return
        }
        // A target not in the rows is remembered for the next build, which centers on it or shows
        // the not-found toast.
        selectedPostId = target
        targetRequested = true
    }

    /**
     * The banner precedes the page header, body and last header rows, so those indices always
     * shift down by one; the ad indices shift only when they lie after it.
     */
    fun removeSelectedItem() {
        val position = pendingIdx
        if (position < 0) return
        items.removeAt(position)
        postReadAdapter?.notifyItemRemoved(pendingIdx)
        pageHeaderIdx -= 1
        if (adIdx > position) adIdx -= 1
        if (secondAdIdx > position) secondAdIdx -= 1
        pendingIdx = -1
        lastIdx -= 1
        resumeIdx -= 1
    }

    fun scrollToComments() {
        subjectScrollComments.onNext(true)
        // Returns -1 when no such row exists, making the scroll a no-op; subjectScrollComments
        // still emits true.
        val index = items.indexOfFirst { isSkippableType(it.type) }
        scrollToPosition(index, ScrollPosition.TOP)
    }

    fun onScrolled(position: Int) {
        // Clears scrollFlag once the given position is above the last two rows.
        if (scrollFlag && position < getItemCount() - 2) {
            scrollFlag = false
        }
    }

    fun loadPreviousPage() {
        subjectProgress.onNext(true)
        if (trackNewReplies) {
            // currentPage is 1-based, so page 1 reads expandableIds[0].
            val index = currentPage - 1
            val value = if (expandableIds.size > index) {
                try {
                    expandableIds[index]
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            if (value != null) {
                selectedPostId = value
                val loadedIds = loadedReplies.map { it.replyNumber }
                // A reply already on screen is rebound and centered; a deleted one only signals
                // the selection subject; any other is reloaded around with jumpToReply.
                if (loadedIds.contains(value)) {
                    val position = findCurrentIndex()
                    postReadAdapter?.notifyItemChanged(position)
                    subjectProgress.onNext(false)
                    scrollToPosition(position, ScrollPosition.CENTER)
                } else if (replyIds.contains(value)) {
                    subjectProgress.onNext(false)
                    subjectSelection.onNext(true)
                } else {
                    jumpToReply(value)
                }
            } else {
                subjectProgress.onNext(false)
            }
        } else {
            subjectProgress.onNext(false)
        }
    }

    /**
     * Clears the paging state so nextIndexFor, seeing selectedPostId above 0, requests page 0 for
     * the target.
     */
    private fun jumpToReply(replyNo: Int, loadType: Int = 106) {
        selectedPostId = replyNo
        selectedIds.clear()
        loadedReplies.clear()
        loadedReplyIds.clear()
        replyIds.clear()
        removedIds.clear()
        selectIdx = 0
        postReadAdapter?.load(loadType)
    }

    private fun reloadIfLast() {
        // Only reloads when the highest loaded page equals maxPage; with nothing loaded the
        // highest is 0.
        if ((selectedIds.sorted().lastOrNull() ?: 0) == maxPage) {
            loadNext()
        }
    }

    fun reload() {
        // Type 109 when any reply filter is on, which reports loading through subjectRetry.
        val loadType = if (!AppSettings.isDuplicateFilterEnabled &&
            !AppSettings.isReplyFilterEnabled && !AppSettings.isMentionFilterEnabled
        ) 103 else 109
        postReadAdapter?.load(loadType)
    }

    fun loadNext() {
        postReadAdapter?.load(104)
    }

    fun loadPrevious() {
        postReadAdapter?.load(105)
    }

    fun refreshFromTop() {
        // In readSettingsFlag mode this clears the loaded range first, so the refresh starts over.
        restoreScroll()
        refreshing = true
        postReadAdapter?.load(102)
    }

    fun resetPaging() {
        selectIdx = 0
        loadedReplies.clear()
        loadedReplyIds.clear()
        selectedIds.clear()
        replyIds.clear()
        removedIds.clear()
        pageNumber = 1
        // A restore keeps the known maxPage.
        if (!restoreFlag) {
            maxPage = 1
        }
        postReadAdapter?.load(103)
    }

    /**
     * Unlike release, also drops every row, index and loaded page, but leaves expandableIds and
     * popularKeys.
     */
    fun clear() {
        release()
        resumeIdx = -1
        lastIdx = -1
        adIdx = -1
        secondAdIdx = -1
        pageHeaderIdx = -1
        pendingIdx = -1
        selectedItemRef = null
        items.clear()
        loadedReplies.clear()
        loadedReplyIds.clear()
        selectedIds.clear()
        replyIds.clear()
        removedIds.clear()
    }

    fun clearKeys() {
        popularKeys.clear()
    }

    fun release() {
        // Failures while cancelling are logged, and the fields are still cleared afterwards.
        try {
            subscription?.unsubscribe()
            loadJob?.cancel()
        } catch (e: Exception) {
            timber.log.Timber.e(e)
        }
        loadJob = null
        subscription = null
        keyIdx.clear()
    }

    fun isLoadingOrSubscribed(): Boolean = isSubscriptionPending() || isJobActive()

    /**
     * True until SubscriptionUtils reports the subscription disposed.
     */
    fun isSubscriptionPending(): Boolean = !SubscriptionUtils.allDisposed(subscription)

    private fun isJobActive(): Boolean = loadJob?.isActive == true

    fun restoreScroll() {
        // Only readSettingsFlag mode has a loaded range to clear; otherwise nothing happens.
        if (!readSettingsFlag) return
        subjectProgress.onNext(true)
        loadedReplies.clear()
        loadedReplyIds.clear()
        selectedIds.clear()
        replyIds.clear()
        removedIds.clear()
        selectIdx = 0
    }

    fun resetExpandable() {
        expandableIds.clear()
        currentPage = 1
    }

    fun removeReply(replyNo: Int, position: Int) {
        if (trackNewReplies) {
            // Same cursor rule as removeVisibleIds: removing an entry at or before the cursor
            // moves currentPage back by one, never below 1.
            val index = expandableIds.indexOf(replyNo)
            if (expandableIds.remove(replyNo)) {
                val page = currentPage
                if (page - 1 >= index) {
                    currentPage = maxOf(1, page - 1)
                }
                subjectCount.onNext(expandableIds.size)
            }
        }
        // A reply not in loadedReplies (outside readSettingsFlag mode) is the row's own.
        val reply = loadedReplies.filter { it.replyNumber == replyNo }.getOrNull(0) ?: items[position].reply
        // Replies that still have children stay in the list as a deleted placeholder.
        if ((reply?.underCount ?: 0) > 0) {
            val item = items[position]
            item.memo = "\ud574\ub2f9 \ub313\uae00\uc740 \uc0ad\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
            item.type = 10000018
            reply?.deleteFlag = "\ud574\ub2f9 \ub313\uae00\uc740 \uc0ad\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
            postReadAdapter?.notifyItemChanged(position)
        } else {
            // Without children the reply leaves loadedReplies and its row is removed.
            loadedReplies.remove(reply)
            items.removeAt(position)
            postReadAdapter?.notifyItemRemoved(position)
        }
    }

    fun onReplyWritten(result: WriteResult?) {
        val reply = result?.reply
        if (reply != null) {
            // A known written reply is loaded with type 107 so applyResponse centers on it.
            jumpToReply(reply.replyNumber, 107)
            return
        }
        // Without a reply the next build scrolls to the bottom, but it only reloads when the last
        // page is already loaded.
        scrollToBottomPending = true
        reloadIfLast()
    }

    fun destroy() {
        release()
        selectedItemRef = null
        // Dropping the adapter makes later loads and scrolls return early.
        postReadAdapter = null
    }

    fun getItemCount(): Int = items.size

    fun isRealtime(): Boolean = readSettingsFlag

    fun getReadOption(): Int = displayMode.ordinal

    fun isDeleted(): Boolean = postReadAdapter?.post?.isRemoved == true

    fun isNewReply(replyNo: Int): Boolean = trackNewReplies && expandableIds.contains(replyNo)

    fun getCommentCountState(): BehaviorSubject<Int> = subjectCount

    fun getCommentToggleState(): BehaviorSubject<Boolean> = subjectSelection

    fun getDcconState(): BehaviorSubject<Boolean> = subjectLoading

    fun getLazyNotifyState(): BehaviorSubject<Boolean> = subjectRefresh

    /**
     * False until subjectProgress has emitted true.
     */
    fun getLoadingState(): Boolean = subjectProgress.value == true

    /** The post's body row, built from the read request; the rows are built around it. */
    fun setRequest(request: PostDetailFragment.ReadRequest) {
        val post = request.result.post
        // Type 0 marks the body row, which applyResponse places between the post header rows.
        selectedItemRef = ContentItem(0, text = post.memo, post = post)
    }

    /**
     * start is the first row of a comment-area type, including page and sort rows, or 0 if none;
     * end is the last reply-like row searched down to index 1. end is clamped to at least start,
     * so rows 5..40 give (5, 40) and no replies give (start, start).
     */
    fun getCommentRange(): Pair<Int, Int> {
        var start = 0
        for (index in items.indices) {
            when (items[index].type) {
                10000004, 10000005, 10000006, 10000007, 10000009, 10000010, 10000017, 10000022 -> {
                    start = index
                    break
                }
            }
        }
        var end = 0
        for (index in items.size - 1 downTo 1) {
            when (items[index].type) {
                10000004, 10000005, 10000006, 10000007, 10000022 -> {
                    end = index
                    break
                }
            }
        }
        return start to maxOf(start, end)
    }

    enum class ScrollPosition {
        TOP,
        BOTTOM,
        CENTER
    }
}

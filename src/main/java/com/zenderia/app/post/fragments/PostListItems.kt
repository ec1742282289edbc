/*
 * Builds the flat row list for a paged post list by putting extra rows, such as block headers,
 * between the fetched posts. appendItems adds one page at a time, numbers blocks of up to 30 posts
 * and stamps each post with its block number in itemPosition. It returns a ChangeResult that the
 * caller can use for the range-insert notification. reset must run before a new list is loaded,
 * because the block counters and the seen-id set build up across appends.
 */
package com.zenderia.app.post.fragments

import android.content.Context
import com.zenderia.app.R
import com.zenderia.app.response.MustRead
import com.zenderia.app.response.PostItem
import com.zenderia.app.type.ListMode
import kotlin.math.max

class PostListItems(private val compact: Boolean) : PostItemSource {
	private val items = mutableListOf<PostItem>()
	private val seenIds = mutableSetOf<Int>()
	/**
	 * Returned by getItem for any position at or past itemCount, such as the footer row counted in
	 * displayCount.
	 */
	private val placeholderItem = PostItem(displayType = 8)

	private var firstPosition = 0
	/**
	 * Starting at 30 makes the very first post appended after construction or reset open a new
	 * block.
	 */
	private var itemsSinceAd = 30
	private var insertedCount = 0
	private var page = 0
	private var hasFooter = false
	private var itemCount = 0
	private var searchKeyword: String? = null
	private var done = false

	val isCompact: Boolean
		get() = compact
	val displayCount: Int
		get() = itemCount + if (hasFooter) 1 else 0

	fun appendItems(
		context: Context?,
		newItems: List<PostItem>,
		currentPage: Int,
		totalCount: Int,
		expires: Boolean,
		listMode: ListMode?,
		keyword: String?,
		mustRead: MustRead?,
		addSpace: Boolean
	): ChangeResult {
		// The first append after a reset records its page as the base of block numbering.
		if (startPage() == 0) {
			firstPosition = currentPage
		}

		searchKeyword = keyword
		page = currentPage
		// The list is marked done when the caller says so or no keyword is set. It is also marked
		// done when a later page reports no results; a first page is never ended by its count,
		// since max lifts a zero total to 1.
		withExpires(expires || currentKeyword() == null || (if (currentPage <= 1) max(totalCount, 1) else totalCount) <= 0)

		if (currentPage == 1) {
			items += PostItem(displayType = 13)
		}

		var mustReadItem = mustRead

		var lastAdPos = -1
		newItems.forEach { item ->
			// Every 30 posts a new block starts with its own header row
			if (itemsSinceAd >= 30) {
				// With a first page of 1, the first block is number 1, the next is 2 and so on.
				// Block 1 gets type 12 (or 2 on a compact non-tablet layout), block 2 gets type
				// 10, and later even and odd blocks get types 4 and 3.
				lastAdPos = startPage() + insertedCount
				val isTablet = context?.resources?.getBoolean(R.bool.is_tablet) == true
				val adType = when {
					!isTablet && compact && lastAdPos == 1 -> 2
					lastAdPos == 1 -> 12
					lastAdPos == 2 -> 10
					lastAdPos % 2 == 0 -> 4
					else -> 3
				}

				itemsSinceAd = 0
				items += PostItem(displayType = adType, itemPosition = lastAdPos)

				if (adType == 12) {
					items += PostItem(displayType = 31)
				}

				// The must-read row appears at most once per call, under the first block header
				// this call creates.
				if (mustReadItem != null) {
					items += PostItem(subject = mustReadItem!!.subject, no = mustReadItem!!.no, displayType = 17)
					mustReadItem = null
				} else if (addSpace && lastAdPos == 1) {
					items += PostItem(displayType = 18)
				}
				insertedCount++
			}

			var finalPos = lastAdPos
			if (finalPos < 0) {
				// When this call opened no block, its posts continue the last block from earlier
				// calls, whose number is base plus blocks so far minus one.
				finalPos = startPage() + insertedCount - 1
			}

			// Block 2 gets one more row of type 11 before its sixteenth post.
			if (finalPos == 2 && itemsSinceAd == 15) {
				items += PostItem(displayType = 11, itemPosition = finalPos)
			}

			item.itemPosition = finalPos

			val viewType = if (listMode == ListMode.SUBJECT) 6 else 15
			item.displayType = viewType
			items += item
			seenIds += item.id
			itemsSinceAd++
		}

		// Whether a footer row is shown is decided only on the first append after a reset.
		if (itemCount == 0) {
			hasFooter = !isDone()
		}

		val prev = itemCount
		val currentCount = items.size.also { itemCount = it }
		// For a first page of 20 posts with no must-read and addSpace false, 23 rows are added:
		// 13, 12, 31 and the posts. The call then returns (0, 23, 23).
		return ChangeResult(prev, currentCount - prev, currentCount)
	}

	fun isRead(pos: Int): Boolean = pos < itemCount && items[pos].id > 0

	override fun currentPage(): Int = page

	fun reset(keyword: String?) {
		items.clear()
		withExpires(false)
		itemCount = 0
		insertedCount = 0
		firstPosition = 0
		seenIds.clear()
		searchKeyword = keyword
		itemsSinceAd = 30
		hasFooter = false
	}

	override fun currentKeyword(): String? = searchKeyword

	fun isNearEnd(itemId: Int, limit: Long): Boolean {
		val activeItems = items.filter { it.displayType == 6 || it.displayType == 15 }
		val currentIndex = activeItems.indexOfFirst { it.id == itemId }
		// When the id is absent, the index is -1, so this becomes a check of whether the post
		// count is at most limit minus 1.
		return activeItems.size <= currentIndex + limit
	}

	override fun getItem(pos: Int): PostItem = if (pos >= itemCount) placeholderItem else items[pos]

	fun moveItem(fromPos: Int, toPos: Int) {
		if (!items.isNullOrEmpty() && fromPos >= 0 && fromPos < items.size) {
			items.add(toPos, items.removeAt(fromPos))
		}
	}

	override fun isDone(): Boolean = done

	fun removeItem(pos: Int) {
		items.removeAt(pos)
		itemCount = items.size
	}

	/**
	 * Returns the post's block number, not its index in the list; -1 if the id is not present.
	 */
	override fun findItemPosition(itemId: Int): Int = items.find { it.id == itemId }?.itemPosition ?: -1

	override fun containsPost(value: Int): Boolean = seenIds.contains(value)

	/**
	 * Returns the list index the post had before removal, or -1 when no row has that id.
	 */
	override fun removePost(itemId: Int): Int {
		val targetItem = items.find { it.id == itemId } ?: return -1
		val pos = items.indexOf(targetItem)
		removeItem(pos)
		return pos
	}

	override fun withExpires(value: Boolean) {
		done = value
	}

	override fun startPage(): Int = firstPosition

	data class ChangeResult(
		val startPosition: Int,
		val changeCount: Int,
		val totalCount: Int
	)
}

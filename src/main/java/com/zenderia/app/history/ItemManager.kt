package com.zenderia.app.history

import com.zenderia.app.model.PostInfo
import com.zenderia.app.realm.PostHistory
import com.zenderia.app.realm.helper.RealmHelpers
import com.zenderia.app.util.AppConfig
import io.realm.Realm
import io.realm.Sort
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The sections of the post history list: in edit mode a select-all row (3), then a date header
 * (0) per day with that day's posts, newest first, the count row (2) and the footer (1); an empty
 * history shows the empty notice (5) instead of the days. A collapsed day shows its header alone.
 */
class ItemManager {
    private val sections = ArrayList<DateItem>()
    private val posts = HashMap<Int, List<PostHistory>>()
    private val collapsed = HashSet<String>()
    private val checked = HashSet<String>()
    private var editing = false

    /** Reads the kept history (at most AppConfig.postHistoryCount() posts) from the realm. */
    fun load(realm: Realm) {
        val format = SimpleDateFormat("yyyy.MM.dd", Locale.US)
        val days = realm.where(PostHistory::class.java).sort("timestamp", Sort.DESCENDING).findAll()
            .take(AppConfig.postHistoryCount())
            .groupBy { format.format(it.readViewedAt() ?: Date(it.readTimestamp())) }
        sections.clear()
        posts.clear()
        if (editing && days.isNotEmpty()) sections.add(DateItem(3, ""))
        if (days.isEmpty()) sections.add(DateItem(5, ""))
        days.forEach { (date, list) ->
            posts[sections.size] = list
            sections.add(DateItem(0, date))
        }
        sections.add(DateItem(2, ""))
        sections.add(DateItem(1, ""))
        checked.retainAll(days.values.flatten().mapNotNull { it.readHistoryKey() }.toSet())
    }

    fun sectionCount() = sections.size

    fun dateItemAt(section: Int): DateItem? = sections.getOrNull(section)

    /** A day that is collapsed: only its header shows. */
    fun isHeader(section: Int) = dateItemAt(section)?.let { it.count == 0 && it.date in collapsed } ?: false

    fun itemCountAt(section: Int) = posts[section]?.size ?: 0

    fun isExpanded(date: String) = date !in collapsed

    /** Returns whether the day is expanded now. */
    fun toggleExpanded(section: Int): Boolean {
        val date = dateItemAt(section)?.date ?: return false
        if (!collapsed.remove(date)) collapsed.add(date)
        return isExpanded(date)
    }

    /** Expands every day, or collapses them all. */
    fun setFilter(isExpanded: Boolean) {
        collapsed.clear()
        if (!isExpanded) sections.filter { it.count == 0 }.forEach { collapsed.add(it.date) }
    }

    fun getPost(section: Int, itemIndex: Int): PostHistory? = posts[section]?.getOrNull(itemIndex)

    fun isEditing() = editing

    fun setEditing(editing: Boolean) {
        this.editing = editing
        checked.clear()
    }

    fun isChecked(key: String?) = key in checked

    fun update(section: Int, itemIndex: Int, isUpdate: Boolean) {
        val key = getPost(section, itemIndex)?.readHistoryKey() ?: return
        if (isUpdate) checked.add(key) else checked.remove(key)
    }

    fun checkAll(check: Boolean) {
        checked.clear()
        if (check) posts.values.flatten().mapNotNullTo(checked) { it.readHistoryKey() }
    }

    fun checkedKeys(): List<String> = checked.toList()

    fun isEmptyState() = posts.isEmpty()

    fun isAllChecked() = !isEmptyState() && checked.size == posts.values.sumOf { it.size }

    fun shouldHideFooter() = editing || isEmptyState()

    companion object {
        /** Keeps [post] in the history as read now. */
        @JvmStatic
        fun recordView(post: PostInfo) = RealmHelpers.updateHistory(post) {
            it.writeGalleryName(post.galleryName)
            it.writeTitle(post.subject)
            it.writeAuthorName(post.name)
            it.writeContent(post.dateTime)
            it.writeWasViewed(true)
            it.writeViewedAt(Date())
            it.writeTimestamp(System.currentTimeMillis())
        }
    }
}

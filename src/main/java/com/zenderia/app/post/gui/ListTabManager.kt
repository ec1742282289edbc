package com.zenderia.app.post.gui

import android.view.View
import com.zenderia.app.R
import com.zenderia.app.type.PostCategory

/**
 * The tab row above a post list: one tab a [PostCategory] and the write and reply tabs. A tap on
 * a category selects it and tells the listener; the listener handles the other tabs.
 */
class ListTabManager(type: PostCategory, view: View, private val listener: TabListener) {

    interface TabListener {
        /** True when the tap was handled and selects nothing. */
        fun onTabClicked(tab: ListTabItemView): Boolean

        fun onCategorySelected(type: PostCategory)
    }

    private val tabBar: View = view.findViewById(R.id.post_list_tabs)
    private val categoryTabs = mapOf(
        PostCategory.ALL to view.findViewById<ListTabItemView>(R.id.list_tab_item_all),
        PostCategory.RECOMMENDED to view.findViewById<ListTabItemView>(R.id.list_tab_item_recommend),
        PostCategory.NOTICE to view.findViewById<ListTabItemView>(R.id.list_tab_item_notice),
    )
    private val writeTab: ListTabItemView = view.findViewById(R.id.list_tab_item_write)
    private val replyTab: ListTabItemView = view.findViewById(R.id.list_tab_item_write_reply)
    private var scrollEnabled = true

    var currentType: PostCategory = type
        private set

    var isNoticeMarked: Boolean = false
        private set

    init {
        (categoryTabs.values + writeTab + replyTab).forEach { tab ->
            tab.setOnClickListener { onClick(tab) }
        }
        updateSelection()
    }

    private fun onClick(tab: ListTabItemView) {
        if (!scrollEnabled || listener.onTabClicked(tab)) return
        val type = categoryTabs.entries.firstOrNull { it.value === tab }?.key ?: return
        select(type)
    }

    /** Selects [type] and tells the listener, also when it was selected already (a reload). */
    fun select(type: PostCategory) {
        currentType = type
        updateSelection()
        listener.onCategorySelected(type)
    }

    private fun updateSelection() {
        categoryTabs.forEach { (type, tab) -> tab.isSelected = type == currentType }
    }

    /** Marks the notice tab as having notices not seen yet. */
    fun setNoticeMarked(marked: Boolean) {
        isNoticeMarked = marked
        categoryTabs[PostCategory.NOTICE]?.isActivated = marked
    }

    fun setScrollEnabled(enable: Boolean) {
        scrollEnabled = enable
    }

    fun setTabsVisible(visible: Boolean) {
        tabBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setWriteTabVisible(visible: Boolean) {
        writeTab.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setReplyTabVisible(visible: Boolean) {
        replyTab.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/*
 * Shows history entries in a RecyclerView and always appends one footer row after them. setData
 * adds each page to the list and records the server total and the tab, and that tab decides how
 * bindItem fills each row. The loading flag is shared by two methods: updateFooter repaints a
 * footer that is already bound, and onBindViewHolder applies the flag when the footer is bound
 * later. Row views are recycled, so every bind first resets visibility for the tab before it
 * writes text.
 */
package com.zenderia.app.gallery.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.util.ToastUtils

class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The total reported by the server, shown in the footer; it is not derived from items.size.
     */
    private var totalCount = 0
    private var loading = false
    /**
     * Grows with each setData call and is emptied only by clear().
     */
    private val items: MutableList<AvoidHistoryItem> = ArrayList()
    /**
     * Shared by every row and set by setData, so all rows take the tab of the latest page.
     */
    private var currentTab = HistoryTab.BLOCK

    /**
     * Writes every text for one row according to the tab. The visibility resets at the start undo
     * a GONE left by an earlier BLOCK bind of this recycled holder.
     */
    private fun bindItem(holder: ItemViewHolder, item: AvoidHistoryItem) {
        val context = holder.itemView.context
        holder.subjectTypeText.visibility = View.VISIBLE
        holder.subjectText.visibility = View.VISIBLE
        when (currentTab) {
            HistoryTab.BLOCK -> {
                // An empty (but present) user id means the block targets an IP.
                val ipBlocked = item.userId?.length?.let { it <= 0 } ?: run {
                    false
                }
                holder.typeLabel.text =
                    if (ipBlocked) context.getString(R.string.avoid_history_type_ip_block) else context.getString(
                        R.string.avoid_history_type_user_block
                    )
                val targetValue = if (ipBlocked) item.ip else item.userId
                // With no target to show, the type label is overwritten and only the bare nickname
                // is printed.
                if (targetValue.isNullOrEmpty()) {
                    holder.typeLabel.text = context.getString(R.string.avoid_history_type_deleted_user)
                    holder.nicknameText.text = item.nickname
                } else {
                    // The suffix is added only for user blocks whose IP was also blocked; IP
                    // blocks pass an empty third argument.
                    val retryBlocked = if (AvoidHistoryItem.isIpAvoided(item) && !ipBlocked) {
                        context.getString(R.string.avoid_history_ip_retry_blocked)
                    } else {
                        ""
                    }
                    holder.nicknameText.text = context.getString(
                        R.string.avoid_history_nickname_format,
                        item.nickname,
                        targetValue,
                        retryBlocked
                    )
                }
                // The subject rows appear only when a subject type exists. Their text prefers
                // subject over reason, while the reason row below prefers reason over subject.
                if (!item.subjectType.isNullOrEmpty()) {
                    holder.subjectTypeText.text = item.subjectType
                    holder.subjectText.text = item.subject ?: item.reason
                } else {
                    holder.subjectTypeText.visibility = View.GONE
                    holder.subjectText.visibility = View.GONE
                }
                holder.reasonLabel.text = context.getString(R.string.avoid_history_reason)
                // Whitespace is collapsed before the text goes through ToastUtils.toHtml.
                holder.ipText.text = ToastUtils.toHtml(ToastUtils.collapseWhitespace(item.reason ?: item.subject))
                holder.avoidLabel.text = context.getString(R.string.avoid_history_avoid_hour)
                holder.avoidHourText.text = item.avoidHour
            }
            HistoryTab.DELETE -> {
                // Uses the same target rules as BLOCK, but never adds the retry suffix.
                val ipBlocked = item.userId?.length?.let { it <= 0 } ?: run {
                    false
                }
                holder.typeLabel.text =
                    if (ipBlocked) context.getString(R.string.avoid_history_type_ip_block) else context.getString(
                        R.string.avoid_history_type_user_block
                    )
                val targetValue = if (ipBlocked) item.ip else item.userId
                if (targetValue.isNullOrEmpty()) {
                    holder.typeLabel.text = context.getString(R.string.avoid_history_type_deleted_user)
                    holder.nicknameText.text = item.nickname
                } else {
                    holder.nicknameText.text = context.getString(
                        R.string.avoid_history_nickname_format,
                        item.nickname,
                        targetValue,
                        ""
                    )
                }
                // The none string replaces only a null subjectType; an empty string is shown as it
                // is.
                holder.subjectTypeText.text = item.subjectType ?: context.getString(R.string.avoid_history_none)
                holder.subjectText.text = ToastUtils.toHtml(ToastUtils.collapseWhitespace(item.reason ?: item.subject))
                // This runs after updateActionVisibility, which has already set reasonLabel and
                // ipText GONE for the DELETE tab.
                if (!item.subjectType.isNullOrEmpty()) {
                    holder.reasonLabel.text = item.subjectType
                    holder.ipText.text = item.subject ?: item.reason
                } else {
                    holder.reasonLabel.visibility = View.GONE
                    holder.ipText.visibility = View.GONE
                }
                holder.avoidLabel.text = context.getString(R.string.avoid_history_avoid_hour)
                holder.avoidHourText.text = item.avoidHour
            }
            HistoryTab.SETTING -> {
                // SETTING rows use item.type as the main line and put a fixed title above the
                // reason text.
                holder.typeLabel.text = context.getString(R.string.avoid_history_type_setting)
                holder.nicknameText.text = ToastUtils.collapseWhitespace(item.type)
                holder.subjectTypeText.text = context.getString(R.string.avoid_history_setting_title)
                holder.subjectText.text = ToastUtils.toHtml(ToastUtils.collapseWhitespace(item.reason ?: item.subject))
            }
        }
        holder.dateLabel.text = context.getString(R.string.avoid_history_reg_date)
        holder.dateText.text = item.regDate
        // The manager rows show only when the name is non-empty; a present id is added through the
        // same format used for nicknames.
        if (item.managerName.isNullOrEmpty()) {
            holder.managerLabel.visibility = View.GONE
            holder.managerText.visibility = View.GONE
        } else {
            holder.managerLabel.visibility = View.VISIBLE
            holder.managerText.visibility = View.VISIBLE
            holder.managerLabel.text = context.getString(R.string.avoid_history_manager)
            holder.managerText.text = if (item.managerId.isNullOrEmpty()) {
                item.managerName
            } else {
                context.getString(
                    R.string.avoid_history_nickname_format,
                    item.managerName,
                    item.managerId,
                    ""
                )
            }
        }
    }

    /**
     * Must run before bindItem. It makes the reason and avoid-hour rows visible only for BLOCK,
     * and bindItem may then hide some of them again.
     */
    private fun updateActionVisibility(holder: ItemViewHolder) {
        when (currentTab) {
            HistoryTab.BLOCK -> {
                holder.reasonLabel.visibility = View.VISIBLE
                holder.ipText.visibility = View.VISIBLE
                holder.avoidLabel.visibility = View.VISIBLE
                holder.avoidHourText.visibility = View.VISIBLE
            }
            HistoryTab.DELETE, HistoryTab.SETTING -> {
                holder.reasonLabel.visibility = View.GONE
                holder.ipText.visibility = View.GONE
                holder.avoidLabel.visibility = View.GONE
                holder.avoidHourText.visibility = View.GONE
            }
        }
    }

    /**
     * Appends rather than replaces, so a fresh list needs clear() first. A null page leaves the
     * count, tab and items unchanged.
     */
    fun setData(data: Array<AvoidHistoryItem>?, totalCount: Int, selectedTab: HistoryTab) {
        if (data == null) {
            return
        }
        this.totalCount = totalCount
        currentTab = selectedTab
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Counts only the entries, not the footer.
     */
    val isEmpty: Boolean
        get() = items.isEmpty()

    /**
     * The flag is stored even when the footer is off-screen. If no footer holder is found at
     * position items.size, the method returns and onBindViewHolder applies the flag later.
     */
    fun updateFooter(loading: Boolean, recyclerView: RecyclerView?) {
        if (recyclerView == null) {
            return
        }
        this.loading = loading
        val holder = recyclerView.findViewHolderForAdapterPosition(items.size) as? FooterViewHolder ?: return
        val context = recyclerView.context
        holder.idleView.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        holder.loadingView.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        holder.footerText.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        holder.footerText.text = context.getString(R.string.avoid_history_loaded_count, totalCount)
    }

    /**
     * One extra row for the footer, so an empty list still reports a count of 1.
     */
    override fun getItemCount(): Int {
        return items.size + 1
    }

    /**
     * With 3 items, for example, positions 0 to 2 are items and position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= items.size) {
            TYPE_FOOTER
        } else {
            TYPE_ITEM
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val context = holder.itemView.context
        if (holder is ItemViewHolder) {
            // Guards against an item holder landing on the footer position.
            if (position >= items.size) {
                return
            }
            val item = items[position]
            updateActionVisibility(holder)
            bindItem(holder, item)
            // The first row hides its divider; every later row shows it to separate it from the
            // row above.
            holder.divider.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            return
        }
        if (holder is FooterViewHolder) {
            // Uses the same state logic as updateFooter, covering footers that are bound after the
            // flag changed.
            holder.idleView.visibility = if (loading) View.INVISIBLE else View.VISIBLE
            holder.loadingView.visibility = if (loading) View.VISIBLE else View.INVISIBLE
            holder.footerText.visibility = if (loading) View.INVISIBLE else View.VISIBLE
            holder.footerText.text = context.getString(R.string.avoid_history_loaded_count, totalCount)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than TYPE_ITEM gets a footer.
        return if (viewType == TYPE_ITEM) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
            ItemViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_history_footer, parent, false)
            FooterViewHolder(view)
        }
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
    }
}

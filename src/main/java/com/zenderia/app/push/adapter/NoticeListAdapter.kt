/*
 * Keeps the alarms in order and the checked ones as a set of their idx values, and reports after
 * every change through refreshCheckState to the callback. Position items.size is always the
 * loading footer, which is why the count is one higher than the number of alarms. setSelectionMode
 * only changes state and drops the checks, so rows show the new mode when they are next bound. A
 * checkbox's listener and a row tap both write into checkedIds.
 */
package com.zenderia.app.push.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.notice.AlarmResponse.Alarm
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.push.ListStateListener
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.util.navigate.NavigationTarget

/**
 * The rows of a notice list (each alarm by its idx) and a last row that shows the loading state.
 * In selection mode a tap checks a row; otherwise it opens the post. [canDelete] gives each row
 * its own delete button.
 */
class NoticeListAdapter(
    private val canDelete: Boolean,
    private val callback: ListStateListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<Alarm>()
    /**
     * A set keeps each idx once and in the order it was checked, which is the order getCheckedIds
     * returns.
     */
    private val checkedIds = LinkedHashSet<String>()
    private var selectionMode = false
    private var loading = false

    fun setItems(list: List<Alarm>) {
        items.clear()
        addItems(list)
    }

    fun addItems(list: List<Alarm>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        checkedIds.clear()
        notifyDataSetChanged()
    }

    fun removeItems(vararg ids: String) {
        // An alarm without an idx never matches, so it stays.
        items.removeAll { it.index in ids }
        checkedIds.removeAll(ids.toSet())
        notifyDataSetChanged()
        // Lets the screen learn whether anything is still checked and whether any row is left.
        refreshCheckState()
    }

    fun getCheckedIds(): List<String> = checkedIds.toList()

    fun setSelectionMode(isSelectionMode: Boolean) {
        selectionMode = isSelectionMode
        checkedIds.clear()
    }

    /** Checks every row, or unchecks them all when every row is checked already. */
    fun toggleAll() {
        // Alarms without an idx are skipped. With rows a and b and only a checked, every row
        // becomes checked; a second call clears them. With no rows, the empty list counts as all
        // checked, so the set is just cleared.
        val ids = items.mapNotNull { it.index }
        if (checkedIds.containsAll(ids)) checkedIds.clear() else checkedIds.addAll(ids)
        notifyDataSetChanged()
        refreshCheckState()
    }

    fun refreshCheckState() {
        // The second value is whether any row exists, not the adapter's canDelete.
        callback.onCheckStateChanged(checkedIds.isNotEmpty(), items.isNotEmpty())
    }

    /** The loading row shows while a page loads, unless the pull-to-refresh spinner shows it. */
    fun setLoading(isLoading: Boolean, list: RecyclerView, showLoading: Boolean) {
        // For example, loading with the refresh spinner shown gives false, so the footer stays
        // blank.
        loading = isLoading && !showLoading
        // Posting defers the footer rebind until after the list's current layout pass.
        list.post { notifyItemChanged(items.size) }
    }

    override fun getItemCount(): Int = items.size + 1

    /**
     * 0 is a notice row and 1 is the footer.
     */
    override fun getItemViewType(position: Int): Int = if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.push_notice_item else R.layout.push_notice_loading
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (position >= items.size) {
            // INVISIBLE keeps the footer's space while it is hidden.
            view.visibility = if (loading) View.VISIBLE else View.INVISIBLE
            return
        }
        val alarm = items[position]
        // A missing idx becomes an empty id for both checking and deleting.
        val id = alarm.index.orEmpty()
        view.findViewById<TextView>(R.id.notice_title).text = alarm.title
        view.findViewById<TextView>(R.id.notice_message).text = alarm.commentContent ?: alarm.message
        // Null parts are left out, for example "gallery | nick | date".
        view.findViewById<TextView>(R.id.notice_info).text = listOfNotNull(alarm.galleryName, alarm.writerNick, alarm.regDate).joinToString(" | ")
        val check = view.findViewById<CheckBox>(R.id.notice_check)
        check.visibility = if (selectionMode) View.VISIBLE else View.GONE
        // The listener is removed first, so a recycled row's old listener does not fire when the
        // new row's state is set.
        check.setOnCheckedChangeListener(null)
        check.isChecked = id in checkedIds
        check.setOnCheckedChangeListener { _, checked ->
            if (checked) checkedIds.add(id) else checkedIds.remove(id)
            refreshCheckState()
        }
        val delete = view.findViewById<View>(R.id.notice_delete)
        delete.visibility = if (canDelete && !selectionMode) View.VISIBLE else View.GONE
        delete.onClick { callback.onDeleteItemRequested(id, alarm.userId) }
        view.onClick {
            if (selectionMode) {
                // Flipping the box fires its listener, which updates checkedIds and reports.
                check.isChecked = !check.isChecked
            } else {
                // A row without a gallery id opens nothing.
                val galleryId = alarm.galleryId ?: return@onClick
                // A contentNo that is missing or not a number is sent as 0.
                view.context.postEvent(NavigateRequest(
                    NavigationTarget.NavigationOptions(galleryId, alarm.contentNo?.toIntOrNull() ?: 0, alarm.commentNo)))
            }
        }
    }
}

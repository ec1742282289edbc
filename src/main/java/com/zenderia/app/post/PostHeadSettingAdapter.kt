/*
 * Backs a checkbox list of post heads that the user can reorder by drag and remove by swipe. items
 * holds the heads in display order, and moves and swipes rewrite it in place, so getHeadIds
 * reports the user's current order. selectedIds is a separate list of head ids shown unchecked;
 * row taps toggle single ids, and updateSelectedIds replaces it wholesale. Rows must be loaded
 * with setItems before toggling, since toggleSelection indexes items directly.
 */
package com.zenderia.app.post

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.response.PostHead
import com.zenderia.app.util.ThemeUtils
import app.listener.DragAndSwipeListener
import io.realm.RealmList

class PostHeadSettingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DragAndSwipeListener {

    private val items: ArrayList<PostHead> = ArrayList()
    // ids of the heads shown unchecked
    private val selectedIds: ArrayList<Int> = ArrayList()

    /**
     * Returns the live list rather than a copy, so the caller sees later toggles.
     */
    fun getSelectedIds(): ArrayList<Int> {
        return selectedIds
    }

    /**
     * Collects the ids in display order, so any drag reordering is included.
     */
    fun getHeadIds(): List<Int> {
        val result = ArrayList<Int>(items.size)
        items.forEach {
            result.add(it.headId)
        }
        return result
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is PostHeadViewHolder) {
            holder.checkBox.isChecked = !selectedIds.contains(item.headId)
            holder.titleView.text = item.headName
            val context = holder.itemView.context
            // heads -1 and 999 are drawn in bold
            if (item.headId == -1 || item.headId == 999) {
                // Both branches set the typeface because a recycled holder keeps the style of the
                // row it showed before.
                holder.titleView.setTypeface(null, Typeface.BOLD)
            } else {
                holder.titleView.setTypeface(null, Typeface.NORMAL)
            }
            // The color is reset in the else branch for the same reason, and only head 999 gets
            // the themed color.
            if (item.headId == 999) {
                holder.titleView.setTextColor(ThemeUtils.getColor(context, 2130969647))
            } else {
                holder.titleView.setTextColor(ThemeUtils.getColor(context, android.R.attr.textColorPrimary))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(2131624538, parent, false)
        return PostHeadViewHolder(view)
    }

    /**
     * Replaces every row and redraws the list. selectedIds is left as it is, so ids missing from
     * the new list stay in it.
     */
    fun setItems(items: List<PostHead>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Removes the id if it is present and adds it otherwise, then redraws only that row. Example:
     * with selectedIds [3], tapping the row with id 3 empties the list and its checkbox turns
     * checked.
     */
    fun toggleSelection(adapterPosition: Int) {
        val headId = items[adapterPosition].headId
        if (selectedIds.contains(headId)) {
            selectedIds.remove(headId)
        } else {
            selectedIds.add(headId)
        }
        notifyItemChanged(adapterPosition)
    }

    fun updateSelectedIds(headIds: RealmList<Int>) {
        selectedIds.clear()
        selectedIds.addAll(headIds)
        notifyDataSetChanged()
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        val length = items.size
        // An index out of range redraws the whole list to undo any partial visual move, and the
        // move is reported as refused.
        if (fromPosition < 0 || length <= fromPosition || toPosition < 0 || length <= toPosition) {
            notifyDataSetChanged()
            return false
        }
        // Removing and then inserting shifts the rows in between. Example: moving index 0 to 2 in
        // [A, B, C] gives [B, C, A].
        val item = items.removeAt(fromPosition)
        items.add(toPosition, item)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onItemSwipe(position: Int) {
        // An out-of-range swipe is ignored. The removed head's id stays in selectedIds.
        if(position >= 0 && position<items.size){
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onItemSelected(position: Int) {
        //Ignore
    }

    override fun onItemClear(position: Int) {
        //Ignore
    }

    override fun onDragEnd() {
        super.onDragEnd()
    }
}

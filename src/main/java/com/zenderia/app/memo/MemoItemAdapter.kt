/*
 * Shows a Realm list of memo items as rows and colors each label from its first "-" onward with
 * the item's color. In selection mode a row tap toggles its checkbox, and each checked row's memo
 * text goes into a shared set. Otherwise, once a keyword is set, a tap opens an editor and saves
 * the result. When that set becomes full or stops being full, a VisibleEvent is posted. Only one
 * editor subscription is live at a time, and it is cancelled on detach.
 */
package com.zenderia.app.memo

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.rx.bus.VisibleEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ToastUtils
import io.realm.RealmList
import rx.Subscription

class MemoItemAdapter : RecyclerView.Adapter<MemoViewHolder>() {

    private var items: RealmList<UserMemoItem>? = null
    private var keyword: String? = null

    private var subscription: Subscription? = null

    /**
     * Selection is keyed by memo text, so two rows with the same text share one entry and the set
     * can stay smaller than itemCount.
     */
    private var selectionMode = false
    private val selectedMemos = HashSet<String>()
    /**
     * Switching mode in either direction drops every current selection.
     */
    var isSelectionMode: Boolean
        get() = selectionMode
        set(mode) {
            selectionMode = mode
            selectedMemos.clear()
        }

    private var allChecked = false

    /**
     * Asks every row to rebind so checkboxes match the new state.
     */
    private fun setAllChecked(allChecked: Boolean) {
        this.allChecked = allChecked
        notifyItemRangeChanged(0, itemCount)
    }
    
    private fun isSelected(memo: String?): Boolean {
        return (memo != null && selectedMemos.contains(memo))
    }

    private fun isAllSelected(): Boolean {
        return selectedMemos.size == itemCount
    }

    /**
     * When true, adds every non-null memo text, returning after the rebind if items is null. When
     * false, clears only a full selection and keeps a partial one.
     */
    fun selectAll(allChecked: Boolean) {
        this.setAllChecked(allChecked)
        if (this.allChecked) {
            selectedMemos.addAll(items?.mapNotNull { it.memoText } ?: return)
        } else if (this.isAllSelected()) {
            selectedMemos.clear()
        }
    }

    /**
     * The all-selected check compares against this adapter's itemCount, not the passed list;
     * otherwise rows are kept by memo text.
     */
    fun filterSelectedItems(items: RealmList<UserMemoItem>?): List<UserMemoItem>? {
        if (items.isNullOrEmpty())
            return null
        if (isAllSelected())
            return items

        return items.filterTo(ArrayList()) {
            isSelected(it.memoText)
        }
    }

    /**
     * Null or empty text is ignored, and re-checking a selected memo returns before any event.
     * Example: with 3 items and 2 selected, checking the third makes the size 3, so
     * VisibleEvent(true) is posted if allChecked is false.
     */
    private fun updateSelection(context: Context, checked: Boolean, memo: String?) {
        if (memo.isNullOrEmpty())
            return
        
        if (checked) {
            if (selectedMemos.contains(memo))
                return
            selectedMemos.add(memo)
        } else {
            selectedMemos.remove(memo)
        }

        if (isAllSelected() && !allChecked) {
            context.postEvent(VisibleEvent(true))
        } else if (allChecked && !isAllSelected()) {
            context.postEvent(VisibleEvent(false))
        }
    }

    fun getKeyword() = keyword

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    fun getItem(index: Int): UserMemoItem? {
        return items?.get(index)
    }

    fun getItems() = items

    fun setItems(items: RealmList<UserMemoItem>?) {
        this.items = items
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Zero when items are null or fail the isValid check.
        return items?.takeIf { it.isValid }?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemoViewHolder {
        return MemoViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MemoViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = getItem(position)

        val memoText = item?.memoText
        val userId = item?.userId
        // Falls back to the theme's secondary text color when the code is missing or unparseable.
        val colorCode = UserMemoItem.parseColorOrNull(item?.colorCode)
            ?: ThemeUtils.getColor(context, android.R.attr.textColorSecondary)
        // The dot test decides whether the text is passed to the editor as memo1 or memo2 and
        // which badge is shown.
        val hasDot = UserNote.containsDot(memoText)
        val memo1 = if (hasDot) null else memoText
        val memo2 = if (hasDot) memoText else null

        holder.memoText.text = UserNote.formatNoteLabel(context, memoText, userId)
        // Color everything from the first "-" to the end with the memo color
        val index = holder.memoText.text.indexOf("-")
        // Example: a label of "ab-cd" gets the span from 2 to 5; with no "-" the label stays
        // plain.
        if (index > -1) {
            val span = SpannableStringBuilder(holder.memoText.text)
            span.setSpan(ForegroundColorSpan(colorCode), index, holder.memoText.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.memoText.text = span
        }

        // Flipping the checkbox fires its listener, which then runs updateSelection. The position
        // is the one captured at bind time.
        holder.itemView.onClick {
            if (isSelectionMode) {
                holder.checkBox.isChecked = !holder.checkBox.isChecked
            } else if (keyword != null) {
                saveMemo(holder.itemView, memo1, memo2, keyword ?: return@onClick, position)
            }
        }

        holder.leftBadge.visibility = if (hasDot) View.INVISIBLE else View.VISIBLE
        holder.rightBadge.visibility = if (hasDot) View.VISIBLE else View.INVISIBLE
        holder.icon.visibility = if (isSelectionMode) View.GONE else View.VISIBLE
        holder.checkBox.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
        // The listener is removed first so restoring a recycled row's checked state does not count
        // as a user change.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = this.isSelected(item?.memoText)
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            updateSelection(context, checked, item?.memoText)
        }
    }

    private fun saveMemo(
        anchor: View,
        memo1: String?,
        memo2: String?,
        keyword: String,
        position: Int
    ) {
        // Cancels any editor still open, which also triggers its delayed keyboard hide.
        subscription?.unsubscribe()

        subscription = UserNote
            .asEditor(anchor.context, memo1, memo2, keyword, position, if (keyword == "") 1 else 0)
            .doOnUnsubscribe {
                anchor.postDelayed({ KeyboardUtil.hideKeyboard(anchor) }, 100)
            }
            .subscribe({
                // memo1 is preferred unless it is empty. The editor's result is stored under the
                // keyword, and only this row is rebound.
                val memo = if (TextUtils.isEmpty(memo1)) memo2 else memo1
                if (memo != null) {
                    UserNote.saveMemo(null, keyword, memo, it)
                    ToastUtils.showToast(anchor.context, R.string.successfully_modified)
                    notifyItemChanged(position)

                    anchor.postDelayed({ KeyboardUtil.hideKeyboard(anchor) }, 100)
                }
            }, { ToastUtils.showToast(anchor.context, it.message) })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Prevents a pending editor from calling back into a detached list.
        subscription?.unsubscribe()
    }
}

/*
 * Shows up to five text tags plus one trailing input row that the user taps to type a new tag.
 * Each row holder finds the adapter through its parent RecyclerView and calls back into addTag or
 * removeTag. Those methods change the tags list and send matching item notifications so the
 * affected rows are rebound. Both the IME done action and focus loss commit the typed text, and
 * the EditText's tag field carries a flag from the first to the second. setTags and joinTags
 * convert the list to and from one string separated by "|".
 */
package com.zenderia.app.write.menu.video

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.internal.onFocusChange
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ToastUtils

class TagListAdapter : RecyclerView.Adapter<TagListAdapter.TagItemHolder>() {

    class TagItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The four views must exist in item_write_video_tag; the !! makes a missing id fail as
         * soon as the holder is built.
         */
        val placeholder: View = itemView.findViewById<View>(R.id.view_placeholder)!!
        val container: View = itemView.findViewById<View>(R.id.view_container)!!
        val editText: EditText = itemView.findViewById<EditText>(R.id.view_edit)!!
        val deleteButton: View = itemView.findViewById<View>(R.id.view_delete)!!

        init {
            // Tapping the placeholder switches the input row into editing mode; onBindViewHolder
            // puts it back into placeholder mode whenever the row is rebound with no text.
            placeholder.onClick {
                placeholder.visibility = View.GONE
                editText.visibility = View.VISIBLE
                container.background = ThemeUtils.getDrawable(itemView.context, R.attr.attr_write_video_tag_actived)

                KeyboardUtil.showKeyboard(editText)
            }

            deleteButton.onClick {
                removeFromAdapter()
            }

            editText.apply {
                setOnEditorActionListener { view, actionId, _ ->
                    if (EditorInfo.IME_ACTION_DONE == actionId) {
                        // Marks this commit as started by the done action, so the focus-loss
                        // callback that may follow also asks for focus back.
                        view.tag = true
                        commitText(view as? EditText, true)
                        true
                    } else {
                        false
                    }
                }

                onFocusChange { view, hasFocus ->
                    if (!hasFocus) {
                        // A tag of true marks a commit that was started by the IME done action
                        val requestFocus = view.tag is Boolean && view.tag == true
                        // Cleared before committing, so a later focus loss that has nothing to do
                        // with the done action does not reuse the flag.
                        view.tag = null
                        commitText(view as EditText, requestFocus)
                    }
                }
            }
        }

        private fun removeFromAdapter() {
            // The holder keeps no adapter reference, so both lookups go through the parent; if the
            // row is detached, the tap does nothing.
            val recyclerView = itemView.parent as? RecyclerView ?: return
            val adapter = recyclerView.adapter as? TagListAdapter ?: return

            // A row that is not bound to an adapter position right now is skipped.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            adapter.removeTag(position)
        }

        private fun commitText(editText: EditText?, requestFocus: Boolean) {
            if (null == editText) {
                return
            }

            val recyclerView = itemView.parent as? RecyclerView ?: return
            val adapter = recyclerView.adapter as? TagListAdapter ?: return

            // silent is false here, so a duplicate tag typed into the row shows a toast.
            adapter.addTag(editText, requestFocus, false)
        }
    }

    /**
     * Committed tags in display order: row i shows tags[i], and the row at index tags.size, when
     * there is one, is the input row.
     */
    private val tags = mutableListOf<String>()

    // At most five rows: the tags plus one input row
    override fun getItemCount(): Int {
        // With 2 tags there are 3 rows; with 5 or more there are exactly 5 rows and no input row,
        // so any tag past the fifth is not shown.
        return minOf(5, tags.size + 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagItemHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_write_video_tag, parent, false)
            .let {
                TagItemHolder(it)
            }
    }

    override fun onBindViewHolder(holder: TagItemHolder, position: Int) {
        // Positions at or past tags.size are the input row and are bound with null text.
        val item: String? = if (position < tags.size) tags[position] else null
        holder.editText.setText(item)

        val context = holder.itemView.context
        // Empty or null text means the input row, which is reset to the placeholder with an
        // enabled, focusable field.
        if (item.isNullOrEmpty()) {
            holder.placeholder.visibility = View.VISIBLE
            holder.editText.visibility = View.GONE
            holder.deleteButton.visibility = View.GONE

            holder.editText.apply {
                isEnabled = true
                isFocusable = true
                isFocusableInTouchMode = true
            }

            val backgroundDrawableButton = if (holder.placeholder.visibility == View.VISIBLE) {
                ContextCompat.getDrawable(context, R.drawable.selector_write_video_tag_placeholder)
            } else {
                ThemeUtils.getDrawable(context, R.attr.attr_write_video_tag_actived)
            }

            holder.container.background = backgroundDrawableButton
        } else {
            // Committed tags stay visible but are disabled and not focusable, so they cannot be
            // edited in place, only deleted.
            holder.container.background = ContextCompat.getDrawable(context, R.drawable.selector_write_video_tag_submited)
            holder.placeholder.visibility = View.GONE
            holder.editText.visibility = View.VISIBLE
            holder.deleteButton.visibility = View.VISIBLE

            holder.editText.apply {
                isEnabled = false
                isFocusable = false
                isFocusableInTouchMode = false
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTags(tags: String) {
        this.tags.clear()

        // Empty pieces are dropped, so "a||b|" gives [a, b]; this method checks neither duplicates
        // nor the count, and getItemCount only limits what is shown.
        val splits = tags.split("|").filter { it.isNotEmpty() }
        if (splits.isNotEmpty()) {
            this.tags.addAll(splits)
        }

        notifyDataSetChanged()
    }

    private fun removeTag(index: Int) {
        // Measured before removal. Example: with 5 tags in rows 0 to 4 and no input row, removing
        // index 1 removes row 1, then inserts row 4 for the input.
        val wasFull = tags.size >= 5
        tags.removeAt(index)

        notifyItemRemoved(index)
        if (wasFull) {
            // The input row comes back after the last tag once the list is no longer full
            notifyItemInserted(tags.size)
        }
    }

    fun addTag(view: EditText, requestFocus: Boolean, silent: Boolean) {
        val tag = view.text.toString()
        // For empty text the keyboard is closed and the last row is rebound, which turns the input
        // row back into its placeholder.
        if (tag.isEmpty()) {
            KeyboardUtil.hideKeyboard(view)

            notifyItemChanged(itemCount - 1)

            return
        }

        // A duplicate is rejected: the text stays in the field, and the done flag is cleared.
        if (tags.contains(tag)) {
            view.tag = null

            if (requestFocus) {
                view.requestFocus()
            }

            if (!silent) {
                ToastUtils.showToast(view.context, R.string.write_video_tag_duplication)
            }

            return
        }

        val previousSize = tags.size

        tags.add(tag)

        view.setText(null)

        // The keyboard stays open only when refocus was asked for and there is still room for an
        // input row.
        if (tags.size >= 5 || !requestFocus) {
            KeyboardUtil.hideKeyboard(view)
        }

        // When the list becomes full the input row turns into the new tag
        if (previousSize < 4) {
            // Example: with 2 tags the input row is at 2; adding a tag makes row 2 the new tag and
            // moves the input row to 3, which is reported as an insert at 2.
            notifyItemInserted(previousSize)
        } else {
            // Example: with 4 tags the input row at 4 becomes the fifth tag and the row count
            // stays 5, so row 4 is only rebound.
            notifyItemChanged(previousSize)
        }
    }

    /**
     * Strips any "|" inside a tag so the result splits back the same way in setTags: ["a|b", "c"]
     * gives "ab|c", and tags left empty are dropped.
     */
    fun joinTags(): String {
        return tags
            .map { it.replace("|", "") }
            .filter { it.isNotEmpty() }
            .joinToString("|")
    }
}

/*
 * Shows one page of an outer list driven by RecentListAdapter, in one of three states chosen by
 * bindResult: an error with a retry button, a plain empty message, or a nested two-span grid of
 * entries. The nested RecentPageAdapter copies the entries and pads them with blank placeholders
 * up to the configured column count. A cell tap flows from RecentItemHolder through the adapter's
 * lambdas to onClickItem or onLongClickItem here, which report both page and cell positions
 * outward.
 */
package com.zenderia.app.recent

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.ImageTextBinding
import binding.RecyclerListBinding
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.internal.onLongClick
import com.zenderia.app.internal.setTextRes
import com.zenderia.app.realm.ArticleRecord
import com.zenderia.app.realm.BookmarkEntry
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.ViewUtils

class RecentPageHolder(private val binding: RecyclerListBinding) : RecyclerView.ViewHolder(binding.root) {

    // region Initialization

    init {

        // Row height scales with the column count, and multiplying before dividing keeps odd
        // counts from truncating early: with dp40 = 100 px and 3 columns the height is 300 / 2 =
        // 150 px, not 100.
        binding.root.updateLayoutParams {
            val dp40 = ViewUtils.dpToPx(40)
            val column = AppSettings.instance.columnCount
            height = dp40 * column / 2
        }

        binding.recentVisitRetry.onClick {
            dispatchDismiss()
        }

    }

    // endregion

    // region Internal Methods

    private fun dispatchDismiss() {

        // A negative bindingAdapterPosition means the holder is no longer bound to an outer item,
        // so onItemDismiss is not called.
        val position = bindingAdapterPosition
        if (0 > position) {
            return
        }

        val parent = itemView.parent as? RecyclerView ?: return
        val adapter = parent.adapter as? RecentListAdapter ?: return
        adapter.onItemDismiss(position)
    }

    // region Private Class - PlaceholderItem

    private class PlaceholderItem: RecentEntry {
        /**
         * Placeholders have an empty title and a non-record item, so bind shows no pin, takes the
         * fallback type and returns before attaching click handlers.
         */
        override fun getTitle(): String = ""
        override fun getItem(): Any = ""
    }

    // endregion

    private class RecentPageAdapter(
        private val onClickItem: (position: Int) -> Unit,
        val onLongClickItem: (position: Int) -> Unit
    ): RecyclerView.Adapter<RecentItemHolder>() {

        // region Private variable

        private val items: MutableList<RecentEntry> = mutableListOf()

        // endregion

        // region Override method

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentItemHolder {

            val binding = ImageTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)

            return RecentItemHolder(binding)
        }

        override fun onBindViewHolder(holder: RecentItemHolder, position: Int) {
            val entry = items[position]
            holder.bind(entry)
        }

        override fun getItemCount(): Int = items.size

        // endregion

        // region Public Methods

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(items: List<RecentEntry>) {

            this.items.clear()
            this.items.addAll(items)

            // Fill the remaining slots up to the column count with empty placeholders
            val column = AppSettings.instance.columnCount
            // For example, 4 columns and 1 entry add 3 placeholders, while 6 entries give a
            // negative difference that is clamped to 0, so nothing is added.
            val padding = (column - items.size).coerceAtLeast(0)
            for (i in 0 until padding) {
                this.items.add(PlaceholderItem())
            }

            // The whole list, padding included, is replaced, so a full refresh is signalled
            // instead of per-item changes.
            notifyDataSetChanged()
        }

        fun onItemClick(position: Int) = onClickItem.invoke(position)

        fun onItemLongClick(position: Int) = onLongClickItem.invoke(position)

        // endregion
    }

    private class RecentItemHolder(private val binding: ImageTextBinding): RecyclerView.ViewHolder(binding.root) {

        // region Public Methods

        fun bind(entry: RecentEntry) {

            val item = entry.getItem()
            binding.label.text = entry.getTitle()

            binding.pinIcon.visibility = if (item is ArticleRecord && item.pin > 0) View.VISIBLE else View.GONE

            // Both record types supply their own type value; anything else, such as a placeholder,
            // falls back to GalleryType.MAJOR.
            val type = when (item) {
                is ArticleRecord -> item.galleryType
                is BookmarkEntry -> item.type
                else -> GalleryType.MAJOR
            }

            binding.galleryIcon.visibility = View.VISIBLE

            // Only the MINOR, MINI and PERSON codes get a badge drawable; any other value hides
            // the icon that was just made visible.
            if (type == GalleryType.MINOR.code) {
                binding.galleryIcon.setImageResource(R.drawable.ic_verified_16dp)
            } else if (type == GalleryType.MINI.code) {
                binding.galleryIcon.setImageResource(R.drawable.ic_patch_circle_16dp)
            } else if (type == GalleryType.PERSON.code) {
                binding.galleryIcon.setImageResource(R.drawable.ic_shield_16dp)
            } else {
                binding.galleryIcon.visibility = View.GONE
            }

            if (entry is PlaceholderItem) {
                return
            }

            binding.root.onClick {
                // The adapter and position are read when the tap happens, so the reported index
                // follows the holder's current binding, not the one from bind time.
                val adapter = bindingAdapter as? RecentPageAdapter ?: return@onClick
                adapter.onItemClick(bindingAdapterPosition)
            }

            binding.root.onLongClick {
                val adapter = bindingAdapter as? RecentPageAdapter ?: return@onLongClick
                adapter.onItemLongClick(bindingAdapterPosition)
            }

        }

        // endregion

    }

    // endregion

    // region Public Methods

    fun bindResult(throwable: Throwable?, items: List<RecentEntry>?, @StringRes messageId: Int) {

        if (throwable != null) {

            // A throwable without a message falls back to the caller's string resource.
            val message = throwable.message ?: binding.root.context.getString(messageId)

            binding.recentVisitEmptyGroup.visibility = View.VISIBLE
            binding.recentVisitEmpty.text = message
            binding.recentVisitRetry.visibility = View.VISIBLE

            binding.recentItems.visibility = View.GONE
        } else if (items != null && items.isNotEmpty()) {

            binding.recentVisitEmptyGroup.visibility = View.GONE

            binding.recentItems.apply {
                visibility = View.VISIBLE
                // Each bind builds a fresh adapter, wired to this holder's callbacks through
                // method references and then filled with the entries.
                adapter = RecentPageAdapter(this@RecentPageHolder::onClickItem, this@RecentPageHolder::onLongClickItem).also {
                    it.setItems(items)
                }
                layoutManager = GridLayoutManager(context, 2)
            }

        } else {

            binding.recentVisitEmptyGroup.visibility = View.VISIBLE
            // Unlike the error state, the empty state shows only the string resource and hides the
            // retry button.
            binding.recentVisitEmpty.setTextRes(messageId)
            binding.recentVisitRetry.visibility = View.GONE

            binding.recentItems.visibility = View.GONE

        }

    }

    // endregion

    // region Item Callbacks

    fun onClickItem(position: Int) {

        // Pairs this page's position in the outer list with the cell index from RecentPageAdapter;
        // it stops if this holder is unbound or the outer adapter is not a RecentListAdapter.
        val pagePosition = bindingAdapterPosition
        if (0 > pagePosition) {
            return
        }

        val parent = itemView.parent as? RecyclerView ?: return
        val adapter = parent.adapter as? RecentListAdapter ?: return
        adapter.onChildClick(pagePosition, position)
    }

    fun onLongClickItem(position: Int) {

        // Same lookup as onClickItem, but reports a long press through onChildLongClick.
        val pagePosition = bindingAdapterPosition
        if (0 > pagePosition) {
            return
        }

        val parent = itemView.parent as? RecyclerView ?: return
        val adapter = parent.adapter as? RecentListAdapter ?: return
        adapter.onChildLongClick(pagePosition, position)
    }

    // endregion

}

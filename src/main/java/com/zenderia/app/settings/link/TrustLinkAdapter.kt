/*
 * Shows the trusted link hosts as a RecyclerView list of rows, each with a delete button, and adds
 * one footer row below the list when at least one host exists. updateItems takes a frozen snapshot
 * of the Realm results, wraps each entry as a link row, and lets DiffUtil apply the changes. A
 * delete tap opens a confirm dialog, which hands the row position back to deleteTrustLink.
 * deleteTrustLink removes the host through RealmDAO and leaves the adapter's own list unchanged
 * until updateItems runs again.
 */
package com.zenderia.app.settings.link

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SimpleContainerBinding
import app.binding.TextImageBinding
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.realm.DraftText
import com.zenderia.app.realm.helper.RealmDAO
import io.realm.RealmResults
import timber.log.Timber

class TrustLinkAdapter : RecyclerView.Adapter<TrustLinkAdapter.BaseViewHolder>() {

    companion object {
        private const val HTTPS_PREFIX = "https://"
        private const val DEFAULT_HOST = "www.board.example"
    }

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            const val VIEW_TYPE_LINK = 0
            const val VIEW_TYPE_FOOTER = 1
        }

        abstract fun bind(item: String)

    }

    private class LinkViewHolder(
        private val view: TextImageBinding,
        private val deleteCallback: (Int) -> Unit
    ) : BaseViewHolder(view.root) {

        /**
         * Captures the title text when the dialog opens so the confirm handler can tell if the
         * holder was rebound to another host while the dialog was up.
         */
        private fun showDeleteConfirm() {
            val context = view.root.context
            val shownHost = view.titleText.text.toString()
            AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.setting_trust_link_remove_dialog))
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    // Re-read the position on confirm; if the row now shows another host, pass -1.
                    val current = if (view.titleText.text.toString() == shownHost) {
                        bindingAdapterPosition
                    } else {
                        RecyclerView.NO_POSITION
                    }
                    deleteCallback(current)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        override fun bind(item: String) {
            view.titleText.text = item
            view.icon.onClick {
                showDeleteConfirm()
            }
        }

    }

    private class FooterViewHolder(itemView: SimpleContainerBinding) : BaseViewHolder(itemView.root) {

        override fun bind(item: String) {
        }

    }

    /**
     * A link row carries its DraftText; the footer row carries null.
     */
    data class TrustLinkItem(
        val type: Int,
        val item: DraftText?
    )

    class TrustLinkDiffCallback(
        private val oldList: List<TrustLinkItem>,
        private val newList: List<TrustLinkItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Uses data-class equality, so both the type and DraftText equality must match for
         * DiffUtil to treat two rows as the same item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        /**
         * Only the type and the host text decide whether a row needs rebinding.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.type == newItem.type && oldItem.item?.text == newItem.item?.text
        }

    }

    /**
     * Holds the rows currently shown; it is replaced only in updateItems, right before the diff is
     * dispatched.
     */
    private val items = mutableListOf<TrustLinkItem>()

    /**
     * Also receives NO_POSITION (-1) from the dialog; getOrNull turns that, and any stale index,
     * into the warning path, which redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun deleteTrustLink(position: Int) {
        val item = items.getOrNull(position)?.item?.text
        if (item == null) {
            Timber.w("cannot find trusted link item at position: $position")
            notifyDataSetChanged()
            return
        }
        // The adapter's list is not touched here, so the row stays until updateItems is called
        // with the new results.
        RealmDAO.deleteHost(item)
    }

    fun updateItems(items: RealmResults<DraftText>) {
        val newItems = mutableListOf<TrustLinkItem>()
        // freeze gives an immutable snapshot for diffing; if it throws, the list becomes empty and
        // every row is removed.
        val entries = try {
            items.freeze()
        } catch (ignored: Exception) {
            null
        } ?: emptyList()
        // The footer is shown only below a non-empty list of links
        if (entries.isNotEmpty()) {
            newItems.addAll(entries.map { TrustLinkItem(BaseViewHolder.VIEW_TYPE_LINK, it) })
            newItems.add(TrustLinkItem(BaseViewHolder.VIEW_TYPE_FOOTER, null))
        }
        // The diff must be computed against the old contents before they are replaced, or DiffUtil
        // would compare the new list with itself.
        val difference = DiffUtil.calculateDiff(TrustLinkDiffCallback(this.items, newItems))
        this.items.clear()
        this.items.addAll(newItems)
        difference.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return LayoutInflater.from(parent.context).let { inflater ->
            when (viewType) {
                // Any view type other than VIEW_TYPE_LINK gets a footer holder.
                BaseViewHolder.VIEW_TYPE_LINK -> {
                    LinkViewHolder(TextImageBinding.inflate(inflater, parent, false)) {
                        deleteTrustLink(it)
                    }
                }
                else -> {
                    FooterViewHolder(SimpleContainerBinding.inflate(inflater, parent, false))
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val url = items.getOrNull(position)?.item?.text ?: DEFAULT_HOST
        holder.bind("$HTTPS_PREFIX$url")
    }

    override fun getItemViewType(position: Int): Int {
        // Positions outside the list fall back to the link type.
        return items.getOrNull(position)?.type ?: BaseViewHolder.VIEW_TYPE_LINK
    }

    override fun getItemCount(): Int = items.size
}

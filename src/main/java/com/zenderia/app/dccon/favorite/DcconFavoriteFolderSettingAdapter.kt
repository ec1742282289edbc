/*
 * Backs an editable list of the icons in one favorite folder. bindFolder fills the rows: one row
 * per icon, or a single header row when there are none, and always a footer row last. It also
 * records each icon's starting index. Drag and swipe events from the attached ItemTouchHelper then
 * move or remove icon rows. getSelectedItems, hasOrderChanged and hasTagChanges let the caller
 * read the result, and hasOrderChanged needs bindFolder to have run first.
 */
package com.zenderia.app.dccon.favorite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.HeaderSettingBinding
import binding.ItemFavoriteFolderBinding
import app.listener.DragAndSwipeListener
import app.listener.SwipeDragCallback
import com.zenderia.app.model.DcConIcon
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.view.dccon.DcconPickerFillHolder

class DcconFavoriteFolderSettingAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DragAndSwipeListener {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_FOOTER = 2
    }

    // Set once an item has been removed, which always counts as a change
    private var isModified = false
    private var items = mutableListOf<FavoriteFolderData>()
    private var folderName: String = ""
    /**
     * Attached when the adapter joins a RecyclerView and detached when it leaves, so drags and
     * swipes reach this adapter only while it is attached.
     */
    var itemTouchHelper = ItemTouchHelper(SwipeDragCallback(this, false))
    /**
     * Any entry counts as a tag change in hasTagChanges, even one whose name is null.
     */
    val itemNames = mutableMapOf<DcConIcon, String?>()

    // Position of each icon when the folder was bound, keyed by package and detail index
    private val positionByKey = mutableMapOf<String, Int>()

    data class FavoriteFolderData(
        val type: Int = 0,
        val item: DcConIcon? = null
    )

    fun hasTagChanges(): Boolean = itemNames.isNotEmpty()

    fun getSelectedItems(): List<DcConIcon> =
        items.filter { it.type == VIEW_TYPE_ITEM }.mapNotNull { it.item }.toList()

    fun hasOrderChanged(): Boolean {
        if (isModified) {
            return true
        }
        // Compares each icon's current index with its index from bindFolder. For example, with A
        // bound at 0 and B at 1, dragging B to the top gives B index 0 against a recorded 1, so
        // the result is true. An icon with no recorded key also counts as changed.
        val snapshot = getSelectedItems()
        return snapshot.mapIndexed { index, item ->
            val key = "${item.packageIndex}_${item.detailIndex}"
            val previous = positionByKey[key]
            previous == null || previous != index
        }.any { it }
    }

    fun removeItem(position: Int) {
        // An out-of-range position is ignored. Otherwise the icon's pending name is dropped with
        // its row.
        val dataToRemove = items.getOrNull(position) ?: return
        dataToRemove.item?.let { itemNames.remove(it) }
        items.remove(dataToRemove)
        notifyItemRemoved(position)
        isModified = true
    }

    fun putItemName(icon: DcConIcon, name: String?) {
        itemNames[icon] = name
    }

    fun bindFolder(folderName: String, items: List<DcConIcon>) {
        this.folderName = folderName
        this.items.clear()
        // The header row only appears for an empty folder, so icon rows start at adapter position
        // 0 whenever there are icons.
        if (items.isEmpty()) {
            this.items.add(FavoriteFolderData(type = VIEW_TYPE_HEADER))
        } else {
            items.forEachIndexed { index, item ->
                val key = "${item.packageIndex}_${item.detailIndex}"
                // Keys join package and detail index, e.g. 3_7, matching the key built in
                // hasOrderChanged.
                positionByKey[key] = index
                this.items.add(FavoriteFolderData(VIEW_TYPE_ITEM, item))
            }
        }
        // The footer is always the last row, so icon rows occupy positions 0 until size minus 2.
        this.items.add(FavoriteFolderData(type = VIEW_TYPE_FOOTER))
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FOOTER -> DcconFavoriteAddHolder(parent)
            VIEW_TYPE_HEADER -> {
                val binding = HeaderSettingBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                DcconPickerFillHolder(binding.root)
            }
            else -> {
                val binding = ItemFavoriteFolderBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                DcconFavoriteFolderSettingHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DcconPickerFillHolder -> {
                // The header is stretched to 100dp and its divider hidden, filling the space of
                // the empty list.
                holder.itemView.layoutParams.height = ViewUtils.dpToPx(100)
                holder.divider.visibility = View.GONE
            }
            is DcconFavoriteFolderSettingHolder -> {
                val item = items.getOrNull(position)?.item
                holder.bind(item)
            }
            is DcconFavoriteAddHolder -> {
                // The click listener is set only when the holder's context is the folder settings
                // activity. Otherwise the footer is bound without one.
                val activity = holder.itemView.context as? DcconFavoriteFolderSettingActivity
                    ?: return
                holder.itemView.setOnClickListener { onSettingsClick(activity, it) }
            }
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        val snapshot = getSelectedItems()
        // Icon rows sit at the same indices in items as in the icon-only list, so this check
        // blocks moving the footer or header or dropping onto them. For example, with two icons, a
        // move from position 1 to the footer at 2 returns false.
        if (fromPosition !in snapshot.indices || toPosition !in snapshot.indices) {
            return false
        }
        val movedItem = items.removeAt(fromPosition)
        items.add(toPosition, movedItem)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onItemDismiss(position: Int) {
        // Uses the same index check as onItemMove, so a swipe on the header or footer row removes
        // nothing.
        if (position !in getSelectedItems().indices) {
            return
        }
        removeItem(position)
    }

    private fun onSettingsClick(activity: DcconFavoriteFolderSettingActivity, view: View) {
        activity.showDeleteDialog()
    }

    override fun onDragStarted(position: Int) {}
    override fun onItemDropped(position: Int) {}
    override fun onDragFinished() = super.onDragFinished()
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Detaches the helper so it stops sending touch events to a list this adapter no longer
        // backs.
        itemTouchHelper.attachToRecyclerView(null)
    }
}

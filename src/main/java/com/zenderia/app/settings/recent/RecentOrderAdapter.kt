/*
 * Shows a reorderable list of records in three bands: pinned rows, then one divider row, then
 * unpinned rows. submitItems rebuilds these bands from a fresh record list. checkedCount is both
 * the number of pinned rows and the divider's index, and onItemMove uses it to keep each drag
 * inside its own band. startDrag stores the start position in pendingMove, each accepted move
 * updates the target, and onDragFinished reports the affected rows through updateOrderCallback.
 * Pin and check changes are only passed to the callbacks; the list itself changes only when
 * submitItems next runs.
 */
package com.zenderia.app.settings.recent

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlaceholderBinding
import binding.RecentOrderItemBinding
import app.listener.DragAndSwipeListener
import app.listener.SwipeDragCallback
import com.zenderia.app.realm.ArticleRecord
import java.util.Collections
import kotlin.math.max
import kotlin.math.min

class RecentOrderAdapter(
    private val checkboxHelper: FolderDragCallback,
    private val onCheckCallback: (String?, Boolean) -> Unit,
    private val updateOrderCallback: (List<ArticleRecord>) -> Unit,
    private val pinFixedCallback: (String?, Boolean) -> Unit
) : RecyclerView.Adapter<RecentOrderBaseHolder>(), DragAndSwipeListener {

    private var lastItemsHash = 0
    /**
     * Holds the position where the current drag began and its latest target. startDrag sets it,
     * onItemMove advances it, and onDragFinished reads it.
     */
    private var pendingMove: Pair<Int, Int>? = null

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_DIVIDER = 1
    }

    private val items = ArrayList<ArticleRecord>()
    var isDragging = false
        private set
    /**
     * Number of pinned records from the last submitItems. Pinned rows occupy indices 0 until
     * checkedCount, and the divider sits at checkedCount.
     */
    private var checkedCount = 0
    /**
     * Becomes null in onDetachedFromRecyclerView, after which neither a later attach nor startDrag
     * hooks up dragging again.
     */
    private var itemTouchHelper: ItemTouchHelper? = ItemTouchHelper(
        SwipeDragCallback(this, false)
    )

    override fun onBindViewHolder(holder: RecentOrderBaseHolder, position: Int) {
        holder.bind(items[position])
    }

    fun onCheckChanged(id: String?, isChecked: Boolean) {
        onCheckCallback.invoke(id, isChecked)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecentOrderBaseHolder {
        return if (viewType == TYPE_ITEM) {
            val binding = RecentOrderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            RecentOrderHolder(binding, checkboxHelper)
        } else {
            val binding = PlaceholderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            DividerHolder(binding.root)
        }
    }

    fun togglePinned(position: Int) {
        val item = items.getOrNull(position) ?: return

        // A pin value above zero means pinned, and the request flips that state. The row only
        // changes band once submitItems receives the updated records.
        val isPinned = item.pin > 0

        pinFixedCallback(item.galleryId, !isPinned)
    }

    fun getItems(): List<ArticleRecord> = items

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(items: List<ArticleRecord>) {
        val newHash = items.hashCode()
        val newCheckedCount = items.count { it.pin > 0 }

        // Skips the rebuild and redraw when both the list hash and the pinned count match the
        // previous call.
        if (lastItemsHash == newHash && checkedCount == newCheckedCount)
            return

        lastItemsHash = newHash
        checkedCount = newCheckedCount

        // Records with pin below zero fall into neither group and are left out.
        val final = mutableListOf<ArticleRecord>()

        // Add pinned items first
        val selectedItems = items.filter {
            it.pin > 0
        }

        final.addAll(selectedItems)

        // Add divider
        final.add(ArticleRecord())

        // Add unpinned items at the end
        val unselectedItems = items.filter {
            it.pin == 0
        }

        final.addAll(unselectedItems)

        this.items.clear()
        this.items.addAll(final)

        notifyDataSetChanged()
    }

    fun startDrag(viewHolder: RecentOrderHolder) {
        val position = viewHolder.bindingAdapterPosition
        // Both ends start at the same index, so a drag that ends where it began reports nothing in
        // onDragFinished.
        pendingMove = Pair(position, position)
        itemTouchHelper?.startDrag(viewHolder)
        isDragging = true
    }

    override fun onSelectedChanged(position: Int) {
    }

    override fun getItemCount(): Int = items.size
    /**
     * Any row whose galleryId is null gets the divider view type.
     */
    override fun getItemViewType(position: Int) =
        if (items.getOrNull(position)?.galleryId == null) TYPE_DIVIDER else TYPE_ITEM

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = null
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        val itemCount = itemCount

        if (fromPosition < 0 || fromPosition >= itemCount || toPosition < 0 || itemCount <= toPosition)
            return false

        // The band checks use the position where the drag began, not the row's current position
        // during the drag.
        val realFrom = pendingMove?.first ?: fromPosition

        // Pinned items stay above the divider
        if (realFrom < checkedCount && toPosition >= checkedCount)
            return false

        // Unpinned items stay below the divider
        if (realFrom >= checkedCount && toPosition < (checkedCount + 1))
            return false

        // Example: with checkedCount 2, pinned rows sit at 0 and 1 and the divider at 2. A pinned
        // row may not move to 2 or beyond, and an unpinned row may not move to 2 or above but may
        // move to 3.
        moveItem(fromPosition, toPosition)

        notifyItemMoved(fromPosition, toPosition)
        // Keeps the original start while updating the end, so onDragFinished sees the whole span
        // of the drag.
        pendingMove = Pair(realFrom, toPosition)

        return true
    }

    /**
     * Moves by adjacent swaps. Moving from 1 to 3 swaps 1 with 2 and then 2 with 3, so the moved
     * record lands at 3 and the two it passed each shift up one place.
     */
    private fun moveItem(from: Int, to: Int) {
        if (from < to) {
            for (i in from until to) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
    }

    override fun onClearView(position: Int) {
        isDragging = false
    }

    override fun onSwiped(position: Int) {
    }

    override fun onDragFinished() {
        super.onDragFinished()

        val pending = pendingMove ?: return
        val first = pending.first
        val last = pending.second

        if (first == last)
            return

        // Example: a drag from 5 to 3 reports the records now at 3, 4 and 5, meaning the moved row
        // plus the rows it shifted, in their new order.
        val range = min(first, last)..max(first, last)
        val changed = range.mapNotNull { items.getOrNull(it) }
        updateOrderCallback.invoke(changed)
        isDragging = false
    }
}

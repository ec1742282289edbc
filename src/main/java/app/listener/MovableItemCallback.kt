/*
 * Adapts an ItemMovable to ItemTouchHelper. Rows drag vertically while the movable allows it and
 * are never swiped. Moves are forwarded by binding-adapter position, and each action-state change
 * is reported before the base handling, which runs only for PostListItemHolder rows.
 */
package app.listener

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.post.fragments.PostListItemHolder

class MovableItemCallback(private val movable: ItemMovable) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Queried on every flag lookup, so dragging can be switched on or off at runtime.
        if (movable.isMoveEnabled()) {
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        return makeMovementFlags(0, 0)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return movable.onItemMove(source.bindingAdapterPosition, target.bindingAdapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Reported for every state, including idle, where the holder is null.
        movable.onActionStateChanged(actionState)

        if (viewHolder is PostListItemHolder) {
            super.onSelectedChanged(viewHolder, actionState)
        }
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }
}

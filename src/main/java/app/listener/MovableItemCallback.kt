package app.listener

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.post.fragments.PostListItemHolder

class MovableItemCallback(private val movable: ItemMovable) : ItemTouchHelper.Callback() {
    override fun l(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // When moving is disabled every flag is 0, so nothing can be dragged or swiped.
        if (movable.isMoveEnabled()) {
            return v(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        return v(0, 0)
    }

    /**
     * Swipe flags are always 0 here.
     */
    override fun D(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun A(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return movable.onItemMove(source.bindingAdapterPosition, target.bindingAdapterPosition)
    }

    override fun C(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // movable hears every state change; only PostListItemHolder also gets the base handling.
        movable.onActionStateChanged(actionState)

        if (viewHolder is PostListItemHolder) {
            super.C(viewHolder, actionState)
        }
    }

    override fun t(): Boolean {
        return false
    }
}

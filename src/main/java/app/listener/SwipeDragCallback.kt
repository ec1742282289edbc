/*
 * Drives drag-reordering and swipe feedback for a RecyclerView through ItemTouchHelper and
 * forwards gestures to a DragAndSwipeListener. Grids can drag in four directions, while linear
 * lists drag vertically and get a swipe direction chosen by holder type. Selection, swipe and
 * clear events reach both the SwipeableViewHolder and the listener by binding-adapter position.
 * The swipe, selection and drawing steps are skipped while the listener holds one item or none.
 */
package app.listener

import android.graphics.Canvas
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.write.PostWriteWarningHolder
import com.zenderia.app.write.WriteAttachHolder
import kotlin.math.abs

class SwipeDragCallback @JvmOverloads constructor(
    private val mAdapter: DragAndSwipeListener,
    private val longPressDragEnabled: Boolean = true
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Grid layouts get no swipe flags, so a grid row can only be dragged.
        return when (recyclerView.layoutManager) {
            is GridLayoutManager -> makeMovementFlags(
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
            )

            else -> {
                // Attachment and warning holders swipe vertically, on the same axis as dragging.
                // Other holders swipe along the start/end axis, which follows layout direction.
                val swipeFlag = when (viewHolder) {
                    is WriteAttachHolder, is PostWriteWarningHolder -> {
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    }

                    else -> {
                        ItemTouchHelper.START or ItemTouchHelper.END
                    }
                }

                makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    swipeFlag
                )
            }
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return mAdapter.onItemMove(source.bindingAdapterPosition, target.bindingAdapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Keeps the last item from being reported as swiped away.
        if (mAdapter.getItemCount() <= 1) {
            return
        }

        mAdapter.onItemSwiped(viewHolder.bindingAdapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        // Restores the opacity lowered while swiping in onChildDraw.
        viewHolder.itemView.alpha = FULL_ALPHA

        // Only SwipeableViewHolder rows get onCleared and the listener callback; other holders
        // just get the alpha reset.
        if (viewHolder is SwipeableViewHolder) {
            (viewHolder as SwipeableViewHolder).onCleared()

            mAdapter.onItemCleared(viewHolder.bindingAdapterPosition)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // With at most one item this also skips super.onSelectedChanged, so neither adapter callbacks nor the base
        // state handling run.
        if (mAdapter.getItemCount() <= 1) {
            return
        }

        // Idle arrives at the end of a gesture with a null holder, so only the listener is told.
        // Drag and swipe states also notify the holder and the listener.
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                mAdapter.onIdle()
            }

            else -> {
                if (viewHolder is SwipeableViewHolder) {
                    (viewHolder as SwipeableViewHolder).onSelected()

                    mAdapter.onItemSelected(viewHolder.bindingAdapterPosition)
                }
            }
        }

        super.onSelectedChanged(viewHolder, actionState)
    }

    /**
     * A touch on the item view never starts a swipe, so onSwiped and the swipe branch of
     * onChildDraw run only for a swipe started another way, such as startSwipe.
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun isLongPressDragEnabled(): Boolean {
        return longPressDragEnabled
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (mAdapter.getItemCount() <= 1) {
            return
        }

        // Example: a 400-pixel-wide row at dX = -100 gets alpha 1.0 - 100/400 = 0.75 and reaches 0
        // once dX equals the full width.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // 아이템이 움직일때 투명도 상게 계산식
            val alpha: Float = FULL_ALPHA - abs(dX) / viewHolder.itemView.width
            viewHolder.itemView.alpha = alpha
            viewHolder.itemView.translationX = dX
        } else {
            // Drag and other states fall back to the default translation of the view by dX and dY.
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }

    companion object {
        private const val FULL_ALPHA = 1.0f
    }
}

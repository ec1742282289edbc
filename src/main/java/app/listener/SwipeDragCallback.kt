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

    override fun l(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Grids drag in all four directions with no swipe; lists drag only vertically.
        return when (recyclerView.layoutManager) {
            is GridLayoutManager -> v(
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
            )

            else -> {
                // Attachment and warning holders swipe vertically; the rest swipe horizontally,
                // with START and END following layout direction.
                val swipeFlag = when (viewHolder) {
                    is WriteAttachHolder, is PostWriteWarningHolder -> {
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    }

                    else -> {
                        ItemTouchHelper.START or ItemTouchHelper.END
                    }
                }

                v(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    swipeFlag
                )
            }
        }
    }

    override fun A(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return mAdapter.onItemMove(source.bindingAdapterPosition, target.bindingAdapterPosition)
    }

    override fun D(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // With at most one item, swipes never reach the adapter.
        if (mAdapter.getItemCount() <= 1) {
            return
        }

        mAdapter.onItemSwiped(viewHolder.bindingAdapterPosition)
    }

    override fun c(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.c(recyclerView, viewHolder)

        // Restores the opacity lowered while swiping in w.
        viewHolder.itemView.alpha = FULL_ALPHA

        // Only SwipeableViewHolder gets clear callbacks.
        if (viewHolder is SwipeableViewHolder) {
            (viewHolder as SwipeableViewHolder).onCleared()

            mAdapter.onItemCleared(viewHolder.bindingAdapterPosition)
        }
    }

    override fun C(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // With at most one item this also skips super.C, so neither adapter callbacks nor the base
        // state handling run.
        if (mAdapter.getItemCount() <= 1) {
            return
        }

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

        super.C(viewHolder, actionState)
    }

    override fun t(): Boolean {
        return false
    }

    override fun s(): Boolean {
        return longPressDragEnabled
    }

    override fun w(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // With at most one item nothing is drawn or offset.
        if (mAdapter.getItemCount() <= 1) {
            return
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // 아이템이 움직일때 투명도 상게 계산식
            val alpha: Float = FULL_ALPHA - abs(dX) / viewHolder.itemView.width
            viewHolder.itemView.alpha = alpha
            viewHolder.itemView.translationX = dX
        } else {
            // Drag and idle states use the default drawing.
            super.w(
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

/*
 * Draws a vertical divider on the right of list items. getItemOffsets reserves the drawable's
 * intrinsic width on the right of every item, and onDraw fills that gap. The adapter's final item
 * gets no divider when it is the last attached child.
 */
package app.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EndDividerItemDecoration(context: Context) : AbstractDividerItemDecoration(context) {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The right offset is reserved for every item, including the final one.
        outRect.set(0, 0, drawable.intrinsicWidth, 0)
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The divider spans the RecyclerView's height inside its vertical padding.
        val top: Int = parent.paddingTop
        val bottom: Int = parent.height - parent.paddingBottom
        val childCount = parent.childCount
        val dividerWidth = drawable.intrinsicWidth
        val lastPosition = childCount - 1

        // The last attached child gets a divider unless it is the adapter's last item, whose
        // offset stays reserved but empty.
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            if (index == lastPosition && parent.getChildAdapterPosition(child) == state.itemCount - 1) {
                continue
            }
            // The cast requires the children to use RecyclerView.LayoutParams.
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams

            // (child.right + layoutParams.rightMargin) 오른쪽 끝을 얻는다.
            val left = child.right + layoutParams.rightMargin
            // For example, child right 300, margin 4 and width 1 draw from 304 to 305.
            val right = left + dividerWidth

            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
        }
    }
}

/*
 * Draws a horizontal divider under list items. getItemOffsets reserves the drawable's intrinsic
 * height below every item, and onDraw paints into that gap. The adapter's final item is skipped
 * when it is the last attached child, and so is any child with a non-null view tag.
 */
package app.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BottomDividerItemDecoration(context: Context) : AbstractDividerItemDecoration(context) {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Every item gets the offset, skipped ones included, so a skipped row keeps an empty gap.
        outRect.set(0, 0, 0, drawable.intrinsicHeight)
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The divider spans the RecyclerView's width inside its horizontal padding.
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val childCount = parent.childCount
        val dividerHeight = drawable.intrinsicHeight
        val lastPosition = childCount - 1

        // The last attached child gets a line unless it is the adapter's last item.
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            if (index == lastPosition && parent.getChildAdapterPosition(child) == state.itemCount - 1) {
                continue
            }

            // Any non-null tag skips the divider, whatever its value.
            if (child.tag != null) {
                continue
            }

            val layoutParams = child.layoutParams as RecyclerView.LayoutParams

            // (child.bottom + layoutParams.bottomMargin) 하단 끝을 얻는다.
            val top = child.bottom + layoutParams.bottomMargin
            // For example, child bottom 200, margin 8 and height 2 draw the line from 208 to 210.
            val bottom = top + dividerHeight

            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
        }
    }

}

/*
 * Draws a bottom divider under list items, except for items flagged through setSkipped. The flag
 * is a Boolean stored under the R.id.divider view tag key, and onDraw reads it for each attached
 * child. The adapter's final item also gets no line when it is the last attached child. Space is
 * still reserved below every item.
 */
package app.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R

/**
 * View setTag([android.view.View.setTag]) 메서드를 호출해서 지정된 값을 설정하면 하단 Divider 없음.
 */
class SkipTaggedDividerItemDecoration(context: Context) : AbstractDividerItemDecoration(context) {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Flagged items keep their reserved gap; only the drawing is skipped.
        outRect.set(0, 0, 0, drawable.intrinsicHeight)
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val childCount = parent.childCount
        val dividerHeight = drawable.intrinsicHeight
        val lastPosition = childCount - 1

        // The last attached child gets a divider unless it is the adapter's last item.
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            if (index == lastPosition && parent.getChildAdapterPosition(child) == state.itemCount - 1) {
                continue
            }

            // Only a stored Boolean true skips the divider; a plain setTag or any other value does
            // not.
            if (child.getTag(R.id.divider) == true) {
                continue
            }

            val layoutParams = child.layoutParams as RecyclerView.LayoutParams

            // (child.bottom + layoutParams.bottomMargin) 하단 끝을 얻는다.
            val top = child.bottom + layoutParams.bottomMargin
            // The line sits directly under the child's bottom margin and is the drawable's
            // intrinsic height tall.
            val bottom = top + dividerHeight

            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
        }
    }

    companion object {
        /**
         * This is the value stored under R.id.divider to mark a view as skipped.
         */
        private const val enabled = true

        /**
         * Must be called on the item view that RecyclerView attaches, because onDraw reads the tag
         * from its children. Passing false clears the key to null, so the view gets its divider
         * again.
         */
        fun setSkipped(view: View, skipped: Boolean) {
            if (skipped) {
                view.setTag(R.id.divider, enabled)
            } else {
                view.setTag(R.id.divider, null)
            }
        }
    }

}

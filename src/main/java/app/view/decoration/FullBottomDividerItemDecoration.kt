/*
 * Draws a bottom divider under every attached child, with no skipping. Unlike the other bottom
 * decorations, it also draws a line under the adapter's last item and ignores view tags.
 */
package app.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 기본 라인 구분선
 */
class FullBottomDividerItemDecoration(context: Context) : AbstractDividerItemDecoration(context) {

    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        // The drawable's intrinsic height is reserved below every item.
        outRect.set(0, 0, 0, drawable.intrinsicHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val childCount = parent.childCount
        val dividerHeight = drawable.intrinsicHeight

        (0 until childCount).forEach {
            val child: View = parent.getChildAt(it)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams

            // (child.bottom + layoutParams.bottomMargin) 하단 끝을 얻는다.
            val top = child.bottom + layoutParams.bottomMargin
            // For example, child bottom 120, margin 0 and height 1 draw from 120 to 121.
            val bottom = top + dividerHeight

            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
        }
    }

}

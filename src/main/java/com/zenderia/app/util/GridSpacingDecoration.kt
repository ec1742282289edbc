/*
 * Gives every item in an incomplete last grid row the same left offset, computed from the empty
 * width that row leaves. Items in full rows, and grids with no partial row, get no offset.
 */
package com.zenderia.app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spanCount: Int, val itemWidth: Int, val spacing: Int
): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val itemCount = state.itemCount

        if (itemCount == 0) {
            return
        }

        // This is the number of items past the last full row. Zero means every row is full.
        val rem = itemCount % spanCount

        if (rem == 0) {
            return
        }

        val widthWithSpacing = itemWidth + spacing * 2

        if (position < itemCount - rem) {
            return
        }

        val totalWidth = widthWithSpacing * spanCount

        val spacingLast = spacing * 2 * (rem - 1)
        val spaceContentsWidth = itemWidth * rem + spacingLast

        // Example: spanCount 3, itemWidth 100, spacing 10, 7 items and no padding give rem 1,
        // totalWidth 360 and contents 100. The empty width is 260, so the left offset is 130.
        val emptySpaceWidth = totalWidth - spaceContentsWidth - parent.paddingStart - parent.paddingEnd

        val leftMargin = (emptySpaceWidth / 2f).coerceAtLeast(0f).toInt()

        outRect.left = leftMargin
    }
}

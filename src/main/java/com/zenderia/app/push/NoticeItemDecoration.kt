/*
 * Sets only the bottom offset of each row, so rows never shift sideways.
 */
package com.zenderia.app.push

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A gap of 1dp below every notice row. */
class NoticeItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Density rounded gives the pixel size of 1dp; a density of 2.625 gives 3 pixels.
     */
    private val gap = Math.round(context.resources.displayMetrics.density)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, gap)
    }
}

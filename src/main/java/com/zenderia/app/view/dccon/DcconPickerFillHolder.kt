/*
 * Holds a filler row whose height is set to the list's height minus a 26dp header, capped at
 * 100dp. Callers request the resize, and it runs later on the view's message queue, once the row
 * may have a RecyclerView parent.
 */
package com.zenderia.app.view.dccon

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R
import com.zenderia.app.util.ViewUtils

class DcconPickerFillHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleText: TextView = view.findViewById(R.id.titleText)
    val divider: View = view.findViewById(R.id.divider)

    private fun adjustItemHeight() {
        val recyclerView = itemView.parent as? RecyclerView ?: return

        val headerHeight = ViewUtils.dpToPx(26)
        // For example, a 300dp list gives 274dp, which is lowered to 100dp, while a 90dp list
        // keeps 64dp.
        val targetHeight = (recyclerView.height - headerHeight).coerceAtMost(ViewUtils.dpToPx(100))

        val layoutParams = itemView.layoutParams ?: return
        if (layoutParams.height == targetHeight) {
            return
        }

        layoutParams.height = targetHeight
        itemView.layoutParams = layoutParams
    }

    fun requestHeightAdjust() {
        itemView.post { adjustItemHeight() }
    }
}

/*
 * Header holder for the sticky-header gallery grid that exposes title, count and more-button
 * views; a tap on the more button asks the hosting TotalSearchActivity to search and show results.
 */
package com.zenderia.app.totalsearch.gallery

import android.view.View
import android.widget.TextView
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.zenderia.app.R
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.totalsearch.TotalSearchActivity

class TotalGalleryHeaderHolder(
    itemView: View
) : StickyHeaderGridAdapter.HeaderViewHolder(itemView) {
    val titleText: TextView = itemView.findViewById(R.id.txt_title)
    val countText: TextView = itemView.findViewById(R.id.txt_count)
    val moreView: View = itemView.findViewById(R.id.btn_more)

    init {
        moreView.launchOnClick {
            openSearchActivity()
        }
    }

    /**
     * If the view's context is not a TotalSearchActivity, the tap is ignored.
     */
    private fun openSearchActivity() {
        val context = itemView.context
        (context as? TotalSearchActivity)?.searchAndShowResults() ?: return
    }

}

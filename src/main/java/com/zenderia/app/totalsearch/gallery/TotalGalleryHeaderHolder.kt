package com.zenderia.app.totalsearch.gallery

import android.view.View
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter

/**
 * Adds no fields or behavior to the library header holder.
 */
class TotalGalleryHeaderHolder(
    itemView: View
) : StickyHeaderGridAdapter.HeaderViewHolder(itemView)

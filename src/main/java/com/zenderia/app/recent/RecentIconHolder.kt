/*
 * Holds the recent icon of a sticky grid header and tints it with the theme's iconColorPrimary
 * once, when the holder is created.
 */
package com.zenderia.app.recent

import android.view.View
import android.widget.ImageView
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.zenderia.app.R
import com.zenderia.app.util.ThemeUtils

class RecentIconHolder(itemView: View): StickyHeaderGridAdapter.HeaderViewHolder(itemView) {

    val icon: ImageView = itemView.findViewById(R.id.recent_icon)

    // region Initialization

    init {

        ThemeUtils.applyTint(R.attr.iconColorPrimary, icon)
    }

    // endregion

}

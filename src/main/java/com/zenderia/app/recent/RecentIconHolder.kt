package com.zenderia.app.recent

import android.view.View
import android.widget.ImageView
import com.codewaves.stickyheadergrid.a_2
import com.zenderia.app.R
import com.zenderia.app.util.ThemeUtils

/**
 * Holds the recent icon, tinted once from the theme's iconColorPrimary when created.
 */
class RecentIconHolder(itemView: View): a_2.a_3(itemView) {

    val icon: ImageView = itemView.findViewById(R.id.recent_icon)

    // region Initialization

    init {

        ThemeUtils.applyTint(R.attr.iconColorPrimary, icon)
    }

    // endregion

}

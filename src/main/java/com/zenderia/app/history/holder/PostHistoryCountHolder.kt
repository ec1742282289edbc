/*
 * Inflates the post history count header and sets its label once, when the holder is created, from
 * AppConfig.postHistoryCount().
 */
package com.zenderia.app.history.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.zenderia.app.R
import com.zenderia.app.util.AppConfig
import com.zenderia.app.view.DividerLinearLayout

class PostHistoryCountHolder(parent: ViewGroup) :
    StickyHeaderGridAdapter.HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.favorite_history_count, parent, false)) {

    /**
     * The root view is cast directly, so the layout's root must be a DividerLinearLayout or
     * construction throws.
     */
    val container: DividerLinearLayout = itemView as DividerLinearLayout
    val countText: TextView = itemView.findViewById(R.id.count_label)

    init {
        countText.text = countText.context.getString(R.string.post_history_count, AppConfig.postHistoryCount())
    }
}

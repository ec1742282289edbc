/*
 * Header holder that inflates the post history footer layout and exposes its footer content view
 * for binding; it has no behavior of its own.
 */
package com.zenderia.app.history.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.zenderia.app.R

class PostHistoryFooterHolder(parent: ViewGroup) :
    StickyHeaderGridAdapter.HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.favorite_history_footer, parent, false)) {

    val contentView: View = itemView.findViewById(R.id.footer_content)
}

package com.zenderia.app.history.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.zenderia.app.R

/** The notice that shows in place of the days while the history is empty. */
class HeaderViewHolder(parent: ViewGroup) :
    StickyHeaderGridAdapter.HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.favorite_history_empty, parent, false))

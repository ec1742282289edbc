package com.zenderia.app.history.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.zenderia.app.R
import com.zenderia.app.history.PostHistoryAdapter
import com.zenderia.app.internal.onClick

/** The select-all row of edit mode; a tap asks the screen to check or uncheck every post. */
class EmptyViewHolder(parent: ViewGroup) :
    StickyHeaderGridAdapter.HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.favorite_history_select, parent, false)) {

    private val checkBox: CheckBox = itemView.findViewById(R.id.select_all)

    init {
        checkBox.onClick { ((itemView.parent as? RecyclerView)?.adapter as? PostHistoryAdapter)?.requestClearAll() }
    }

    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }
}

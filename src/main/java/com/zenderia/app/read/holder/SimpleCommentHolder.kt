package com.zenderia.app.read.holder

import android.view.View
import android.widget.TextView
import com.zenderia.app.R

/** A comment shown by its text alone (a hidden or blocked writer's comment). */
class SimpleCommentHolder(itemView: View) : BaseHolder(itemView) {

    val memoView: TextView = itemView.findViewById(R.id.read_simple_memo)

    val childIndicator: View = itemView.findViewById(R.id.read_simple_child)

    val newBadge: View = itemView.findViewById(R.id.read_simple_new)
}

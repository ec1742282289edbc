package com.zenderia.app.read.holder

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.read.ReadItemManager
import com.zenderia.app.type.PostSortType

/** The row above the comments that picks their order; a tap on an order loads the comments in it. */
class InfoHolder(itemView: View, private val manager: ReadItemManager?) : BaseHolder(itemView) {

    private val sortViews: Map<PostSortType, TextView> = mapOf(
        PostSortType.DEFAULT to itemView.findViewById(R.id.read_sort_default),
        PostSortType.NEW to itemView.findViewById(R.id.read_sort_new),
        PostSortType.REPLY to itemView.findViewById(R.id.read_sort_reply),
    )

    init {
        for ((type, view) in sortViews) {
            view.setOnClickListener {
                manager?.sortModeValue = type
                bind()
            }
        }
    }

    /** Marks the order the comments are in. */
    fun bind() {
        val current = manager?.sortModeValue
        for ((type, view) in sortViews) {
            view.isSelected = type == current
            view.setTypeface(null, if (type == current) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}

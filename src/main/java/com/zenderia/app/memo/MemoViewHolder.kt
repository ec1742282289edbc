/*
 * Holds one memo row's checkbox, two badges, label and icon from the row layout; the non-null
 * assertions fail at creation if any view is missing.
 */
package com.zenderia.app.memo

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder

class MemoViewHolder(parent: ViewGroup) : IdViewHolder(parent, R.layout.item_memo_3c) {

    val checkBox = itemView.findViewById<CheckBox>(R.id.checkbox)!!
    val leftBadge = itemView.findViewById<View>(R.id.left_badge)!!
    val rightBadge = itemView.findViewById<View>(R.id.right_badge)!!
    val memoText = itemView.findViewById<TextView>(R.id.memo_text)!!
    val icon = itemView.findViewById<ImageView>(R.id.icon)!!

}

package com.zenderia.app.util

import androidx.recyclerview.widget.RecyclerView

/** The screen that removes a row when the row asks for it (a swipe or its remove action). */
fun interface HolderActionListener {
    fun onRemoveRequest(holder: RecyclerView.ViewHolder)
}

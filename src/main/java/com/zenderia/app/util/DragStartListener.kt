package com.zenderia.app.util

import androidx.recyclerview.widget.RecyclerView

/** The screen that starts dragging a row when the row asks for it. */
fun interface DragStartListener {
    fun startDrag(holder: RecyclerView.ViewHolder)
}

package com.zenderia.app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A ViewHolder whose row is inflated from a layout id into the parent.
 */
open class IdViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    /**
     * The RecyclerView showing this row, or null while the row is detached.
     */
    fun recyclerView(): RecyclerView? = itemView.parent as? RecyclerView
}

/*
 * Immutable bundle tying an item position to its activity, RecyclerView and adapter, with the
 * activity and adapter kept at their concrete types.
 */
package com.zenderia.app.internal

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

data class RecyclerViewHolderParents<T1 : AppCompatActivity, T2: RecyclerView.Adapter<*>>(
        val activity: T1,
        val rv: RecyclerView,
        val adapter: T2,
        val position: Int,
)

/*
 * Gives this RecyclerView a new NonPredictiveLayoutManager built from its context, orientation and
 * reverse flag.
 */
package com.zenderia.app.view.tool

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setNonPredictiveLayoutManager(orientation: Int, reverseLayout: Boolean = false) {
    this.layoutManager = NonPredictiveLayoutManager(this.context, orientation, reverseLayout)
}

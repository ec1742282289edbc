package com.zenderia.app.read.holder

import android.view.View
import com.zenderia.app.R

/** The row at the end of the list that shows the comments loading. */
class LoadingHolder(itemView: View) : BaseHolder(itemView) {

    private val progressView: View = itemView.findViewById(R.id.read_loading_progress)

    fun bind(loading: Boolean?) {
        progressView.visibility = if (loading == true) View.VISIBLE else View.GONE
    }
}

package com.zenderia.app.read.holder

import android.view.View
import com.zenderia.app.R
import com.zenderia.app.view.StateAnnounceView

/** The row that tells why the comments failed to load. */
class LoaderHolder(itemView: View) : BaseHolder(itemView) {

    val stateView: StateAnnounceView = itemView.findViewById(R.id.read_loader_state)
}

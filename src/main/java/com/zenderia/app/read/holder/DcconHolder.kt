package com.zenderia.app.read.holder

import android.view.View
import com.zenderia.app.R
import rx.Subscription

/**
 * The row at the end of the comments that shows, while the list follows new comments (realtime),
 * that their dccons are still loading.
 */
class DcconHolder(itemView: View) : BaseHolder(itemView) {

    private val progressView: View = itemView.findViewById(R.id.read_dccon_progress)

    /** The live dccon state's subscription, released when the row leaves the screen. */
    var subscription: Subscription? = null

    fun bind(loading: Boolean?, realtime: Boolean) {
        progressView.visibility = if (realtime && loading == true) View.VISIBLE else View.GONE
    }
}

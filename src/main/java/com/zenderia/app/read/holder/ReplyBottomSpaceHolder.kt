/*
 * Bottom row of a reply list: the footer click asks the adapter's itemManager for the next page,
 * and bindVisibility chooses whether the space or the footer shows.
 */
package com.zenderia.app.read.holder

import android.view.View
import com.zenderia.app.R
import com.zenderia.app.internal.launchOnClick
import rx.Subscription

class ReplyBottomSpaceHolder(itemView: View) : BaseHolder(itemView) {

    val spaceView: View = itemView.findViewById(R.id.reply_bottom_space)

    val gapView: View = itemView.findViewById(R.id.reply_bottom_gap)

    private var footerView: View = itemView.findViewById(R.id.reply_footer)

    var subscription: Subscription? = null

    init {
        footerView.launchOnClick {
            postAdapter?.itemManager?.loadNext()
        }
    }

    /**
     * full true shows only the space. Otherwise, when hasPrev is true, the footer shows only if
     * itemManager reports a previous page, so a null adapter or manager hides it. In every other
     * case both views are hidden.
     */
    fun bindVisibility(full: Boolean?, hasPrev: Boolean) {
        if (full == true) {
            spaceView.visibility = View.VISIBLE
            footerView.visibility = View.GONE
        } else if (hasPrev) {
            spaceView.visibility = View.GONE
            footerView.visibility = if (postAdapter?.itemManager?.hasPrevPage() == true) View.VISIBLE else View.GONE
        } else {
            spaceView.visibility = View.GONE
            footerView.visibility = View.GONE
        }
    }

}

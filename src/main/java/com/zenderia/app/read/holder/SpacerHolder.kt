package com.zenderia.app.read.holder

import android.view.View
import com.zenderia.app.R

/** The space kept above the post for the top banner; gone while the comments are shown without their style. */
class SpacerHolder(itemView: View) : BaseHolder(itemView) {

    private val spaceView: View = itemView.findViewById(R.id.read_spacer)

    fun bind(hide: Boolean) {
        spaceView.visibility = if (hide) View.GONE else View.VISIBLE
    }
}

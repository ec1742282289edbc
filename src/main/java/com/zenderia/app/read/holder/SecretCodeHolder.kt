package com.zenderia.app.read.holder

import android.view.View
import android.widget.TextView
import com.zenderia.app.R

/** The row that stands in place of a post that was removed. */
class SecretCodeHolder(itemView: View) : BaseHolder(itemView) {

    private val messageView: TextView = itemView.findViewById(R.id.read_secret_message)

    fun bind() {
        messageView.setText(R.string.read_post_removed)
    }

    /** The message is read out when the row comes on the screen. */
    fun onAttached() {
        messageView.announceForAccessibility(messageView.text)
    }
}

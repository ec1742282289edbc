package com.zenderia.app.main.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import datastate.DataState

/** The row of a home section with nothing in it: its note shows once the section's contents are in. */
class StateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** [animate] fades the note in, as when the home screen comes back into view. */
    fun bindState(state: Int, animate: Boolean) {
        itemView.visibility = if (state == DataState.CONTENT) View.VISIBLE else View.INVISIBLE
        if (animate) {
            itemView.alpha = 0f
            itemView.animate().alpha(1f).setDuration(FADE_MS).start()
        }
    }

    companion object {
        private const val FADE_MS = 300L
    }
}

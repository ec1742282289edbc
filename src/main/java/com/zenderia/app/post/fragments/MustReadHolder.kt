/*
 * Holds a must-read list row: binding code fills the public title view, and a tap on the click
 * area asks the enclosing PostAdapter to mark this row's position as read.
 */
package com.zenderia.app.post.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.internal.launchOnClick

class MustReadHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.title)
    private val clickView: View = itemView.findViewById(R.id.click)

    init {
        clickView.launchOnClick {
            markRead()
        }
    }

    private fun markRead() {
        try {
            // Returns silently when the row is detached or its RecyclerView uses another adapter.
            val adapter = (itemView.parent as? RecyclerView)?.adapter as? PostAdapter ?: return
            // The position is passed unchecked, so an unbound row sends -1.
            adapter.onMarkRead(bindingAdapterPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

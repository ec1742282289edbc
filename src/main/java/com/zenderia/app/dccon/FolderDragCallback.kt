/*
 * Adapter for a list of tag strings, one plain TextView a row shown with a leading "#". setFolders
 * replaces the whole list and redraws every row. getItem gives the bare tag of a position, without
 * the "#".
 */
package com.zenderia.app.dccon

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The recent dccon tags offered after a bare "#", one "#tag" a cell. */
class FolderDragCallback : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var tags: List<String> = emptyList()

    fun setFolders(tags: List<String>) {
        // The list is kept as given, not copied.
        this.tags = tags
        notifyDataSetChanged()
    }

    fun getItem(position: Int): String = tags[position]

    override fun getItemCount() = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = "#" + tags[position]
    }
}

/*
 * Caches the title, author, time, thumbnail and count views of one file row so binding needs no
 * further lookups; the thumbnail is held only as a plain View.
 */
package com.zenderia.app.gallery.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R

class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val titleView: TextView
    val authorView: TextView
    val timeView: TextView
    val thumbnailView: View
    val countView: TextView

    init {
        titleView = itemView.findViewById(R.id.item_file_title)
        authorView = itemView.findViewById(R.id.item_file_author)
        timeView = itemView.findViewById(R.id.item_file_time)
        thumbnailView = itemView.findViewById(R.id.item_file_thumbnail)
        countView = itemView.findViewById(R.id.item_file_count)
    }
}

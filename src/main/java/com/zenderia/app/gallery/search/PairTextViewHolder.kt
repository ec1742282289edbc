/*
 * Holds the title and subtitle text views of one hot-category row, looked up once when the holder
 * is created.
 */
package com.zenderia.app.gallery.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R

class PairTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val titleView: TextView = itemView.findViewById(R.id.item_category_hot_title)
    val subtitleView: TextView = itemView.findViewById(R.id.item_category_hot_subtitle)
}

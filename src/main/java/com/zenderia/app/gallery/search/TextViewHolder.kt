/*
 * Holds the single title text view of a one-line row, found once at construction.
 */
package com.zenderia.app.gallery.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R

class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

   val titleView: TextView = itemView.findViewById(R.id.item_text_title)
}

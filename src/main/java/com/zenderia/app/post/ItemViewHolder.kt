/*
 * Caches the title, date and thumbnail views of a list row, looked up once by id when the holder
 * is created, so binding need not search the layout again.
 */
package com.zenderia.app.post

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById<TextView>(R.id.item_title)
    val dateView: TextView = itemView.findViewById<TextView>(R.id.item_date)
    val thumbnailView: ImageView = itemView.findViewById<ImageView>(R.id.item_image_thumbnail)
}

/*
 * Caches the title, date, count and thumbnail views of a detail row, and wires a view's click
 * listener, which is set only when multiple is true.
 */
package com.zenderia.app.post

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R

class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var titleView: TextView = itemView.findViewById<TextView>(R.id.item_detail_title)
    var dateView: TextView = itemView.findViewById<TextView>(R.id.item_detail_date)
    var countView: TextView = itemView.findViewById<TextView>(R.id.item_detail_count)
    var thumbnailView: ImageView = itemView.findViewById<ImageView>(R.id.item_detail_thumbnail)

    fun bindClickListener(
        view: View,
        multiple: Boolean,
        preview: Boolean,
        callback: View.OnClickListener
    ) {
        // With multiple false the listener is cleared but the width is left as it was;
        // view.layoutParams must already exist when multiple is true.
        if (multiple) {
            view.setOnClickListener(callback)
            val hasPreview = preview
            view.layoutParams.width =
                (if (hasPreview) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            view.setOnClickListener(null)
        }
    }
}

/*
 * Holds the footer row's divider, count text and progress views, which HistoryAdapter switches
 * between loading and idle states.
 */
package com.zenderia.app.gallery.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R

class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val idleView: View = itemView.findViewById(R.id.history_list_divider)
    val footerText: TextView = itemView.findViewById(R.id.footer_text)
    val loadingView: View = itemView.findViewById(R.id.footer_progress)
}

/*
 * Holds five child views of a search item row, looked up once by id. The holder binds nothing
 * itself, so callers fill these views directly.
 */
package com.zenderia.app.totalsearch.holders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R

class TotalSearchItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    var titleView: TextView = itemView.findViewById(R.id.txt_item_title)
    @JvmField
    var subtitleView: TextView = itemView.findViewById(R.id.txt_subtitle)
    @JvmField
    var valueView: TextView = itemView.findViewById(R.id.txt_value)
    @JvmField
    var extraView: TextView = itemView.findViewById(R.id.txt_extra)
    @JvmField
    var footerView: View = itemView.findViewById(R.id.img_footer)
}

/*
 * Holds an info row from view_setting_list_info and hands its title and count text views to the
 * caller to fill; the holder sets no text itself.
 */
package com.zenderia.app.dccon.setting.list

import android.view.ViewGroup
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder

class DcconListInfoHolder(parent: ViewGroup) : IdViewHolder(parent, R.layout.view_setting_list_info) {

    private val titleText: TextView = itemView.findViewById(R.id.txt_title)
    private val countText: TextView = itemView.findViewById(R.id.txt_count)

    fun getCountText(): TextView {
        return countText
    }

    fun getTitleText(): TextView {
        return titleText
    }
}

/*
 * Forwards taps on the title to the RecentAdapter that owns the enclosing RecyclerView, passing
 * this holder's adapter position. It also tints the icon with the theme's baseColorPrimary once,
 * when the holder is built.
 */
package com.zenderia.app.recent

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.util.ThemeUtils

class RecentHeaderHolder(itemView: View): StickyHeaderGridAdapter.ItemViewHolder(itemView) {

    var title: TextView = itemView.findViewById(R.id.title)
    var container: View = itemView.findViewById(R.id.container)
    var icon: ImageView = itemView.findViewById(R.id.icon)

    // region Initialization

    init {

        title.onClick {
            val parent = itemView.parent as? RecyclerView ?: return@onClick
            val adapter = parent.adapter as? RecentAdapter ?: return@onClick

            // adapterPosition is negative while the holder is not bound to a position, so such
            // taps are dropped before reaching notifyItemClicked.
            val position = adapterPosition
            if (position < 0) {
                return@onClick
            }

            adapter.notifyItemClicked(position)
        }

        ThemeUtils.applyTint(R.attr.baseColorPrimary, icon)
    }

    // endregion

}

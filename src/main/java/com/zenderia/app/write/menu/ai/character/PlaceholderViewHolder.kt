/*
 * Holds the placeholder layout and tags its root with R.id.dc_adapter_placeholder set to true at
 * construction.
 */
package com.zenderia.app.write.menu.ai.character

import android.view.View
import com.codewaves.stickyheadergrid.a_2
import com.zenderia.app.R

class PlaceholderViewHolder(itemView: View) : a_2.a_3(itemView) {
    init {
        itemView.setTag(R.id.dc_adapter_placeholder, true)
    }
}

/*
 * A placeholder row with no content of its own. Tapping its container asks the owning
 * DefaultImageSettingAdapter to clear the current selection. If the row is not attached to that
 * adapter type, the tap does nothing.
 */
package com.zenderia.app.settings.image.setting

import android.view.View
import android.view.ViewGroup
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.internal.launchOnClick

class DefaultImageSettingEmptyHolder(parent: ViewGroup) : IdViewHolder(parent, R.layout.view_default_image_setting_item_empty) {
    private val containerView: View = itemView.findViewById(R.id.setting_container_view)

    init {
        containerView.launchOnClick { selectEmpty() }
    }

    private fun selectEmpty() {
        val adapter = recyclerView()?.adapter as? DefaultImageSettingAdapter ?: return
        adapter.clearSelection()
    }
}

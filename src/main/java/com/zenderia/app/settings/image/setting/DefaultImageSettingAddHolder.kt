package com.zenderia.app.settings.image.setting

import android.view.ViewGroup
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.internal.onClick

/** The row that adds an image: a tap opens the picker for a local image. */
class DefaultImageSettingAddHolder(parent: ViewGroup) : IdViewHolder(parent, R.layout.view_default_image_setting_item_add) {
    init {
        itemView.findViewById<android.view.View>(R.id.setting_container_view).onClick {
            (itemView.context as? DefaultImageSettingActivity)?.pickLocalImage()
        }
    }
}

/*
 * Binds the random-selection row of the default-image settings list. Tapping anywhere on it asks
 * the enclosing DefaultImageSettingAdapter to toggle select-all, and bindChecked shows the state.
 */
package com.zenderia.app.settings.image.setting

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder

class DefaultImageSettingRandomHolder(parent: ViewGroup) : IdViewHolder(parent, R.layout.item_default_image_random) {

    private val checkBox: CheckBox = itemView.findViewById(R.id.image_check)
    private val randomDesc: TextView = itemView.findViewById(R.id.text_description)

    init {
        itemView.setOnClickListener {
            toggleRandom()
        }
    }

    /**
     * There is no position check, because the toggle does not depend on which row was tapped.
     */
    private fun toggleRandom() {
        val recyclerView = recyclerView() ?: return
        val adapter = recyclerView.adapter as? DefaultImageSettingAdapter ?: return

        adapter.toggleSelectAll()
    }

    /**
     * The description shows only while unchecked, so bindChecked(true) hides it.
     */
    fun bindChecked(checked: Boolean) {
        checkBox.isChecked = checked
        randomDesc.visibility = if (checked) View.GONE else View.VISIBLE
    }
}

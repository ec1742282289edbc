/*
 * Row holder for the add entry: on creation it finds the title view and sets its text to the
 * registration string, underlined from its first to its last character.
 */
package com.zenderia.app.dccon.favorite

import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.ViewGroup
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder

class DcconFavoriteAddHolder(
    parent: ViewGroup
) : IdViewHolder(parent, R.layout.layout_dccon_add_button_text) {
    val titleView: TextView

    init {
        titleView = itemView.findViewById(R.id.textTitle)

        val value = SpannableStringBuilder(
            itemView.context.getString(R.string.setting_dccon_custom_regist)
        )

        value.setSpan(UnderlineSpan(), 0, value.length, 0)

        titleView.text = value
    }
}

package com.zenderia.app.view.popupmenu

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The sections of a popup menu, in order; an item's id is its title's string id. */
class PopupMenuBuilder {

    class Item(@StringRes val id: Int, val title: CharSequence, @DrawableRes val icon: Int)

    class Section {
        val items = mutableListOf<Item>()

        fun addItem(context: Context, @StringRes title: Int, @DrawableRes icon: Int) {
            items.add(Item(title, context.getText(title), icon))
        }
    }

    val sections = mutableListOf<Section>()

    fun section(block: Section.() -> Unit) {
        sections.add(Section().apply(block))
    }
}

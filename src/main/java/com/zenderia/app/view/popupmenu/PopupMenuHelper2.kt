package com.zenderia.app.view.popupmenu

import android.view.View
import android.widget.PopupMenu
import java.lang.ref.WeakReference

/**
 * A popup menu for a screen [T]: the subclass builds its sections for the screen as it is when
 * the menu opens, and handles the item picked (by the item's title id).
 */
abstract class PopupMenuHelper2<T>(parent: T) {

    private val parentRef = WeakReference(parent)

    protected abstract fun buildSections(parent: T, builder: PopupMenuBuilder): Boolean

    protected abstract fun onMenuItemSelected(parent: T, itemId: Int)

    /** Drops what the menu's flows still hold. */
    open fun release() {
    }

    /** Opens the menu at [anchor]; nothing opens when the sections can't be built. */
    fun show(anchor: View): PopupMenu? {
        val parent = parentRef.get() ?: return null
        val builder = PopupMenuBuilder()
        if (!buildSections(parent, builder)) return null
        val popup = PopupMenu(anchor.context, anchor)
        builder.sections.forEachIndexed { group, section ->
            section.items.forEach { popup.menu.add(group, it.id, 0, it.title).setIcon(it.icon) }
        }
        popup.setOnMenuItemClickListener { item ->
            parentRef.get()?.let { onMenuItemSelected(it, item.itemId) }
            true
        }
        popup.show()
        return popup
    }
}

package com.zenderia.app.push

/** The screen's edit mode, handed to each notice list. */
interface SelectionListener {
    fun onToggleAll()
    fun onSelectionModeChanged(isSelectionMode: Boolean)
}

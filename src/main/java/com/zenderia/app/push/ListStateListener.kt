package com.zenderia.app.push

/**
 * What a notice list hears from its adapter and its screen: a re-read of the check state, a
 * reload from the first page, and the adapter's report of what is checked.
 */
interface ListStateListener : ItemActionListener {
    fun onRefreshCheckState()
    fun onReload()
    fun onCheckStateChanged(hasChecked: Boolean, canDelete: Boolean)
}

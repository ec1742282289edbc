package com.zenderia.app.view

/** Told each time a [RoundedCheckbox] is set, with the value it was set to. */
fun interface CheckedChangeListener {
    fun onCheckedChanged(view: RoundedCheckbox, checked: Boolean)
}

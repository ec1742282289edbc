package com.zenderia.app.rx.bus

/** Asks the screen to open its popup of [type]. */
class PopupEvent(val type: String)

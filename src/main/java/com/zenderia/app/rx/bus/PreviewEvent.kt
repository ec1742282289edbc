package com.zenderia.app.rx.bus

/** Asks the screen to preview the file at [path]. */
data class PreviewEvent(val path: String)

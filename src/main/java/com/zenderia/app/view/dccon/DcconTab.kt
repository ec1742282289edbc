package com.zenderia.app.view.dccon

/** One tab of the dccon picker: the recent icons, a favourite folder (by name) or a package (by index). */
data class DcconTab(
    val key: String,
    val type: DcconType,
    val imageUrl: String? = null,
)

package com.zenderia.app.read

/** A post the read screen was asked for: its gallery and its number ([page] in the list's events). */
class ReadStack(val galleryId: String, val page: Int)

package com.zenderia.app.album

import com.zenderia.app.AppConstants

/** What [AlbumLauncher] sets for the album screen; it stays for later launches. */
object AlbumSettings {
    @JvmField
    var title: String = ""

    /** How many items may be picked at once. */
    @JvmField
    var maxSelection: Int = 1

    @JvmField
    var cacheSize: Long = AppConstants.CACHE_BYTES_LOW
}

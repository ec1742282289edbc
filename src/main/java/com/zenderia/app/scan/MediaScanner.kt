package com.zenderia.app.scan

import android.media.MediaScannerConnection
import com.zenderia.app.Application

/** Tells the system's media store about a file the app saved, so players and galleries list it. */
object MediaScanner {
    @JvmStatic
    fun scanFile(path: String) {
        MediaScannerConnection.scanFile(Application.context(), arrayOf(path), null, null)
    }
}

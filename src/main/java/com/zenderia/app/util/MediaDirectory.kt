package com.zenderia.app.util

import com.zenderia.app.Application
import java.io.File

/** The app's own folders for media it keeps, such as the images of saved drafts. */
enum class MediaDirectory(private val folder: String) {
    IMAGE("images"),
    VIDEO("videos");

    /** The folder's path, made when missing; null when it can't be made. */
    fun path(): String? {
        val base = Application.context().getExternalFilesDir(null) ?: Application.context().filesDir
        val dir = File(base, folder)
        return if (dir.isDirectory || dir.mkdirs()) dir.absolutePath else null
    }
}

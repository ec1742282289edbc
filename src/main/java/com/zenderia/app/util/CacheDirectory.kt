package com.zenderia.app.util

import com.zenderia.app.Application
import java.io.File

/** The app's working folders under its cache directory. */
enum class CacheDirectory(private val directoryName: String) {
    IMAGE_EDIT("image_edit");

    /** The folder, made when missing; null when it can't be made. */
    fun resolve(): File? = File(Application.context().cacheDir, directoryName).takeIf { it.isDirectory || it.mkdirs() }
}

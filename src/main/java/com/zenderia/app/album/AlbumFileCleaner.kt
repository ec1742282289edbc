package com.zenderia.app.album

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit

object AlbumFileCleaner {
    private const val DIRECTORY = "album"

    /** Deletes the album's working copies (images and videos prepared for posts) older than a day. */
    @JvmStatic
    fun clean(context: Context) {
        val limit = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
        File(context.cacheDir, DIRECTORY).listFiles()?.filter { it.lastModified() < limit }?.forEach { it.deleteRecursively() }
    }
}

package com.zenderia.app.album

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.zenderia.app.R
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

    /** Deletes one working copy. */
    @JvmStatic
    fun remove(path: String?) {
        path?.let { File(it).delete() }
    }

    /** True when the picked file can be read (a clip also needs some length); else says so on [view]. */
    @JvmStatic
    fun checkAvailable(view: View, context: Context, path: String, isClip: Boolean): Boolean {
        val file = File(path)
        if (file.canRead() && file.length() > 0) return true
        Snackbar.make(view, context.getString(if (isClip) R.string.album_video_unavailable else R.string.album_file_unavailable), Snackbar.LENGTH_SHORT).show()
        return false
    }

    @JvmStatic
    fun previewVideo(view: View, path: String, duration: Long, context: Context): Boolean =
        duration > 0 && checkAvailable(view, context, path, isClip = true)

    @JvmStatic
    fun previewFile(view: View, context: Context, path: String, autoPlay: Boolean, isSticker: Boolean): Boolean =
        checkAvailable(view, context, path, isClip = false)
}

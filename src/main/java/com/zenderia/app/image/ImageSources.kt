package com.zenderia.app.image

import android.content.Context
import android.net.Uri
import rx.Observable
import java.io.File
import java.net.URL

/**
 * A local file for an image source: a file Uri is the file itself; a content or web Uri is copied
 * once into the app's cache, keyed by the Uri, and that copy is used from then on.
 */
object ImageSources {
    @JvmStatic
    fun fileFor(context: Context, source: Uri): Observable<File> = Observable.fromCallable {
        val path = source.path
        if (source.scheme == null || source.scheme == "file") {
            return@fromCallable File(requireNotNull(path) { "no path in $source" })
        }
        val dir = File(context.cacheDir, "image_sources").apply { mkdirs() }
        val file = File(dir, Integer.toHexString(source.toString().hashCode()))
        if (!file.exists() || file.length() == 0L) {
            val tmp = File.createTempFile("src_", ".tmp", dir)
            try {
                val input = when (source.scheme) {
                    "http", "https" -> URL(source.toString()).openStream()
                    else -> context.contentResolver.openInputStream(source) ?: error("can't open $source")
                }
                input.use { tmp.outputStream().use { out -> it.copyTo(out) } }
                if (!tmp.renameTo(file)) error("can't store $source")
            } finally {
                tmp.delete()
            }
        }
        file
    }
}

/*
 * Bitmap extensions that write compressed bytes to a file or an OutputStream, by default WEBP at
 * quality 96, and return compress's success flag.
 */
package com.zenderia.app.internal

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.io.use

fun Bitmap.compressToFile(
        file: File,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.WEBP,
        quality: Int = 96,
): Boolean {
    return FileOutputStream(file).use { fileOutputStream ->
        compress(format, quality, fileOutputStream)
    }
}

fun Bitmap.compressToStream(
        os: OutputStream,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.WEBP,
        quality: Int = 96,
): Boolean {
    // use closes os after writing, even though the caller passed it in.
    return os.use {
        compress(format, quality, it)
    }
}

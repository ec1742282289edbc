package com.zenderia.app.util

import android.net.Uri
import android.os.Environment
import android.text.format.Formatter
import androidx.documentfile.provider.DocumentFile
import com.zenderia.app.Application
import java.io.File

/** Files and their Uris: where the app saves downloads, and what a file's first bytes say. */
object FileUris {

    @JvmStatic
    fun toUri(file: File): Uri = Uri.fromFile(file)

    @JvmStatic
    fun fromTreeUri(treeUri: String): DocumentFile? = DocumentFile.fromTreeUri(Application.context(), Uri.parse(treeUri))

    /** The path of a file Uri; null for any other scheme. */
    @JvmStatic
    fun getFilePath(uri: Uri): String? = uri.path?.takeIf { uri.scheme == "file" }

    /** The app's download directory, made when missing; null when storage is unavailable. */
    @JvmStatic
    fun directory(): File? =
        Application.context().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.also { it.mkdirs() }

    @JvmStatic
    fun isGif(header: ByteArray): Boolean = header.startsWith("GIF8")

    @JvmStatic
    fun isWebp(header: ByteArray): Boolean = header.size >= 12 && header.startsWith("RIFF") && header.copyOfRange(8, 12).startsWith("WEBP")

    private fun ByteArray.startsWith(text: String) =
        size >= text.length && text.indices.all { this[it] == text[it].code.toByte() }

    /** A byte count for people, such as "1.2 MB". */
    @JvmStatic
    fun formatSize(bytes: Long): String = Formatter.formatShortFileSize(Application.context(), bytes)
}

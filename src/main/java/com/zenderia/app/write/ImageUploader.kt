package com.zenderia.app.write

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.zenderia.app.R
import com.zenderia.app.util.GalleryApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** Sends an image picked for a post to the server ahead of the post, which then names it by its address. */
object ImageUploader {

    /**
     * Uploads the image at [path] under [name] ([size] bytes, as the album gave it) and gives its
     * address; null when the upload fails, after a message on [layout] when [showError].
     */
    suspend fun upload(context: Context, path: String, showError: Boolean, name: String, size: Long, layout: View): String? {
        val url = withContext(Dispatchers.IO) {
            runCatching { GalleryApi.uploadImage(File(path), name).toBlocking().first().cause }.getOrNull()
        }
        if (url == null && showError) {
            withContext(Dispatchers.Main) { Snackbar.make(layout, context.getString(R.string.error_occurred), Snackbar.LENGTH_SHORT).show() }
        }
        return url
    }
}

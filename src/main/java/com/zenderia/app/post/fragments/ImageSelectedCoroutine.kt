/*
 * Uploads the selected image through ImageUploader, using its path, name, size and the
 * controller's layout, then passes the returned URL to the controller on the main thread.
 */
package com.zenderia.app.post.fragments

import android.content.Context
import com.zenderia.app.write.ImageUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageSelectedCoroutine(
    private val context: Context,
    private val imagePath: String,
    private val imageName: String,
    private val imageSize: Long,
    private val controller: PostListQuickWriteHelper
) {

    suspend operator fun invoke() {
        val imageUrl: String = ImageUploader.upload(
            context,
            imagePath,
            true,
            imageName,
            imageSize,
            controller.layout()
        ) ?: return
        // Sets the URL first, then clears the uploading flag, then refreshes the images.
        withContext(Dispatchers.Main) {
            controller.setImageUrl(imageUrl)
            controller.setUploading(false)
            controller.refreshImages()
        }
    }

}

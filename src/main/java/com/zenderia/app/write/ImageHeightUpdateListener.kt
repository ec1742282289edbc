/*
 * Image load listener that runs a caller-supplied height update on success and recycles the image
 * view on failure.
 */
package com.zenderia.app.write

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zenderia.app.image.ImageRecycler
import com.facebook.imagepipeline.image.ImageInfo
import java.lang.ref.WeakReference
import com.zenderia.app.image.ImageLoadListener

class ImageHeightUpdateListener(
	iv: ImageView,
	private val updateImageViewHeight: () -> Unit
) : ImageLoadListener() {
	/**
	 * Held weakly so the listener does not keep the view alive; a failure is ignored once the view
	 * has been collected.
	 */
	private val imageViewRef = WeakReference(iv)

	override fun onFinalImageSet(id: Long, imageOrigin: Int, imageInfo: ImageInfo?, drawable: Drawable?) {
		updateImageViewHeight()
	}

	override fun onFailure(id: Long, error: Drawable?, throwable: Throwable?) {
		imageViewRef.get()?.let {
			ImageRecycler.recycle(it)
		}
	}
}

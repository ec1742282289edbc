/*
 * Reacts to an image load for an auto image holder. On success it reports the thumbnail size to
 * the holder. On failure it shows a message, makes the image clickable and resets its height.
 */
package com.zenderia.app.write

import android.graphics.drawable.Drawable
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.util.ViewUtils
import com.facebook.imagepipeline.image.ImageInfo
import com.zenderia.app.image.ImageLoadListener

class AutoImageRequestListener(
	holder: PostWriteAutoImageHolder,
	val width: Int,
	val height: Int,
	val size: String,
	val collapsed: Boolean
) : ImageLoadListener() {
	/**
	 * Held weakly so a pending load does not keep the holder alive; both callbacks do nothing once
	 * the holder is gone.
	 */
	private val holderRef = WeakRef(holder)

	override fun onFinalImageSet(id: Long, imageOrigin: Int, imageInfo: ImageInfo?, drawable: Drawable?) {
		val holder = holderRef.get() ?: return

		// A width or height of zero means the decoded image's own size is used. For example, width
		// 0 with a 640-wide image reports 640, and a missing imageInfo reports 0.
		val thumbWidth =
			if (this.width == 0) {
				imageInfo?.width ?: 0
			} else {
				this.width
			}
		val thumbHeight =
			if (this.height == 0) {
				imageInfo?.height ?: 0
			} else {
				this.height
			}

		holder.setSizeText(thumbWidth, thumbHeight, size)
	}

	override fun onFailure(id: Long, error: Drawable?, throwable: Throwable?) {
		val holder = holderRef.get() ?: return
		val view = holder.image
		// Which message is shown depends on whether the item is collapsed.
		holder.infoText.setText(
			if (collapsed) 2132083994 else 2132083564
		)

		view.isClickable = true
		val imageLayoutParams = view.layoutParams
		// Changes the existing layout params object in place rather than assigning new params.
		imageLayoutParams.height = ViewUtils.getDimensionPixelSize(2131166232)
	}
}

/*
 * Reports an image load result to a post-write image holder: success shows width, height and the
 * size text, failure shows a failure message, makes the image clickable and gives it a fixed
 * failure height.
 */
package com.zenderia.app.write

import android.graphics.drawable.Drawable
import com.zenderia.app.R
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.util.ViewUtils
import com.facebook.imagepipeline.image.ImageInfo
import com.zenderia.app.image.ImageLoadListener

class InfoViewRequestListener(
    holder: PostWriteImageHolder,
    val width: Int,
    val height: Int,
    val size: String,
    val isLarge: Boolean
) : ImageLoadListener() {
    /**
     * Weak, so the listener does not keep the holder alive; each callback returns early once it
     * has been cleared.
     */
    private val holderRef: WeakRef<PostWriteImageHolder> = WeakRef(holder)
    override fun onFinalImageSet(id: Long, imageOrigin: Int, image: ImageInfo?, drawable: Drawable?) {
        val holder = holderRef.get() ?: return

        // Zero means unknown: e.g. width 0 with a 640-wide loaded image shows 640, and with no
        // image info it shows 0.
        var w = width
        if (w == 0) {
            w = image?.width ?: 0
        }
        var h = height
        if (h == 0) {
            h = image?.height ?: 0
        }

        holder.showSize(w, h, size)
    }

    override fun onFailure(id: Long, error: Drawable?, throwable: Throwable?) {
        val holder = holderRef.get() ?: return

        val imageView = holder.getImageView()
        holder.getInfoText().setText(if (isLarge) R.string.loadImageFailureMessageLarg else R.string.loadImageFailureMessage)
        imageView.isClickable = true
        imageView.getLayoutParams().height = ViewUtils.getDimensionPixelSize(R.dimen.write_image_failure_height)
    }
}

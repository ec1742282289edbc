package com.zenderia.app.image

import android.graphics.drawable.Drawable
import com.facebook.imagepipeline.image.ImageInfo

/** Hears how one image load of [ImageLoader] ends; [onComplete] follows either way. */
open class ImageLoadListener {
    open fun onFinalImageSet(id: Long, imageOrigin: Int, imageInfo: ImageInfo?, drawable: Drawable?) {}

    open fun onFailure(id: Long, error: Drawable?, throwable: Throwable?) {}

    open fun onComplete(imageId: Long, imageSource: Drawable?, throwable: Throwable?) {}
}

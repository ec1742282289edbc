/*
 * Carries origin and override image sizes with GIF and WebP flags.
 */
package com.zenderia.app.write

import com.zenderia.app.util.ImageSize

internal data class ImageSizeTypeInfo(
    val originSize: ImageSize,
    val overrideSize: ImageSize,
    val isGif: Boolean,
    val isWebp: Boolean
)

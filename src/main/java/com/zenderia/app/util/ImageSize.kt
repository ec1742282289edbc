/*
 * Computes target dimensions for an image, optionally after swapping sides for an EXIF rotation of
 * 90 or 270 degrees. readSize and getExifRotation read a file's bounds and orientation.
 * SizeBuilder collects limits and a mode, then build passes them to fitInsideByWidth or
 * fitInsideByHeight, which both use computeScaledSize. The result records whether the size changed
 * (resized) and whether a second clamp against maxHeight applied (over).
 */
package com.zenderia.app.util

import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import kotlin.math.min
import kotlin.math.round

data class ImageSize(
    val width: Int,
    val height: Int,
    val resized: Boolean = false,
    val over: Boolean = false
) {
    /**
     * Uses the same power-of-two rule as ImageDim.calculateInSampleSize: 1 when both sides already
     * fit, otherwise doubled while both halves stay above the request.
     */
    fun calculateInSampleSize(
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        var inSampleSize = 1
        if (width > reqWidth || height > reqHeight) {

            val halfWidth: Int = width / 2
            val halfHeight: Int = height / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfWidth / inSampleSize > reqWidth && halfHeight / inSampleSize > reqHeight) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    override fun toString(): String = "Size(width=$width, height=$height, resized=$resized, over=$over)"

    /**
     * The constructor is private, so instances come only from create or fromPath, and each setter
     * returns the builder for chaining.
     */
    class SizeBuilder private constructor(private val width: Int = 0, private val height: Int = 0) {
        // 0: scale factor computed from the width, 1: scale factor computed from the height
        private var mode = 0
        /**
         * Starts at 0, so calling build before setMaxWidth or setMaxWidthScaled gives a scale of 0
         * and a 0 by 0 size.
         */
        private var maxWidth = 0
        /**
         * MAX_VALUE leaves the height unlimited, so by default only maxWidth limits the factor.
         */
        private var maxHeight = Int.MAX_VALUE

        /**
         * Set the maximum output image width.
         */
        fun setMaxWidth(width: Int) = apply {
            mode = 0
            maxWidth = width
        }

        /**
         * Set the target size, computing the scale factor from the image height instead of its width.
         */
        fun setMaxWidthScaled(width: Int) = apply {
            mode = 1
            maxWidth = width
        }

        /**
         * Set the maximum output image height.
         */
        fun setMaxHeight(height: Int) = apply {
            maxHeight = height
        }

        /**
         * Mode 1 passes maxWidth to fitInsideByHeight, so that value becomes the target height.
         */
        fun build(): ImageSize = when (mode) {
            0 -> fitInsideByWidth(width, height, maxWidth, maxHeight)
            else -> fitInsideByHeight(width, height, maxWidth, maxHeight)
        }

        companion object {
            fun create(width: Int, height: Int) = SizeBuilder(width, height)
            /**
             * Swaps the raw bounds when the EXIF rotation is 90 or 270, so the limits apply to the
             * image as displayed.
             */
            fun fromPath(path: String): SizeBuilder {
                readSize(path, false).let { size ->
                    return if (getExifRotation(path) % 180 == 0) {
                        SizeBuilder(size.width, size.height)
                    } else {
                        SizeBuilder(size.height, size.width)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Any exception while reading yields 0. Only the three rotate orientations give non-zero
         * values.
         */
        fun getExifRotation(path: String): Int {
            var degree = 0
            try {
                degree = when (ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 1)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            } catch (e: Exception) {
            }

            return degree
        }

        /**
         * Decodes bounds only. With applyExif true, the sides are swapped for 90 or 270 degree
         * rotations.
         */
        fun readSize(path: String, applyExif: Boolean = false): ImageSize {
            val options =
                BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
            BitmapFactory.decodeFile(path, options)
            return if (applyExif) {
                if (getExifRotation(path) % 180 == 0) {
                    ImageSize(options.outWidth, options.outHeight)
                } else {
                    ImageSize(options.outHeight, options.outWidth)
                }
            } else {
                ImageSize(options.outWidth, options.outHeight)
            }
        }

        /**
         * Never enlarges, and floors each truncated side at 10. Example: 4000x3000 into 1000 by
         * 1000 gives min(0.25, 0.333) = 0.25, so 1000x750 with resized true.
         */
        fun fitWithin(width: Int, height:Int, maxWidth: Int, maxHeight: Int = maxWidth): ImageSize = run {
            val scale = computeFitScale(width, height, maxWidth, maxHeight)
            when (scale) {
                1f -> ImageSize(width, height, resized = false, over = false)
                else -> ImageSize(
                    (width * scale).toInt().coerceAtLeast(10),
                    (height * scale).toInt().coerceAtLeast(10),
                    resized = true,
                    over = false)
            }
        }

        @Suppress("SameParameterValue")
        private fun computeFitScale(width: Int, height:Int, maxWidth: Int, maxHeight: Int): Float {
            // Each axis contributes 1 when it already fits, so the factor never exceeds 1.
            return min((if (maxWidth >= width) 1f else maxWidth.toFloat() / width),
                (if (maxHeight >= height) 1f else maxHeight.toFloat() / height))
        }

        /**
         * Divides the smaller limit by the side, so the factor can exceed 1 and enlarge a small
         * image.
         */
        private fun scaleFactor(width: Int, maxWidth: Int, maxHeight: Int): Float {
            return min(maxWidth, maxHeight).toFloat() / width
        }

        /**
         * Scales the chosen side to the smaller limit and returns the size unchanged only when
         * that ratio is exactly 1. Example: 2000x8000 by width, with limits 1000 and 2000, gives
         * 0.5 and 1000x4000. Then 4000 exceeds 2000, so a second 0.5 yields 500x2000 with over
         * true.
         */
        private fun computeScaledSize(width: Int, height:Int, maxWidth: Int, maxHeight: Int, byWidth: Boolean): ImageSize = run {
            val scale = when (byWidth) {
                true -> scaleFactor(width, maxWidth, maxHeight)
                else -> scaleFactor(height, maxWidth, maxHeight)
            }

            if (scale == 1f) {
                ImageSize(width, height, resized = false, over = false)
            } else {
                val scaledWidth = round(width * scale).toInt()
                val scaledHeight = round(height * scale).toInt()
                // Both branches compare against maxHeight, and the width branch is checked first.
                val adjustScale = when {
                    scaledWidth > maxHeight -> {
                        scaleFactor(scaledWidth, maxHeight, maxHeight)
                    }
                    scaledHeight > maxHeight -> {
                        scaleFactor(scaledHeight, maxHeight, maxHeight)
                    }
                    else -> 1f
                }
                when (adjustScale) {
                    1f -> ImageSize(scaledWidth, scaledHeight, resized = true, over = false)
                    else -> ImageSize(round(scaledWidth * adjustScale).toInt(), round(scaledHeight * adjustScale).toInt(), resized = true, over = true)
                }
            }
        }

        fun fitInsideByWidth(width: Int, height:Int, maxWidth: Int, maxHeight: Int = Int.MAX_VALUE): ImageSize = run {
            computeScaledSize(width, height, maxWidth, maxHeight, true)
        }

        fun fitInsideByHeight(width: Int, height:Int, maxWidth: Int, maxHeight: Int = Int.MAX_VALUE): ImageSize = run {
            computeScaledSize(width, height, maxWidth, maxHeight, false)
        }
    }
}

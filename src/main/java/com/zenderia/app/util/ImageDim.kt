/*
 * Describes an image file's pixel size, EXIF rotation, detected content type and the quality and
 * format it would be re-encoded with. It also derives resized copies of that description.
 * inspectFile builds the first instance by checking the leading bytes, decoding only the bounds
 * and reading the orientation tag. Each transform returns an ImageDim without altering the
 * receiver, so calls chain and results can be compared with hasDimensionChanged and
 * hasRotationChanged.
 */
package com.zenderia.app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileInputStream
import kotlin.math.min
import kotlin.math.round

data class ImageDim(
    val width: Int,
    val height: Int,
    val rotate: Int,
    val type: ImageType,
    val recompressQuality: Int,
    val recompressFormat: Bitmap.CompressFormat) {

    fun hasRotationChanged(from: ImageDim): Boolean = rotate != from.rotate

    /**
     * Returns false whenever this instance has a zero or negative side, as after inspectFile with
     * readBounds off, so unknown bounds never count as a change.
     */
    fun hasDimensionChanged(from: ImageDim): Boolean = width > 0 && height > 0 && (width != from.width || height != from.height)

    /**
     * Returns true when the output format differs from the one matching the detected type. GIF
     * never needs recompression and OTHER always does. From API R, any of the three WEBP formats
     * counts as a match; before that, only the plain one does.
     */
    fun needsRecompression(): Boolean {
        return when (type) {
            ImageType.JPG -> recompressFormat != Bitmap.CompressFormat.JPEG
            ImageType.PNG -> recompressFormat != Bitmap.CompressFormat.PNG
            ImageType.GIF -> false
            ImageType.WEBP -> when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> (recompressFormat != Bitmap.CompressFormat.WEBP
                        && recompressFormat != Bitmap.CompressFormat.WEBP_LOSSY
                        && recompressFormat != Bitmap.CompressFormat.WEBP_LOSSLESS)
                else -> recompressFormat != Bitmap.CompressFormat.WEBP
            }
            ImageType.OTHER -> true
        }
    }

    fun withRecompress(quality: Int, format: Bitmap.CompressFormat): ImageDim = ImageDim(
        width, height, rotate, type, quality, format)

    /**
     * Scales both sides by the smaller requested ratio, using 1 for a missing target, so a target
     * larger than the image enlarges it. Example: 4000x3000 with targetWidth 1000 gives 0.25 and
     * 1000x750.
     */
    fun scaleTo(targetWidth: Int = 0, targetHeight: Int = 0): ImageDim = run {
        val scale = min(
            if (targetWidth > 0)
                computeRatio(width, targetWidth) else 1f,
            if (targetHeight > 0)
                computeRatio(height, targetHeight) else 1f)

        when (scale) {
            1f ->
                ImageDim(width, height, rotate, type, recompressQuality,
                    recompressFormat)
            else ->
                ImageDim(
                    round(width * scale).toInt(),
                    round(height * scale).toInt(),
                    rotate, type, recompressQuality, recompressFormat)
        }
    }

    /**
     * Scales the chosen side to value capped at limit. If either new side still exceeds limit, it
     * shrinks again. Example: 3000x4000 by width, with value 1200 and limit 1000, gives 1000x1333,
     * then 1000/1333 brings it to 750x1000.
     */
    fun resizeToFit(value: Int, limit: Int, byWidth: Boolean): ImageDim {
        val scale: Float = when (byWidth) {
            true -> computeMinRatio(limit, width, value)
            else -> computeMinRatio(limit, height, value)
        }

        return when (scale) {
            1f -> ImageDim(width, height, rotate, type, recompressQuality,
                recompressFormat)
            else -> {
                val newWidth = round(width * scale).toInt()
                val newHeight = round(height * scale).toInt()
                val resizeScale = min(if (newWidth > limit)
                    computeMinRatio(limit, newWidth, limit) else 1f,
                    if (newHeight > limit)
                        computeMinRatio(limit, newHeight, limit) else 1f)
                ImageDim(
                    round(newWidth * resizeScale).toInt(),
                    round(newHeight * resizeScale).toInt(),
                    rotate, type, recompressQuality, recompressFormat)
            }
        }
    }

    /**
     * For 90 or 270 degrees, swaps width and height and clears rotate. For 0 or 180 it returns
     * this unchanged, so a 180 rotation is kept.
     */
    fun normalizeRotation(): ImageDim {
        return when (rotate % 180) {
            0 -> this
            else -> ImageDim(
                height, width, 0, type, recompressQuality,
                recompressFormat)
        }
    }

    /**
     * Example: 4000x3000 with 1000x1000 requested halves to 2000x1500. The loop reaches 2 and
     * stops there, because 1000 is not above 1000.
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

    override fun toString(): String =
        "ImgDim(width=$width, height=$height, rotate=$rotate, type=$type, recompressQuality=$recompressQuality, recompressFormat=$recompressFormat)"

    enum class ImageType { JPG, PNG, GIF, WEBP, OTHER }

    companion object {
        /**
         * Returns true when bs begins with every byte of bs1. A shorter bs is never a match.
         */
        private fun startsWith(bs: ByteArray, vararg bs1: Byte): Boolean {
            return if (bs.size < bs1.size) false else {
                bs1.indices.firstOrNull { bs[it] != bs1[it] } == null
            }
        }

        private fun computeRatio(base: Int, target: Int): Float {
            return target.toFloat() / base
        }

        private fun computeMinRatio(limit: Int, base: Int, value: Int): Float {
            return min(value, limit).toFloat() / base
        }

        private fun isJpeg(bs: ByteArray): Boolean = startsWith(bs, 0xFF.toByte(), 0xD8.toByte())
        private fun isPng(bs: ByteArray): Boolean = startsWith(bs, 0x89.toByte(), 0x50.toByte(), 0x4E.toByte(), 0x47.toByte())
        private fun isGif(bs: ByteArray): Boolean = startsWith(bs, 0x47.toByte(), 0x49.toByte(), 0x46.toByte(), 0x38.toByte())
        /**
         * Needs two four-byte runs, one at the start and one at offsets 8 to 11, which is why
         * detectImageType reads twelve bytes.
         */
        private fun isWebp(bs: ByteArray): Boolean = startsWith(bs, 0x52.toByte(), 0x49.toByte(), 0x46.toByte(), 0x46.toByte()) && startsWith(bs.sliceArray(8..11), 0x57.toByte(), 0x45.toByte(), 0x42.toByte(), 0x50.toByte())

        /**
         * Reads up to twelve bytes and tests them in a fixed order. An empty file is OTHER, a
         * short read leaves the remaining bytes zero, and use closes the stream on every return.
         */
        private fun detectImageType(file: File): ImageType {
            FileInputStream(file).use { input ->
                val bs = ByteArray(12)
                val ret = input.read(bs)
                if (ret == -1) {
                    return ImageType.OTHER
                }

                if (isJpeg(bs)) {
                    return ImageType.JPG
                }
                if (isPng(bs)) {
                    return ImageType.PNG
                }
                if (isGif(bs)) {
                    return ImageType.GIF
                }
                if (isWebp(bs)) {
                    return ImageType.WEBP
                }
                return ImageType.OTHER
            }
        }

        /**
         * Each false flag skips one read and leaves a neutral value: type OTHER, bounds 0 by 0, or
         * rotation 0. Quality always starts at 96.
         */
        fun inspectFile(file: File, readBounds: Boolean = true, readExif: Boolean = true, contentCheck: Boolean = true): ImageDim {
            val type = if (contentCheck) detectImageType(file) else ImageType.OTHER
            val w: Int
            val h: Int
            if (readBounds) {
                val options = BitmapFactory.Options()
                // Only outWidth and outHeight are filled; no pixel memory is allocated.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(file.path, options)
                w = options.outWidth
                h = options.outHeight
            } else {
                w = 0
                h = 0
            }

            val rotate = if (readExif) {
                // A missing tag defaults to 1 and maps to 0, as do the flip and transpose values.
                // Exceptions from ExifInterface are not caught here.
                when (ExifInterface(file).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 1)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            } else {
                0
            }

            // GIF and OTHER both default to JPEG. needsRecompression still reports false for GIF
            // and true for OTHER.
            val format = when (type) {
                ImageType.JPG -> Bitmap.CompressFormat.JPEG
                ImageType.PNG -> Bitmap.CompressFormat.PNG
                ImageType.GIF -> Bitmap.CompressFormat.JPEG
                ImageType.WEBP ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Bitmap.CompressFormat.WEBP_LOSSY
                    } else {
                        @Suppress("DEPRECATION")
                        Bitmap.CompressFormat.WEBP
                    }
                ImageType.OTHER -> Bitmap.CompressFormat.JPEG
            }

            return ImageDim(
                w, h, rotate, type, 96, format)
        }

        fun inspectPath(path: String, readBounds: Boolean = true, readExif: Boolean = true, contentCheck: Boolean = true): ImageDim {
            return inspectFile(File(path), readBounds, readExif, contentCheck)
        }
    }
}

/*
 * Each call to load makes a one-shot Request, whose setters only record options until start runs
 * it. start cancels the view's earlier load, shows the placeholder and turns the source into a
 * Uri. It then decodes on an io thread and hands the bitmap or error to show or fail on the main
 * thread, which set the view's image and then tell the listener. The subscription is kept in the
 * view's tag so that the next start or ImageRecycler.recycle can unsubscribe it. decode opens the
 * source twice, first for the image size and then for the pixels at the chosen sample size.
 */
package com.zenderia.app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.fresco.vito.options.RoundingOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.core.DownsampleMode
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.facebook.imagepipeline.image.QualityInfo
import com.zenderia.app.Application
import com.zenderia.app.R
import okhttp3.Request as HttpRequest
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.InputStream
import java.util.concurrent.atomic.AtomicLong

/**
 * Loads an image from a link, a content or file Uri or a path into an ImageView, off the main
 * thread, with the app's HTTP client. A new load, or [ImageRecycler.recycle], cancels the view's
 * pending one.
 */
object ImageLoader {

    /**
     * Shared by every request; each start takes the next value, so the first load gets 1, and
     * listeners get it to tell loads apart.
     */
    private val ids = AtomicLong()

    @JvmStatic
    fun load(view: ImageView, source: Any?) = Request(view, source)

    /**
     * By default there is no scale type, placeholder or error image (0 means none), no resize (the
     * view's own size is the target), no fade and no rounding; each setter returns the request for
     * chaining.
     */
    class Request internal constructor(private val view: ImageView, private val source: Any?) {
        private var scaleType: ScalingUtils.ScaleType? = null
        private var placeholder = 0
        private var error = 0
        private var resize: ResizeOptions? = null
        private var downsample = DownsampleMode.AUTO
        private var fadeIn = false
        private var cornerRadius = 0f
        private var listener: ImageLoadListener? = null

        fun scaleType(type: ScalingUtils.ScaleType) = apply { scaleType = type }
        fun placeholder(@DrawableRes id: Int) = apply { placeholder = id }
        fun error(@DrawableRes id: Int) = apply { error = id }
        fun resize(options: ResizeOptions?) = apply { resize = options }
        fun downsampleMode(mode: DownsampleMode) = apply { downsample = mode }
        fun fadeIn(fade: Boolean) = apply { fadeIn = fade }
        // A negative radius becomes 0, which show treats as square corners.
        fun corners(rounding: RoundingOptions) = apply { cornerRadius = rounding.cornerRadius.coerceAtLeast(0f) }
        fun listener(listener: ImageLoadListener?) = apply { this.listener = listener }

        fun start() {
            // This has to come before the new subscription is tagged, or the old load could still
            // finish and overwrite this one; it also clears the image, so the placeholder set next
            // is what shows.
            ImageRecycler.recycle(view)
            scaleType?.let { view.scaleType = it.toImageViewScaleType() }
            if (placeholder != 0) view.setImageResource(placeholder)
            val id = ids.incrementAndGet()
            // Any non-Uri source goes through toString and toRequestUri, so "/sdcard/a.jpg"
            // becomes a file Uri and empty text gives null; a null Uri makes decode throw "no
            // image", which reaches fail.
            val uri = when (source) {
                null -> null
                is Uri -> source
                else -> ImageRecycler.toRequestUri(source.toString())
            }
            // Read on the main thread at start; a view not yet laid out has size 0, and then
            // decode skips downsampling unless resize gave a size.
            val targetWidth = resize?.width ?: view.width
            val targetHeight = resize?.height ?: view.height
            val subscription = Observable.fromCallable { decode(uri ?: throw IllegalArgumentException("no image"), targetWidth, targetHeight) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bitmap -> show(id, bitmap) }, { e -> fail(id, e) })
            view.setTag(R.id.image_request_key, subscription)
        }

        private fun show(id: Long, bitmap: Bitmap) {
            val drawable: Drawable = if (cornerRadius > 0f) {
                RoundedBitmapDrawableFactory.create(view.resources, bitmap).apply { cornerRadius = this@Request.cornerRadius }
            } else {
                BitmapDrawable(view.resources, bitmap)
            }
            view.setImageDrawable(drawable)
            if (fadeIn) {
                view.alpha = 0f
                view.animate().alpha(1f).start()
            }
            // imageOrigin is always 0; onComplete always follows onFinalImageSet.
            listener?.onFinalImageSet(id, 0, BitmapInfo(bitmap), drawable)
            listener?.onComplete(id, drawable, null)
        }

        private fun fail(id: Long, e: Throwable) {
            // onFailure gets what the view shows now: the error image, or else the placeholder, or
            // null since recycle cleared the view.
            if (error != 0) view.setImageResource(error)
            listener?.onFailure(id, view.drawable, e)
            listener?.onComplete(id, null, e)
        }

        private fun decode(uri: Uri, width: Int, height: Int): Bitmap {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // inJustDecodeBounds fills only outWidth and outHeight; the stream is used up, so the
            // pixels need a second open, which for a web link is a second HTTP call.
            open(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            if (downsample != DownsampleMode.NEVER && width > 0 && height > 0) {
                // Doubles the sample while one more halving still covers the target in both axes:
                // a 4000x3000 image for 1000x700 goes 1 → 2 → 4 and stops at 8 (500 < 1000),
                // decoding 1000x750.
                while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
            }
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            // decodeStream gives null for data it cannot read, and that becomes an error for fail.
            return open(uri).use { BitmapFactory.decodeStream(it, null, options) }
                ?: throw IllegalArgumentException("not an image: $uri")
        }

        private fun open(uri: Uri): InputStream = when (uri.scheme) {
            "http", "https" -> {
                // A blocking call; this only runs on the io thread, inside decode.
                val response = Application.httpClient().newCall(HttpRequest.Builder().url(uri.toString()).build()).execute()
                if (!response.isSuccessful) {
                    response.close()
                    throw IllegalStateException("HTTP ${response.code} for $uri")
                }
                // The stream is closed by the caller's use block, which also ends the response.
                response.body!!.byteStream()
            }
            else -> view.context.contentResolver.openInputStream(uri) ?: throw IllegalArgumentException("cannot open $uri")
        }
    }

    /**
     * FOCUS_CROP maps to CENTER_CROP; any scale type not listed falls back to FIT_CENTER.
     */
    private fun ScalingUtils.ScaleType.toImageViewScaleType() = when (this) {
        ScalingUtils.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.FOCUS_CROP -> ImageView.ScaleType.CENTER_CROP
        ScalingUtils.ScaleType.FIT_XY -> ImageView.ScaleType.FIT_XY
        ScalingUtils.ScaleType.FIT_START -> ImageView.ScaleType.FIT_START
        ScalingUtils.ScaleType.FIT_END -> ImageView.ScaleType.FIT_END
        ScalingUtils.ScaleType.CENTER -> ImageView.ScaleType.CENTER
        ScalingUtils.ScaleType.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
        else -> ImageView.ScaleType.FIT_CENTER
    }

    /** The size of a decoded image, for the listeners. */
    private class BitmapInfo(private val bitmap: Bitmap) : ImageInfo {
        override fun getWidth() = bitmap.width
        override fun getHeight() = bitmap.height
        override fun getQualityInfo(): QualityInfo = ImmutableQualityInfo.FULL_QUALITY
        override fun getExtras(): Map<String, Any> = emptyMap()
    }
}

/*
 * Previews an image with a chosen filter, lets the user pick other filters from a horizontal
 * thumbnail strip, and on save writes the filtered bitmap to a cache file whose path goes back to
 * the hosting ImageEditActivity. onViewCreated wires the strip's adapter and applies the first
 * filter. applyFilter decodes off the caller's path in a coroutine, swaps the held bitmap and
 * shows it; save compresses that same bitmap and finishes with the file path or null. The loading
 * indicator's visibility doubles as a busy flag, so filtering and saving never overlap.
 */
package com.zenderia.app.image.edit.filter

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.ImageViewerBinding
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.zenderia.app.Application
import com.zenderia.app.R
import com.zenderia.app.image.edit.ImageEditActivity
import com.zenderia.app.image.edit.ImageEditBaseFragment
import com.zenderia.app.internal.compressToFile
import com.zenderia.app.rx.CoroutineHost
import com.zenderia.app.rx.RxCallback
import com.zenderia.app.util.CacheDirectory
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.view.tool.NonPredictiveLayoutManager
import imagefilter.ImageFilter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The scope parameter supplies launch and fire through delegation and defaults to a new
 * CoroutineHost.
 */
class ImageEditFilterFragment(
    scope: RxCallback = CoroutineHost()
) : ImageEditBaseFragment(), RxCallback by scope, FilterAdapter.Listener {
    private var binding: ImageViewerBinding? = null
    /**
     * Latest filtered result; it is recycled when applyFilter replaces it and after save
     * compresses it.
     */
    private var bitmap: Bitmap? = null
    private var adapter: FilterAdapter? = null

    /**
     * Throws if used before onCreateView or after onDestroyView has cleared binding.
     */
    private val requireBinding get() = binding!!

    private val filters = ImageEditFilters.getFilters(Application.context())

    override fun save() {
        // A visible indicator means a filter or save is still running, so this call is ignored.
        if (requireBinding.loadingIndicator.visibility == View.VISIBLE) return

        val directory = context?.cacheDir
        val bitmap = this.bitmap

        // With no cache dir, or before any filter has produced a bitmap, the activity finishes
        // with no result.
        if(directory == null || bitmap == null) {
            (activity as? ImageEditActivity)?.finishWithResult(null)
            return
        }

        launch {
            try {
                val cacheDirectory = CacheDirectory.IMAGE_EDIT.resolve()

                if(cacheDirectory == null) {
                    withContext(Dispatchers.Main) {
                        // Skips UI work if the coroutine was cancelled while switching to the main
                        // thread.
                        if(!isActive) return@withContext
                        (activity as? ImageEditActivity)?.finishWithResult(null)
                    }
                    return@launch
                }

                withContext(Dispatchers.Main) {
                    if(!isActive) return@withContext
                    requireBinding.loadingIndicator.visibility = View.VISIBLE
                }

                // The nanoTime-based name keeps successive saves in the same cache directory from
                // overwriting each other.
                val path = "${System.nanoTime()}.fix"
                val file = File(cacheDirectory, path)

                val success = bitmap.compressToFile(file)
                // Recycled whether or not compression succeeded, because the activity is finishing
                // either way.
                bitmap.recycle()

                withContext(Dispatchers.Main) {
                    if(!isActive) return@withContext
                    if(success) {
                        (activity as? ImageEditActivity)?.finishWithResult(file.path)
                    } else {
                        (activity as? ImageEditActivity)?.finishWithResult(null)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    if(!isActive) return@withContext
                    (activity as? ImageEditActivity)?.finishWithResult(null)
                    // The context can be gone after detach, in which case the toast is skipped but
                    // the null result is still sent.
                    val displayContext = context ?: return@withContext
                    ToastUtils.showToast(displayContext, e.message)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ImageViewerBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before binding is cleared, so coroutines started through the delegated scope are
        // handled first.
        fire()
        adapter?.release()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.imageView.apply {
            setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
            setMinimumDpi(40)
        }

        val adapter = FilterAdapter(this, filters, imagePath(), viewLifecycleOwner)
        this.adapter = adapter
        requireBinding.thumbnails.adapter = adapter
        requireBinding.thumbnails.layoutManager = NonPredictiveLayoutManager(
            orientation = LinearLayout.HORIZONTAL,
            reverseLayout = false,
        )

        // Shows the first filter at once, so the filter list must not be empty.
        applyFilter(filter = filters[0].second)
    }

    override fun applyFilter(filter: ImageFilter) {
        if (requireBinding.loadingIndicator.visibility == View.VISIBLE) return
        // Set synchronously before launching, so a second tap is rejected before the coroutine
        // starts.
        requireBinding.loadingIndicator.visibility = View.VISIBLE

        launch {
            try {
                withContext(Dispatchers.Main) {
                    if(!isActive) return@withContext
                    requireBinding.loadingIndicator.visibility = View.VISIBLE
                }

                val decodeBitmap = ImageEditFilters.decodeFilteredBitmap(imagePath(), filter)
                // The old bitmap is recycled only after the new decode succeeds; if decoding
                // throws, the previous image stays in place.
                bitmap?.recycle()
                bitmap = decodeBitmap

                withContext(Dispatchers.Main) {
                    if(!isActive) return@withContext
                    requireBinding.imageView.setImage(ImageSource.bitmap(decodeBitmap))
                }

            } catch (_: Exception) {
                withContext(Dispatchers.Main) {
                    if(!isActive) return@withContext
                    ToastUtils.showToast(context, R.string.message_error_occurrence)
                }
            } finally {
                // Runs on success and failure alike, hiding the indicator so applyFilter and save
                // accept input again.
                withContext(Dispatchers.Main) {
                    if(!isActive) return@withContext
                    requireBinding.loadingIndicator.visibility = View.GONE
                }
            }
        }
    }
}

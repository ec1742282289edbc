/*
 * Lists image filters, each with a title and a preview made by running the filter on a small
 * scaled copy of the image at path. Previews are built on a background coroutine in the lifecycle
 * owner's scope and cached by position. A finished preview is set only if the holder still shows
 * that position. FilterHolder sends taps to selectFilter, which passes them to the listener.
 * release recycles the scaled bitmap and every cached preview.
 */
package com.zenderia.app.image.edit.filter

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import imagefilter.ImageFilter

class FilterAdapter(
    callback: Listener,
    private val filters: Array<Pair<String, ImageFilter>>,
    val path: String,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<FilterHolder>() {

    interface Listener {
        fun applyFilter(filter: ImageFilter)
    }

    private val callbackRef = WeakRef<Listener>(callback)
    private val lifecycleOwnerRef = WeakRef<LifecycleOwner>(lifecycleOwner)
    
    // 리소스 관리
    private var placeholderBitmap: Bitmap
    private val bitmapCache = mutableMapOf<Int, Bitmap>()

    init {
        // 필터 미리보기용 작은 비트맵 로드
        val targetSize = ViewUtils.dpToPx(55)
        // Decoded once per adapter, and every preview starts from a copy of it.
        placeholderBitmap = ImageEditFilters.decodeScaledBitmap(path, targetSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHolder {
        return FilterHolder(parent)
    }

    override fun onBindViewHolder(holder: FilterHolder, position: Int) {
        val (title, filter) = filters[position]
        holder.titleView.text = title

        val lifecycleOwner = lifecycleOwnerRef.get() ?: return
        // The tag records the position this holder last bound, so a late result can be matched
        // against it.
        holder.imageView.tag = position

        // 코루틴을 사용한 비동기 필터 적용
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // The lock is held only for the cache lookup and for the store, not while the filter
            // runs.
            val filteredBitmap = synchronized(bitmapCache) { bitmapCache[position] } ?: run {
                // 필터 적용 (복사본에 적용하여 원본 보존)
                val workingCopy = placeholderBitmap.copy(Bitmap.Config.ARGB_8888, true)
                val result = filter.apply(workingCopy)
                // The immutable ARGB_8888 copy is what gets cached and shown, which lets result be
                // recycled right after.
                val safeResult = result.copy(Bitmap.Config.ARGB_8888, false)

                // 중간 작업용 비트맵 정리
                result.recycle()

                // 캐시에 저장
                synchronized(bitmapCache) { bitmapCache[position] = safeResult }
                safeResult
            }

            // UI 스레드에서 이미지 설정
            withContext(Dispatchers.Main) {
                // Example: if the holder was rebound to position 5 before position 2's preview
                // finished, the tag is 5 and position 2's bitmap is not set.
                if (holder.imageView.tag == position) {
                    holder.imageView.setImageBitmap(filteredBitmap)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    /**
     * 필터 선택 처리
     */
    fun selectFilter(position: Int) {
        val callback = callbackRef.get() ?: return
        val filter = filters[position].second
        callback.applyFilter(filter)
    }

    /**
     * 리소스 정리
     */
    fun release() {
        try {
            // placeholderBitmap 안전하게 해제
            if (!placeholderBitmap.isRecycled) {
                placeholderBitmap.recycle()
            }
            
            // 캐시된 모든 비트맵 안전하게 해제
            synchronized(bitmapCache) {
                for ((_, bitmap) in bitmapCache) {
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                }
                // After recycling, the entries are removed so the map holds no recycled bitmaps.
                bitmapCache.clear()
            }
        } catch (e: Exception) {
            // 예외 발생 시 무시하고 계속 진행
        }
    }
}

/*
 * Shows one picked or remote image as a row of the post editor's RecyclerView, with its pixel
 * size, a progress bar, a retry button and a remove overlay. bind cancels any earlier load and
 * remembers its arguments for retry, then either shows a placeholder or calls loadImage.
 * loadImage's Rx chain turns the Uri into a file and measures it on an io thread, then on the main
 * thread sizes the view and hands drawing to ImageLoader. Measured sizes are shared across binds
 * through the adapter's imageInfoCache, keyed by the PostWrite item.
 */
package com.zenderia.app.write

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.image.ImageSources
import com.zenderia.app.internal.ActivityUtils
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.image.ImageRecycler
import com.zenderia.app.realm.PostWrite
import com.zenderia.app.util.FileUris
import com.zenderia.app.util.ImageSize
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.ViewUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.common.ResizeOptions

import java.io.File
import java.io.FileInputStream
import java.util.Locale

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import app.listener.SwipeableViewHolder

/**
 * A long press starts a drag of the row, and onItemSelected and onItemClear switch its highlight
 * on and off.
 */
class PostWriteAutoImageHolder : IdViewHolder, SwipeableViewHolder {
    val image: ImageView

    val infoText: TextView

    val overlay: View

    val label: TextView

    private val progressBar: View
    private val retryButton: View
    private val maxSize: Int

    /**
     * The load in progress; bind replaces it and cancelLoad sets it to null.
     */
    private var subscription: Subscription? = null

    /** What the row was last bound to, loaded again by the retry button. */
    private var boundAdapter: PostWriteAdapter? = null
    /**
     * Retry passes these back to bind with isUpdate true, so the overlay is hidden during the new
     * load and the cache is not written.
     */
    private var boundSource: Uri = Uri.EMPTY
    private var boundItem: PostWrite? = null

    /**
     * Constructor
     *
     * @param parent View ViewGroup
     */
    constructor(parent: ViewGroup) : super(parent, R.layout.item_add_image) {
        image = itemView.findViewById(R.id.image)!!
        infoText = itemView.findViewById(R.id.info_text)!!
        overlay = itemView.findViewById(R.id.overlay)!!
        label = itemView.findViewById(R.id.label)!!

        progressBar = itemView.findViewById(R.id.progress_bar)!!
        retryButton = itemView.findViewById(R.id.retry_button)!!
        // Pixel bound for the second fit in readImageInfo.
        maxSize = ViewUtils.getDimensionPixelSize(R.dimen.image_max_px_size)

        // A tap on the overlay removes the row; taps and long presses elsewhere on the row are
        // handled separately.
        overlay.setOnClickListener { v: View -> removeItem() }
        retryButton.setOnClickListener { v: View -> retry() }
        itemView.setOnClickListener { v: View -> handleClick() }
        itemView.setOnLongClickListener { v: View -> this.handleLongClick() }
    }

    private fun retry() {
        // Before the first bind there is nothing to reload.
        val adapter = boundAdapter ?: return
        bind(adapter, boundSource, boundItem, true)
    }

    /** Moves typing to the text below the image, making one when there is none. */
    private fun handleClick() {
        // When the row's activity, adapter and position cannot be found, the tap is ignored and
        // the keyboard stays open.
        val parents = ActivityUtils.findParents(this) ?: return
        KeyboardUtil.hideKeyboard(parents.activity)
        (parents.adapter as PostWriteAdapter).focusText(parents.position + 1)
    }

    private fun handleLongClick(): Boolean {
        // Returns false, leaving the long press unconsumed, when the adapter is not a
        // PostWriteAdapter; otherwise it is consumed even if the drag listener yields null.
        val adapter = recyclerView()?.adapter as? PostWriteAdapter ?: return false
        adapter.startDragListener().get()?.startDrag(this)
        return true
    }

    /**
     * 이미지 뷰 초기화
     */
    private fun showPlaceholder() {
        infoText.setText(R.string.error_occur_short)
        // Wrap content lets the gray icon take its own size instead of keeping the dimensions of
        // an earlier image.
        val layoutParams = image.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        image.setImageResource(R.drawable.ic_photo_gray)
    }

    /**
     * 이미지 불러오기
     *
     * @param adapter PostWriteAdapter
     * @param source  Source Uri
     * @param item    Post Item
     * @param isUpdate Is Update
     */
    private fun loadImage(
        adapter: PostWriteAdapter,
        source: Uri,
        item: PostWrite?,
        isUpdate: Boolean
    ) {
        val context = ToastUtils.unwrapViewContext(image)

        var info: ImageSizeTypeInfo? = null
        if (item != null) {
            // A cached entry exists only after an earlier non-update load for the same item
            // finished measuring.
            info = findImageInfo(adapter, item)
        }

        // With a cached size and the overlay hidden, the view takes its final dimensions before
        // loading; otherwise it wraps content until onImageLoaded applies the measured size.
        if (info != null && overlay.getVisibility() != View.VISIBLE) {
            val overrideSizeValue = info.overrideSize
            val layoutParams = image.layoutParams
            layoutParams.width = overrideSizeValue.width
            layoutParams.height = overrideSizeValue.height
        } else {
            val layoutParams = image.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // In update mode the remove overlay stays hidden until the load succeeds or fails, and
        // both paths show it again.
        if (isUpdate) {
            overlay.setVisibility(View.GONE)
        }
        progressBar.setVisibility(View.VISIBLE)

        // defer calls fetchImage only at subscription, and subscribeOn moves that subscription,
        // the file lookup and readImageInfo onto the io scheduler; observeOn delivers both results
        // and errors on the main thread.
        val observable: Observable<Pair<ImageSizeTypeInfo, Long>> = Observable.defer { fetchImage(context!!, source) }
            .map { file ->
                readImageInfo(adapter, item, file, isUpdate) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        subscription = observable.subscribe({ infoSizePair -> onImageLoaded(isUpdate, source, infoSizePair) }, { th -> onLoadFailed(isUpdate, th) })

        // The view's context must unwrap to a PostWriteActivity, or this cast throws after the
        // load has already been subscribed.
        val nonNullContext = context as PostWriteActivity

        // The same subscription is kept in the field and registered in both of the activity's
        // collections.
        nonNullContext.disposables.add(subscription!!)
        nonNullContext.subscriptions.add(subscription!!)
    }

    /**
     * 이미지 정보 캐싱
     *
     * @param adapter  Writer Adapter
     * @param item     Post Item
     * @param source   이미지 파일
     * @param isUpdate 업데이트 여부
     * @return 캐싱 정보
     */
    private fun readImageInfo(
        adapter: PostWriteAdapter,
        item: PostWrite?,
        source: java.io.File,
        isUpdate: kotlin.Boolean
    ): Pair<ImageSizeTypeInfo, Long> {
        var info: ImageSizeTypeInfo? = null
        if (item != null) {
            info = findImageInfo(adapter, item)
        }

        if (info != null) {
            // A cache hit skips reading the image; only the file's byte length is taken again.
            return Pair<ImageSizeTypeInfo, Long>(info, source.length())
        } else {
            val (originWidth, originHeight) = ImageSize.readSize(source.getPath(), true)
            // 표시 영역: 화면 너비의 90%, 높이의 50% (최대 3700px)
            val targetWidth = (ViewUtils.getScreenWidth() * 0.9f).toInt().coerceAtMost(3700)
            // The cap matters only on large screens: a screen 4500 pixels wide gives 4050 here,
            // cut to 3700.
            val targetHeight = (ViewUtils.getScreenHeight() * 0.5f).toInt().coerceAtMost(3700)

            val (fittedWidth, fittedHeight) = ImageSize.fitWithin(originWidth, originHeight, targetWidth, targetHeight)

            // The fitted size is shrunk again to fit within maxSize, keeping the aspect ratio. With
            // a 1080x1920 screen the targets are 972 and 960 before fitting.
            val (overrideWidth, overrideHeight) = ImageSize.fitWithin(fittedWidth, fittedHeight, maxSize)

            val overrideSize = ImageSize(overrideWidth, overrideHeight)

            var isAnimated = false
            var isWebp = false
            try {
                // Only the first 64 bytes are read for the type checks; a shorter file leaves the
                // rest of the buffer zero, and any read error leaves both flags false without
                // failing the load.
                FileInputStream(source).use { `is` ->
                    val data = ByteArray(64)
                    `is`.read(data)

                    isWebp = FileUris.isWebp(data)
                    // The animated flag comes from the GIF check alone.
                    isAnimated = FileUris.isGif(data)
                }
            } catch (ignored: Exception) {
            }

            val result = ImageSizeTypeInfo(ImageSize(originWidth, originHeight), overrideSize, isAnimated, isWebp)

            // Update loads and loads without an item are measured but never cached, so each such
            // bind reads the file again.
            if (item != null && !isUpdate) {
                adapter.imageInfoCache()[item] = result
            }

            return Pair<ImageSizeTypeInfo, Long>(result, source.length())
        }
    }

    /**
     * 이미지 로드 완료 시
     *
     * @param isUpdate Is Update
     * @param source   Image URI
     * @param infoPair Info pair
     */
    private fun onImageLoaded(
        isUpdate: kotlin.Boolean,
        source: Uri,
        infoPair: Pair<ImageSizeTypeInfo, Long>
    ) {
        val info = infoPair.first
        val size = infoPair.second

        progressBar.setVisibility(View.GONE)
        if (isUpdate) {
            overlay.setVisibility(View.VISIBLE)
        }

        val (imageWidth, imageHeight) = info.originSize
        val (overrideWidth, overrideHeight) = info.overrideSize

        // The size slot of the text shows "0" at this point, while the formatted file size goes to
        // AutoImageRequestListener; a 4000x3000 image first reads "4000 x 3000 | 0".
        val sizeFormat = "0"
        setSizeText(imageWidth, imageHeight, sizeFormat)

        val fileSizeFormat = FileUris.formatSize(size)

        // The image's parent must be a FrameLayout for this cast; setLayoutParams applies the new
        // size.
        val layoutParams = image.getLayoutParams() as FrameLayout.LayoutParams
        layoutParams.width = overrideWidth
        layoutParams.height = overrideHeight
        image.setLayoutParams(layoutParams)

        val imageBuilder = ImageLoader.load(image, source)
            .scaleType(ScalingUtils.ScaleType.FIT_CENTER)
            .placeholder(R.drawable.ic_photo_gray)
            .resize(ResizeOptions(overrideWidth, overrideHeight))

        // Matches both http and https; a Uri without a scheme counts as local.
        val isNetwork = source.getScheme()?.startsWith("http") ?: false
        imageBuilder.listener(AutoImageRequestListener(this, imageWidth, imageHeight, fileSizeFormat, isNetwork)).start()
    }

    /**
     * 이미지 로드 실패 시
     *
     * @param isUpdate Is update
     * @param th       Throwable
     */
    private fun onLoadFailed(isUpdate: Boolean, th: Throwable) {
        progressBar.setVisibility(View.GONE)
        if (isUpdate) {
            overlay.setVisibility(View.VISIBLE)
        }

        th.printStackTrace()

        // The error text and gray icon replace whatever the row showed; infoText's visibility is
        // left as it was.
        infoText.setText(R.string.error_occur_short)
        image.setImageResource(R.drawable.ic_photo_gray)
    }

    /**
     * 이미지 가져오기
     *
     * @param source Source
     * @param context Context
     * @return Observable
     */
    private fun fetchImage(context: android.content.Context, source: Uri): Observable<java.io.File> {
        // Runs inside defer, so on the io thread.
        return ImageSources.fileFor(context, source)
    }

    /**
     * 캐시된 이미지 정보 조회
     *
     * @param adapter PostWriteAdapter
     * @param item PostWrite
     * @return ImageSizeTypeInfo
     */
    private fun findImageInfo(
        adapter: PostWriteAdapter,
        item: PostWrite
    ): ImageSizeTypeInfo? {
        val sizePool = adapter.imageInfoCache()
        // Null until a non-update load for this item has been measured.
        return sizePool.get(item)
    }

    /**
     * 아이템 삭제
     */
    private fun removeItem() {
        // A negative position means the holder is no longer bound to an adapter position, so
        // removal is skipped.
        if (getBindingAdapterPosition() < 0) {
            return
        }

        val parent = itemView.getParent()
        if (parent !is RecyclerView) {
            return
        }

        val adapter = parent.adapter
        if (adapter !is PostWriteAdapter) {
            return
        }

        adapter.removeItemAt(getBindingAdapterPosition())
    }

    fun cancelLoad() {
        // Releases the image view through ImageRecycler and ends any pending Rx load; the null
        // check lets it run when no load was started.
        ImageRecycler.recycle(image)
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
        subscription = null
    }

    override fun onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY)
        itemView.setAlpha(0.7f)
    }

    override fun onItemClear() {
        // 0 is fully transparent, undoing onItemSelected's gray highlight together with full
        // opacity.
        itemView.setBackgroundColor(0)
        itemView.setAlpha(1.0f)
    }

    fun clearImage() {
        // Resets the row to the add-image card at grid card size and hides the size text; the
        // bound adapter, source and item stay, so a later retry reloads the last source.
        cancelLoad()
        infoText.setVisibility(View.GONE)
        val layoutParams = image.layoutParams
        layoutParams.width = ViewUtils.getDimensionPixelSize(R.dimen.grid_card_width)
        layoutParams.height = ViewUtils.getDimensionPixelSize(R.dimen.grid_card_height)
        image.setImageResource(R.drawable.image_add)
    }

    /**
     * 이미지 바인딩
     *
     * @param adapter  Recycler view adapter
     * @param source   Image source Uri
     * @param item     Post info item
     * @param isUpdate Is update
     */
    fun bind(
        adapter: PostWriteAdapter,
        source: Uri,
        item: PostWrite?,
        isUpdate: Boolean
    ) {
        // Cancelling first keeps a result from the previous source from landing in this row after
        // it is rebound.
        cancelLoad()
        boundAdapter = adapter
        boundSource = source
        boundItem = item

        // Compared by identity: only the Uri.EMPTY instance itself shows the placeholder, and any
        // other Uri, even an empty but distinct one, goes through loadImage.
        if (source === Uri.EMPTY) {
            showPlaceholder()
        } else {
            loadImage(adapter, source, item, isUpdate)
        }
    }

    /**
     * 이미지 사이즈 정보 설정
     *
     * @param imageWidth   이미지 너비
     * @param imageHeight  이미지 높이
     * @param size         이미지 파일 용량
     */
    fun setSizeText(imageWidth: Int, imageHeight: Int, size: String) {
        // Locale.ENGLISH keeps the digits ASCII under any device locale; 1920, 1080 and "0" give
        // "1920 x 1080 | 0".
        val infoText = String.format(
            Locale.ENGLISH,
            "%d x %d | %s",
            imageWidth,
            imageHeight,
            size
        )

        this.infoText.setText(infoText)
    }
}

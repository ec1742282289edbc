/*
 * Displays one image row of a post being written, with a delete button, an edit button, tap and
 * long-press handlers, and a size caption. bind first calls cancelLoad, then either shows a
 * broken-image placeholder for Uri.EMPTY or starts loadImage. loadImage sizes the view from the
 * adapter's imageInfoCache when it can, then on the io thread resolves the Uri to a File and
 * measures it, or reuses the cached result. On the main thread, applyImageInfo sets the final size
 * and starts the image request. requiresConfirm is set at the end of loadImage and decides whether
 * both buttons ask for confirmation first.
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

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updateLayoutParams

import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.internal.ActivityUtils
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.image.ImageRecycler
import com.zenderia.app.image.ImageSources
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.realm.PostWrite
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.FileUris
import com.zenderia.app.util.ImageSize
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.KeyboardUtil
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.common.ResizeOptions

import java.io.File
import java.util.Locale

import app.listener.SwipeableViewHolder

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PostWriteImageHolder(parent: ViewGroup) :
    IdViewHolder(parent, R.layout.list_recycler_write_image),
    SwipeableViewHolder {

    private val imageView: ImageView = itemView.findViewById<ImageView>(R.id.imageView)!!
    private val infoText: TextView = itemView.findViewById<TextView>(R.id.infoText)!!
    private val primaryButton: View = itemView.findViewById<View>(R.id.btn_image_primary)!!
    private val secondaryButton: View = itemView.findViewById<View>(R.id.btn_image_secondary)!!

    /**
     * The load started by the latest bind; cancelLoad unsubscribes it so a recycled row never
     * receives a result meant for an earlier image.
     */
    private var subscription: Subscription? = null
    /**
     * Set only on the loadImage path, so a placeholder bind keeps whatever value the previous bind
     * left.
     */
    private var requiresConfirm: Boolean = false

    private val thumbnailSize = ViewUtils.getDimensionPixelSize(R.dimen.write_image_thumb_size)
    /**
     * The display box is 90% of screen width by 50% of screen height, each capped at maxSizeMax;
     * on a 1080x2340 screen that gives 972x1170.
     */
    private val maxSizeRatioWidth = 0.9f
    private val maxSizeRatioHeight = 0.5f
    private val maxSizeMax = 3700

    init {
        primaryButton.setOnClickListener(::onPrimaryClick)
        secondaryButton.setOnClickListener(::onSecondaryClick)
        itemView.setOnClickListener(::onItemClick)
        itemView.setOnLongClickListener(::onItemLongClick)
    }

    /**
     * Deletes the image, going through a confirmation dialog when requiresConfirm is set.
     */
    private fun onPrimaryClick(v: View) {
        if (requiresConfirm) {
            confirmDelete()
        } else {
            removeAtPosition()
        }
    }

    private fun onSecondaryClick(v: View) {
        if (requiresConfirm) {
            handleSecondaryWithConfirm()
        } else {
            handleSecondary()
        }
    }

    private fun onItemClick(v: View) {
        handleItemClick()
    }

    private fun onItemLongClick(v: View): Boolean {
        return handleItemLongClick()
    }

    private fun removeAtPosition() {
        // A negative position means the holder is not currently bound to an adapter item, so there
        // is nothing to remove.
        if (bindingAdapterPosition < 0) return

        val rv = recyclerView() ?: return
        // The cast throws if the view's context is not a PostWriteActivity.
        val activity = ToastUtils.unwrapViewContext(rv) as PostWriteActivity
        activity.removeImageAt(bindingAdapterPosition)
    }

    private fun confirmDelete() {
        val activity = ToastUtils.unwrapViewContext(itemView) as AppCompatActivity
        // The dialog emits a boolean; filter passes only true, so only a positive answer removes
        // the image, and an error shows a toast.
        DialogFactory.create(activity)
            .content { it.message(R.string.msg_confirm_delete_write_image) }
            .positive(android.R.string.ok)
            .negative(android.R.string.cancel)
            .show()
            .filter { it }
            .subscribe(
                { removeAtPosition() },
                { _ -> ToastUtils.showToast(ToastUtils.unwrapViewContext(itemView), R.string.err_failed_to_write_request) }
            )
    }

    private fun handleSecondary() {
        if (bindingAdapterPosition < 0) return
        (ToastUtils.unwrapViewContext(itemView) as? PostWriteActivity)?.editImageAt(bindingAdapterPosition)
    }

    /**
     * Same dialog pattern as confirmDelete, but any error is silently ignored by the empty
     * handler.
     */
    private fun handleSecondaryWithConfirm() {
        val activity = ToastUtils.unwrapViewContext(itemView) as AppCompatActivity
        DialogFactory.create(activity)
            .content { it.message(R.string.post_write_content_confirm) }
            .positive(android.R.string.ok)
            .negative(android.R.string.cancel)
            .show()
            .filter { it }
            .subscribe({ handleSecondary() }, {})
    }

    /** Moves typing to the text below the image, making one when there is none. */
    private fun handleItemClick() {
        // Does nothing when the holder cannot be traced back to its activity, adapter and
        // position.
        val parents = ActivityUtils.findParents(this) ?: return
        KeyboardUtil.hideKeyboard(parents.activity)
        (parents.adapter as PostWriteAdapter).focusText(parents.position + 1)
    }

    private fun handleItemLongClick(): Boolean {
        // Returns false without a PostWriteAdapter so the default long-click handling runs. When
        // the drag-listener reference is empty, no drag starts but the click is still consumed.
        val adapter = recyclerView()?.adapter as? PostWriteAdapter ?: return false
        adapter.startDragListener().get()?.startDrag(this)
        return true
    }

    fun getInfoText(): TextView = infoText

    fun getPrimaryButton(): View = primaryButton

    fun getImageView(): ImageView = imageView

    fun showSize(width: Int, height: Int, size: String) {
        // Locale.ENGLISH keeps the digits ASCII, so width 1920, height 1080 and size "2MB" read
        // "1920 x 1080 | 2MB".
        val useFormat = String.format(Locale.ENGLISH, "%d x %d | %s", width, height, size)
        infoText.text = useFormat
    }

    /**
     * Grey background and 70% alpha; clearDimmed restores a transparent background and full
     * opacity.
     */
    override fun setDimmed() {
        itemView.setBackgroundColor(Color.LTGRAY)
        itemView.alpha = 0.7f
    }

    override fun clearDimmed() {
        itemView.setBackgroundColor(Color.TRANSPARENT)
        itemView.alpha = 1.0f
    }

    /**
     * Clears the image view and drops the pending load; safe to call repeatedly because the
     * subscription is nulled.
     */
    fun cancelLoad() {
        ImageRecycler.recycle(imageView)
        subscription?.unsubscribe()
        subscription = null
    }

    fun bind(adapter: PostWriteAdapter, source: Uri, size: String, write: PostWrite?) {
        cancelLoad()

        // Identity comparison: only the shared Uri.EMPTY instance shows the placeholder; any other
        // Uri goes through loadImage.
        if (source === Uri.EMPTY) {
            showPlaceholder()
            return
        }

        loadImage(adapter, source, size, write)
    }

    private fun showPlaceholder() {
        infoText.setText(R.string.txt_write_empty)
        imageView.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        imageView.setImageResource(R.drawable.ic_image_broke)
    }

    private fun loadImage(
        adapter: PostWriteAdapter,
        data: Uri,
        size: String,
        write: PostWrite?
    ) {
        val ctx = imageView.context

        // 캐시에 사이즈가 이미 있다면 자리를 미리 잡아준다.
        val cached = write?.let { findCachedInfo(adapter, it) }

        // Reserving the cached override size keeps the row height stable before the async
        // measurement returns.
        if (cached != null) {
            val shrinkedSize = cached.overrideSize
            imageView.layoutParams.apply {
                width = shrinkedSize.width
                height = shrinkedSize.height
            }
        } else {
            imageView.layoutParams.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // 파일 로드 & 측정을 io 스레드에서 수행
        subscription = Observable.defer { loadFileObservable(data, ctx) }
            .map { file -> measureImage(adapter, write, file) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { info -> applyImageInfo(data, size, info) },
                { throwable -> onLoadError(throwable) }
            )
            .also {
                (ctx as PostWriteActivity).disposables.add(it)
                ctx.subscriptions.add(it)
            }

        // This is read when a button is clicked, so it already applies while the load is still in
        // flight.
        requiresConfirm = write?.isConfirmRequired == true
    }

    private fun loadFileObservable(data: Uri, ctx: Context): Observable<File> {
        // Only a file-scheme Uri with a path is opened directly; everything else goes through
        // ImageSources.fileFor.
        val dataPath = data.takeIf {
            it.path != null && it.scheme?.startsWith("file") == true
        }?.path

        if (dataPath != null) {
            return Observable.just(File(dataPath))
        }
        return ImageSources.fileFor(ctx, data)
    }

    private fun measureImage(
        adapter: PostWriteAdapter,
        write: PostWrite?,
        file: File
    ): ImageSizeTypeInfo {
        // 사이즈 캐시가 있을 때
        val cached = write?.let { findCachedInfo(adapter, it) }
        if (cached != null) {
            return cached
        }

        // The full-resolution size is kept separately for the caption, while the shrunk size
        // drives layout.
        val originSize = ImageSize.readSize(file.path, true)
        val originWidth = originSize.width
        val originHeight = originSize.height
        val shrinkedSize = ImageSize.fitWithin(
            originWidth,
            originHeight,
            (maxSizeRatioWidth * ViewUtils.getScreenWidth()).toInt().coerceAtMost(maxSizeMax),
            (maxSizeRatioHeight * ViewUtils.getScreenHeight()).toInt().coerceAtMost(maxSizeMax)
        )
        val shrinkedWidth = shrinkedSize.width
        val shrinkedHeight = shrinkedSize.height
        // Each side is raised to at least the thumbnail size independently. With a 200 px
        // thumbnail, a shrunk 972x150 image becomes 972x200; FIT_CENTER later keeps the picture's
        // own aspect inside that box.
        val minWidth = thumbnailSize.coerceAtLeast(shrinkedWidth)
        val minHeight = thumbnailSize.coerceAtLeast(shrinkedHeight)

        // gif / webp 여부 확인
        var isGif = false
        var isWebp = false
        // Only the first 64 bytes are checked for the format signature; a failed read leaves both
        // flags false.
        try {
            file.inputStream().use {
                ByteArray(64).let { buf ->
                    it.read(buf)
                    isGif = FileUris.isGif(buf)
                    isWebp = FileUris.isWebp(buf)
                }
            }
        } catch (_: Exception) {
        }

        val overrideSize = ImageSize(minWidth, minHeight)
        val info = ImageSizeTypeInfo(originSize, overrideSize, isWebp, isGif)

        // Results are cached per PostWrite; with a null write, the image is measured again on
        // every bind.
        if (write != null) {
            adapter.imageInfoCache[write] = info
        }

        return info
    }

    private fun applyImageInfo(
        data: Uri,
        size: String,
        info: ImageSizeTypeInfo
    ) {
        val originSize = info.originSize
        val overrideSize = info.overrideSize
        val isGif = info.isGif
        val isWebp = info.isWebp

        val originWidth = originSize.width
        val originHeight = originSize.height
        val overrideWidth = overrideSize.width
        val overrideHeight = overrideSize.height

        // The caption starts with "0" as its size text; the size string passed to bind is handed
        // to the request listener.
        showSize(originWidth, originHeight, "0")
        // The cast assumes the image view sits in a FrameLayout; other parent params would throw.
        imageView.updateLayoutParams<FrameLayout.LayoutParams> {
            width = overrideWidth
            height = overrideHeight
        }

        // Decoding at the override size limits memory. The listener is told whether the Uri is
        // http(s).
        ImageLoader.load(imageView, data)
            .scaleType(ScalingUtils.ScaleType.FIT_CENTER)
            .placeholder(R.drawable.ic_image_broke)
            .resize(ResizeOptions(overrideWidth, overrideHeight))
            .fadeIn(true)
            .listener(
                InfoViewRequestListener(
                    this,
                    originWidth,
                    originHeight,
                    size,
                    data.scheme?.startsWith("http") == true
                )
            )
            .start()

        // Gif and webp images hide the primary button; any other image shows it again.
        primaryButton.visibility = if (isGif || isWebp) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Keeps whatever layout size loadImage already set, and only swaps the caption and the image.
     */
    private fun onLoadError(throwable: Throwable) {
        throwable.printStackTrace()

        infoText.setText(R.string.txt_write_empty)
        imageView.setImageResource(R.drawable.ic_image_broke)
    }

    /**
     * Returns null until measureImage has stored an entry for this write.
     */
    private fun findCachedInfo(
        adapter: PostWriteAdapter,
        write: PostWrite
    ): ImageSizeTypeInfo? {
        return adapter.imageInfoCache[write]
    }
}

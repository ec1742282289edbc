/*
 * Shows a video item in the post-writing list, with a thumbnail, a play button and a delete
 * button. Binding a source URI resolves it to a local file on an IO thread, loads that file into
 * the thumbnail, and then resizes the view to the image's aspect ratio. Taps look up the adapter
 * and activity through ActivityUtils.findParents and act on the adapter's pages. The pending load
 * subscription is the only state kept between calls.
 */
package com.zenderia.app.write

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.image.ImageRecycler
import com.zenderia.app.image.ImageSources
import com.zenderia.app.internal.ActivityUtils
import com.zenderia.app.internal.onClick
import com.zenderia.app.internal.onLongClick
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.realm.PostWrite
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.ImageSize
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.HolderActionListener
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.youtube.YoutubeLauncher
import com.facebook.drawee.drawable.ScalingUtils
import java.io.File
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import app.listener.SwipeableViewHolder

class PostWriteYoutubeHolder(parent: ViewGroup) :
	IdViewHolder(parent, 2131624721),
	SwipeableViewHolder {
	var deleteButton: ImageView
	var thumbnail: ImageView
	var playButton: View

	/**
	 * The current thumbnail load, which is cancelled and replaced on each bindImage call.
	 */
	private var loadSubscription: Subscription? = null

	init {
		deleteButton = itemView.findViewById(2131430639)!!
		thumbnail = itemView.findViewById(2131430641)!!
		playButton = itemView.findViewById(2131430640)!!

		// A tap moves on to the next page, and a long press asks the adapter's remove listener to
		// take this holder.
		itemView.onClick {
			goToNext()
		}

		itemView.onLongClick {
			notifyRemove()
		}

		playButton.onClick {
			openYoutube()
		}

		deleteButton.onClick {
			confirmDelete()
		}
	}

	/**
	 * Highlights the row during a swipe; undim restores a transparent background and full opacity.
	 */
	override fun dim() {
		itemView.setBackgroundColor(-3355444)
		itemView.alpha = 0.7f
	}

	override fun undim() {
		itemView.setBackgroundColor(0)
		itemView.alpha = 1f
	}

	fun clearThumbnail() {
		ImageRecycler.recycle(thumbnail)

		loadSubscription?.unsubscribe()
		loadSubscription = null
	}

	fun bindImage(source: Uri) {
		// Cancels any earlier load so that a slow result for an old URI cannot overwrite the new
		// thumbnail.
		clearThumbnail()

		val context = thumbnail.context
		// Deferred so the file lookup starts only on subscription, on the IO scheduler, with
		// results delivered on the main thread. The subscription is also added to the activity's
		// disposables and subscriptions, which requires the view context to be a
		// PostWriteActivity.
		loadSubscription = Observable.defer { createImageObservable(source, context) }
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(::loadThumbnail, ::onLoadError).apply {
				(context as PostWriteActivity).disposables.add(this)
				context.subscriptions.add(this)
			}
	}

	private fun confirmDelete() {
		ActivityUtils.prepareAction(this)

		val activity = ToastUtils.unwrapViewContext(itemView) as AppCompatActivity
		DialogFactory
			.create(activity)
			.content { b -> b.message(2132082857) }
			.positive(android.R.string.ok)
			.negative(android.R.string.cancel)
			.show()
			.filter { it }
			.subscribe(::onConfirmDelete)
	}

	private fun goToNext() {
		val parents = ActivityUtils.findParents(this) ?: return
		ActivityUtils.prepareAction(this)

		val adapter = parents.adapter as PostWriteAdapter
		KeyboardUtil.hideKeyboard(parents.activity)
		(parents.activity as PostWriteActivity).clearFocus()

		// From the last page, the index equals pages.size and is passed to setCurrent. Otherwise,
		// a skippable next page is reached with skipTo, and any other page with setCurrent.
		val nextPosition = parents.position + 1
		if (nextPosition == adapter.pages.size) {
			adapter.setCurrent(nextPosition)
		} else if (PostWrite.isSkippable(adapter.pages[nextPosition] as PostWrite)) {
			adapter.skipTo(nextPosition)
		} else {
			adapter.setCurrent(nextPosition)
		}
	}

	private fun notifyRemove() {
		val parents = ActivityUtils.findParents(this) ?: return
		ActivityUtils.prepareAction(this)
		KeyboardUtil.hideKeyboard(parents.activity)

		val adapter = parents.adapter as PostWriteAdapter
		// The callback may be absent, in which case nothing is removed.
		val callback = adapter.removeCallbacks().get()
		(callback as HolderActionListener?)?.onRemoveRequest(this)
	}

	private fun openYoutube() {
		val parents = ActivityUtils.findParents(this) ?: return
		ActivityUtils.prepareAction(this)

		val activity = parents.activity as PostWriteActivity
		val adapter = parents.adapter as PostWriteAdapter
		// The page is read by adapterPosition, and pages without a video id do nothing.
		val page = adapter.pages[adapterPosition] as PostWrite
		val code = page.youtubeId() ?: return

		YoutubeLauncher.open(activity, code)
	}

	private fun onConfirmDelete(confirmed: Boolean) {
		val parents = ActivityUtils.findParents(this) ?: return
		val adapter = parents.adapter as PostWriteAdapter
		// The position is looked up again at the moment the user confirms.
		adapter.removeAt(parents.position)
	}

	private fun onLoadError(throwable: Throwable) {
		throwable.printStackTrace()
		ImageRecycler.recycle(thumbnail)
	}

	private fun loadThumbnail(image: File) {
		ImageLoader
			.load(thumbnail, ImageRecycler.toRequestUri(image.path))
			.scaleType(ScalingUtils.ScaleType.CENTER_CROP)
			.listener(ImageHeightUpdateListener(thumbnail) {
				resizeThumbnail(image)
			}).start()
	}

	private fun resizeThumbnail(image: File) {
		val size = ImageSize.readSize(image.path, true)
		val imageWidth = size.width
		val imageHeight = size.height
		// Width is 90% of the screen and the height cap is half of it, each capped at 3700 px. For
		// a 1080x1920 screen and a 1000x2000 image, displayWidth is 972, requestHeight is 1944,
		// and the height is capped to 960.
		val displayWidth = (ViewUtils.getScreenWidth() * 0.9f).toInt().coerceAtMost(3700)
		val displayHeight = (ViewUtils.getScreenHeight() * 0.5f).toInt().coerceAtMost(3700)
		val requestHeight = (displayWidth * (imageHeight.toFloat() / imageWidth)).toInt()
		val thumbnailView = thumbnail
		val layoutParams = thumbnailView.layoutParams as FrameLayout.LayoutParams
		layoutParams.height = Math.min(requestHeight, displayHeight)
		thumbnailView.layoutParams = layoutParams
	}

	// Local file URIs are used directly; anything else goes through the source loader.
	private fun createImageObservable(uri: Uri, context: Context): Observable<File> {
		var file: File? = null
		val path = uri.path
		val scheme = uri.scheme
		if (path != null && scheme != null && scheme.startsWith("file")) {
			file = File(path)
		}

		return if (file != null) {
			Observable.just(file)
		} else ImageSources.fileFor(context, uri)
	}
}

/*
 * Routes show or hide requests for a warning message to whichever warning holder is currently
 * bound, delivering them on the main thread through a subject. Requests made while nothing is
 * subscribed are lost, because the subject does not replay them.
 */
package com.zenderia.app.write

import android.view.View
import com.zenderia.app.util.ToastUtils
import java.lang.ref.WeakReference
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class WarningVisibilityTool {
	private val subject: rx.subjects.PublishSubject<Boolean> = rx.subjects.PublishSubject.create()
	private var viewRef: WeakReference<PostWriteWarningHolder>? = null
	private var loadSubscription: Subscription? = null

	var warningText: String? = null

	private fun updateView(show: Boolean) {
		val holder = viewRef?.get() ?: return
		val view = holder.messageView ?: return
		// The text is set again on every update, so a changed warningText shows up on the next
		// notification.
		view.text = ToastUtils.toHtml(warningText)
		view.visibility = if (show) View.VISIBLE else View.GONE
	}

	fun notifyVisibility(visible: Boolean) {
		val text = warningText
		// When there is no warning text, neither a show nor a hide request is forwarded.
		if (text.isNullOrEmpty()) {
			return
		}
		subject.onNext(visible)
	}

	fun bind(holder: PostWriteWarningHolder?) {
		viewRef?.clear()

		viewRef = WeakReference(holder)

		// Rebinding drops the previous subscription, so only one holder receives updates.
		loadSubscription?.unsubscribe()
		loadSubscription = subject
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(::updateView)
	}

	fun unbind() {
		viewRef?.clear()

		loadSubscription?.unsubscribe()
	}
}

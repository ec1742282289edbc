/*
 * Builds the overflow menu for a post's detail screen and carries out the chosen actions: edit,
 * hide/block, copy, share, scrap, image download, recommend, writer block and report.
 * buildSections decides from the post and its ReadPermissions which items appear, and
 * onMenuItemSelected dispatches on the same resource ids. Most actions are Rx chains of dialogs
 * and GalleryApi calls. Each step checks again that the fragment's activity is still an alive
 * AppCompatActivity. The two long flows keep their Subscription in fields, so that starting one
 * cancels the previous one and release cancels both.
 */
package com.zenderia.app.view.popupmenu

import android.app.Dialog
import android.content.Context
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.zenderia.app.Application
import com.zenderia.app.browser.WebPageType
import com.zenderia.app.http.ApiException
import com.zenderia.app.image.ImageSource2
import com.zenderia.app.internal.ActivityUtils
import com.zenderia.app.util.navigate.ActivityNavigator
import com.zenderia.app.model.BaseResponse
import com.zenderia.app.model.BlockWriterInfo
import com.zenderia.app.model.PostInfo
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.post.fragments.PostDetailFragment
import com.zenderia.app.read.ReadPermissions
import com.zenderia.app.realm.helper.RealmHelpers
import com.zenderia.app.rx.bus.GalleryPageEvent
import com.zenderia.app.rx.bus.MessageEvent
import com.zenderia.app.rx.bus.PopupEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.type.ReplyTextBuilder
import com.zenderia.app.util.Clipboards
import com.zenderia.app.util.ErrorMessageUtils
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.view.PostReadInfoView
import com.zenderia.app.view.TextInputView
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.subscriptions.Subscriptions
import app.text.StringUtils

class PostReadMenuHelper(fragment: PostDetailFragment) : PopupMenuHelper2<PostDetailFragment>(fragment) {

    /**
     * Holds the recommend request started by checkAndNotify; notifyAndCheck unsubscribes it before
     * starting another.
     */
    private var pendingSubscription: Subscription? = null
    /**
     * Shared by the hide/block flow and the modify flow, so only the latest of the two stays
     * subscribed.
     */
    private var modifySubscription: Subscription? = null
    private var blockDialog: BlockWriterDialogFragment? = null

    /**
     * Cancels any in-flight recommend, hide/block or modify chain and drops the block dialog
     * reference.
     */
    override fun release() {
        pendingSubscription?.unsubscribe()
        pendingSubscription = null
        modifySubscription?.unsubscribe()
        modifySubscription = null
        blockDialog = null
    }

    /**
     * Returns false without adding sections when the fragment has no activity or no post.
     * Otherwise it adds up to three sections. The first appears only if the post can be modified
     * or hidden. The second is always present, with the captcha-gated item optional. In the third,
     * only the last item is always added; for the reader's own post it is the only item there.
     */
    override fun buildSections(parent: PostDetailFragment, builder: PopupMenuBuilder): Boolean {
        val context = parent.activity ?: return false
        val postInfo = parent.postInfo ?: return false
        val galleryId = postInfo.galleryId
        val permissions = ReadPermissions.from(postInfo)
        val hasCommentCaptcha = parent.postActions.isCommentCaptcha

        if (permissions.canHide() || permissions.canModify()) {
            builder.section {
                if (permissions.canModify()) {
                    addItem(context, 2132082747, 2131231484)
                }
                if (permissions.canHide()) {
                    addItem(context, 2132082739, 2131231376)
                }
            }
        }

        builder.section {
            addItem(context, 2132082751, 2131231475)
            if (hasCommentCaptcha) {
                addItem(context, 2132082746, 2131231465)
            }
            addItem(context, 2132082737, 2131231352)
            addItem(context, 2132082755, 2131231464)
            addItem(context, 2132082738, 2131231463)
            addItem(context, 2132082748, 2131231476)
        }

        builder.section {
            // The two items below and the gated one are offered only for posts written by someone
            // else.
            if (!postInfo.isMine) {
                addItem(context, 2132082736, 2131231478)
                addItem(context, 2132084356, 2131231471)
                // Not offered in the aggregated galleries
                if ("hit" != galleryId && "superidea" != galleryId && "issuezoom" != galleryId && "dcbest" != galleryId) {
                    // Any writer icon or badge, even one without the other, rules out the item
                    // below.
                    val hasWriterMark = postInfo.writerIcon != null || postInfo.writerBadge != null
                    if (!postInfo.isNotice && !hasWriterMark && ToastUtils.isAvailable() && !postInfo.galleryGrade.isRestricted) {
                        addItem(context, 2132082735, 2131231473)
                    }
                }
            }
            addItem(context, 2132082750, 2131231474)
        }
        return true
    }

    companion object {
        @JvmStatic
        fun createTextInputDialog(context: Context): Observable<String> {
            val state = InputDialogState()
            val editText = TextInputView(context).also {
                // Done hides the keyboard and dismisses the dialog. Dismissing triggers the
                // dismiss listener set in bindSubscriber, which emits the text.
                it.text.setOnEditorActionListener { view, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        KeyboardUtil.hideKeyboard(view)
                        state.dialog?.dismiss()
                        return@setOnEditorActionListener true
                    }
                    return@setOnEditorActionListener false
                }
            }
            state.textView = editText

            state.dialog = AlertDialog.Builder(context)
                .setTitle(2132084698)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    KeyboardUtil.hideKeyboard(state.textView?.text)
                }
                .setView(state.textView)
                .show()

            return Observable.create<String> { subscriber -> state.bindSubscriber(subscriber) }
                .doOnSubscribe {
                    // The 100 ms delay lets the dialog's view attach before the keyboard is
                    // requested for the text field.
                    state.textView?.postDelayed({
                        KeyboardUtil.showKeyboard(state.textView?.text)
                    }, 100L)
                }
                .doOnUnsubscribe {
                    state.dismissDialog()
                }
        }

        /**
         * Mutable holder shared by the dialog listeners and the Observable callbacks.
         */
        private class InputDialogState {

            var subscriber: Subscriber<in String>? = null

            var dialog: Dialog? = null

            var textView: TextInputView? = null

            /**
             * Set by the cancel listener so the dismiss that follows a cancel does not emit text
             * or complete a second time.
             */
            var cancelled = false

            // Emits the entered text (if any) when the dialog is dismissed, completes on cancel
            fun bindSubscriber(subscriber: Subscriber<in String>) {
                dialog?.let {
                    it.setOnDismissListener {
                        if (cancelled) return@setOnDismissListener
                        val text = textView?.string
                        if (StringUtils.isNotEmpty(text)) {
                            subscriber.onNext(text)
                        }
                        subscriber.onCompleted()
                    }
                    it.setOnCancelListener {
                        cancelled = true
                        subscriber.onCompleted()
                    }
                }
            }

            /**
             * The editor listener is detached first so a late Done press cannot dismiss a dialog
             * this state no longer tracks.
             */
            fun dismissDialog() {
                textView?.text?.setOnEditorActionListener(null)
                dialog?.dismiss()
                dialog = null
                textView = null
                subscriber = null
            }
        }
    }

    /**
     * With no post loaded it returns an already-unsubscribed Subscription and makes no request.
     */
    private fun subscribeBlock(fragment: PostDetailFragment, reason: String?): Subscription {
        val postInfo = fragment.postInfo ?: return Subscriptions.unsubscribed()
        return GalleryApi.blockWriter(postInfo.galleryId, postInfo.postNumberValue, reason).subscribe(
            { result -> showBlockResult(fragment, postInfo, result) },
            { error -> onBlockError(fragment, error) }
        )
    }

    /**
     * Silently does nothing when the activity is missing, is not an AppCompatActivity, or is no
     * longer alive.
     */
    private fun withAppCompatActivity(fragment: PostDetailFragment, block: (AppCompatActivity) -> Unit) {
        val activity = fragment.activity as? AppCompatActivity ?: return
        if (ActivityUtils.isAlive(activity)) {
            block(activity)
        }
    }

    /**
     * The result arrives asynchronously, so the activity is checked before any toast. On success a
     * GalleryPageEvent with code 2 is posted for this gallery and post number; otherwise the
     * server's message is toasted.
     */
    private fun showBlockResult(fragment: PostDetailFragment, postInfo: PostInfo, result: BaseResponse) {
        val activity = fragment.activity ?: return
        if (!ActivityUtils.isAlive(activity)) return
        if (result.isSuccessful) {
            ToastUtils.showToast(activity, 2132084737)
            activity.postEvent(GalleryPageEvent(2, postInfo.galleryId, postInfo.postNumberValue))
        } else {
            ToastUtils.showToast(activity, result.msg)
        }
    }

    private fun onBlockError(fragment: PostDetailFragment, error: Throwable) {
        val activity = fragment.activity ?: return
        if (!ActivityUtils.isAlive(activity)) return
        DialogFactory.create(activity as AppCompatActivity).showError(error)
    }

    /**
     * The defer delays fetchModifyInfo until the progress dialog subscribes. The modify scope from
     * the gallery grade is set on the result before the fragment shows its modify dialog.
     */
    private fun invokeModify(fragment: PostDetailFragment, text: String?, postInfo: PostInfo) = Observable.defer { GalleryApi.fetchModifyInfo(postInfo, text) }
        .subscribe({ result ->
            result.setBoardModifyScope(postInfo.galleryGrade)
            withAppCompatActivity(fragment) { fragment.showModifyDialog(result, text) }
        }, { error -> withAppCompatActivity(fragment) { fragment.onModifyFailed(error) } })

    /**
     * Chain: the confirm dialog must return true. Then a reason is asked for only when the post is
     * blockable; otherwise a null reason is passed on. Next the block request runs behind a
     * progress dialog. Any error is shown if the activity is still alive and then turned into
     * false, so the subscription ends normally.
     */
    private fun subscribeReportFlow(fragment: PostDetailFragment, postInfo: PostInfo): Subscription = withActivity(fragment) { createConfirmDialog(it) }
        .filter { it }
        .flatMapActivity(fragment) { activity, _ ->
            val permissions = ReadPermissions.from(postInfo)
            if (permissions.isBlockable()) {
                createTextInputDialog(activity)
            } else {
                Observable.just<String>(null)
            }
        }
        .flatMapActivity(fragment) { activity, reason ->
            DialogFactory.create(activity).progress().defer { subscribeBlock(fragment, reason) }.create()
        }
        .doOnError { error ->
            withAppCompatActivity(fragment) { DialogFactory.create(it).showError(error) }
        }
        .onErrorReturn { false }
        .subscribe()

    /**
     * The alive check is done on the cast activity, but the call passes fragment.activity again.
     */
    private fun openReportBrowser(fragment: PostDetailFragment, url: String) {
        val activity = fragment.activity as? AppCompatActivity ?: return
        if (ActivityUtils.isAlive(activity)) {
            ActivityNavigator.openPage(fragment.activity, url, WebPageType.REPORT)
        }
    }

    /**
     * Only a positive confirmation leads to notifyAndCheck. The Subscription returned here is not
     * kept, so release does not cancel this dialog.
     */
    private fun showBlockConfirm(fragment: PostDetailFragment) {
        val postInfo = fragment.postInfo ?: return
        val activity = fragment.activity as? AppCompatActivity ?: return
        DialogFactory.create(activity).content { context ->
            context.message(2132084762)
        }
            .positive(android.R.string.ok)
            .negative(android.R.string.cancel)
            .show()
            .filter { it }
            .subscribe { activity.notifyAndCheck(postInfo) }
    }

    private fun AppCompatActivity.notifyAndCheck(postInfo: PostInfo) {
        SubscriptionUtils.unsubscribeAll(pendingSubscription)
        checkAndNotify(postInfo)
    }

    /**
     * If local history already marks this post, the failure path runs with an ApiException and no
     * request is sent. In that case pendingSubscription keeps its old, already-unsubscribed value.
     */
    private fun AppCompatActivity.checkAndNotify(postInfo: PostInfo) {
        // Already done for this post according to the local history
        if (RealmHelpers.readHistory(postInfo.galleryId, postInfo.postNumberValue) { it.readFavorite() } == true) {
            showModifyFailure(postInfo, ApiException(2132084763))
            return
        }
        // The empty handlers swallow the progress observable's own result and errors. The
        // request's outcome is handled inside the deferred subscribe.
        pendingSubscription = DialogFactory.create(this)
            .progress()
            .defer {
                GalleryApi.recommend(postInfo.galleryId, postInfo.postNumberValue).subscribe(
                    { showModifySuccess(postInfo) },
                    { error -> showModifyFailure(postInfo, error) }
                )
            }
            .create()
            .subscribe({ }, { })
    }

    /**
     * Dismisses the progress dialog. A failure that carries a non-blank message is also recorded
     * in history, so the next attempt stops locally in checkAndNotify. A null message falls back
     * to a fixed text.
     */
    private fun AppCompatActivity.showModifyFailure(postInfo: PostInfo, error: Throwable) {
        DialogFactory.create(this).dismiss()
        if (ErrorMessageUtils.isNotBlank(error.message)) {
            RealmHelpers.updateHistory(postInfo) { it.writeFavorite(true) }
        }
        ToastUtils.showToast(Application.context(), error.message ?: "이 게시물을 추천할 수 없습니다.")
    }

    /**
     * Besides recording history, it bumps the first like counter in place and publishes the post
     * so PostReadInfoView copies pick up the new count.
     */
    private fun AppCompatActivity.showModifySuccess(postInfo: PostInfo) {
        DialogFactory.create(this).dismiss()
        RealmHelpers.updateHistory(postInfo) { it.writeFavorite(true) }
        postInfo.likeCounts[0]++
        PostReadInfoView.publish(postInfo)
        ToastUtils.showToast(Application.context(), 2132084764)
    }

    /**
     * Emits the user's choice between the positive and negative buttons.
     */
    private fun createConfirmDialog(activity: AppCompatActivity): Observable<Boolean> = DialogFactory.create(activity)
        .content { context -> context.message(2132082858) }
        .positive(android.R.string.ok)
        .negative(android.R.string.cancel)
        .show()

    /**
     * Ids match those added in buildSections; an id without a branch does nothing.
     */
    override fun onMenuItemSelected(parent: PostDetailFragment, itemId: Int) {
        when (itemId) {
            2132082736 -> {
                val postInfo = parent.postInfo ?: return
                val context = parent.activity as? AppCompatActivity ?: return
                // Without both a name and an IP there is nothing to block by, so only a message
                // dialog is shown.
                if (postInfo.name.isNullOrEmpty() && postInfo.ipAddress.isNullOrEmpty()) {
                    DialogFactory.create(context).content { it.message(2132082882) }
                        .positive(android.R.string.ok)
                        .show()
                        .subscribe { }
                    return
                }

                // Keep only the first two parts of the writer's IP
                val segments = postInfo.ipAddress.orEmpty()
                    .split("\\.".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                    .takeIf { it.size >= 2 }
                val ipPrefix = if (segments != null) {
                    String.format("%s.%s", segments[0], segments[1])
                } else {
                    ""
                }
                val bundleArgs = bundleOf(
                    "com.zenderia.app.view.popupmenu.BlockWriterDialogFragment.EXTRA_BLOCK_WRITER_INFO" to BlockWriterInfo(
                        postInfo.galleryId,
                        postInfo.name.orEmpty(),
                        ipPrefix,
                        postInfo.userId.orEmpty()
                    )
                )
                val fragmentTag = BlockWriterDialogFragment::class.java.name
                val manager = context.supportFragmentManager
                // Created through the fragment factory with its class name as both factory name
                // and show tag. The reference is kept in blockDialog until release.
                val dialog = manager.fragmentFactory.instantiate(BlockWriterDialogFragment::class.java.classLoader!!, fragmentTag) as BlockWriterDialogFragment
                dialog.arguments = bundleArgs
                dialog.show(manager, fragmentTag)
                blockDialog = dialog
            }
            2132082755 -> {
                val postInfo = parent.postInfo ?: return
                val text = postInfo.subjectText.orEmpty()
                val url = GalleryApi.url(postInfo.galleryId, postInfo.postNumberValue, postInfo.galleryGrade)
                // Copies the subject text together with the post's web URL.
                Clipboards.copyToClipboard(2132083252, text, url)
            }
            2132082737 -> {
                val postInfo = parent.postInfo ?: return
                val activity = parent.activity as? AppCompatActivity ?: return
                val url = GalleryApi.url(postInfo.galleryId, postInfo.postNumberValue, postInfo.galleryGrade)
                ActivityNavigator.openUrl(activity, url)
            }
            2132082739 -> {
                val postInfo = parent.postInfo ?: return
                // Cancels whichever flow modifySubscription held, including a modify flow, before
                // starting the hide/block flow.
                SubscriptionUtils.unsubscribeAll(modifySubscription)
                modifySubscription = subscribeReportFlow(parent, postInfo)
            }
            2132082751 -> parent.showViewer()
            2132082738 -> parent.postActions.scrap()
            2132082748 -> parent.postActions.share()
            2132082747 -> {
                val postInfo = parent.postInfo ?: return
                // Same shared field as the hide/block branch, so starting a modify cancels a
                // running hide/block flow.
                SubscriptionUtils.unsubscribeAll(modifySubscription)
                modifySubscription = subscribeModifyFlow(parent, postInfo)
            }
            2132082735 -> {
                showBlockConfirm(parent)
            }
            2132082752 -> {
                parent.activity?.let { it.postEvent(PopupEvent("dialog")) }
            }
            2132082746 -> parent.postActions.downloadImages(null, false, ImageSource2.AUTO_DOWNLOAD)
            2132084356 -> parent.openFromNative()
            2132082750 -> {
                val postInfo = parent.postInfo ?: return
                // The value emitted by fetchGalleryName is opened as the report page URL. The
                // subscription is not stored, so release does not cancel it.
                GalleryApi.fetchGalleryName(postInfo.galleryId, postInfo.postNumberValue).subscribe({ gallery ->
                    openReportBrowser(parent, gallery)
                }, { error -> withAppCompatActivity(parent) { DialogFactory.create(it).showError(error) } })
            }
        }
    }

    /**
     * Three exits. Without modify permission it toasts and returns an inert Subscription. When
     * ReplyTextBuilder yields non-empty text, that text is posted as a MessageEvent and nothing
     * else runs. Otherwise a reason is asked for if required (null if not), and invokeModify runs
     * behind a progress dialog. Errors, including an inactive activity, end as false without any
     * message.
     */
    private fun subscribeModifyFlow(fragment: PostDetailFragment, postInfo: PostInfo): Subscription {
        val permissions = ReadPermissions.from(postInfo)
        if (!permissions.canModify()) {
            ToastUtils.showToast(Application.context(), 2132083081)
            return Subscriptions.unsubscribed()
        }

        val text = ReplyTextBuilder.build(postInfo.galleryType, postInfo.galleryId)
        if (text.isNotEmpty()) {
            fragment.context?.let { it.postEvent(MessageEvent(text)) }
            return Subscriptions.unsubscribed()
        }

        return withActivity(fragment) {
            if (permissions.requiresReason()) {
                createTextInputDialog(it)
            } else {
                Observable.just<String>(null)
            }
        }.flatMapActivity(fragment) { activity, reason: String? ->
            DialogFactory.create(activity).progress().defer { invokeModify(fragment, reason, postInfo) }.create()
        }.onErrorReturn { false }
            .subscribe()
    }

    /**
     * Fails the chain with IllegalStateException instead of throwing, so the caller's
     * onErrorReturn ends it quietly.
     */
    private fun <T> withActivity(fragment: PostDetailFragment, block: (AppCompatActivity) -> Observable<T>): Observable<T> {
        val activity = fragment.activity as? AppCompatActivity
        return if (activity != null && ActivityUtils.isAlive(activity)) {
            block(activity)
        } else {
            Observable.error(IllegalStateException("activity is inactive"))
        }
    }

    /**
     * Checks the activity again for every emitted value, since a dialog may close after the
     * activity has died.
     */
    private fun <T, R> Observable<T>.flatMapActivity(fragment: PostDetailFragment, block: (AppCompatActivity, T) -> Observable<R>): Observable<R> = flatMap { value ->
        val activity = fragment.activity as? AppCompatActivity
        if (activity != null && ActivityUtils.isAlive(activity)) {
            block(activity, value)
        } else {
            Observable.error(IllegalStateException("activity is inactive"))
        }
    }
}

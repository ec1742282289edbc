package com.zenderia.app.perform

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import java.util.WeakHashMap
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.subscriptions.Subscriptions

/**
 * Builds the app's alert dialogs. A dialog shows when its Observable is subscribed and closes
 * when the subscription ends; [show] emits true for the positive button and false for the
 * negative one, [choose] emits the DialogInterface button code (-1 positive, -2 negative,
 * -3 neutral) or the index of the picked item. Cancelling emits nothing.
 */
class DialogFactory private constructor(private val context: Context) {

    /** What the dialog says. */
    class Content internal constructor(private val context: Context) {
        internal var title: CharSequence? = null
        internal var message: CharSequence? = null
        internal var cancelable = true

        fun title(@StringRes id: Int) = title(context.getText(id))
        fun title(text: CharSequence?) = apply { title = text }
        fun message(@StringRes id: Int) = message(context.getText(id))
        fun message(text: CharSequence?) = apply { message = text }
        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
    }

    private val content = Content(context)
    private var positive: CharSequence? = null
    private var negative: CharSequence? = null
    private var neutral: CharSequence? = null
    private var items: Array<out CharSequence>? = null

    fun content(block: (Content) -> Unit) = apply { block(content) }

    fun positive(@StringRes id: Int) = apply { positive = context.getText(id) }

    fun negative(@StringRes id: Int) = apply { negative = context.getText(id) }

    fun neutral(@StringRes id: Int) = apply { neutral = context.getText(id) }

    /** Shows [items] as a list; picking one closes the dialog. */
    fun items(items: Array<out CharSequence>) = apply { this.items = items }

    fun show(): Observable<Boolean> = choose()
        .filter { it == DialogInterface.BUTTON_POSITIVE || it == DialogInterface.BUTTON_NEGATIVE }
        .map { it == DialogInterface.BUTTON_POSITIVE }

    fun choose(): Observable<Int> = Observable.unsafeCreate { subscriber ->
        val answer = DialogInterface.OnClickListener { _, which ->
            if (!subscriber.isUnsubscribed) {
                subscriber.onNext(which)
                subscriber.onCompleted()
            }
        }
        val builder = AlertDialog.Builder(context)
            .setTitle(content.title)
            .setCancelable(content.cancelable)
            .setOnDismissListener { if (!subscriber.isUnsubscribed) subscriber.onCompleted() }
        val list = items
        if (list != null) builder.setItems(list, answer) else builder.setMessage(content.message)
        positive?.let { builder.setPositiveButton(it, answer) }
        negative?.let { builder.setNegativeButton(it, answer) }
        neutral?.let { builder.setNeutralButton(it, answer) }
        val dialog = builder.show()
        subscriber.add(Subscriptions.create { dialog.dismiss() })
    }

    /** Shows the dialog [create] makes; the Observable completes when it is closed. */
    fun createAuth(create: () -> Dialog): Observable<Unit> = Observable.unsafeCreate { subscriber ->
        val dialog = create()
        dialog.setOnDismissListener { if (!subscriber.isUnsubscribed) subscriber.onCompleted() }
        dialog.show()
        subscriber.add(Subscriptions.create { dialog.dismiss() })
    }

    /** Shows the error's message with an OK button. */
    fun showError(error: Throwable?) = content { it.message(error?.message ?: context.getText(android.R.string.unknownName)) }
        .positive(android.R.string.ok)
        .show()
        .subscribe({}, {})

    /** A progress dialog shown while [defer]'s work runs; the work's end (or [dismiss]) closes it. */
    inner class Progress {
        private var work: (() -> Subscription)? = null

        fun defer(work: () -> Subscription) = apply { this.work = work }

        /** Shows the dialog and starts the work; emits true and completes when the dialog closes. */
        fun create(): Observable<Boolean> = Observable.unsafeCreate { subscriber ->
            val dialog = AlertDialog.Builder(context).setView(ProgressBar(context)).setCancelable(false).create()
            dialog.setOnDismissListener {
                if (progressDialogs[context] === dialog) progressDialogs.remove(context)
                if (!subscriber.isUnsubscribed) {
                    subscriber.onNext(true)
                    subscriber.onCompleted()
                }
            }
            progressDialogs[context] = dialog
            dialog.show()
            val close = Subscriptions.create { mainThread.post { dialog.dismiss() } }
            val running = work?.invoke()
            (running as? Subscriber<*>)?.add(close)
            subscriber.add(Subscriptions.create {
                running?.unsubscribe()
                close.unsubscribe()
            })
        }
    }

    fun progress() = Progress()

    /** Closes the progress dialog shown for this dialog's screen. */
    fun dismiss() {
        progressDialogs.remove(context)?.dismiss()
    }

    companion object {
        private val progressDialogs = WeakHashMap<Context, Dialog>()
        private val mainThread = Handler(Looper.getMainLooper())

        @JvmStatic
        fun create(context: Context) = DialogFactory(context)
    }
}

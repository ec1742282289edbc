/*
 * Shows an inline form for editing an existing comment within a server-given time limit.
 * startModify stores the post and comment, fetches the current text and limit, and onCommentLoaded
 * fills the editor and starts a per-second countdown. submit checks the text and remaining time,
 * sends a modify request, then closes the form, broadcasts a modified event and sends analytics.
 * Failures and validation messages are shown through a single reusable alert dialog. startModify
 * must run before submit, since the request takes its post and comment number from it; detaching
 * disposes all running requests and the timer.
 */
package com.zenderia.app.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.zenderia.app.android.R
import com.zenderia.app.model.PostInfo
import java.util.concurrent.TimeUnit
import com.zenderia.app.util.Api
import com.zenderia.app.http.ApiException
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.response.ReplyItem as CommentItem
import com.zenderia.app.read.ReplyMode
import com.zenderia.app.rx.bus.CommentModifiedEvent
import com.zenderia.app.util.CommentModifyAnalytics
import com.zenderia.app.response.CommentModifyResponse
import com.zenderia.app.read.ReplyRequest.NoteDraft
import com.zenderia.app.util.Tool
import com.zenderia.app.util.SubscriptionUtils
import timber.log.Timber
import com.zenderia.app.rx.bus.postEvent
import kotlin.Pair as KeyValue
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.internal.truncate
import rx.Observable
import rx.Subscription
import com.zenderia.app.util.TextChangeWatcher
import com.zenderia.app.util.ThemeUtils
import rx.android.schedulers.AndroidSchedulers
import app.binding.ViewReplyModifyBinding

class ReplyModifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ViewReplyModifyBinding

    private var textWatcher: TextChangeWatcher
    private var watcherReleased = false

    /**
     * One subscription per job (load, countdown, submit), so each can be cancelled on its own when
     * restarted or detached.
     */
    private var loadDisposable: Subscription? = null
    private var timerDisposable: Subscription? = null
    private var submitDisposable: Subscription? = null

    private var postInfo: PostInfo? = null
    /**
     * Comment being edited; holds a placeholder until startModify replaces it.
     */
    private var replyState: CommentItem
    private var isAnonymous = false
    /**
     * Countdown base: start time and limit are set together in onCommentLoaded, and
     * getRemainingTime derives seconds left from both.
     */
    private var startTimeMillis: Long = 0
    private var timeLimitSeconds: Long = 0

    private var alertDialog: ReplyModifyAlertDialog? = null

    private var closeListener: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_reply_modify, this, false)
        addView(view)

        // Every view of the layout has to be present, otherwise inflation fails.
        val cancel = ViewBindings.findChildViewById<ImageView>(view, R.id.cancel)
            ?: throw missingView(view, R.id.cancel)
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            ?: throw missingView(view, R.id.divider)
        val dividerBottom = ViewBindings.findChildViewById<View>(view, R.id.divider_bottom)
            ?: throw missingView(view, R.id.divider_bottom)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.input_modify_title_wrap)
            ?: throw missingView(view, R.id.input_modify_title_wrap)
        ViewBindings.findChildViewById<TextView>(view, R.id.input_reply_mode_name)
            ?: throw missingView(view, R.id.input_reply_mode_name)
        val progressWrap = ViewBindings.findChildViewById<LinearLayout>(view, R.id.progress_wrap)
            ?: throw missingView(view, R.id.progress_wrap)
        val remainTime = ViewBindings.findChildViewById<TextView>(view, R.id.remain_time)
            ?: throw missingView(view, R.id.remain_time)
        val replyEditText = ViewBindings.findChildViewById<EditText>(view, R.id.reply_edit_text)
            ?: throw missingView(view, R.id.reply_edit_text)
        val save = ViewBindings.findChildViewById<TextView>(view, R.id.save)
            ?: throw missingView(view, R.id.save)

        // The root is cast without a check, so the layout's root element must be a
        // ConstraintLayout.
        val root = view as ConstraintLayout
        binding = ViewReplyModifyBinding(
            root,
            cancel,
            divider,
            dividerBottom,
            progressWrap,
            remainTime,
            replyEditText,
            save
        )
        replyState = CommentItem()
        // A clickable root consumes touches, so taps on the form's empty area do not reach views
        // behind it.
        root.isClickable = true

        save.setOnClickListener { submit() }
        cancel.setOnClickListener { close() }

        // With no logged-in user the nickname is null.
        val nickname = LoginAccount.current()?.name
        // The nickname is shortened by ellipsize with a limit of 10 and joined to the input string
        // by a space; with no nickname the hint begins with a space.
        val title = (nickname ?: "").truncate(10) + " " + context.getString(R.string.reply_input)
        replyEditText.hint = title

        // Save is enabled and selected only while the field has text; startModify resets both to
        // off.
        textWatcher = createTextWatcher()
    }

    private fun createTextWatcher(): TextChangeWatcher {
        return TextChangeWatcher(binding.replyEditText) { text: String ->
            val hasText = text.isNotEmpty()
            binding.save.isEnabled = hasText
            binding.save.isSelected = hasText
        }
    }

    /**
     * 댓글 수정 화면 최초 로딩 후 결과를 처리한다.
     *
     * @param response 댓글 수정 응답 정보
     */
    fun onCommentLoaded(response: CommentModifyResponse) {
        startTimeMillis = System.currentTimeMillis()
        // Falls back to one second when the response has no limit, so the countdown then ends
        // almost at once.
        timeLimitSeconds = response.limitSeconds() ?: 1
        binding.replyEditText.apply {
            setText(response.memo())
            // Puts the cursor after the loaded text; a null text gives position 0.
            setSelection(text?.length ?: 0)
        }
        // Counts down the remaining edit time once per second until it reaches zero.
        timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .map { getRemainingTime() }
            .distinctUntilChanged()
            .takeUntil { remaining: Long -> remaining <= 0L }
            .subscribe(::updateRemainingTime) { }
    }

    /**
     * Closing always hides the keyboard; the listener decides what actually removes the form.
     */
    fun close() {
        binding.replyEditText.clearFocus()
        KeyboardUtil.hideKeyboard(binding.replyEditText)
        closeListener?.invoke()
    }

    fun submit() {
        val content = binding.replyEditText.text.toString()
        if (content.isEmpty()) {
            showAlert(context.getString(R.string.post_write_content_confirm))
            return
        }

        // Checked again at submit time because the countdown only updates the label and never
        // disables saving.
        if (getRemainingTime() <= 0) {
            showAlert(context.getString(R.string.reply_modify_timeover))
            return
        }

        val request = NoteDraft().apply {
            replyMode(ReplyMode.MODIFY)
            content(content)
            postInfo(this@ReplyModifyView.postInfo)
            // The comment number comes from the item passed to startModify, not from the loaded
            // response.
            commentNo(replyState.replyNumber.toString())
        }
        KeyboardUtil.hideKeyboard(binding.replyEditText)
        // Cancels any earlier submit, so repeated taps leave only the latest request running.
        SubscriptionUtils.unsubscribeAll(submitDisposable)
        submitDisposable = Api.modifyComment(request)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setProgress(true) }
            .doAfterTerminate { setProgress(false) }
            .subscribe({
                close()
                context.postEvent(CommentModifiedEvent(isAnonymous))
                // Analytics flags: the first is true when the item is not a reply, and the second
                // when its depth is above zero.
                val isNewReply = !replyState.isReply()
                val isModifyReply = replyState.depth() > 0
                CommentModifyAnalytics(isNewReply, isModifyReply).send()
            }, { e -> handleError(e) })
    }

    fun startModify(post: PostInfo, reply: CommentItem, isAnonymous: Boolean) {
        postInfo = post
        replyState = reply
        this.isAnonymous = isAnonymous
        binding.save.apply {
            isEnabled = false
            this.isSelected = false
        }
        // Restarting cancels an earlier load and countdown, so an old response cannot overwrite
        // the new comment.
        SubscriptionUtils.unsubscribeAll(loadDisposable, timerDisposable)
        val galleryId = post.galleryId
        val postNumber = post.postNumberValue.toString()
        val commentNumber = reply.replyNumber.toString()
        // The fixed 1 is passed as-is; errors go to handleError, which shows an alert.
        loadDisposable = Api.service()
            .flatMap { service -> service.getModifyComment(galleryId, postNumber, 1, commentNumber) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setProgress(true) }
            .doAfterTerminate { setProgress(false) }
            .subscribe(::onCommentLoaded) { handleError(it) }
    }

    fun requestInputFocus() {
        // Posted so focus is requested after the current layout pass, not during it.
        binding.replyEditText.post {
            focusAndShowKeyboard()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (watcherReleased) {
            textWatcher = createTextWatcher()
            watcherReleased = false
        }
        // Delayed by 100 ms after attach so the field is laid out before the keyboard is
        // requested.
        binding.replyEditText.postDelayed({ focusAndShowKeyboard() }, 100L)
    }

    override fun onDetachedFromWindow() {
        // Releases the watcher and cancels all jobs, so no callback touches this view after
        // detach.
        textWatcher.release()
        watcherReleased = true
        SubscriptionUtils.unsubscribeAll(loadDisposable, timerDisposable, submitDisposable)
        loadDisposable = null
        timerDisposable = null
        super.onDetachedFromWindow()
    }

    fun setOnCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun showAlert(message: String) {
        // Works only when the context unwraps to a BaseActivity; otherwise the message is silently
        // dropped.
        val activity = Tool.unwrapContext(context) as? BaseActivity ?: return
        try {
            // Dismisses any earlier alert first, so at most one alert from this view is on screen.
            alertDialog?.dismissAllowingStateLoss()
            val arguments = arrayOf(KeyValue("ALERT_MESSAGE", message))
            val name = ReplyModifyAlertDialog::class.java.name
            val fragmentManager = activity.supportFragmentManager
            val dialog = fragmentManager.fragmentFactory.instantiate(context.classLoader, name) as ReplyModifyAlertDialog
            dialog.arguments = bundleOf(*arguments)
            dialog.show(fragmentManager, name)
            alertDialog = dialog
            // The target is set after show, linking the dialog back to this view.
            dialog.setTarget(this)
        } catch (e: Exception) {
            // Showing can fail, for example when the fragment state is already saved; the error is
            // reported and the view stays as it is.
            Timber.e(e)
        }
    }

    fun handleError(it: Throwable) {
        when (it) {
            is ApiException -> {
                // The exception message is the server's cause.
                showAlert(it.message.orEmpty())
            }
            else -> {
                showAlert(it.message.orEmpty())
            }
        }
    }

    /**
     * 본문 입력 영역 포커스를 요청한 뒤 키보드를 노출한다.
     */
    private fun focusAndShowKeyboard() {
        binding.replyEditText.requestFocus()
        KeyboardUtil.showKeyboard(binding.replyEditText)
    }

    /**
     * 남은 수정 가능 시간을 갱신한다.
     */
    fun updateRemainingTime(seconds: Long) {
        binding.remainTime.text = DateUtils.formatElapsedTime(seconds)
        // Under 60 seconds the text switches to a fixed warning color; otherwise it uses the
        // theme's accent color.
        binding.remainTime.setTextColor(
            if (seconds < 60) -0x10000
            else ThemeUtils.getColor(context, R.attr.colorAccent)
        )
    }

    private fun getRemainingTime(): Long {
        // Whole seconds by integer division: a limit of 300 after 75,400 ms gives 300 − 75 = 225;
        // after 310,000 ms it gives −10, clamped to 0.
        val elapsed = (System.currentTimeMillis() - startTimeMillis) / 1000
        val remain = timeLimitSeconds - elapsed
        return if (remain < 0) 0 else remain
    }

    private fun setProgress(isProgress: Boolean) {
        // GONE rather than INVISIBLE, so the progress row takes no space when hidden.
        binding.progressWrap.visibility = if (isProgress) View.VISIBLE else View.GONE
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Builds the error with the resource name of the missing id, so a layout mismatch is easy
         * to spot.
         */
        private fun missingView(view: View, id: Int): NullPointerException {
            return NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

}

/*
 * Sends a reply to the current post through GalleryApi, building a NoteDraft from one of three
 * sources: the writer's input panel, a stream of DcCon pairs, or a VoiceResult. Only one
 * Subscription is held at a time, and each public submit path returns early while the previous one
 * is not disposed. Loading, submission and completion are forwarded to listener, which also
 * supplies the current post. Every network call first passes isAppSignatureValid. When that check
 * fails, an empty observable completes with no response, so only onLoadingChanged(false) fires. A
 * successful response goes through handleSendResult, which updates history and drafts before
 * notifying the listener.
 */
package com.zenderia.app.read

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zenderia.app.Application
import com.zenderia.app.R
import com.zenderia.app.auth.AppSignatureVerifier
import com.zenderia.app.auth.EncodingType
import com.zenderia.app.model.BaseResponse
import com.zenderia.app.model.ReplyContent
import com.zenderia.app.model.PostInfo
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.read.ReplyRequest.NoteDraft
import app.text.StringUtils
import com.zenderia.app.realm.DraftRepository
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.realm.NickUtil
import com.zenderia.app.realm.RecentDcConStore
import com.zenderia.app.realm.helper.RealmHelpers
import com.zenderia.app.response.ReplyItem
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.voice.VoiceResult
import com.hjq.toast.Toaster
import timber.log.Timber
import java.lang.ref.WeakReference
import rx.Observable
import rx.Subscription

class PostSubmitPresenter(writer: ReadReplyWriter, private val listener: PostSubmitListener) :
        PostSubmitListener {

    /**
     * Held weakly, so the presenter does not keep the writer alive; every use calls get() and
     * gives up quietly when it returns null.
     */
    private var writerRef: WeakReference<ReadReplyWriter>? = null
    private var subscription: Subscription? = null
    /**
     * Cleared on the first failure in submit and never set back, so over this presenter's lifetime
     * submit retries automatically at most once.
     */
    private var retryPending = true

    init {
        this.writerRef = WeakReference(writer)
    }

    fun cancelRequest() {
        this.subscription?.unsubscribe()
        this.subscription = null
    }

    /**
     * ignoreSubscription is true only for the internal retry. The retry has to skip the busy guard
     * because the failed subscription is still stored, and it also skips the dormancy step.
     * buildPostForm(false) skips content validation, so this draft carries DcCon indexes and keys
     * instead of typed text.
     */
    fun submit(observable: Observable<Pair<ReplyContent, ReplyContent?>>, ignoreSubscription: Boolean = false) {
        if (!SubscriptionUtils.allDisposed(this.subscription) && !ignoreSubscription) {
            return
        }

        val postForm = buildPostForm(false) ?: return

        if (!ignoreSubscription) {
            // The dormancy timestamp is compared with System.currentTimeMillis(). The flag is set
            // only when that time is still in the future and the dormancy check is enabled.
            val dormancy = AppSettings.dormantUntil(LoginAccount.currentUserId() ?: "")
            postForm.dormant(dormancy > System.currentTimeMillis() && AppSettings.isDormancyCheckEnabled())
        }

        onLoadingChanged(true)
        // Each emitted pair becomes its own send request, and each response triggers
        // handleSendResult with the same draft.
        val request = observable.flatMap { pair ->
            this.buildDcConRequest(postForm, pair)
        }
        this.subscription = request.subscribe({
            handleSendResult(postForm.titleText(), postForm.contentText(), postForm)
        }, { error ->
            // The first failure is retried once, ignoring the running subscription
            if (retryPending) {
                retryPending = false
                // Re-subscribes to the same source observable and rebuilds the form from whatever
                // the input panel holds now.
                submit(observable, true)
            } else {
                onLoadingChanged(false, error)
            }
        }, {
            onLoadingChanged(false)
        })
    }

    /**
     * With two items, the second one goes first in both arrays. For example, first (detail 5, key
     * a) and second (detail 9, key b) give indexes [9, 5] and keys [b, a]. RecentDcConStore
     * receives the second item before the first, so the first is added last.
     */
    private fun buildDcConRequest(draft: NoteDraft, pair: Pair<ReplyContent, ReplyContent?>): Observable<BaseResponse> {
        if (!isAppSignatureValid()) {
            return Observable.empty()
        }
        val first = pair.first
        val second = pair.second
        val (indexes, keys) = if (second == null) {
            intArrayOf(first.detailIndex()) to arrayOf(first.imageKey())
        } else {
            intArrayOf(second.detailIndex(), first.detailIndex()) to arrayOf(second.imageKey(), first.imageKey())
        }
        draft.dcConIndexes(indexes)
        if (second != null) {
            RecentDcConStore.add(second.packageIndex(), second.detailIndex())
        }
        RecentDcConStore.add(first.packageIndex(), first.detailIndex())
        return GalleryApi.sendReply(draft.dcConKeys(keys))
    }

    /**
     * Unlike submit, this path validates and attaches the typed content, never retries, and sets
     * no dormancy flag.
     */
    fun submitWithCaptcha() {
        if (!SubscriptionUtils.allDisposed(this.subscription)) {
            return
        }

        val postForm = buildPostForm(true) ?: return
        onLoadingChanged(true)
        val request = Observable.just(postForm).flatMap { form ->
            if (!isAppSignatureValid()) Observable.empty<BaseResponse>() else GalleryApi.sendReply(form)
        }
        this.subscription = request.subscribe({
            handleSendResult(postForm.titleText(), postForm.contentText(), postForm)
        }, {
            onLoadingChanged(false, it)
        }, {
            onLoadingChanged(false)
        })
    }

    /**
     * Returns null with no toast if the post, the writer or its captcha manager is missing.
     * Returns null with a toast if a validation fails. Checks run in order: captcha, then guest
     * name and password, then content. The isGuest parameter only decides whether content is
     * required and attached.
     */
    fun buildPostForm(isGuest: Boolean = true): NoteDraft? {
        val postInfo = this.currentPost() ?: return null
        val writer = this.writerRef?.get() ?: return null
        val captcha = writer.captchaManager ?: return null
        val dependency = writer.inputPanel()

        val noteDraft = NoteDraft()

        if (captcha.isCaptchaVisible()) {
            if (captcha.isCodeEntered()) {
                noteDraft.captchaCode(captcha.getInputText()).captchaKey(captcha.captchaToken)
            } else {
                this.showToast(R.string.image_note_captcha_required)
                return null
            }
        }

        if (writer.isGuestInputEnabled()) {
            var displayName = dependency.nameInput().text.toString()
            if (dependency.hasFixedName() && dependency.isFixedNameChecked()) {
                // A checked fixed name replaces the typed name. If the post has no fixed nickname
                // this becomes an empty string, which then fails the length check below.
                displayName = postInfo.fixedNickname() ?: ""
            }

            val pass = dependency.passwordInput().text.toString()
            // Both the name and the password must be at least 2 characters long.
            if (displayName.length < 2) {
                this.showToast(R.string.image_note_guest_name_short)
                return null
            }
            if (pass.length < 2) {
                this.showToast(R.string.image_note_guest_name_short)
                return null
            }

            noteDraft.name(displayName).password(pass)
            val isMember = dependency.hasFixedName() && dependency.isFixedNameChecked()
            noteDraft.fixedName(isMember)
        }

        if (isGuest) {

            val content = dependency.contentInput().text?.toString()
            if (content.isNullOrEmpty()) {
                this.showToast(R.string.image_note_content_empty)
                return null
            } else {
                val nick = NickUtil.suffixFor(postInfo.userId())
                if (nick.isNotEmpty()) {
                    // One character is reserved for the joining space. With maxReplyLength() of
                    // 100 and a suffix of 4 characters, the limit is 95, so 95 characters plus a
                    // space plus the suffix total exactly 100.
                    val limit = AppConfig.maxReplyLength() - (nick.length + 1)
                    val text = if (content.length > limit) content.substring(0 until limit) else content
                    "$text $nick"
                } else {
                    content
                }.let {
                    noteDraft.content(it)
                }
            }
        }

        return noteDraft.replyMode(writer.mode).replyItem(writer.targetReply).postInfo(postInfo)
    }

    /**
     * These overrides pass each callback to listener unchanged.
     */
    override fun onFinished() {
        listener.onFinished()
    }

    override fun onLoadingChanged(loading: Boolean, error: Throwable?) {
        listener.onLoadingChanged(loading, error)
    }

    override fun currentPost(): PostInfo? {
        return this.listener.currentPost()
    }

    override fun onReset() {
        listener.onReset()
    }

    override fun onSubmitted(draft: NoteDraft?) {
        listener.onSubmitted(draft)
    }

    /**
     * allowGuestInfo holds the name, the password and the fixed-name flag. When the flag is set,
     * the post's fixed nickname is used instead of the typed name. Captcha values are attached in
     * both modes. Decoding mode also attaches the recording and sets content again from
     * buildTitleWithCount.
     */
    private fun sendVoiceReply(voice: VoiceResult, post: PostInfo, authType: ReplyMode, reply: ReplyItem?, decoding: Boolean, keepLatest: Boolean) {
        val allowGuestInfo = voice.allowGuestInfo
        val displayName = if (allowGuestInfo.third) post.fixedNickname() else allowGuestInfo.first
        val password = allowGuestInfo.second
        val isMember = allowGuestInfo.third

        val builder = NoteDraft()
                .replyMode(authType)
                .replyItem(reply)
                .postInfo(post)
                .name(displayName)
                .password(password)
                .fixedName(isMember)

        if (decoding) {
            val captchaPair = this.buildCaptchaPair(voice)
            builder.content(voice.inputText).captchaCode(captchaPair.first).captchaKey(captchaPair.second)
            builder.record(voice.inputRecord).content(this.buildTitleWithCount(voice, post.userId()))
        } else {
            val captchaPair = this.buildCaptchaPair(voice)
            builder.content(voice.inputText).captchaCode(captchaPair.first).captchaKey(captchaPair.second)
        }

        onLoadingChanged(true)
        val request = Observable.just(builder).flatMap {
            buildConfirmedRequest(decoding, builder, keepLatest)
        }
        this.subscription = request.subscribe({
            handleSendResult(builder.titleText(), builder.contentText(), builder)
        }, {
            onLoadingChanged(false, it)
        }, {
            onLoadingChanged(false)
        })
    }

    /**
     * flag is passed only to the voice upload call; a plain text reply ignores it.
     */
    private fun buildConfirmedRequest(
            shouldDecode: Boolean,
            draft: NoteDraft,
            flag: Boolean
    ): Observable<BaseResponse> {
        if (!isAppSignatureValid()) {
            return Observable.empty()
        }
        return if (shouldDecode) {
            GalleryApi.sendVoiceReply(draft, flag)
        } else {
            GalleryApi.sendReply(draft)
        }
    }

    /**
     * A VoiceResult whose input type is RECORD is sent in decoding mode. If such a recording has a
     * blank title, a confirmation dialog comes first, and only a true result proceeds to the send.
     * The context must be an AppCompatActivity for DialogFactory.create.
     */
    fun submitVoice(view: VoiceResult, keepLatest: Boolean) {
        if (!SubscriptionUtils.allDisposed(this.subscription)) {
            return
        }
        val writer = writerRef?.get() ?: return
        val context: Context = writer.inputPanel().container().context ?: return
        val post = this.currentPost() ?: return
        val isDecodingMode = view.inputType == VoiceResult.InputType.RECORD
        val title = view.title
        val shouldConfirm = isDecodingMode && StringUtils.isBlank(title)

        val postAuthType = writer.mode

        val reply = writer.targetReply

        if (shouldConfirm) {
            // While the dialog is open, its subscription occupies the field, so the other submit
            // paths stay blocked until it is disposed.
            this.subscription = DialogFactory.create(context as AppCompatActivity)
                    .content { it.message(2132085690) }
                    .positive(2132085688)
                    .negative(2132085689)
                    .show()
                    .filter { confirmed -> confirmed }
                    .subscribe({ sendVoiceReply(view, post, postAuthType, reply, true, keepLatest) }, { showToast(R.string.voice_reply_failed) })
        } else {
            sendVoiceReply(view, post, postAuthType, reply, isDecodingMode, keepLatest)
        }
    }

    /**
     * Marks the post's history entry as deleted whenever postInfo is present. A draft is saved
     * only when title and response are both non-blank. Its id is the title only if the post has no
     * draft key and private mode is off or the writer is gone; otherwise the id is null.
     * Exceptions are logged, and onSubmitted and onFinished still run.
     */
    private fun handleSendResult(title: String?, response: String?, draft: NoteDraft?) {
        val postInfo = draft?.getPostInfo()
        postInfo?.let {
            RealmHelpers.updateHistory(it) { realm ->
                realm.writeDeleted(true)
            }
        }

        if (!StringUtils.anyBlank(title, response)) {
            try {
                val writer = this.writerRef?.get()
                val shouldSave = (postInfo == null || postInfo.draftKey().isNullOrEmpty()) &&
                        (writer == null || !writer.isPrivateMode())
                val objectId = if (shouldSave) title else null
                DraftRepository.save(objectId, response)
                if (writer?.hasPrivateModeToggle() == true) {
                    AppSettings.setPrivateMode(writer.isPrivateMode())
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
        this.onSubmitted(draft)
        this.onFinished()
    }

    /**
     * Returns the code and token only while the captcha is visible; otherwise both values are
     * null.
     */
    private fun buildCaptchaPair(voice: VoiceResult): Pair<String?, String?> {
        val captchaCodeManager = voice.captchaCodeManager
        return if (captchaCodeManager.isCaptchaVisible()) {
            Pair(captchaCodeManager.getInputText(), captchaCodeManager.captchaToken)
        } else {
            Pair(null, null)
        }
    }

    /**
     * An empty title gives an empty string. The limit reserves the suffix length plus 3 when there
     * is a suffix, and 2 when there is none. For example, with a maximum of 100 and the suffix 12,
     * the limit is 95, so a title of 120 characters is cut to 95 before formatting.
     */
    private fun buildTitleWithCount(voice: VoiceResult, userId: String?): String {
        val title = voice.title.takeIf { it.isNotEmpty() } ?: return ""
        val idNumber = NickUtil.suffixFor(userId)
        return if (idNumber.isNotEmpty()) {
            val limit = AppConfig.maxReplyLength() - (idNumber.length + 3)
            val safeTitle = if (title.length > limit) title.substring(0 until limit) else title
            String.format("%s %s", voice.context.getString(2132085687, safeTitle), idNumber)
        } else {
            val limit = AppConfig.maxReplyLength() - 2
            val safeTitle = if (title.length > limit) title.substring(0 until limit) else title
            voice.context.getString(2132085687, safeTitle)
        }
    }

    // True unless the app's signing hash is known to be outside the allowed set
    private fun isAppSignatureValid(): Boolean {
        // Each call picks BASE64 or HEX at random and compares against the allowed list for that
        // encoding. The HEX branch decodes the signing hash and then re-encodes the bytes as hex.
        val encoding = EncodingType.entries.random()
        val allowed = AppSignatureVerifier.allowedSignatures(encoding)
        val application = Application.instance
        val context = Application.context()
        val signature = when (encoding) {
            EncodingType.BASE64 -> application.signingHash(context)?.let { AppSignatureVerifier.decode(it) }
            EncodingType.HEX -> application.signingHash(context)
                    ?.let { AppSignatureVerifier.decode(it) }
                    ?.let { AppSignatureVerifier.toHex(it) }
        } ?: ""
        return allowed.isEmpty() || signature.isEmpty() || allowed.contains(signature)
    }

    /**
     * Nothing is shown if the writer or its bottom view is gone. The toast sits above the bottom
     * view: for example, a view height of 120, a bar inset of 48 and a margin of 16 give an offset
     * of 184 pixels.
     */
    private fun showToast(@StringRes resId: Int) {
        val writer = writerRef?.get() ?: return
        val view = writer.inputPanel()?.bottomView() ?: return
        val rootInsets = ViewCompat.getRootWindowInsets(view)
        val insetBottom = rootInsets?.getInsets(WindowInsetsCompat.Type.systemBars())?.bottom ?: 0
        val margin = view.resources.getDimensionPixelSize(2131166187)
        val offset = view.height + insetBottom + margin
        Toaster.setGravity(80, 0, offset)
        Toaster.show(resId)
    }
}

/*
 * Shows a non-cancelable dialog after a post video fails to encode, and offers three ways out:
 * retry the encoding, drop the failed encoder and retry, or save the post as a local draft. The
 * failure code and flags come from the fragment arguments and decide which retry button shows.
 * Retries go straight to PostWriteSessionManager and, when present, to the hosting activity. Draft
 * saving chains a copy of the post items on an IO thread into a Realm insert on the main thread,
 * then clears the saved sessions and dismisses. A single shared subscription tracks the draft save
 * and is dropped with the view.
 */
package com.zenderia.app.write

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.binding.DialogPostWriteVideoFailBinding
import com.zenderia.app.R
import com.zenderia.app.http.ApiException
import com.zenderia.app.internal.onClick
import com.zenderia.app.realm.PostTemp
import com.zenderia.app.realm.PostWrite
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.MediaDirectory
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.write.menu.video.VideoSettingActivity
import com.zenderia.app.write.session.PostVideoEncodingState
import com.zenderia.app.write.session.PostVideoEncoderSessionID
import com.zenderia.app.write.session.PostWriteSession
import com.zenderia.app.write.session.PostWriteSessionDetail
import com.zenderia.app.write.session.PostWriteSessionID
import com.zenderia.app.write.session.PostWriteSessionManager
import com.zenderia.app.write.temp.PostTempStorage
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import kotlin.math.min

class PostWriteVideoFailDialogFragment : DialogFragment() {

    private var binding: DialogPostWriteVideoFailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when binding is null.
     */
    private val requireBinding: DialogPostWriteVideoFailBinding get() = binding!!

    /**
     * Holds the draft-save chain. It is also checked as a busy flag so a second tap can't start
     * another save.
     */
    private var subscription: Subscription? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The user can't back out or tap outside, so the dialog closes only through one of its
            // buttons.
            setCanceledOnTouchOutside(false)
            isCancelable = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPostWriteVideoFailBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        SubscriptionUtils.unsubscribeAll(subscription)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.let { window ->
            val screenHeight = ViewUtils.getScreenHeight()
            // The shorter screen side is used, so the width is the same in portrait and landscape.
            // For example, on a 1080x2340 screen the width is 0.7 × 1080 = 756 px.
            val width = min(ViewUtils.getScreenWidth(), screenHeight)
            window.setLayout((width * 0.7).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            val params = window.attributes
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both activity types handled below extend AppCompatActivity; any other host just closes
        // the dialog.
        val activity = activity as? AppCompatActivity ?: run {
            dismissAllowingStateLoss()
            return
        }

        // Without arguments or a write session id, no button handlers are set.
        val args = arguments ?: return

        val sessionId = BundleCompat
            .getParcelable(args, "com.zenderia.app.extra.WRITE_SESSION_ID", PostWriteSessionID::class.java)
            ?: return
        // May be null. Only the delete-and-retry button uses it.
        val encodeSessionId = BundleCompat
            .getParcelable(args, "com.zenderia.app.extra.WRITE_ENCODE_SESSION_ID", PostVideoEncoderSessionID::class.java)
        // Defaults to 0 when absent. A code matching neither branch below leaves the layout's
        // default visibility.
        val failedMessage = args.getInt(EXTRA_FAILED_MESSAGE)
        val isRetryVideoEncoding = args.getBoolean(EXTRA_FAILED_IS_RETRY_VIDEO_ENCODING, false)

        when (failedMessage) {
            PostVideoEncodingState.ErrorType.NETWORK_FAILED.code -> {
                requireBinding.messageText.text = activity.getString(2132084850)
                requireBinding.dialogPostWriteVideoEncodeFailDesc.isVisible = true
                requireBinding.dialogPostWriteVideoDeleteRetry.isGone = true
                requireBinding.dialogPostWriteVideoEncodeRetry.isVisible = true
            }
            PostVideoEncodingState.ErrorType.COMPRESS_FAILED.code -> {
                requireBinding.messageText.text = activity.getString(2132084836)
                requireBinding.dialogPostWriteVideoDeleteRetry.isVisible = true
                requireBinding.dialogPostWriteVideoEncodeRetry.isGone = true
            }
        }

        // 인코딩 다시 시도
        requireBinding.dialogPostWriteVideoEncodeRetry.onClick {
            handleRetryResult(sessionId, isRetryVideoEncoding, null)
        }

        // 인코딩 세션을 지우고 다시 시도
        requireBinding.dialogPostWriteVideoDeleteRetry.onClick {
            handleRetryResult(sessionId, isRetryVideoEncoding, encodeSessionId)
        }

        // 임시 저장
        requireBinding.dialogPostWriteVideoEncodeSaveTemp.onClick {

            // Ignores taps while an earlier draft save is still running.
            if (!SubscriptionUtils.allDisposed(subscription)) {
                return@onClick
            }

            val imagePath = MediaDirectory.IMAGE.path()
            if (imagePath == null) {
                ToastUtils.showToast(activity, 2132084793)
                return@onClick
            }

            // In retry mode only the current post is saved, either by this fragment for
            // PostWriteActivity or by VideoSettingActivity itself. Otherwise the current session
            // and every queued video session are saved together.
            if (isRetryVideoEncoding) {
                when (activity) {
                    is PostWriteActivity -> {
                        retrySingleSession(sessionId, imagePath)
                    }
                    is VideoSettingActivity -> {
                        activity.saveTemp()
                    }
                }
            } else {
                retryAllSessions(sessionId, imagePath)
            }
        }
    }

    /**
     * Receives the encoder id only from the delete-and-retry button, so the plain retry keeps the
     * encoder.
     */
    private fun handleRetryResult(sessionId: PostWriteSessionID?, isRetryVideoEncoding: Boolean, encodeSessionId: PostVideoEncoderSessionID?) {
        sessionId ?: return

        if (encodeSessionId != null) {
            PostWriteSessionManager.removeEncoder(sessionId, encodeSessionId)
            // The writer drops the video's row with it.
            (activity as? PostWriteActivity)?.removeVideo(encodeSessionId)
        }

        // The flag passed to finishSession mirrors the retry mode. Only the non-retry path shows
        // the retry toast.
        if (isRetryVideoEncoding) {
            PostWriteSessionManager.finishSession(sessionId, true)
        } else {
            PostWriteSessionManager.finishSession(sessionId, false)
            ToastUtils.showToast(context, R.string.retry_encode)
        }

        (activity ?: return).let { activity ->

            (activity as? VideoSettingActivity)?.onVideoRetry()
        }

        dismissAllowingStateLoss()
    }

    /**
     * The current session comes first. If the manager has no such session, nothing is saved and
     * the dialog stays open.
     */
    private fun retryAllSessions(sessionId: PostWriteSessionID, imagePath: String) {
        val sessions = mutableListOf<PostWriteSession>()
        PostWriteSessionManager.getSession(sessionId)?.let {
            sessions.add(it)
        } ?: return

        // Queue entries without a live session are dropped. If the queue also names the current
        // session, it is added again.
        PostWriteSessionManager.getVideoQueue().mapNotNull {
            PostWriteSessionManager.getSession(it.session)
        }.let {
            sessions.addAll(it)
        }

        sessions.map {
            buildRetryObservable(it.writeSessionId, imagePath, it.settings)
        }.let { list ->
            subscription?.unsubscribe()
            // Merge runs every save at once, and toList emits only after all complete. Any single
            // error ends the whole chain in the error handler, so no session is cleared.
            subscription = Observable.merge(list).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(
                { releaseAllSessions(it) },
                { dismissOnRetryAllError(it) }
            )
        }
    }

    private fun retrySingleSession(sessionId: PostWriteSessionID, imagePath: String) {
        val activity = activity as? PostWriteActivity ?: return

        // Uses the activity's own session detail rather than looking it up in the manager.
        val session = activity.getSessionDetail()

        subscription?.unsubscribe()
        subscription = buildRetryObservable(sessionId, imagePath, session).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { releaseSessionAndDismiss(activity, sessionId, it) },
            { dismissOnRetrySingleError(it) }
        )
    }

    private fun buildRetryObservable(sessionId: PostWriteSessionID, imagePath: String, session: PostWriteSessionDetail?): Observable<PostWriteSessionID> {
        // Both failures come back as an error observable, not a thrown exception, so the
        // subscriber's error path dismisses the dialog.
        val context = context ?: return Observable.error(ApiException(2132083580))
        val postWriteData = session?.postWrites ?: return Observable.error(ApiException(2132083580))

        // Falls back from the edited post's number, to the gallery number, to 0L. With no modify
        // info and gallery number 42, postNo is 42.
        val postNo = session.modify?.postNo ?: (session.galleryInfo?.galleryNo ?: 0L)

        // Copying runs on an IO thread. flatMap runs on the main thread, so the Realm write below
        // happens there.
        return PostTempStorage.copyToTemp(context, imagePath, postWriteData, postNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                saveTempAndNotify(postWriteData, context, sessionId, session, it)
            }
    }

    private fun saveTempAndNotify(postWriteData: List<PostWrite>, context: Context, sessionId: PostWriteSessionID, session: PostWriteSessionDetail, list: List<PostWrite>): Observable<PostWriteSessionID> {
        // use closes this Realm instance once the write is done, even if it fails.
        Realm.getDefaultInstance().use { realm ->

            // 이미 트랜잭션 중이면 그 안에서 바로 저장한다
            fun saveTemp() {
                // The copied items from copyToTemp are stored, not the original postWrites.
                val postWrite = RealmList<PostWrite>().apply { addAll(list) }

                PostTemp().apply {
                    time = System.currentTimeMillis()
                    boardID = session.board?.id
                    items = postWrite
                    boardNo = 0
                }.let {
                    realm.copyToRealm(it)

                    val totalTemp = realm.where(PostTemp::class.java).count()

                    // Only the single oldest draft by time is deleted per save. With a limit of
                    // 10, the 11th draft removes the oldest one, bringing the count back to 10.
                    if (totalTemp > AppConfig.maxTempCount().toLong()) {
                        realm.where(PostTemp::class.java).sort("time", Sort.ASCENDING).findFirst()?.let { oldTemp ->
                            PostTemp.delete(realm, listOf(oldTemp))
                        }
                    }
                }
            }

            // Joins an open transaction if there is one. Otherwise it opens its own, cancels it on
            // failure and rethrows, so the flatMap emits the error.
            if (!realm.isInTransaction) {
                realm.beginTransaction()
                try {
                    saveTemp()
                    realm.commitTransaction()
                } catch (e: Throwable) {
                    if (realm.isInTransaction) {
                        realm.cancelTransaction()
                    }
                    throw e
                }
            } else {
                saveTemp()
            }
        }
        // The toast depends on whether any original item counts as a related post. It appears
        // before the subscriber's success callback runs.
        val toastMessage = if (postWriteData.any { PostWrite.isRelatedPost(it) }) {
            R.string.saved_message_draft_and_cancel_rel_post
        } else {
            R.string.saved_message_draft_and_cancel
        }
        ToastUtils.showToast(context, toastMessage)
        return Observable.just(sessionId)
    }

    /**
     * Each id here is one whose draft was saved, so all of them are cleared only after every save
     * succeeded.
     */
    private fun releaseAllSessions(sessionIds: List<PostWriteSessionID>) {
        sessionIds.forEach {
            PostWriteSessionManager.clearSession(it, false)
        }
        this.dismissAllowingStateLoss()
    }

    private fun releaseSessionAndDismiss(activity: PostWriteActivity, sessionId: PostWriteSessionID, it: PostWriteSessionID) {
        // The activity is told about the save before its session is cleared.
        activity.onTempSaved()
        PostWriteSessionManager.clearSession(sessionId)
        this.dismissAllowingStateLoss()
    }

    /**
     * Closes the dialog without clearing any session, so the posts stay as they were.
     */
    private fun dismissOnRetryAllError(e: Throwable) {
        this.dismissAllowingStateLoss()
    }

    private fun dismissOnRetrySingleError(e: Throwable) {
        this.dismissAllowingStateLoss()
    }

    companion object {

        /**
         * Argument keys for the failure code and the retry-mode flag read in onViewCreated.
         */
        const val EXTRA_FAILED_MESSAGE = "extra_failed_message"
        const val EXTRA_FAILED_IS_RETRY_VIDEO_ENCODING = "extra_failed_is_retry_video_encoding"
    }
}

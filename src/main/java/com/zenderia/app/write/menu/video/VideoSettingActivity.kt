/*
 * Shows one video's preview and tags and follows its encoder's phase stream, turning each phase
 * into a title and a percent on the state view. The video's info is looked up in the write session
 * by the encoder id from the intent, both when the screen opens and when Done stores the joined
 * tags back through the session manager. A failure phase opens the failure dialog once. The
 * dialog's retry subscribes to the stream again, and its save path copies the post's items to
 * temporary storage, saves them as a draft, clears the session and closes the screen.
 */
package com.zenderia.app.write.menu.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.internal.onClick
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.post.fragments.VideoEncoderStateView
import com.zenderia.app.util.MediaDirectory
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.write.PostWriteVideoFailDialogFragment
import com.zenderia.app.write.session.PostVideoEncoderSessionID
import com.zenderia.app.write.session.PostWriteSessionID
import com.zenderia.app.write.session.PostWriteSessionManager
import com.zenderia.app.write.session.UploadState
import com.zenderia.app.write.temp.PostTempStorage
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * One video of a post being written: its preview, how far its encoding and upload went, and its
 * tags. Done keeps the tags in the video's info; a failed encoding offers the failure dialog.
 */
class VideoSettingActivity : BaseActivity2() {
    /**
     * Set in onCreate; onDestroy relies on this when it releases the player.
     */
    private lateinit var player: FilterVideoView
    private lateinit var stateView: VideoEncoderStateView
    private val tagAdapter = TagListAdapter()
    private var sessionId: PostWriteSessionID? = null
    private var encoderId: PostVideoEncoderSessionID? = null
    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_setting)
        // Either id may be missing from the intent; the lookups below then give null, and
        // observeEncoder does nothing.
        sessionId = IntentCompat.getParcelableExtra(intent, ExtraKeys.WRITE_SESSION_ID, PostWriteSessionID::class.java)
        encoderId = IntentCompat.getParcelableExtra(intent, ExtraKeys.WRITE_ENCODE_SESSION_ID, PostVideoEncoderSessionID::class.java)
        player = findViewById<FilterVideoView>(R.id.video_setting_player)!!
        stateView = findViewById<VideoEncoderStateView>(R.id.video_setting_state)!!
        findViewById<RecyclerView>(R.id.video_setting_tags)!!.apply {
            layoutManager = LinearLayoutManager(this@VideoSettingActivity)
            adapter = tagAdapter
        }
        val info = videoInfo()
        tagAdapter.setTags(info?.tags.orEmpty())
        // The preview plays the picked file from the stored info, or the encoder id's own path
        // when there is no info.
        player.setVideoPath(info?.path ?: encoderId?.path)
        findViewById<Button>(R.id.video_setting_done)!!.onClick { done() }
        observeEncoder()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The phase stream is dropped before the player is released.
        subscription?.unsubscribe()
        player.release()
    }

    /**
     * Null when the encoder id, the session or its settings are absent, or when the map has no
     * entry for this encoder.
     */
    private fun videoInfo(): VideoInfoData? =
        encoderId?.let { PostWriteSessionManager.getSession(sessionId)?.settings?.videoInfoMap?.get(it) }

    private fun observeEncoder() {
        val session = sessionId ?: return
        val encoder = encoderId ?: return
        // Any earlier subscription is dropped first, so a retry does not leave two streams
        // updating the view; errors from the stream are ignored.
        subscription?.unsubscribe()
        subscription = PostWriteSessionManager.getEncoderPhaseStream(session, encoder)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showPhase(it.phase) }, {})
    }

    private fun showPhase(phase: UploadState) {
        val title = when (phase) {
            is UploadState.OptimizeProgress -> R.string.vest_menu_title_encoding
            is UploadState.UploadProgress -> R.string.vest_menu_title_uploading
            is UploadState.CompletedSuccess -> R.string.vest_menu_title_complete
            is UploadState.Pending, is UploadState.Modifying -> R.string.vest_menu_title_waiting
            else -> R.string.vest_menu_title_fail
        }
        // A percent exists only while optimizing or uploading; other phases show the title alone.
        val percent = (phase as? UploadState.OptimizeProgress)?.progress ?: (phase as? UploadState.UploadProgress)?.progress
        stateView.setVideoEncoderState(sessionId, getString(title), percent?.let { getString(R.string.video_option_gif_convert_item, it) })
        val failure = when (phase) {
            is UploadState.CompressFailure, is UploadState.CompletedFailure -> phase
            is UploadState.NetworkFailure -> phase
            else -> null
        } ?: return
        // Later failure phases do nothing while the dialog from an earlier one is still shown.
        if (supportFragmentManager.findFragmentByTag(FAIL_TAG) != null) return
        PostWriteVideoFailDialogFragment().apply {
            arguments = bundleOf(
                ExtraKeys.WRITE_SESSION_ID to sessionId,
                ExtraKeys.WRITE_ENCODE_SESSION_ID to encoderId,
                PostWriteVideoFailDialogFragment.EXTRA_FAILED_MESSAGE to failure.errorType(),
                PostWriteVideoFailDialogFragment.EXTRA_FAILED_IS_RETRY_VIDEO_ENCODING to true,
            )
        }.show(supportFragmentManager, FAIL_TAG)
    }

    /**
     * NetworkFailure and CompressFailure map to their own codes; every other state,
     * CompletedFailure included, reports an upload failure.
     */
    private fun UploadState.errorType(): Int = when (this) {
        is UploadState.NetworkFailure -> com.zenderia.app.write.session.PostVideoEncodingState.ErrorType.NETWORK_FAILED.code
        is UploadState.CompressFailure -> com.zenderia.app.write.session.PostVideoEncodingState.ErrorType.COMPRESS_FAILED.code
        else -> com.zenderia.app.write.session.PostVideoEncodingState.ErrorType.UPLOAD_FAILED.code
    }

    private fun done() {
        // Without stored info no tags are saved, but the result still carries the encoder id back
        // with RESULT_OK.
        val info = videoInfo()?.copy(tags = tagAdapter.joinTags())
        if (info != null) PostWriteSessionManager.setEncoderInfo(sessionId, encoderId, info)
        setResult(Activity.RESULT_OK, Intent().putExtra(ExtraKeys.WRITE_ENCODE_SESSION_ID, encoderId))
        finish()
    }

    /** The encoding starts over after the failure dialog's retry. */
    fun onVideoRetry() {
        observeEncoder()
    }

    /** Keeps the post this video belongs to as a draft and closes, from the failure dialog. */
    fun saveTemp() {
        // Returns without closing when there is no session or the image directory path is null.
        val detail = PostWriteSessionManager.getSession(sessionId)?.settings ?: return
        val imagePath = MediaDirectory.IMAGE.path() ?: return
        // Items are copied off the main thread and saved on it, under the gallery id from the
        // session's gallery info, else the one from the session id. On error only the failure
        // toast shows, and the screen stays open.
        PostTempStorage.copyToTemp(this, imagePath, detail.postWrites, 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                realm?.let { PostTempStorage.save(it, detail.galleryInfo?.galleryId ?: sessionId?.galleryId, detail.args.getTitle(), items) }
                ToastUtils.showToast(this, R.string.saved_message_draft_and_cancel)
                PostWriteSessionManager.clearSession(sessionId, false)
                finish()
            }, { ToastUtils.showToast(this, R.string.vest_menu_title_fail) })
    }

    companion object {
        /**
         * The tag under which the failure dialog is both shown and looked up.
         */
        private const val FAIL_TAG = "video_fail"
    }
}

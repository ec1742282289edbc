package com.zenderia.app.voice

import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.text.InputType as TextInputType
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.zenderia.app.R
import com.zenderia.app.archive.folder.ArchiveVoiceSelectActivity
import com.zenderia.app.model.PostInfo
import com.zenderia.app.realm.ArchiveVoiceRealm
import com.zenderia.app.realm.helper.RealmHelpers
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.type.UserActionType
import com.zenderia.app.view.tool.CaptchaCodeManager
import io.realm.Realm
import java.io.File

/**
 * The voice comment recorder shown under the comment writer: records a voice (or takes a typed
 * line), a title, the guest nick and password and a captcha code, and hands itself to the confirm
 * listener to be sent. A recorded voice that is sent is kept in the archive, where the archive
 * button (the voice picker) finds it again for another comment.
 */
class VoiceResult(context: Context) : LinearLayout(context) {

    enum class InputType { RECORD, TEXT }

    private val titleInput = EditText(context)
    private val nickInput = EditText(context)
    private val passwordInput = EditText(context)
    private val captchaImage = ImageView(context)
    private val captchaInput = EditText(context)
    private val captchaLayout = LinearLayout(context)
    private val recordButton = Button(context)
    private val confirmButton = Button(context)
    private val closeButton = Button(context)
    private val archiveButton = Button(context)

    private var recorder: MediaRecorder? = null
    private var closeListener: VoiceResultListener? = null
    private var confirmListener: VoiceStateListener? = null
    private var archiveLauncher: ((Intent) -> Unit)? = null
    private var guestInput = false
    private var guestPwMin = 0
    private var recording: File? = null
    private var post: PostInfo? = null
    private var fromArchive = false

    val captchaCodeManager = CaptchaCodeManager(captchaLayout, captchaInput, captchaImage, null, captchaImage)

    /** The recorded voice, null until a recording was stopped. */
    var inputRecord: File? = null
        private set

    var inputText: String? = null
        private set

    val inputType: InputType get() = if (inputRecord != null) InputType.RECORD else InputType.TEXT

    val title: String get() = titleInput.text.toString()

    val nick: String get() = nickInput.text.toString()

    val password: String get() = passwordInput.text.toString()

    /** The guest nick, the password and whether the post's fixed nick is used. */
    val allowGuestInfo: Triple<String?, String?, Boolean>
        get() = Triple(nick.takeIf { guestInput }, password.takeIf { guestInput }, !nickInput.isEnabled)

    init {
        orientation = VERTICAL
        passwordInput.inputType = TextInputType.TYPE_CLASS_TEXT or TextInputType.TYPE_TEXT_VARIATION_PASSWORD
        captchaLayout.addView(captchaImage, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        captchaLayout.addView(captchaInput, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        recordButton.setText(R.string.voice_record)
        confirmButton.setText(R.string.voice_reply_send)
        closeButton.setText(R.string.voice_reply_cancel)
        archiveButton.setText(R.string.archive_voice_select)
        listOf(titleInput, nickInput, passwordInput, captchaLayout, recordButton, archiveButton, confirmButton, closeButton).forEach { addView(it) }
        recordButton.setOnClickListener { if (recorder == null) record() else stopRecording() }
        confirmButton.setOnClickListener { confirm() }
        closeButton.setOnClickListener { close() }
        archiveButton.setOnClickListener { archiveLauncher?.invoke(Intent(context, ArchiveVoiceSelectActivity::class.java)) }
    }

    fun setOnVoiceRecordCloseListener(listener: VoiceResultListener?) {
        closeListener = listener
    }

    fun setOnVoiceRecordConfirmListener(listener: VoiceStateListener?) {
        confirmListener = listener
    }

    fun setOnArchiveOpenLauncher(launcher: ((Intent) -> Unit)?) {
        archiveLauncher = launcher
    }

    fun setEnableGuestInput(enabled: Boolean) {
        guestInput = enabled
        nickInput.visibility = if (enabled) VISIBLE else GONE
        passwordInput.visibility = if (enabled) VISIBLE else GONE
    }

    /** Starts from what the writer's own guest fields hold; a locked nick (the post's fixed nick) stays locked. */
    fun bindGuestInputs(nick: EditText, password: EditText, option: String?) {
        nickInput.text = nick.text
        nickInput.isEnabled = nick.isEnabled
        passwordInput.text = password.text
    }

    fun setGuestPwInputMin(min: Int) {
        guestPwMin = min
    }

    fun setCaptchaCodeInfo(post: PostInfo) {
        this.post = post
        captchaCodeManager.updateHint(post, UserActionType.REPLY)
    }

    fun setInputText(text: String?) {
        inputText = text
        titleInput.setText(text)
    }

    /** Takes the voice the archive keeps under [key] as the recorded one. */
    fun useArchivedVoice(key: String) {
        val path = Realm.getDefaultInstance().use { RealmHelpers.findVoice(it, key)?.readPath() } ?: return
        inputRecord = File(path)
        fromArchive = true
    }

    /** Opens the recorder with nothing recorded yet. */
    fun start() {
        inputRecord = null
        inputText = null
    }

    private fun record() {
        val file = File(context.cacheDir, "voice_reply.m4a")
        recorder = MediaRecorder(context).apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.path)
            prepare()
            start()
        }
        inputRecord = null
        recordButton.setText(R.string.voice_stop)
        recording = file
    }

    private fun stopRecording() {
        recorder?.run {
            try {
                stop()
            } catch (e: RuntimeException) {
                recording = null
            } finally {
                release()
            }
        }
        recorder = null
        inputRecord = recording
        fromArchive = false
        recordButton.setText(R.string.voice_record)
    }

    private fun confirm() {
        if (recorder != null) stopRecording()
        if (inputRecord == null) inputText = titleInput.text.toString()
        // A guest password shorter than the minimum is not sent.
        if (guestInput && password.length < guestPwMin) return
        inputRecord?.takeUnless { fromArchive }?.let { inputRecord = keep(it) }
        confirmListener?.onStateChanged(this, false)
    }

    /** Keeps a copy of [record] among the app's files and in the archive; the copy is then the one sent. */
    private fun keep(record: File): File {
        val key = "voice_${System.currentTimeMillis()}"
        val kept = record.copyTo(File(context.filesDir, "voice/$key.m4a"), overwrite = true)
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.insert(ArchiveVoiceRealm().apply {
                    this.key = key
                    writeGalleryId(post?.galleryId)
                    writeName(post?.galleryName)
                    writePath(kept.path)
                    post?.let { p -> writeUrl(GalleryApi.url(p.galleryId, p.postNumberValue, p.galleryGrade)) }
                })
            }
        }
        fromArchive = true
        return kept
    }

    fun close() {
        recorder?.release()
        recorder = null
        recordButton.setText(R.string.voice_record)
        closeListener?.onResult(this)
    }
}

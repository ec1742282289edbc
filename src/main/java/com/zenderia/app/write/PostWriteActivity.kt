/*
 * Gathers a post on one screen and hands it to PostWriteSessionManager for sending, or keeps it as
 * a draft on leaving. onCreate reads the gallery and any post being modified, gets a session id,
 * fills adapter.items (the single list of rows that every later step changes and then notifies),
 * and subscribes to the manager's state streams. write() registers the current detail with success
 * and failure callbacks, and the callbacks or onSessionState end the screen. The flag written
 * decides whether leave saves a draft and whether onDestroy clears the session. The nested classes
 * wrap suspend steps that lifecycleScope coroutines call in order.
 */
package com.zenderia.app.write

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PostWriteBinding
import app.listener.SwipeDragCallback
import com.zenderia.app.R
import com.zenderia.app.album.AlbumActivity
import com.zenderia.app.album.AlbumLauncher
import com.zenderia.app.album.picker.PickerItem
import com.zenderia.app.head.HeadAdapter
import com.zenderia.app.http.m.UploadPart
import com.zenderia.app.image.edit.ImageEditActivity
import com.zenderia.app.internal.onClick
import com.zenderia.app.model.AiImageStatusResult
import com.zenderia.app.model.DcConIcon
import com.zenderia.app.model.PostModify
import com.zenderia.app.model.WriteDraft
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.realm.PostTemp
import com.zenderia.app.realm.PostWrite
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.response.PostHead
import com.zenderia.app.settings.image.AutoImageData
import com.zenderia.app.settings.image.ImageSettings
import com.zenderia.app.settings.image.ImageSettingsEvent
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.DragStartListener
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.HolderActionListener
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.MediaDirectory
import com.zenderia.app.util.RemoteConfig
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.write.menu.video.VideoInfoData
import com.zenderia.app.write.menu.video.VideoSettingActivity
import com.zenderia.app.write.session.PostVideoEncoderSessionID
import com.zenderia.app.write.session.PostVideoEncodingState
import com.zenderia.app.write.session.PostWriteSession
import com.zenderia.app.write.session.PostWriteSessionDetail
import com.zenderia.app.write.session.PostWriteSessionID
import com.zenderia.app.write.session.PostWriteSessionManager
import com.zenderia.app.write.session.UploadState
import com.zenderia.app.write.temp.PostTempStorage
import java.io.File
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * The write screen: a subject, the post's items (text, images and videos from the album, AI
 * images, link previews, voices) in a list to type into and reorder, and for guests a name and
 * password. Writing hands the post to PostWriteSessionManager, which uploads its videos first;
 * leaving with something written keeps it as a draft that the next visit offers to bring back.
 */
class PostWriteActivity internal constructor() : WriteBaseActivity(), HolderActionListener, DragStartListener
{
    // Set in onCreate; any member that touches the views before that throws.
    lateinit var binding: PostWriteBinding
    // Created in onCreate before any row is added; applyModify, applyAutoImage and the draft steps
    // all write into its items.
    lateinit var adapter: PostWriteAdapter

    /** Image loads of the rows, ended with the screen. */
    val disposables = CompositeSubscription()
    // onDestroy only empties this list.
    val subscriptions = ArrayList<Subscription>()

    // Read by AddAiImageCoroutine to find which of the result's images was chosen; resetAiInput
    // clears it with aiImageUrl.
    var aiImageResult: AiImageStatusResult? = null
    var aiImageUrl: String? = null
    // Set by handleAiImage and cleared when AddAiImageCoroutine has put the image in.
    var pendingAiImage: Intent? = null

    // Taken from the Intent, or else from galleryInfo; it keys the session, the drafts and the
    // auto image.
    private var galleryId: String? = null
    private var galleryInfo: GalleryInfo? = null
    /** The post being modified, as the read screen's Modify fetched it. */
    private var modify: PostModify? = null
    // Null makes write() and videoItem() do nothing.
    private var sessionId: PostWriteSessionID? = null
    // 0 means no draft was loaded; onWritten deletes the draft with this time only when it is not
    // 0.
    private var loadedTempTime = 0L
    // While true, refreshWriteState keeps the submit button off; applyTemp sets it false once the
    // draft is in.
    private var tempLoading = false
    private var tempEnabled = false
    // Submit stays off while this is false, in both refreshWriteState and showProgress.
    private var writeEnabled = true
    // leave saves a draft only when this is true; only refreshWriteState changes it.
    private var changed = false
    // True once the post is sent or kept as a draft. It makes onWritten run once, makes leave just
    // finish, and keeps onDestroy from clearing the session.
    private var written = false
    // videoItem passes its negation to startEncoderUpload.
    private var encodeEnabled = true
    // Index of the row in the image editor, or -1; onEditResult checks it is still within the
    // list, since rows can move while the editor is open.
    private var replacePosition = -1
    private var dcconDetail: DcConIcon? = null
    private val warningTool = WarningVisibilityTool()
    private lateinit var itemTouchHelper: ItemTouchHelper

    // Both launchers are registered while the Activity is constructed, as the Activity Result API
    // requires.
    private val albumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onAlbumResult)
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onEditResult)
    // The video's screen ends the write session when it keeps the post as a draft: the writing ends with it.
    private val videoSettingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Setting written through onTempSaved also keeps onDestroy from clearing a session that is
        // already gone.
        if (PostWriteSessionManager.getSession(sessionId) == null) onTempSaved()
    }

    /** Videos go on uploading in the background when false. */
    val isEncodeEnabled: Boolean get() = encodeEnabled

    fun setEncodeEnabled(enabled: Boolean) {
        encodeEnabled = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters here: an empty text row is added before applyModify, because
        // applyModify writes into items.last() and needs at least one row.
        binding = PostWriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar)

        galleryId = intent.getStringExtra(ExtraKeys.GALLERY_ID)
        galleryInfo = IntentCompat.getParcelableExtra(intent, ExtraKeys.GALLERY_INFO, GalleryInfo::class.java)
        if (galleryId == null) galleryId = galleryInfo?.galleryId
        supportActionBar?.title = galleryInfo?.name ?: galleryId
        modify = GalleryApi.fromJson(intent.getStringExtra(ExtraKeys.MODIFY), PostModify::class.java)
        // A missing post number comes through as -1.
        sessionId = PostWriteSessionManager.getOrCreateSessionId(galleryId, intent.getIntExtra(ExtraKeys.POST_NUMBER, -1))

        adapter = PostWriteAdapter(this, this, ::onItemRemoved, ::showTempNotice)
        adapter.items.add(PostWrite())
        modify?.let(::applyModify)
        binding.imageList.layoutManager = LinearLayoutManager(this)
        binding.imageList.adapter = adapter
        // Dragging is started only by startDrag, which is refused while the adapter is busy.
        itemTouchHelper = ItemTouchHelper(SwipeDragCallback(adapter, false))
        itemTouchHelper.attachToRecyclerView(binding.imageList)

        // Only logged-out writers see the name and password fields, and currentDetail sends them
        // only in that case.
        binding.postWriteGuest.visibility = if (LoginAccount.currentUserId() == null) View.VISIBLE else View.GONE
        (galleryInfo?.postHeads ?: modify?.heads)?.takeIf { it.isNotEmpty() }?.let { heads ->
            binding.postWriteHead.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            // Heads come from the gallery, else from the modified post, which also preselects its
            // head; with no heads the list gets no adapter and currentDetail sends a null head.
            binding.postWriteHead.adapter = HeadAdapter(true, false, heads, modify?.let { PostHead(it.headSelectedId) })
        }
        PostWriteWarningHolder(binding.postWriteWarning).also {
            it.updateVisibility()
            warningTool.bind(it)
        }
        // The server's word to writers, shown until its button is pressed.
        warningTool.warningText = RemoteConfig.getString("post_write_warning")
        // An empty or missing remote text hides the warning.
        binding.postWriteWarning.visibility = if (warningTool.warningText.isNullOrEmpty()) View.GONE else View.VISIBLE
        warningTool.notifyVisibility(true)
        PostWriteGuideManager(binding).updateGuides()

        // Title edits go through enqueueTask, as do text edits, removals, edited images and added
        // files.
        binding.writeTitle.doAfterTextChanged { enqueueTask() }
        binding.postWriteAlbum.onClick { openAlbum() }
        binding.postWriteTemp.onClick { offerTemp(false) }
        binding.postWriteSubmit.onClick { write() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back goes through leave, so it can keep a draft before finishing.
                leave()
            }
        })

        // The stream carries every session's updates; onSessionState drops those for other
        // sessions.
        disposables.add(PostWriteSessionManager.getStateStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSessionState) {})
        // Any video update refreshes the bar; refreshEncoderState itself checks that the state is
        // this session's.
        disposables.add(PostWriteSessionManager.getVideoStateStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ refreshEncoderState() }, {}))

        lifecycleScope.launch {
            // Suspends until ImageSettings answers; a null result adds nothing, and the coroutine
            // ends with the screen.
            loadAutoImage()?.let(::applyAutoImage)
        }
        // Runs after applyModify, so a modified post that already has content is not offered a
        // draft when the screen opens.
        offerTemp(true)
        // Only the launching Intent is handled here; onNewIntent handles later ones.
        handleAiImage(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleAiImage(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        warningTool.unbind()
        disposables.unsubscribe()
        subscriptions.clear()
        // A post that was not sent leaves its session and its videos behind.
        if (!written) PostWriteSessionManager.clearSession(sessionId)
    }

    override fun onTaskReady() {
        // Launched in lifecycleScope, so it is cancelled when the screen is destroyed.
        lifecycleScope.launch { SetWriteStateCoroutine(this@PostWriteActivity)() }
    }

    // --- state the coroutines and rows use

    fun currentSessionId(): PostWriteSessionID? = sessionId

    /** A link ended alone on its line gets a preview row after its text. */
    fun onTextChanged(holder: WriteAttachHolder, item: PostWrite) {
        enqueueTask()
        val url = LINK_LINE.find(item.content.orEmpty())?.groupValues?.get(1) ?: return
        val position = holder.bindingAdapterPosition
        // Skips rows that are no longer bound (position -1), and links that already have their
        // preview right below, so typing more does not add it twice.
        if (position < 0 || adapter.items.getOrNull(position + 1)?.linkUrl == url) return
        // The insert is posted to run after the current event, at the position read now.
        binding.imageList.post {
            adapter.items.add(position + 1, PostWrite().apply {
                type = PostWrite.TYPE_LINK_PREVIEW
                linkUrl = url
            })
            adapter.notifyItemInserted(position + 1)
        }
    }

    fun galleryIdOrEmpty(): String = galleryId.orEmpty()

    /** The write session's detail, brought up to the post as it stands. */
    fun getSessionDetail(): PostWriteSessionDetail? = PostWriteSessionManager.getSession(sessionId)?.apply { settings = currentDetail() }?.settings

    /** The focused text row, or -1 when none has the focus. */
    fun getCurrentPosition(): Int = WriteUtils.findFocusedItemPosition(binding.imageList).let { if (it > 0) it - 1 else -1 }

    fun setTempLoading(loading: Boolean) {
        tempLoading = loading
    }

    fun setTempEnabled(enabled: Boolean) {
        tempEnabled = enabled
    }

    fun setWriteEnabled(enabled: Boolean) {
        writeEnabled = enabled
    }

    /** [changed] marks that the post differs from its last draft; the buttons follow the flags. */
    fun refreshWriteState(changed: Boolean) {
        this.changed = changed
        // offerTemp calls this with the current changed, just to bring the buttons up to date.
        binding.postWriteSubmit.isEnabled = writeEnabled && !tempLoading
        binding.postWriteTemp.isEnabled = tempEnabled
    }

    fun refreshEncoderState() {
        val state = PostWriteSessionManager.getVideoState()
        // Another session's state, or one with no phases, resets the bar to its bare form.
        if (!state.matchesSessionId(sessionId) || state.hasNoPhases) {
            binding.postWriteEncoderState.setVideoEncoderState(sessionId)
            return
        }
        // With phases still left the title says encoding, otherwise complete; the phase index and
        // count fill the format, for example 2 and 5.
        val title = getString(if (state.hasRemainingPhases) R.string.vest_menu_title_encoding else R.string.vest_menu_title_complete)
        binding.postWriteEncoderState.setVideoEncoderState(sessionId, title, null,
            getString(R.string.format_dot_separated_args, state.currentPhaseIndex, state.phaseCount))
    }

    fun showProgress(show: Boolean, cancelable: Boolean = false, message: String? = null) {
        binding.postWriteProgress.visibility = if (show) View.VISIBLE else View.GONE
        binding.postWriteProgressText.text = message
        // While the progress shows, submit is off whatever the flags are.
        binding.postWriteSubmit.isEnabled = !show && writeEnabled
    }

    fun clearFocus() {
        currentFocus?.clearFocus()
        KeyboardUtil.hideKeyboard(this)
    }

    fun closePanels() {
        binding.postWriteAiEasyWrap.visibility = View.GONE
        dcconDetail = null
    }

    fun resetAiInput() {
        aiImageResult = null
        aiImageUrl = null
    }

    /** Shows or hides a dccon's detail; gives whether it is shown now. */
    fun toggleDcconDetail(show: Boolean, item: DcConIcon): Boolean {
        // DcconDetailToggleCoroutine passes the negation of what it last stored and keeps the
        // return, so every tap flips the detail.
        dcconDetail = if (show) item else null
        binding.postWriteNotice.text = dcconDetail?.title
        binding.postWriteNotice.visibility = if (show) View.VISIBLE else View.GONE
        return show
    }

    fun onWarningButtonClick() {
        warningTool.notifyVisibility(false)
        binding.postWriteWarning.visibility = View.GONE
    }

    fun onTempSaved() {
        // Set before finish so that onDestroy keeps the session.
        written = true
        finish()
    }

    fun removeImageAt(position: Int) {
        adapter.removeItem(position)
    }

    /** Opens the image at [position] in the image editor; the edited copy takes its place. */
    fun editImageAt(position: Int) {
        // Rows without a local file, such as remote images, are not opened.
        val path = adapter.items.getOrNull(position)?.filePath ?: return
        replacePosition = position
        editLauncher.launch(ImageEditActivity.createIntent(this, path))
    }

    /** Drops the row of the video [encoderId] (its encoder goes with it) and puts the post as it stands into the session. */
    fun removeVideo(encoderId: PostVideoEncoderSessionID) {
        // The row is found by matching the encoder id stored in its video JSON; getSessionDetail
        // then pushes the shortened post into the session.
        adapter.removeItem(adapter.items.indexOfFirst { PostWrite.isVideo(it) && GalleryApi.fromJson(it.videoJson, VideoInfoData::class.java)?.localId == encoderId })
        getSessionDetail()
    }

    override fun onRemoveRequest(holder: RecyclerView.ViewHolder) {
        // Only a positive answer removes; the position is read when the user confirms, not when
        // the request came.
        DialogFactory.create(this)
            .content { it.message(R.string.attachment_delete_confirm) }
            .positive(android.R.string.ok)
            .negative(android.R.string.cancel)
            .show()
            .filter { it }
            .subscribe({ adapter.removeItem(holder.bindingAdapterPosition) }, {})
    }

    override fun startDrag(holder: RecyclerView.ViewHolder) {
        // The adapter is busy while picked files are being added.
        if (!adapter.isBusy) itemTouchHelper.startDrag(holder)
    }

    private fun onItemRemoved(item: PostWrite) {
        // A removed video also takes its encoder out of the session.
        if (PostWrite.isVideo(item)) {
            PostWriteSessionManager.removeVideo(sessionId, GalleryApi.fromJson(item.videoJson, VideoInfoData::class.java)?.localId)
        }
        // The list is never left empty: an empty text row takes index 0.
        if (adapter.items.isEmpty()) adapter.insertText(0)
        enqueueTask()
    }

    private fun showTempNotice() {
        val view = binding.postWriteNotice
        view.setText(R.string.post_write_temp_loaded)
        view.alpha = 0f
        view.visibility = View.VISIBLE
        // Fades in over 300 ms; FadeOutStartListener then waits 2 s, fades out over 800 ms and
        // hides the view.
        view.animate().alpha(1f).setDuration(300L).setListener(FadeOutStartListener(view))
    }

    // --- album: images and videos

    private fun openAlbum() {
        AlbumLauncher.fromActivity(this).setMaxSelection(50).start(albumLauncher)
    }

    private fun onAlbumResult(result: ActivityResult) {
        val picked = result.data?.let { IntentCompat.getParcelableArrayListExtra(it, AlbumActivity.EXTRA_PICKER_ITEMS, PickerItem::class.java) }
        // A cancelled pick, or one with no items, changes nothing.
        if (result.resultCode != Activity.RESULT_OK || picked.isNullOrEmpty()) return
        addImages(picked)
    }

    private fun onEditResult(result: ActivityResult) {
        val path = result.data?.getStringExtra(ImageEditActivity.EXTRA_PATH)
        if (result.resultCode != Activity.RESULT_OK || path == null || replacePosition !in adapter.items.indices) return
        adapter.items[replacePosition].filePath = path
        // The cached info described the old file, so it is dropped for the row whose file changed.
        adapter.imageInfoCache.remove(adapter.items[replacePosition])
        adapter.notifyItemChanged(replacePosition)
        enqueueTask()
    }

    /** Puts the picked files after the focused text (or at the end), each followed by text. */
    fun addImages(picked: List<PickerItem>) {
        // Busy blocks dragging until AddImagesRefreshCoroutine clears it;
        // AddImagesCompleteCoroutine shows the progress first.
        adapter.setBusy(true)
        lifecycleScope.launch {
            AddImagesJob.AddImagesCompleteCoroutine(this@PostWriteActivity)()
            // Files go in starting at the index the finder gives, or at the end when nothing has
            // focus.
            var position = WriteUtils.findFocusedItemPosition(binding.imageList).takeIf { it >= 0 } ?: adapter.items.size
            for (pick in picked) {
                // A video for which no item can be made is skipped.
                val item = if (pick.isVideo) videoItem(pick.pathString) ?: continue else PostWrite().apply {
                    type = PostWrite.TYPE_IMAGE
                    filePath = pick.pathString
                }
                adapter.items.add(position++, item)
            }
            // Makes sure a text row follows the last picked file: one is added unless a text row
            // is already there.
            if (position >= adapter.items.size || !PostWrite.isText(adapter.items[position])) adapter.items.add(position, PostWrite())
            adapter.notifyDataSetChanged()
            AddImagesRefreshCoroutine(true, this@PostWriteActivity)()
            enqueueTask()
            // A picked video opens its settings (tags, and how its encoding goes).
            adapter.items.firstOrNull { item -> PostWrite.isVideo(item) && picked.any { item.videoJson?.contains(it.pathString) == true } }
                ?.let { GalleryApi.fromJson(it.videoJson, VideoInfoData::class.java)?.localId }
                ?.let { openVideoSetting(it) }
        }
    }

    private fun openVideoSetting(encoderId: PostVideoEncoderSessionID) {
        // Pushes the current post into the session first, because the video screen is given only
        // the session and encoder ids.
        getSessionDetail()
        videoSettingLauncher.launch(Intent(this, VideoSettingActivity::class.java)
            .putExtra(ExtraKeys.WRITE_SESSION_ID, sessionId)
            .putExtra(ExtraKeys.WRITE_ENCODE_SESSION_ID, encoderId))
    }

    /** A video item whose encoder starts now, or waits in the queue while other posts send videos. */
    private fun videoItem(path: String): PostWrite? {
        val id = sessionId ?: return null
        val session = PostWriteSessionManager.getSession(id) ?: return null
        // If other posts are sending, the encoder is only queued; otherwise it is registered and
        // its upload starts at once.
        val encoderId = if (PostWriteSessionManager.hasOtherActiveSessions(id)) {
            session.createEncoderInfo(id, path, galleryIdOrEmpty()).also { PostWriteSessionManager.queueVideoEncoder(id, it) }.encoderSessionId
        } else {
            session.registerEncoder(id, path, galleryIdOrEmpty(), false)
                .also { PostWriteSessionManager.startEncoderUpload(id, it, !isEncodeEnabled) }
        }
        refreshEncoderState()
        return PostWrite().apply {
            type = PostWrite.TYPE_VIDEO
            // The row keeps the download default, the path and the encoder id as JSON; removeVideo
            // and onItemRemoved read the id back from it.
            videoJson = GalleryApi.toJson(VideoInfoData(AppSettings.isAllowDownloadByDefault(), path, encoderId))
        }
    }

    // --- drafts

    /**
     * Offers the gallery's newest draft; [onOpen] offers it only when the screen opens on a post
     * that is still empty.
     */
    private fun offerTemp(onOpen: Boolean) {
        // Without a realm there is no draft to offer, and the draft button keeps its state.
        val realm = realm ?: return
        val temp = PostTempStorage.latest(realm, galleryId)
        setTempEnabled(temp != null)
        refreshWriteState(changed)
        // From the button the draft is always offered; when the screen opens, only if nothing is
        // written yet.
        if (temp == null || (onOpen && hasContent())) return
        DialogFactory.create(this)
            .content { it.message(R.string.post_write_temp_load) }
            .positive(android.R.string.ok)
            .negative(android.R.string.cancel)
            .show()
            .filter { it }
            .subscribe({ applyTemp(realm.copyFromRealm(temp)) }, {})
    }

    private fun applyTemp(temp: PostTemp) {
        // The steps run in order: the rows and image urls are emptied, the draft is applied and
        // loaded, the list is given at least one row, and the draft's time is kept so that sending
        // deletes it.
        lifecycleScope.launch {
            ShowProgressAction(this@PostWriteActivity)()
            adapter.items.clear()
            adapter.getImageUrls().clear()
            ApplyTempPostsCoroutine(true, this@PostWriteActivity, temp, null)()
            LoadTempPostsCoroutine(this@PostWriteActivity, temp)()
            if (adapter.items.isEmpty()) adapter.items.add(PostWrite())
            loadedTempTime = temp.time
            setTempLoading(false)
            CopyTempStateCoroutine(this@PostWriteActivity)()
            HideProgressAction(this@PostWriteActivity)()
        }
    }

    // A blank title with only empty text rows counts as empty; any image, video or other non-text
    // row counts as content.
    private fun hasContent(): Boolean = !binding.writeTitle.text.isNullOrBlank() ||
        adapter.items.any { !PostWrite.isText(it) || !it.content.isNullOrBlank() }

    /** Leaving keeps what was written as a draft. */
    private fun leave() {
        clearFocus()
        val imagePath = MediaDirectory.IMAGE.path()
        // No draft is saved when the post is sent, unchanged or empty, or when there is no image
        // directory.
        if (written || !changed || !hasContent() || imagePath == null) {
            finish()
            return
        }
        val title = binding.writeTitle.text?.toString()
        // The rows are copied into a list first. Files are copied to the draft on the io thread
        // and the draft is saved on the main thread; if copying fails, an error shows and the
        // screen stays.
        disposables.add(PostTempStorage.copyToTemp(this, imagePath, adapter.items.toList(), 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                realm?.let { PostTempStorage.save(it, galleryId, title, items) }
                ToastUtils.showToast(this, R.string.saved_message_draft_and_cancel)
                finish()
            }, { DialogFactory.create(this).showError(it) }))
    }

    // --- writing

    private fun write() {
        val id = sessionId ?: return
        clearFocus()
        // Fetched before registerSession; if there was no session, the pending step below is
        // skipped.
        val session = PostWriteSessionManager.getSession(id)
        // Success finishes with the draft's selected index, which for a modified post is its
        // number; failure shows the error.
        PostWriteSessionManager.registerSession(id, currentDetail(), { onWritten(it.args.getSelectedIndex()) }) { onWriteFailed(it) }
        // Videos still on their way: the post is sent once they are up, and its callbacks answer then.
        if (session?.hasPendingEncoders() == true) session.pendingFlag = true
        showProgress(true)
        PostWriteSessionManager.finishSession(id)
    }

    /** The post as it stands: its items, its subject and the draft to send, with the session's videos. */
    private fun currentDetail(): PostWriteSessionDetail {
        val userId = LoginAccount.currentUserId()
        // The parts give the body text, the original files, image sizes, AI images and video
        // tokens.
        val parts = WriteUtils.buildWriteParts(null, adapter.items, 0)
        val draft = WriteDraft().apply {
            setGalleryName(this@PostWriteActivity.galleryId)
            setTitle(binding.writeTitle.text?.toString()?.trim())
            setBody(parts.contents.joinToString("\n"))
            if (userId == null) {
                setAuthor(binding.postWriteGuestName.text?.toString())
                setPassword(binding.postWriteGuestPassword.text?.toString())
            }
            setHead((binding.postWriteHead.adapter as? HeadAdapter)?.getSelectedHead())
            setAttachments(parts.originFiles)
            // One upload part for each original file, named upload0, upload1 and so on in list
            // order.
            setUploadParts(parts.originFiles.mapIndexed { index, file -> UploadPart("upload$index", file) }.toTypedArray())
            setRangeMap(parts.imageSizeMap)
            setUploads(parts.aiImageItems)
            // Empty tokens are dropped, and no tags are sent when none remain: ["a","","b"] gives
            // ["a","b"], ["",""] gives null.
            setTags(parts.movieTokens.filter { it.isNotEmpty() }.toTypedArray().takeIf { it.isNotEmpty() })
            modify?.let { setSelectedIndex(it.postNo.toInt()) }
        }
        return PostWriteSessionDetail(
            userId = userId,
            isAnonymous = userId == null,
            loadedTempItemPrimaryTime = loadedTempTime,
            galleryInfo = galleryInfo,
            modifyInfo = modify,
            writeItems = adapter.items.toList(),
            args = draft,
        ).apply { PostWriteSessionManager.getSession(sessionId)?.settings?.let { videoInfoMap = it.videoInfoMap; videoMemos = it.videoMemos } }
    }

    private fun onSessionState(session: PostWriteSession) {
        // A session marked pending reports only through the callbacks given to registerSession.
        if (session.writeSessionId != sessionId || session.pendingFlag == true) return
        when (val state = session.state) {
            is PostVideoEncodingState.Cancelled -> onWritten(session.settings.args.getSelectedIndex())
            is PostVideoEncodingState.Failed -> onWriteFailed(state.error)
            is PostVideoEncodingState.VideoUploadFailed -> showVideoFailure(state.type)
            else -> {}
        }
    }

    private fun onWritten(postNumber: Int) {
        // Both the registered callback and a Cancelled state can arrive; only the first finishes
        // the screen.
        if (written) return
        written = true
        // Deletes only the draft this screen loaded.
        realm?.let { realm -> if (loadedTempTime != 0L) PostTempStorage.delete(realm, loadedTempTime) }
        setResult(Activity.RESULT_OK, Intent().putExtra(ExtraKeys.GALLERY_ID, galleryId).putExtra(ExtraKeys.POST_NUMBER, postNumber))
        finish()
    }

    private fun onWriteFailed(error: Throwable) {
        showProgress(false)
        DialogFactory.create(this).showError(error)
    }

    private fun showVideoFailure(type: Int) {
        showProgress(false)
        // A dialog already showing is not stacked with a second one.
        if (supportFragmentManager.findFragmentByTag(VIDEO_FAIL_TAG) != null) return
        // The failed video's encoder is named, so that removing it drops its row; its retry encodes again, as on the video's screen.
        val session = PostWriteSessionManager.getSession(sessionId)
        // The first encoder in a compress, completion or network failure phase, or null when none
        // is.
        val failed = session?.encoderIds?.firstOrNull { session.getEncoder(it)?.phase.let { p -> p is UploadState.CompressFailure || p is UploadState.CompletedFailure || p is UploadState.NetworkFailure } }
        PostWriteVideoFailDialogFragment().apply {
            arguments = bundleOf(
                ExtraKeys.WRITE_SESSION_ID to sessionId,
                ExtraKeys.WRITE_ENCODE_SESSION_ID to failed,
                PostWriteVideoFailDialogFragment.EXTRA_FAILED_MESSAGE to type,
                PostWriteVideoFailDialogFragment.EXTRA_FAILED_IS_RETRY_VIDEO_ENCODING to true,
            )
        }.show(supportFragmentManager, VIDEO_FAIL_TAG)
    }

    // --- images that come with the post

    private suspend fun loadAutoImage(): AutoImageData? = suspendCancellableCoroutine { cont ->
        ImageSettings.load(ImageSettingsCallback(galleryIdOrEmpty(), cont))
    }

    /** Puts the writer's image for this gallery at the end of the post. */
    fun applyAutoImage(data: AutoImageData) {
        // A random pick from randomImages comes first, then imageUrl, and without either nothing
        // is added.
        val url = data.randomImages.randomOrNull() ?: data.imageUrl ?: return
        // Skipped when a row's content already holds the url, for example from a draft or a
        // modified post.
        if (adapter.items.any { it.content?.contains(url) == true }) return
        adapter.items.add(imageItem(url))
        adapter.notifyItemInserted(adapter.items.size - 1)
    }

    private fun imageItem(url: String) = PostWrite().apply {
        type = PostWrite.TYPE_IMAGE
        // The row keeps an img tag as its content and the url as its path.
        content = "<img src=\"$url\">"
        path = url
        // An image from the device is uploaded and placed at its mark, as album images are.
        if (url.startsWith("file:")) filePath = Uri.parse(url).path
    }

    /** The post being modified fills the writer: its subject, the password it was opened with, and its body's text and images as rows. */
    private fun applyModify(modify: PostModify) {
        // The password comes from the Intent, not from the modified post.
        binding.writeTitle.setText(modify.subject)
        binding.postWriteGuestPassword.setText(intent.getStringExtra(ExtraKeys.MODIFY_PW))
        val memo = modify.memo.orEmpty()
        var end = 0
        // Text before each tag goes into the current last text row, then an image row and a new
        // text row follow. "hi\n<img src=\"/x.png\">\nbye" gives text "hi", an image at baseUrl
        // plus "/x.png", and text "bye".
        for (tag in IMAGE_TAG.findAll(memo)) {
            adapter.items.last().content = memo.substring(end, tag.range.first).trim('\n')
            val url = tag.groupValues[1]
            adapter.items.add(imageItem(if (url.startsWith("/")) GalleryApi.baseUrl + url else url))
            adapter.items.add(PostWrite())
            end = tag.range.last + 1
        }
        // The rest after the last tag, with newlines trimmed from both ends, fills the final text
        // row.
        adapter.items.last().content = memo.substring(end).trim('\n')
    }

    /** An AI image made on its own screen comes back in the Intent. */
    private fun handleAiImage(intent: Intent?) {
        if (intent?.hasExtra("EXTRA_AI_IMAGE_RESULT_DATA") != true) return
        pendingAiImage = intent
        // Started on Default; HandleAiImageIntentCoroutine switches to Main before touching the
        // list.
        lifecycleScope.launch(Dispatchers.Default) { HandleAiImageIntentCoroutine(intent, this@PostWriteActivity, false)() }
    }

    companion object {
        private const val VIDEO_FAIL_TAG = "post_write_video_fail"
        /**
         * The link must start the text or a line and be followed by a closing newline at the very
         * end; group 1 is the url.
         */
        private val LINK_LINE = Regex("(?:^|\n)(https?://\\S+)\n$")
        /**
         * src must follow whitespace and be quoted in single or double quotes, with any case: <IMG
         * class="a" src='u.png'> gives u.png, while an unquoted src is not matched.
         */
        private val IMAGE_TAG = Regex("<img[^>]*\\ssrc=[\"']([^\"']+)[\"'][^>]*>", RegexOption.IGNORE_CASE)
    }

    internal class ShowProgressAction(private val activity: PostWriteActivity){
        suspend operator fun invoke()
        {
            // Called first in applyTemp, with the message for clearing the content.
            activity.showProgress(true, false, activity.getString(R.string.post_write_progress_clear_content))
        }
    }

    internal class HideProgressAction(private val activity: PostWriteActivity){
        suspend operator fun invoke()
        {
            activity.showProgress(false)
        }
    }

    internal class AddAiImageCoroutine(private val activity: PostWriteActivity,
                                       private val data: String,
                                       private val resample: String,
                                       private val isEasy: Boolean)
    {
        suspend operator fun invoke()
        {
            // The AI image goes in at the finder's index, through getCurrentPosition plus one, or
            // at the end when nothing has focus.
            val items = activity.adapter.getItems()
            var position: Int = activity.getCurrentPosition()
            if (position >= 0) {
                ++position
            } else {
                position = items.size
            }

            val item: PostWrite = PostWrite.copy(data, false, null, resample, false, isEasy)
            items.add(position, item)
            // Clears busy in case an earlier step set it, then refreshes and scrolls to the new
            // row.
            activity.adapter.setBusy(false)
            activity.adapter.notifyItemInserted(position)
            activity.adapter.refresh()
            activity.binding.imageList.scrollToPosition(position)
            // Only the easy panel's flow closes the panel, clears its input and remembers the
            // chosen image.
            if (isEasy) {
                activity.binding.postWriteAiEasyWrap.visibility = View.GONE
                activity.resetAiInput()
                activity.binding.postWriteAiInput.text?.clear()

                // Remember which of the result's images was picked
                val result: AiImageStatusResult? = activity.aiImageResult
                if (result != null && result.images != null) {
                    // A url not found in the result's images gives -1, and the setting then stays
                    // as it was.
                    val index: Int = result.images.indexOf(activity.aiImageUrl)
                    if (index >= 0) {
                        AppSettings.instance.selectedAiIndex = index
                    }
                }
            }

            activity.pendingAiImage = null
        }
    }

    internal class HandleAiImageIntentCoroutine(private val intent: Intent, private val activity: PostWriteActivity, private val isEasy: Boolean){
        suspend operator fun invoke()
        {
            // A missing extra becomes an empty string.
            val data: String = intent.getStringExtra("EXTRA_AI_IMAGE_RESULT_DATA") ?:""
            val resample: String = intent.getStringExtra("EXTRA_AI_IMAGE_RESAMPLE_IMAGE") ?: ""
            // Switches to Main, since the add touches the adapter and the views.
            withContext(Dispatchers.Main) {
                AddAiImageCoroutine(activity, data, resample, isEasy).invoke()
            }
        }
    }

    internal class DcconDetailToggleCoroutine(private val detail: Ref.BooleanRef, private val activity: PostWriteActivity, private val item: DcConIcon){
        suspend operator fun invoke(view: View){
            // The BooleanRef holds the shown state between calls, so each call flips it.
            detail.element = activity.toggleDcconDetail(!detail.element, item)
        }
    }

    internal class AddImagesJob {
        /**
         * Shows the progress before files are added; AddImagesRefreshCoroutine hides it again.
         */
        internal class AddImagesCompleteCoroutine(private val activity: PostWriteActivity ){
            suspend operator fun invoke(){
                activity.showProgress(true)
            }
        }
    }

    // Resumes the waiting loadAutoImage once per event with this gallery's auto image, or null.
    internal class ImageSettingsCallback(private val key: String, private val cont: CancellableContinuation<AutoImageData?>) :
        (ImageSettingsEvent) -> Unit {

        override fun invoke(event: ImageSettingsEvent) {
            when (event) {
                is ImageSettingsEvent.Loaded -> {
                    val settings: ImageSettings = event.settings
                    val data: AutoImageData? = settings.images[key]
                    // A custom entry without tags and name falls back to the default data
                    val resolved: AutoImageData? = if (data == null) {
                        settings.defaultData
                    } else if (data.isCustom) {
                        if (data.tags.isEmpty() && data.name.length <= 0) {
                            settings.defaultData
                        } else {
                            data
                        }
                    } else {
                        null
                    }
                    cont.resume(resolved)
                }
                is ImageSettingsEvent.Failed -> {
                    cont.resume(null)
                }
            }
        }
    }

    internal class ImageLoadErrorCallback(private val cont: CancellableContinuation<AutoImageData?>): Action1<Throwable> {
        /**
         * Resumes with null, so a coroutine waiting on it goes on without an image.
         */
        override fun call(e: Throwable) {
            cont.resume(null)
        }
    }

    // Lets a Kotlin function serve where Rx expects an Action1.
    internal class FunctionActionAdapter(private val function: (Any?) -> Unit) : Action1<Any?> {
        override fun call(arg: Any?) {
            function(arg)
        }
    }

    internal class AddImagesRefreshCoroutine(private val refresh: Boolean, private val activity: PostWriteActivity){
        suspend operator fun invoke()
        {
            // With refresh true, clears the busy flag that addImages set before hiding the
            // progress.
            if(refresh) activity.adapter.setBusy(false)
            activity.showProgress(false)
        }
    }

    class FadeOutStartListener(private val view: TextView): AnimatorListenerAdapter(){

        override fun onAnimationEnd(animation: Animator) {
            // Starts the fade-out 2 s after the fade-in ends and lasting 800 ms;
            // FadeOutEndListener hides the view after it.
            view.animate().setStartDelay(2000L).setListener(FadeOutEndListener(view)).alpha(0.0f).setDuration(800L)
        }

        class FadeOutEndListener(val view: TextView): AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
            }
        }
    }
}

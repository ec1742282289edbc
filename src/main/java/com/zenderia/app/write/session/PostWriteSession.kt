/*
 * Runs the video part of writing a post: each added video gets an encoder that encodes it, waits
 * for connectivity, uploads it to the gallery and reports each step as a phase. PostWriteSession
 * keeps the latest phase snapshot per video in a concurrent map. Each PostVideoEncoder pushes its
 * phases into its own BehaviorSubject and, through PostWriteSessionManager, into the map of the
 * session found under its info's session id. observeVideoInfos combines those phase streams and
 * resolves once every video has succeeded or is in modify mode, or fails on the first failure
 * phase. Cancelling, removing or restarting an encoder also asks the manager to cancel the
 * session's tasks.
 */
package com.zenderia.app.write.session

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.transformer.ExportException
import com.zenderia.app.Application
import com.zenderia.app.R
import com.zenderia.app.album.AlbumFileCleaner
import com.zenderia.app.http.ApiException
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.FileUris
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.write.menu.video.VideoInfoData
import com.zenderia.app.write.session.PostVideoEncodingState.EncodingException
import com.zenderia.app.write.session.PostVideoEncodingState.ErrorType
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Single
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

class PostWriteSession(
    id: PostWriteSessionID = PostWriteSessionID(),
) {
    var writeSessionId: PostWriteSessionID = id

    var state: PostVideoEncodingState? = PostVideoEncodingState.Idle

    /**
     * Read by collectVideoInfos, where an entry here for a finished video wins over that video's
     * upload result.
     */
    var settings: PostWriteSessionDetail = PostWriteSessionDetail()

    var settingsCallback: (PostWriteSessionDetail) -> Unit = {}

    var errorCallback: (Throwable) -> Unit = {}

    var status: PostVideoEncodingOverallState = PostVideoEncodingOverallState()

    var pendingFlag: Boolean? = null

    /**
     * Holds the latest phase snapshot per video. Written by the register and cancel methods here
     * and by each encoder's setPhase, which looks its session up through PostWriteSessionManager
     * by the info's session id. Encoder progress therefore lands here only when the manager
     * returns this object for that id.
     */
    private val encoders = ConcurrentHashMap<PostVideoEncoderSessionID, PostVideoEncoderSession>()

    /**
     * Live key view of the concurrent map, so it reflects later additions and removals.
     */
    val encoderIds: Set<PostVideoEncoderSessionID> get() = encoders.keys

    /** The encoder that finishSession starts uploading again, set by a restart. */
    private var encodedFile: PostVideoEncoderSessionID? = null

    fun getEncodedFile(): PostVideoEncoderSessionID? = encodedFile

    fun setEncoderSessionId(id: PostVideoEncoderSessionID?) {
        encodedFile = id
    }

    /** True while a video of this post is still being encoded or uploaded. */
    fun isModify(): Boolean = hasPendingEncoders()

    /**
     * Input of one encoder. encodedFile is filled once encoding succeeds, so an encoder rebuilt
     * from this info uploads that file instead of encoding again. isModify makes the encoder sit
     * idle in Modifying.
     */
    data class PostVideoEncoderInfo(
        val sessionId: PostWriteSessionID,
        val encoderSessionId: PostVideoEncoderSessionID,
        val isModify: Boolean,
        val encodedFile: File? = null,
    )

    /**
     * Drives one video through encoding and upload as soon as it is built, unless its info is in
     * modify mode. Every step is reported through setPhase, observePhases replays the latest phase
     * to new subscribers, and cancel stops both the work and all later phase updates.
     */
    class PostVideoEncoder(info: PostVideoEncoderInfo) {

        var info: PostVideoEncoderInfo = info

        private var subscription: Subscription? = null

        var cancelled: Boolean = false

        // Seeded with Pending(0) so subscribers always get a value; init replaces it right away
        // with Modifying(0) or OptimizeProgress(0). It is declared before init so it already
        // exists when init calls setPhase.
        private val phaseSubject = BehaviorSubject.create(
            PostVideoEncoderSession(
                info.encoderSessionId,
                UploadState.Pending(0),
                this@PostVideoEncoder
            )
        )

        init {
            if (info.isModify) {
                setPhase(UploadState.Modifying(0))
            } else {
                startEncoding()
            }
        }

        @OptIn(UnstableApi::class)
        private fun startEncoding() {
            val context = Application.context()
            setPhase(UploadState.OptimizeProgress(0))

            subscription?.unsubscribe()
            // The chain runs output file (existing or freshly encoded on the io scheduler), then
            // upload, then CompletedSuccess; any error along the chain ends in handleEncodeError.
            subscription = getOutputFile(context)
                .flatMap { file -> uploadEncodedFile(file) }
                .subscribe(
                    { videoInfo -> onVideoInfoReady(videoInfo) },
                    { error -> handleEncodeError(context, error) },
                )
        }

        // An info that already carries an encoded file skips encoding. Otherwise encodeVideo gets
        // 50L * 1024 * 1024 = 52,428,800 as its size argument, and its progress becomes
        // OptimizeProgress phases.
        private fun getOutputFile(context: Context): Observable<File> {
            val preEncodedFile = info.encodedFile
            return if (preEncodedFile != null) {
                Observable.just(preEncodedFile)
            } else {
                AlbumFileCleaner
                    .encodeVideo(context, info.encoderSessionId.path, 50L * 1024 * 1024) { percent ->
                        reportProgress(percent.toInt())
                    }
                    .subscribeOn(Schedulers.io())
                    .map { file ->
                        updateInfoFile(file)
                    }
            }
        }

        private fun reportProgress(percent: Int) {
            val newPhase = UploadState.OptimizeProgress(percent)
            setPhase(newPhase)
        }

        // Keeps the encoded file in info so an encoder rebuilt from it can reuse the file.
        private fun updateInfoFile(file: File): File {
            info = info.copy(encodedFile = file)
            return file
        }

        // Notifies the manager for the whole session before marking this video done.
        private fun onVideoInfoReady(data: VideoInfoData) {
            PostWriteSessionManager.reportProgress(info.sessionId)
            setPhase(UploadState.CompletedSuccess(data))
        }

        // Maps each failure to a phase that collectVideoInfos later turns back into an error.
        // EncodingException goes by its type; ApiException, which comes from a rejected upload
        // result, goes to CompletedFailure, as do unknown errors. A Media3 ExportException becomes
        // CompressFailure with a message picked by error code.
        private fun handleEncodeError(context: Context, e: Throwable) {
            when (e) {
                is EncodingException -> {
                    when (e.type) {
                        PostVideoEncodingState.ErrorType.NETWORK_FAILED -> {
                            setPhase(UploadState.NetworkFailure(e))
                        }

                        PostVideoEncodingState.ErrorType.COMPRESS_FAILED -> {
                            setPhase(UploadState.CompressFailure(e))
                        }

                        else -> {
                            setPhase(UploadState.CompletedFailure(e))
                        }
                    }
                }
                is ApiException -> {
                    setPhase(UploadState.CompletedFailure(e))
                }
                is ExportException -> {
                    // Media3 export error codes mapped to a user-facing message
                    val encodingException = EncodingException(
                    when (e.errorCode) {
                        // For example, errorCode 2003 matches none of the single values but falls
                        // in 2000..2008, so the message is write_error_content; any code not
                        // listed gets write_error_unknown.
                        1000 -> context.getString(R.string.write_error_server)
                        1001, 5001, 6001 -> context.getString(R.string.write_error_upload)
                        7001, 7002 -> context.getString(R.string.write_error_server)
                        in 2000..2008 -> context.getString(R.string.write_error_content)
                        3001, 3002, 4001, 4002 -> context.getString(R.string.write_error_upload)
                        3003, 4003 -> context.getString(R.string.write_error_video)
                        else -> context.getString(R.string.write_error_unknown)

                    }, ErrorType.COMPRESS_FAILED)
                    setPhase(UploadState.CompressFailure(encodingException))
                } else -> {
                    setPhase(UploadState.CompletedFailure(e))
                }
            }
        }

        private fun setPhase(phase: UploadState) {
            // Updates are dropped once the encoder is cancelled or while a subscription exists and
            // is unsubscribed. During init the subscription is still null, so the first phases go
            // through.
            if (cancelled || subscription?.isUnsubscribed == true) return

            // Only the phase changes; the id and encoder stay as in the seed snapshot.
            val currentSession = phaseSubject.value
            val newSession = currentSession.copy(phase = phase)

            phaseSubject.onNext(newSession)
            // Mirrors the snapshot into the owning session's map so completedCount and
            // hasPendingEncoders see it; nothing is written when the manager has no such session.
            PostWriteSessionManager.getSession(info.sessionId)
                ?.encoders
                ?.put(info.encoderSessionId, newSession)
        }

        // Registers the video's info with the manager before uploading. It uses the entry stored
        // in the session's settings when there is one, otherwise a new one pointing at the
        // original and encoded paths. After the upload, the result is written back to the manager
        // whether or not the server accepted it.
        private fun uploadEncodedFile(file: File): Observable<VideoInfoData> {
            val scope = info.sessionId
            val encSessionId = info.encoderSessionId
            val filePath = file.path
            val fileSize = file.length()
            val videoInfo = PostWriteSessionManager
                .getSession(scope)?.settings?.videoInfoMap?.get(encSessionId)
                ?: VideoInfoData().copy(
                    localId = encSessionId,
                    path = encSessionId.path,
                    outputPath = filePath,
                    duration = AppSettings.videoDurationEnabled()
                )

            PostWriteSessionManager.setEncoderInfo(scope, encSessionId, videoInfo)

            // Goes ahead at once when connected. Otherwise it waits for the first connected state
            // and, after one minute or any error of the state stream, goes ahead anyway, so the
            // upload is held back at most that long.
            val waitForConnection: Observable<Boolean> =
                if (ConnectivityMonitor.isActive || ConnectivityMonitor.isConnected()) {
                    Observable.just(true)
                } else {
                    ConnectivityMonitor.getStateObservable()
                        .filter { it }
                        .take(1)
                        .timeout(1, TimeUnit.MINUTES)
                        .onErrorResumeNext(Observable.just(true))
                }

            val formattedSize = FileUris.formatSize(fileSize)
            // Progress events that round to the same whole percent are skipped: 0.501 and 0.509
            // both give 50, so only the first sends a phase. Values outside the range are clamped,
            // so 1.2 gives 100.
            var lastPct = -1
            // Subscribed only from the flatMap at the end, after waitForConnection emits.
            val uploadSingle = GalleryApi.uploadVideo(encSessionId.galleryId, filePath) { progress ->
                // progress is a fraction between 0.0 and 1.0
                val pct = (progress * 100).toInt().coerceIn(0, 100)
                if (pct != lastPct) {
                    lastPct = pct
                    setPhase(UploadState.UploadProgress(pct, formattedSize))
                }
            }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext { err -> Observable.error(EncodingException(err.message, ErrorType.NETWORK_FAILED)) }
                .flatMap { result ->
                    val updatedInfo = videoInfo.copy(
                        width = result?.width ?: 0,
                        height = result?.height ?: 0,
                        idx = result?.fileNo,
                        thumbUrl = result?.thumbUrls?.firstOrNull(),
                        thumbUrls = result?.thumbUrls?.toList() ?: emptyList()
                    )

                    // Width and height fall back to 0 and the thumbnail list to empty when the
                    // result leaves them out. Any upload error before this point has already
                    // become a NETWORK_FAILED EncodingException.
                    PostWriteSessionManager.setEncoderInfo(scope, encSessionId, updatedInfo)

                    // isEmpty marks an accepted upload; otherwise the result's msg becomes an
                    // ApiException, which handleEncodeError turns into CompletedFailure.
                    if (result!!.isEmpty)
                        Observable.just(updatedInfo)
                    else
                        Observable.error<VideoInfoData>(ApiException(result.msg))
                }

            return waitForConnection
                .subscribeOn(Schedulers.io())
                .flatMap { uploadSingle }
        }

        // Backed by a BehaviorSubject, so each subscriber first gets the current phase.
        fun observePhases(): Observable<PostVideoEncoderSession> {
            return phaseSubject.asObservable()
        }

        /**
         * The subscription is nulled after unsubscribing; later setPhase calls are still blocked
         * by the cancelled check in setPhase.
         */
        fun cancel() {
            cancelled = true
            subscription?.unsubscribe()
            subscription = null
        }
    }

    data class PostVideoEncoderSession(
        val id: PostVideoEncoderSessionID,
        val phase: UploadState,
        val encoder: PostVideoEncoder
    )

    /**
     * Pair of (videos in CompletedSuccess, all videos) taken from the stored snapshots; 3 videos
     * with 2 succeeded gives (2, 3).
     */
    val completedCount: Pair<Int, Int>
        get() = encoders.values
            .count { it.phase is UploadState.CompletedSuccess } to encoders.size

    /**
     * Returns null while any video is still Pending, optimizing or uploading, so observeVideoInfos
     * keeps waiting. It throws on the first failure phase it meets, typed by that phase. Modifying
     * videos are skipped and keep whatever entry the map already has. Results go into the
     * videoInfoMap of the manager's session for this id when there is one, otherwise into a new
     * map.
     */
    private fun collectVideoInfos(list: List<PostVideoEncoderSession>): Map<PostVideoEncoderSessionID, VideoInfoData>? {
        val scope = PostWriteSessionManager.getSession(writeSessionId)
        val map = scope?.settings?.videoInfoMap ?: mutableMapOf()

        for (session in list) {
            when (val p = session.phase) {
                is UploadState.Modifying -> continue
                is UploadState.CompletedSuccess -> {
                    // An entry stored in this object's settings wins over the upload result.
                    val r = settings.videoInfoMap[session.id]
                        ?: p.result

                    map[session.id] = r
                }
                is UploadState.CompletedFailure -> {
                    throw EncodingException(GalleryApi.encodingFailureMessage(session.id), ErrorType.UPLOAD_FAILED)
                }
                is UploadState.CompressFailure -> {
                    throw EncodingException(GalleryApi.encodingFailureMessage(session.id), ErrorType.COMPRESS_FAILED)
                }
                is UploadState.NetworkFailure -> {
                    throw EncodingException(GalleryApi.encodingFailureMessage(session.id), ErrorType.NETWORK_FAILED)
                }
                else ->
                    return null
            }
        }

        return map
    }

    /**
     * combineLatest hands over an untyped array; entries that are not sessions are dropped.
     */
    private fun PostWriteSession.toEncoderList(os: Array<out Any?>) =
        os.filterIsInstance<PostVideoEncoderSession>()

    /**
     * Only optimizing and uploading count. Pending, Modifying, finished and cancelled encoders do
     * not, so isModify is false when every video is in modify mode.
     */
    fun hasPendingEncoders(): Boolean =
        encoders.values.filter { !it.encoder.cancelled }.any {
            it.phase is UploadState.OptimizeProgress || it.phase is UploadState.UploadProgress
        }

    /**
     * Every live encoder that has not yet succeeded is restarted through cancelEncoder, not
     * dropped. The returned id is the first of them in the map's iteration order, which
     * ConcurrentHashMap does not tie to insertion order; it is null when none qualified.
     */
    fun cancelUnfinished(): PostVideoEncoderSessionID? {
        val targets = encoders.values
            .filter { !it.encoder.cancelled && it.phase !is UploadState.CompletedSuccess }
        targets.forEach { cancelEncoder(it.id) }
        return targets.firstOrNull()?.id
    }

    /**
     * Unknown ids are ignored.
     */
    fun cancelEncoder(id: PostVideoEncoderSessionID) {
        val targetSession = encoders[id] ?: return
        // The old encoder is cancelled first, so its late callbacks are dropped by setPhase and
        // cannot overwrite the entry stored below.
        encoders[id]?.encoder?.cancel()

        // The cancelled encoder is replaced by a new one built from the same info, which starts
        // again. The stored phase is Pending(0) for modify info and OptimizeProgress(0) otherwise.
        val encoder = PostVideoEncoder(targetSession.encoder.info)
        val phase: UploadState = if (encoder.info.isModify) UploadState.Pending(0) else UploadState.OptimizeProgress(0)
        // Because info keeps encodedFile, a video whose encoding had already finished is only
        // uploaded again.
        encoders[id] = PostVideoEncoderSession(targetSession.id, phase, encoder)
        PostWriteSessionManager.cancelSessionTasks(writeSessionId)
    }

    /**
     * With no encoders it resolves at once to an empty map. Otherwise combineLatest emits as soon
     * as every phase subject has a value, which is immediate, and again on each phase change. The
     * first non-null collected map completes the Single, and a failure thrown in collectVideoInfos
     * becomes its error. Only encoders present at call time are watched; one replaced later stops
     * changing, since its cancelled encoder drops all further phases.
     */
    fun observeVideoInfos(): Single<Map<PostVideoEncoderSessionID, VideoInfoData>> {
        if (encoders.isEmpty())
            return Single.just(mapOf())

        val subjects = encoders.values.map { it.encoder.observePhases() }
        return Observable.combineLatest(subjects) { os -> this.toEncoderList(os) }
            .map { list -> collectVideoInfos(list) }
            .filter { it != null }
            .map { it!! }
            .take(1)
            .toSingle()
    }

    /**
     * Null or unknown ids do nothing. The manager's info entry is cleared before the encoder is
     * removed and cancelled.
     */
    fun removeEncoder(id: PostVideoEncoderSessionID?) {
        if (id == null || !encoders.containsKey(id)) return
        PostWriteSessionManager.setEncoderInfo(writeSessionId, id, null)
        encoders.remove(id)?.encoder?.cancel()
        PostWriteSessionManager.cancelSessionTasks(writeSessionId)
    }

    /**
     * Each encoder's info is cleared and its work stopped before the map is emptied; the manager's
     * session tasks are cancelled once at the end.
     */
    fun cancelAll() {
        encoders.values.forEach {
            PostWriteSessionManager.setEncoderInfo(writeSessionId, it.id, null)
            it.encoder.cancel()
        }

        encoders.clear()
        PostWriteSessionManager.cancelSessionTasks(writeSessionId)
    }

    /**
     * Builds a non-modify info without registering or starting anything, but still cancels the
     * given session's tasks; pass the result to registerEncoderInfo to start it.
     */
    fun createEncoderInfo(sessionId: PostWriteSessionID, path: String, galleryId: String? = ""): PostVideoEncoderInfo {
        val encoderSessionId = PostVideoEncoderSessionID(galleryId = galleryId, path = path)
        val info = PostVideoEncoderInfo(sessionId = sessionId, encoderSessionId = encoderSessionId, isModify = false)
        PostWriteSessionManager.cancelSessionTasks(info.sessionId)
        return info
    }

    /**
     * Building the encoder starts encoding at once unless isModify. The snapshot stored afterwards
     * overwrites any snapshot that the encoder's first setPhase mirrored here. Session tasks are
     * cancelled only for non-modify videos.
     */
    fun registerEncoderInfo(info: PostVideoEncoderInfo): PostVideoEncoderSessionID {
        val encoder = PostVideoEncoder(info)
        val phase: UploadState = if (info.isModify) UploadState.Pending(0) else UploadState.OptimizeProgress(0)
        encoders[info.encoderSessionId] = PostVideoEncoderSession(info.encoderSessionId, phase, encoder)

        if (!info.isModify)
            PostWriteSessionManager.cancelSessionTasks(info.sessionId)

        return info.encoderSessionId
    }

    fun registerEncoder(sessionId: PostWriteSessionID, path: String, galleryId: String? = "", modify: Boolean): PostVideoEncoderSessionID {
        val encoderSessionId = PostVideoEncoderSessionID(galleryId = galleryId, path = path)
        registerEncoderInfo(PostVideoEncoderInfo(sessionId, encoderSessionId, modify, null))
        return encoderSessionId
    }

    fun getEncoder(id: PostVideoEncoderSessionID?): PostVideoEncoderSession? {
        if (id == null)
            return null
        return encoders[id]
    }

    /**
     * Unknown ids give a stream that completes at once without items.
     */
    fun observeEncoder(id: PostVideoEncoderSessionID): Observable<PostVideoEncoderSession> {
        return encoders[id]
            ?.encoder?.observePhases()
            ?: Observable.empty()
    }
}

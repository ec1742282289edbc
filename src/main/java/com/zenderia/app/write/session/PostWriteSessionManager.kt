/*
 * Tracks post-writing sessions in concurrent maps keyed by session ID, runs each post's video-info
 * uploads and final post request as RxJava pipelines, and publishes progress on two
 * BehaviorSubjects. A caller gets an ID from getOrCreateSessionId and stores settings and
 * callbacks with registerSession. It then calls finishSession or restartEncoder: encoder output
 * flows through startEncoderUpload and updateVideoInfo into the observable that startPostWrite
 * built and stored. Results end in applyEncodedResult, which may park the session in
 * completedSessions on a timer and then clears it. Every per-post state change goes through
 * setPostState, and queue or overall video changes go through emitVideoState.
 */
package com.zenderia.app.write.session

import com.zenderia.app.album.AlbumFileCleaner
import com.zenderia.app.http.ApiException
import com.zenderia.app.model.BaseResponse
import com.zenderia.app.model.VideoInfoUploadResult
import com.zenderia.app.model.WriteDraft
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.write.menu.video.VideoInfoData
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

/**
 * A single process-wide instance; every map and the queue are concurrent collections because the
 * subscribe callbacks run on the IO scheduler while callers use other threads.
 */
object PostWriteSessionManager {

    // 진행 중/활성 세션
    private val sessions = ConcurrentHashMap<PostWriteSessionID, PostWriteSession>()

    // 완료 후 GC 대기 중인 세션
    private val completedSessions = ConcurrentHashMap<PostWriteSessionID, PostWriteSession>()

    /**
     * Each of these four maps holds at most one Subscription per session; callers unsubscribe the
     * old entry before storing a new one.
     */
    private val videoSubscriptions = ConcurrentHashMap<PostWriteSessionID, Subscription>()
    private val encoderSubscriptions = ConcurrentHashMap<PostWriteSessionID, Subscription>()
    private val cancelSubscriptions = ConcurrentHashMap<PostWriteSessionID, Subscription>()
    private val retrySubscriptions = ConcurrentHashMap<PostWriteSessionID, Subscription>()

    /**
     * Waiting video work, in FIFO order. queueVideoEncoder keeps a single tracker per session ID,
     * and processNextVideoQueue takes the head.
     */
    private val videoQueue = ConcurrentLinkedQueue<PostWriteTracker>()
    /**
     * Holds the cold post-write Observable built by startPostWrite, not a subscription, so
     * updateVideoInfo can subscribe to the same pipeline later.
     */
    private val postWriteSubscriptions = ConcurrentHashMap<PostWriteSessionID, Observable<BaseResponse>>()
    /**
     * Seeded with an empty session so any subscriber gets a value at once. setPostState pushes the
     * touched session here on every change.
     */
    private val stateSubject = BehaviorSubject.create(PostWriteSession())
    private val videoStateSubject =
        BehaviorSubject.create(PostVideoEncodingOverallState())

    /**
     * True only for a valid, registered session ID. When encoderId is passed, that ID must also be
     * valid and known to the session.
     */
    fun isActiveSession(
        sessionId: PostWriteSessionID? = null,
        encoderId: PostVideoEncoderSessionID? = null
    ): Boolean {
        // 유효한 ID이고 등록된 세션인지 확인
        if (sessionId == null || PostWriteSessionID.isInvalid(sessionId)) return false
        if (encoderId != null) {
            if (PostVideoEncoderSessionID.isInvalid(encoderId)) return false
            sessions[sessionId]?.getEncoder(encoderId) ?: return false
        }
        return sessions.containsKey(sessionId)
    }

    /**
     * Reuses an existing session only when galleryKey is non-null and postNo is positive. With the
     * default postNo of -1, every call registers a fresh UUID-based session, and a null key is
     * stored as an empty string.
     */
    fun getOrCreateSessionId(galleryKey: String?, postNo: Int = -1): PostWriteSessionID {
        val uuid = UUID.randomUUID().toString()
        var sessionId: PostWriteSessionID? = null
        if (galleryKey != null && postNo > 0) {
            // 같은 갤러리·글 번호의 세션이 있으면 재사용
            sessionId = sessions.keys.firstOrNull { it.galleryKey == galleryKey && it.postNumber == postNo }
        }
        if (sessionId == null) {
            sessionId = PostWriteSessionID(uuid, galleryKey ?: "", postNo)
            sessions[sessionId] = PostWriteSession(id = sessionId)
        }
        return sessionId
    }

    // Register settings and callbacks for a session.
    fun registerSession(
        sessionId: PostWriteSessionID?,
        data: PostWriteSessionDetail,
        onAsyncSuccess: (PostWriteSessionDetail) -> Unit = {},
        onAsyncFailure: (Throwable) -> Unit = {}
    ) {
        // A null ID is ignored. An unknown ID gets a new session, and put back on the last line so
        // it is registered. A known ID keeps its state but has its settings and both callbacks
        // replaced.
        if (sessionId == null) return
        val session = sessions[sessionId] ?: PostWriteSession(id = sessionId)
        session.settings = data
        session.settingsCallback = onAsyncSuccess
        session.errorCallback = onAsyncFailure
        sessions[sessionId] = session
    }

    fun finishSession(sessionId: PostWriteSessionID, isPreventUploading: Boolean = false) {
        val session = getSession(sessionId) ?: return
        val settings = session.settings
        // The flag used across this object: pendingFlag wins when set. Otherwise it is true only
        // with no image paths, a non-private post and non-empty tags. For example, no images,
        // public, tags ["a"] gives true.
        val isExist = session.pendingFlag ?: (settings.args.getImagePaths() == null && !settings.args.isPrivate() && !settings.args.getTags().isNullOrEmpty())
        val encoderId = session.getEncodedFile()
        // The encoder upload starts only when the session reports an encoded file, and the post
        // write starts unless isPreventUploading is true. Both can run from one call.
        if (encoderId != null) {
            startEncoderUpload(sessionId, encoderId, isExist)
        }
        if (!isPreventUploading) {
            startPostWrite(sessionId)
        }
    }

    fun restartEncoder(sessionId: PostWriteSessionID, encoderSessionId: PostVideoEncoderSessionID) {
        val session = getSession(sessionId) ?: return
        val settings = session.settings
        val isExist = session.pendingFlag ?: (settings.args.getImagePaths() == null && !settings.args.isPrivate() && !settings.args.getTags().isNullOrEmpty())
        // The new encoder ID is stored on the session before startEncoderUpload resubscribes to
        // its video infos.
        session.setEncoderSessionId(encoderSessionId)
        startEncoderUpload(sessionId, encoderSessionId, isExist)
    }

    fun startPostWrite(sessionId: PostWriteSessionID) {
        val session = getSession(sessionId) ?: return
        val settings = session.settings
        val isExist = session.pendingFlag ?: (settings.args.getImagePaths() == null && !settings.args.isPrivate() && !settings.args.getTags().isNullOrEmpty())

        // Resets the published state to Idle before any upload work is decided.
        setPostState(sessionId, isExist, PostVideoEncodingState.Idle)

        val hasEncoders = session.isModify()
        // defer makes resolvePostWrite read the settings at subscribe time, not now, so a later
        // subscription from updateVideoInfo sees the video infos stored since.
        val postWrite = Observable.defer {
            resolvePostWrite(hasEncoders, settings, sessionId)
        }.flatMap {
            requestPostWrite(sessionId, isExist, it)
        }.subscribeOn(Schedulers.io())

        postWriteSubscriptions[sessionId] = postWrite

        // When the flag is set and the session has encoders, only VideoUploading is published. The
        // stored observable is subscribed later by updateVideoInfo once encoder info arrives. When
        // the flag is set and other video work is queued, the write waits as well.
        if (isExist) {
            if (hasEncoders) {
                setPostState(sessionId, true, PostVideoEncodingState.VideoUploading(session.completedCount))
                return
            }

            if (videoQueue.isNotEmpty()) return
        }

        videoSubscriptions[sessionId]?.unsubscribe()
        videoSubscriptions[sessionId] = postWrite.subscribe(
            {
                onPostWriteResult(sessionId, isExist, it)
            },
            {
                onPostWriteError(sessionId, isExist, session, it)
            }
        )
    }

    fun queueVideoEncoder(sessionId: PostWriteSessionID, videoEncoderInfo: PostWriteSession.PostVideoEncoderInfo) {
        // Appends to the session's existing tracker or queues a new one. emitVideoState(null) then
        // republishes the last overall state with fresh queue and completed lists.
        val tracker = videoQueue.find { it.session == sessionId }

        if (tracker == null) {
            val newTracker = PostWriteTracker(session = sessionId).apply { this.addInfo(videoEncoderInfo) }
            videoQueue.add(newTracker)
        } else {
            tracker.addInfo(videoEncoderInfo)
        }

        emitVideoState(null)
    }

    fun cancelSessionTasks(sessionId: PostWriteSessionID?) {
        sessionId ?: return
        // The session's own cancel subscription is dropped first, so the emptiness check below
        // reflects only other sessions.
        cancelSubscriptions.remove(sessionId)?.unsubscribe()

        val session = getSession(sessionId) ?: return
        val encoders = session.encoderIds

        // With no encoders there are three outcomes: start the next queued item when the queue has
        // work and nothing else is being watched, publish a fresh overall state when both are
        // empty, or just refresh the lists.
        if (encoders.isEmpty()) {
            val isQueueEmpty = videoQueue.isEmpty()
            val isCancelEmpty = cancelSubscriptions.isEmpty()

            if (!isQueueEmpty && isCancelEmpty) {
                processNextVideoQueue()
            } else if (isQueueEmpty && isCancelEmpty) {
                val status = PostVideoEncodingOverallState(sessionId)
                session.status = status
                emitVideoState(status)
            } else {
                emitVideoState(null)
            }

            return
        }

        val states = encoders.map { id -> session.observeEncoder(id).map(::mapEncoderPhase) }
        // combineLatest hands back untyped values, hence the cast. It emits only after every
        // encoder stream has emitted once, and each later phase change rebuilds the overall state.
        val result = Observable.combineLatest(states) { it.map { x -> x as PostVideoEncoderPhase } }
            .map { buildVideoState(sessionId, it) }
            .subscribeOn(Schedulers.io())

        // Stream errors are swallowed by ignoreError, so a failing phase stream ends quietly
        // rather than raising an unhandled RxJava error.
        cancelSubscriptions[sessionId] = result.subscribe(
            { publishVideoState(sessionId, it) },
            { ignoreError(it) }
        )
    }

    fun reportProgress(sessionId: PostWriteSessionID?) {
        sessionId ?: return
        val session = getSession(sessionId) ?: return
        val settings = session.settings
        val (completed, total) = session.completedCount
        val isExist = session.pendingFlag ?: (settings.args.getImagePaths() == null &&
                !settings.args.isPrivate() &&
                !settings.args.getTags().isNullOrEmpty()
                )

        // Publishes the next item as in progress. For example, completedCount (1, 3) becomes
        // VideoUploading(2 to 3).
        setPostState(sessionId, isExist, PostVideoEncodingState.VideoUploading((completed + 1) to total))
    }

    fun stopEncoding(sessionId: PostWriteSessionID?) {
        sessionId ?: return
        // Stops the encoder-info subscription, drops every queued tracker of the session
        // (removeEncoder with all=true also re-evaluates cancel tasks), then cancels the session's
        // own encoders.
        encoderSubscriptions.remove(sessionId)?.unsubscribe()
        removeEncoder(sessionId, null, true)
        getSession(sessionId)?.cancelAll()
    }

    fun clearSession(sessionId: PostWriteSessionID?, cleanUpVideos: Boolean = true) {
        sessionId ?: return
        stopEncoding(sessionId)

        if(cleanUpVideos){
            // When cleanUpVideos is true, each stored video info with a second token has that
            // token passed to AlbumFileCleaner. Infos without one are skipped.
            val videoInfo = sessions[sessionId]?.settings?.videoInfoMap?.values ?: emptyList()
            videoInfo.forEach {
                val url2 = it.getVideoToken2() ?: return@forEach
                AlbumFileCleaner.remove(url2)
            }
        }
        videoSubscriptions.remove(sessionId)?.unsubscribe()
        cancelSubscriptions.remove(sessionId)?.unsubscribe()
        postWriteSubscriptions.remove(sessionId)
        val state = stateSubject.value
        // A failure left on the shared state stream for this session is replaced by Completed.
        // This must run before sessions.remove, because setPostState returns early once the
        // session is gone.
        if (state.writeSessionId == sessionId) {
            if (state.state is PostVideoEncodingState.Failed || state.state is PostVideoEncodingState.VideoUploadFailed) {
                setPostState(sessionId, null, PostVideoEncodingState.Completed)
            }
        }
        sessions.remove(sessionId)
    }

    fun clearAll() {
        // clearSession removes keys while this loop walks them. ConcurrentHashMap iterators are
        // weakly consistent, so this does not throw.
        sessions.keys.forEach {
            clearSession(it)
            stopEncoding(it)
        }
        sessions.clear()
        postWriteSubscriptions.clear()
        videoSubscriptions.clear()
        completedSessions.clear()
        encoderSubscriptions.clear()
        cancelSubscriptions.clear()
        videoQueue.clear()
        retrySubscriptions.clear()
    }

    private fun setPostState(sessionId: PostWriteSessionID?, isExist: Boolean?, state: PostVideoEncodingState?) {
        sessionId ?: return
        val session = getSession(sessionId) ?: return
        // A null isExist also clears pendingFlag, so later checks recompute the flag from the post
        // arguments.
        session.pendingFlag = isExist
        session.state = state
        sessions[sessionId] = session
        stateSubject.onNext(session)
    }

    fun removeEncoder(
        sessionId: PostWriteSessionID?,
        encoderId: PostVideoEncoderSessionID?,
        all: Boolean = false
    ) {
        sessionId ?: return
        // For a single encoder, a session with no queued tracker returns early and skips the
        // cancel-task update. With all=true, every tracker of the session is removed first.
        if (!all) {
            val tracker = videoQueue.find { it.session == sessionId } ?: return
            tracker.removeMatching(encoderId)
        } else {
            videoQueue.removeAll { it.session == sessionId }
        }

        cancelSessionTasks(sessionId)
    }

    private fun applyEncodedResult(sessionId: PostWriteSessionID, isExist: Boolean, boardId: Int) {
        val session = getSession(sessionId) ?: return
        val settings = session.settings
        // boardId comes from the response cause parsed as an int, or -1. removeSessionByKey later
        // matches completed sessions by this value.
        settings.args.setSelectedIndex(boardId)

        setPostState(sessionId, isExist, PostVideoEncodingState.Cancelled)

        // When the flag is set, the success callback runs and the session is parked in
        // completedSessions. It stays there until the configured delay fires or removeSessionByKey
        // drops it earlier. Any earlier timer for the session is cancelled first.
        if (isExist) {
            session.settingsCallback.invoke(settings)
            val subscription = retrySubscriptions.remove(sessionId)
            subscription?.unsubscribe()
            val retrySubscription = Observable.timer(AppConfig.getCompletedSessionDelay(), TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe {
                    completedSessions.remove(sessionId)
                    retrySubscriptions.remove(sessionId)?.unsubscribe()
                    emitVideoState(null)
                }

            retrySubscriptions[sessionId] = retrySubscription
            // Stored before processNextVideoQueue so the state emitted there already lists this
            // session.
            completedSessions[sessionId] = session
            processNextVideoQueue()
        }

        // The session leaves the active map but its recorded videos are kept. A parked session is
        // still reachable through completedSessions.
        clearSession(sessionId, false)
    }

    fun removeSessionByKey(galleryKey: String?, boardId: Int) {
        // Only parked sessions are searched. The overall state is re-emitted even when no session
        // matches.
        val sessionId = completedSessions.values.find {
            it.writeSessionId.galleryKey == galleryKey &&
                    it.settings.args.getSelectedIndex() == boardId
        }?.writeSessionId

        if (sessionId != null) {
            completedSessions.remove(sessionId)
            retrySubscriptions.remove(sessionId)?.unsubscribe()
        }
        emitVideoState(null)
    }

    private fun processNextVideoQueue() {
        // poll takes the oldest tracker. On an empty queue nothing is submitted, but the state is
        // still refreshed.
        val item = videoQueue.poll()
        item?.submit()
        emitVideoState(null)
    }

    private fun uploadVideoInfo(sessionId: PostWriteSessionID?): Observable<WriteDraft?> {
        val session = getSession(sessionId) ?: return Observable.empty()
        val settings = session.settings ?: return Observable.empty()
        val videoInfoMap = settings.videoInfoMap
        val userId = settings.userId
        val appId = settings.appId
        val galleryId = settings.args.getGalleryId()
        // Keys are snapshotted into a list so each zipped response can be matched back to its
        // encoder ID by index.
        val encoderOrder = videoInfoMap.keys.toList()
        val encoderUploads =
            List(encoderOrder.size) { index -> videoInfoMap[encoderOrder[index]]?.let {
                // A new upload is used when the post has no image paths or the info has no video
                // token yet. Otherwise the existing video info is edited. A missing map entry
                // becomes a null result.
                if(settings.args.getImagePaths() == null){
                    GalleryApi.uploadVideoInfo(userId, appId, galleryId, it)
                } else if(it.videoToken.isNullOrEmpty()){
                    GalleryApi.uploadVideoInfo(userId, appId, galleryId, it)
                } else {
                    GalleryApi.editVideoInfo(userId, appId, galleryId, it) // Edit Related Action
                }
            } ?: Observable.just<VideoInfoUploadResult?>(null) }

        // zip waits for every request. A result with isSuccess false throws ApiException and fails
        // the whole stream. Null results are dropped from the map.
        return Observable.zip(encoderUploads) { responses ->
            encoderOrder.indices
                .mapNotNull { index ->
                    (responses[index] as? VideoInfoUploadResult)
                        ?.let {
                            if(!it.isSuccess)
                                throw ApiException(it.cause)
                            else encoderOrder[index] to it
                        }
                }.toMap()
        }
            .subscribeOn(Schedulers.io())
            .flatMap { mergeUploadResults(sessionId, videoInfoMap, it).let { x -> Observable.just<WriteDraft?>(x) } }
    }

    private fun resolvePostWrite(
        hasEncoders: Boolean,
        settings: PostWriteSessionDetail,
        sessionId: PostWriteSessionID?
    ): Observable<WriteDraft?> {
        // With no encoders and no video infos, the stored arguments pass straight through and
        // nothing is uploaded.
        return if (!hasEncoders &&
            settings.videoInfoMap.isEmpty()) {
            Observable.just(settings.args)
        } else {
            uploadVideoInfo(sessionId)
        }
    }

    /**
     * The draft value is not used. postWrite2 reads the session's settings again, which already
     * hold the tags written by mergeUploadResults through setData.
     */
    private fun requestPostWrite(
        sessionId: PostWriteSessionID?,
        isExist: Boolean,
        settings: WriteDraft?
    ): Observable<BaseResponse> = postWrite2(sessionId, isExist)

    private fun postWrite2(
        sessionId: PostWriteSessionID?,
        isExist: Boolean
    ): Observable<BaseResponse> {
        val session = getSession(sessionId) ?: return Observable.empty()
        val member = session.settings ?: return Observable.empty()
        // Succeeded is published when the request observable is built inside flatMap, before the
        // server replies. The last argument is true when the settings carry a modify value.
        setPostState(sessionId, isExist, PostVideoEncodingState.Succeeded)
        return GalleryApi.postWrite(
            member.userId,
            member.appId,
            member.args,
            member.modify != null
        )
    }

    private fun mergeUploadResults(sessionId: PostWriteSessionID?, videoInfoMap: MutableMap<PostVideoEncoderSessionID, VideoInfoData>, responses: Map<PostVideoEncoderSessionID, VideoInfoUploadResult>?): WriteDraft? {
        val session = getSession(sessionId) ?: return null
        val settings = session.settings ?: return null
        // Existing tags are keyed the same way parseUploadedUrls does it. A response with the same
        // key replaces the old tag, and new keys are appended after the old ones in insertion
        // order.
        val preUploadedUrls = parseUploadedUrls(sessionId)

        (responses ?: emptyMap()).forEach { (id, result) ->
            val data = videoInfoMap[id] ?: return@forEach
            // Responses missing either the token or the number are skipped and leave their info
            // and tags unchanged.
            val videoToken = result.mvToken ?: return@forEach
            val videoNo = result.mvNo ?: return@forEach

            videoInfoMap[id] = data.copy(
                mvToken = videoToken,
                mvNo = videoNo
            )

            val videoNo2 = data.getEncodedUrl2()
            // For example, number "12" and token "abc" give tag "12|abc" keyed by "12". With a
            // second URL "u", the tag becomes "12|abc|u" and is keyed by "u".
            val uploadedTag = if (videoNo2 == null) String.format(Locale.ENGLISH, "%s|%s", videoNo, videoToken) else String.format(Locale.ENGLISH, "%s|%s|%s", videoNo, videoToken, videoNo2)
            val hasOldData = videoNo2 != null
            var og = videoNo
            if (hasOldData) og = videoNo2

            preUploadedUrls[og] = uploadedTag
        }

        settings.videoInfoMap = videoInfoMap
        settings.args.setTags(preUploadedUrls.values.toTypedArray())
        setData(sessionId, settings)

        return settings.args
    }

    /**
     * Keys each non-empty tag by its third '|' field when that field exists and is non-empty, else
     * by its first. For example, "12|abc|u" maps to "u" and "12|abc" maps to "12". Tags with equal
     * keys collapse to the last one.
     */
    private fun parseUploadedUrls(sessionId: PostWriteSessionID?): MutableMap<String, String> {
        sessionId ?: return mutableMapOf()
        return sessions[sessionId]?.settings?.args?.getTags()
            ?.filterNotNull()
            ?.filter { it.isNotEmpty() }
            ?.associateBy { token ->
                token.split("|").let { parts ->
                    if (parts.size >= 3 && parts[2].isNotEmpty()) {
                        parts[2]
                    } else {
                        parts[0]
                    }
                }
            }
            ?.toMutableMap()
            ?: mutableMapOf()
    }

    /**
     * Runs for each video-info emission from startEncoderUpload. It stores a copy of the map,
     * publishes Uploading, and (re)subscribes the stored post-write observable, replacing any
     * earlier run. Nothing is posted if startPostWrite never stored one.
     */
    private fun updateVideoInfo(sessionId: PostWriteSessionID, videoInfoMap: Map<PostVideoEncoderSessionID, VideoInfoData>) {
        val session = getSession(sessionId) ?: return
        val settings = session.settings
        val isExist = session.pendingFlag ?: (settings.args.getImagePaths() == null && !settings.args.isPrivate() && !settings.args.getTags().isNullOrEmpty())

        session.settings.videoInfoMap = videoInfoMap.toMutableMap()
        sessions[sessionId] = session

        setPostState(sessionId, isExist, PostVideoEncodingState.Uploading)

        val postWrite = postWriteSubscriptions[sessionId] ?: return

        videoSubscriptions[sessionId]?.unsubscribe()
        videoSubscriptions[sessionId] = postWrite.subscribe(
            {
                onEncodeResult(sessionId, isExist, it)
            },
            {
                onVideoInfoError(sessionId, isExist, session, it)
            }
        )
    }

    fun removeVideo(sessionId: PostWriteSessionID?, encoderId: PostVideoEncoderSessionID?) {
        sessionId ?: return
        encoderId ?: return
        // stopEncoder also ends the session's whole encoder-info subscription, not only this
        // encoder's.
        stopEncoder(sessionId, encoderId)
        val session = getSession(sessionId) ?: return
        val settings = session.settings
        val uploadedUrls = parseUploadedUrls(sessionId)
        uploadedUrls.remove(settings.videoInfoMap[encoderId]?.getTagKey())
        // An empty remainder sets tags to null rather than an empty array. The video key list
        // loses only the key mapped to this encoder.
        settings.args.setTags(if (uploadedUrls.values.isEmpty()) null else uploadedUrls.values.toTypedArray())
        settings.args.setVideoKeys(
            settings.args.getVideoKeys()
                ?.filter { it != settings.videoKeyMap[encoderId] }
                ?.toTypedArray()
        )
        settings.videoInfoMap.remove(encoderId)
        settings.videoKeyMap.remove(encoderId)
        setData(sessionId, settings)

        // Completed is published only when this session is the latest one on the state stream.
        if (stateSubject.value.writeSessionId != sessionId) return
        val isExist = session.pendingFlag ?: (settings.args.getImagePaths() == null && !settings.args.isPrivate() && !settings.args.getTags().isNullOrEmpty())
        setPostState(sessionId, isExist, PostVideoEncodingState.Completed)
    }

    private fun publishVideoState(sessionId: PostWriteSessionID, state: PostVideoEncodingOverallState) {
        // A state for a session that is no longer registered is dropped.
        val session = sessions[sessionId] ?: return
        session.status = state
        emitVideoState(state)
    }

    private fun emitVideoState(state: PostVideoEncodingOverallState?) {
        // A null state reuses the last published value. The queue and completed lists are always
        // refreshed, and the result is also written to the matching registered session, if any.
        val value = (state ?: videoStateSubject.value).copy(pendingEncoders = getVideoQueue(), completeSessions = getCompletedSessions())
        videoStateSubject.onNext(value)
        val session = getSession(value.sessionId)
        session?.status = value
    }

    private fun buildVideoState(sessionId: PostWriteSessionID, states: List<PostVideoEncoderPhase>): PostVideoEncodingOverallState {
        return PostVideoEncodingOverallState(
            sessionId = sessionId,
            phases = states
        )
    }

    private fun storeEncoderInfo(sessionId: PostWriteSessionID, info: Map<PostVideoEncoderSessionID, VideoInfoData>) {
        updateVideoInfo(sessionId, info)
    }

    fun setEncoderInfo(sessionId: PostWriteSessionID?, encoderId: PostVideoEncoderSessionID?, item: VideoInfoData?) {
        // A null item removes the encoder's info. Unknown sessions are ignored.
        if (encoderId == null) return
        if (item == null){
            val settings = sessions[sessionId]?.settings
            settings?.videoInfoMap?.remove(encoderId)
        } else {
            sessions[sessionId]?.settings?.videoInfoMap?.set(encoderId, item)
        }
    }

    private fun stopEncoder(sessionId: PostWriteSessionID, encoderId: PostVideoEncoderSessionID?) {
        // Unsubscribes before the null check, so a null encoderId still stops the session's
        // encoder-info stream.
        encoderSubscriptions[sessionId]?.unsubscribe()
        if(encoderId == null) return
        removeEncoder(sessionId, encoderId, false)

        sessions[sessionId]?.removeEncoder(encoderId)
    }

    fun startEncoderUpload(
        sessionId: PostWriteSessionID,
        encoderSessionId: PostVideoEncoderSessionID,
        isExist: Boolean
    ): PostVideoEncoderSessionID? {
        // VideoUploading is published before the session lookup; setPostState itself returns early
        // for an unknown session. Returns the encoder ID given, or null when no session exists.
        setPostState(sessionId, isExist, PostVideoEncodingState.VideoUploading())

        val session = getSession(sessionId) ?: return null
        encoderSubscriptions[sessionId]?.unsubscribe()
        val subscription = session.observeVideoInfos()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { storeEncoderInfo(sessionId, it) },
                { onEncoderError(sessionId, isExist, it) }
            )

        encoderSubscriptions[sessionId] = subscription

        return encoderSessionId
    }

    private fun onEncoderError(sessionId: PostWriteSessionID, isExist: Boolean, error: Throwable) {
        // Encoding exceptions keep their own type, and any other error is reported as
        // UPLOAD_FAILED with that type's code.
        val type = if (error is PostVideoEncodingState.EncodingException) error.type else PostVideoEncodingState.ErrorType.UPLOAD_FAILED
        setPostState(sessionId, isExist, PostVideoEncodingState.VideoUploadFailed(error.message, type.code))
    }

    private fun setData(sessionId: PostWriteSessionID?, settings: PostWriteSessionDetail?) {
        sessionId ?: return
        val session = sessions[sessionId] ?: return
        session.settings = settings ?: return
    }

    private fun onPostWriteResult(sessionId: PostWriteSessionID, isExist: Boolean, result: BaseResponse?) {
        // Success from either pipeline ends in applyEncodedResult, with the board ID parsed from
        // the response cause.
        applyEncodedResult(sessionId, isExist, result?.getCause()?.toIntOrNull() ?: -1)
    }

    /**
     * On the direct post-write path the error callback runs only when the flag is set. On the
     * video-info path below it always runs.
     */
    private fun onPostWriteError(sessionId: PostWriteSessionID, isExist: Boolean, session: PostWriteSession, error: Throwable) {
        setPostState(sessionId, isExist, PostVideoEncodingState.Failed(error))
        if (isExist) {
            session.errorCallback.invoke(error)
        }
    }

    private fun onEncodeResult(sessionId: PostWriteSessionID, isExist: Boolean, result: BaseResponse?) {
        applyEncodedResult(sessionId, isExist, result?.getCause()?.toIntOrNull() ?: -1)
    }

    private fun onVideoInfoError(sessionId: PostWriteSessionID, isExist: Boolean, session: PostWriteSession, error: Throwable) {
        setPostState(sessionId, isExist, PostVideoEncodingState.Failed(error))
        session.errorCallback.invoke(error)
    }

    private fun ignoreError(error: Throwable) {}

    fun getSession(sessionId: PostWriteSessionID?): PostWriteSession? = sessionId?.let { sessions[it] }
    fun getStateStream(): Observable<PostWriteSession> = stateSubject
    fun getVideoStateStream(): Observable<PostVideoEncodingOverallState> = videoStateSubject
    fun getEncoderPhaseStream(sessionId: PostWriteSessionID, encoderId: PostVideoEncoderSessionID): Observable<PostWriteSession.PostVideoEncoderSession> = getSession(sessionId)?.observeEncoder(encoderId) ?: Observable.empty()

    /**
     * Used by cancelSessionTasks to turn each encoder's session stream into its phase stream.
     */
    private fun mapEncoderPhase(session: PostWriteSession.PostVideoEncoderSession): PostVideoEncoderPhase = session.phase

    /**
     * True when another session has queued video work, or another registered session is modifying
     * or in VideoUploading.
     */
    fun hasOtherActiveSessions(sessionId: PostWriteSessionID?): Boolean {
        sessionId ?: return false

        // 다른 세션이 대기열에 있는지 확인
        if (videoQueue.any { it.session != sessionId }) return true

        // 다른 세션이 수정 중이거나 동영상 업로드 중인지 확인
        return sessions.values.any {
            it.writeSessionId != sessionId &&
            (it.isModify() || it.state is PostVideoEncodingState.VideoUploading)
        }
    }

    /**
     * Each source is counted separately, so one session can add to more than one term. For
     * example, one queued tracker, one parked session and no busy sessions give 2, which is under
     * the limit.
     */
    fun hasCapacity(): Boolean {
        // 대기·완료 대기·진행 중 작업 수가 3개 미만인지 확인
        val active = videoQueue.size + completedSessions.size + sessions.values.count {
            it.isModify() || it.state is PostVideoEncodingState.VideoUploading
        }
        return active < 3
    }

    /** A new post can be started only while fewer than three posts are busy with their videos. */
    val isReplyAvailable: Boolean get() = hasCapacity()

    fun getCompletedSessions(): List<PostWriteSession> = completedSessions.values.toList()
    fun getVideoQueue(): List<PostWriteTracker> = videoQueue.toList()
    fun getVideoState(): PostVideoEncodingOverallState = videoStateSubject.value

    /**
     * Returns how many infos the session's tracker holds, or 0 when the session has nothing
     * queued.
     */
    fun getQueuePosition(sessionId: PostWriteSessionID?): Int {
        val item = videoQueue.find { it.session == sessionId } ?: return 0
        return item.infoCount
    }

    /**
     * True only when the session's current state is Uploading. Unknown sessions give false.
     */
    fun isCompleted(sessionId: PostWriteSessionID?): Boolean {
        val session = getSession(sessionId) ?: return false
        return session.state is PostVideoEncodingState.Uploading
    }
}

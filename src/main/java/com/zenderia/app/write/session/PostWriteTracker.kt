package com.zenderia.app.write.session

/**
 * Tracks video encoding jobs for a single post write [session].
 *
 * [submit] hands all currently tracked jobs to [PostWriteSessionManager].
 */
class PostWriteTracker(val session: PostWriteSessionID) {
    /**
     * A set, so adding an info equal to one already tracked keeps a single copy.
     */
    private val entries: MutableSet<PostWriteSession.PostVideoEncoderInfo> = mutableSetOf()

    /** Number of encoding jobs being tracked. */
    val infoCount: Int
        get() = entries.size

    /** Adds a new video encoding job info to the tracker. */
    fun addInfo(info: PostWriteSession.PostVideoEncoderInfo) {
        entries.add(info)
    }

    private fun matchesSessionId(
        id: PostVideoEncoderSessionID,
        it: PostWriteSession.PostVideoEncoderInfo
    ): Boolean {
        return it.encoderSessionId == id
    }

    /** Removes tracking info for a specific encoder session [id]; does nothing for `null`. */
    fun removeMatching(id: PostVideoEncoderSessionID?) {
        if (id == null) {
            return
        }
        // Removes every entry with that encoder id, not just the first.
        entries.removeAll {
            matchesSessionId(
                id,
                it
            )
        }
    }

    /**
     * Registers every tracked job with the session and starts the upload through
     * [PostWriteSessionManager.startEncoderUpload] using the first job's encoder id.
     */
    fun submit() {
        // An unknown session ends here, so nothing is registered or uploaded.
        val postSession = PostWriteSessionManager.getSession(session) ?: return
        val settings = postSession.settings
        // An explicit pending flag wins; otherwise it is derived from the session arguments.
        val shouldWithhold = postSession.pendingFlag
            ?: (settings.args.imagePaths == null && !settings.args.isPrivate
                && !settings.args.tags.isNullOrEmpty())

        // With no tracked entries, or a null first encoder id, nothing is registered and no upload
        // starts; the upload is keyed only by the first entry's id.
        entries.firstOrNull()?.encoderSessionId?.let { firstEncoderId ->
            for (entry in entries) {
                postSession.registerEncoderInfo(entry)
            }
            PostWriteSessionManager.startEncoderUpload(session, firstEncoderId, shouldWithhold)
        }
    }
}

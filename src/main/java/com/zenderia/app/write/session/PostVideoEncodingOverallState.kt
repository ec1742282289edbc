/*
 * Holds a post-write session's upload phases and derives progress values from them once, at
 * construction.
 */
package com.zenderia.app.write.session

data class PostVideoEncodingOverallState(
    val sessionId: PostWriteSessionID? = null,
    val phases: List<UploadState> = emptyList(),
    val pendingEncoders: List<PostWriteTracker> = emptyList(),
    val completeSessions: List<PostWriteSession> = emptyList(),
) {
    /**
     * Picks the optimize or upload phase with the highest fraction; if none is in progress, it
     * picks the highest-fraction phase overall, and it is null when there are no phases.
     */
    val currentPhase: UploadState? =
        phases
            .filter { it is UploadState.OptimizeProgress || it is UploadState.UploadProgress }
            .ifEmpty { phases }
            .maxByOrNull { it.fraction }
    val completedPhaseCount = phases.count { it is UploadState.CompletedSuccess }
    val phaseCount = phases.size
    /**
     * With 2 of 3 phases complete this is 3; with 3 of 3 it stays 3; with no phases it is 0.
     */
    val currentPhaseIndex = (completedPhaseCount + 1).coerceAtMost(phaseCount)

    val hasNoPhases: Boolean
        get() = phaseCount == 0

    val hasRemainingPhases: Boolean
        get() = completedPhaseCount < phaseCount

    fun matchesSessionId(sessionID: PostWriteSessionID?): Boolean {
        // Two null IDs never match.
        return sessionID != null && sessionId != null && sessionID == sessionId
    }
}

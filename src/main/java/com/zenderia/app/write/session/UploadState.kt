package com.zenderia.app.write.session

import com.zenderia.app.write.menu.video.VideoInfoData

/**
 * Sealed class representing the states of a video encoding/upload session.
 */
sealed class UploadState {

    /**
     * Like Modifying, reports a fraction of 0.
     */
    data class Pending(
        val progress: Int
    ) : UploadState()

    data class Modifying(
        val progress: Int
    ) : UploadState()

    /** Video transcoding / compression in progress. */
    data class OptimizeProgress(
        val progress: Int
    ) : UploadState()

    /** Uploading the encoded video. */
    data class UploadProgress(
        val progress: Int,
        val size: String? = null
    ) : UploadState()

    data class CompletedSuccess(
        val result: VideoInfoData
    ) : UploadState()

    data class CompletedFailure(
        val error: Throwable
    ) : UploadState()

    data class CompressFailure(
        val error: Throwable
    ) : UploadState()

    /**
     * Not counted by isFailure, though fraction gives it 40 like the other failures.
     */
    data class NetworkFailure(
        val error: Throwable
    ) : UploadState()

    /**
     * Overall progress value:
     *   0:  Pending, Modifying
     *   10: OptimizeProgress, plus its progress divided by 100 in whole steps
     *   20: UploadProgress, plus its progress divided by 100 in whole steps
     *   30: CompletedSuccess
     *   40: any failure
     */
    val fraction: Float
        get() = when (this) {
            is Pending -> 0.00f
            is Modifying -> 0.00f
            is OptimizeProgress -> 10.0f + progress / 100
            is UploadProgress -> 20.0f + progress / 100
            is CompletedSuccess -> 30.0f
            is CompletedFailure, is CompressFailure, is NetworkFailure -> 40.0f
        }

    companion object {
        /** Returns `true` if [state] is a [CompletedFailure] or a [CompressFailure]. */
        fun isFailure(state: UploadState?): Boolean {
            // Returns false for null and for NetworkFailure.
            return state is CompletedFailure || state is CompressFailure
        }
    }
}

/** The phase of one video of a post: what its encoder reports. */
typealias PostVideoEncoderPhase = UploadState

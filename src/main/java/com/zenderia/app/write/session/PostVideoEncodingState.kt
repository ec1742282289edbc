package com.zenderia.app.write.session

sealed class PostVideoEncodingState {
    /** 인코딩 대기 */
    object Idle : PostVideoEncodingState()
    /** 업로드 중 */
    object Uploading : PostVideoEncodingState()
    /** 비디오 인코딩/업로드 중 */
    data class VideoUploading(val count: Pair<Int, Int>? = null) : PostVideoEncodingState()
    /** 비디오 업로드 실패 */
    data class VideoUploadFailed(val id: String?, val type: Int) : PostVideoEncodingState()
    /** 게시글 전송 성공 */
    object Succeeded : PostVideoEncodingState()
    /** 게시글 전송 취소됨 */
    object Cancelled : PostVideoEncodingState()
    /** 최종 작업 완료 */
    object Completed : PostVideoEncodingState()
    /** 게시글 전송 실패 (에러가 포함됨) */
    data class Failed(val error: Throwable) : PostVideoEncodingState()

    /**
     * Each code is set explicitly (0 to 2), so reordering entries leaves the codes unchanged.
     */
    enum class ErrorType(val code: Int) {
        /**
         * 업로드 실패
         */
        UPLOAD_FAILED(0),

        /**
         * 압축 / 인코딩 실패
         */
        COMPRESS_FAILED(1),

        /**
         * 네트워크 오류
         */
        NETWORK_FAILED(2)
    }

    /**
     * The message goes to both the override and Exception, so each reports the same text; type
     * records which failure occurred.
     */
    class EncodingException(override val message: String? = null, val type: ErrorType) :
        Exception(message)
}

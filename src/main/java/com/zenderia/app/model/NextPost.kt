package com.zenderia.app.model

/**
 * The generated equals and hashCode use only these three properties. Number and subject from
 * PostItem2 are not compared.
 */
data class NextPost(
    var blocked: Boolean = false, // 게시글의 차단 여부를 나타내는 멤버 변수
    var displayable: Boolean = false, // 게시글의 표시 가능 여부를 나타내는 멤버 변수
    var commentNo: Int = 0,
) : PostItem2() {
    /**
     * create always starts with displayable false. Number, subject and spoiler are set on the
     * PostItem2 part after construction.
     */
    companion object Factory {
        /**
         * 주어진 파라미터를 사용하여 새로운 NextPost 인스턴스를 생성합니다.
         *
         * @param number 게시글 번호
         * @param subject 게시글 제목
         * @param blocked 차단 여부
         * @param spoilWord 스포일러 단어
         * @param commentNo commentNo에 설정할 값
         * @return 생성된 NextPost 인스턴스
         */
        @JvmStatic
        fun create(
            number: Int,
            subject: String,
            blocked: Boolean,
            spoilWord: String,
            commentNo: Int,
        ): NextPost =
            NextPost(blocked, false).apply {
                this.number = number
                this.subject = subject
                this.spoiler = spoilWord
                this.commentNo = commentNo
            }
    }
}

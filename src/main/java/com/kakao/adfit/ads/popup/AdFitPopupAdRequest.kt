package com.kakao.adfit.ads.popup

/**
 * 전면광고(팝업형) 요청 객체.
 */
class AdFitPopupAdRequest private constructor(
    val type: AdFitPopupAd.Type,
    val testModeEnabled: Boolean,
    val testOptions: Map<String, String>?
) {
    /**
     * 광고 요청 객체를 구성하기 위한 빌더.
     */
    class Builder internal constructor(
        private var type: AdFitPopupAd.Type
    ) {

        /**
         * 불러올 전면광고(팝업형) 유형을 설정한다.
         * @property type [AdFitPopupAd.Type]에 정의된 전면광고(팝업형) 유형
         */
        fun setPopupType(type: AdFitPopupAd.Type) = apply {
            // This replaces the type given to the Builder constructor, so the last call wins.
            this.type = type
        }

        private var testModeEnabled: Boolean = false

        /**
         * 광고 로딩을 위한 테스트 모드 사용 여부를 설정한다.<br/>
         *
         * @property testModeEnabled 테스트 모드 사용 여부
         *
         * (주의) 라이브 릴리즈 시 설정하면 안됨.
         */
        fun setTestModeEnabled(testModeEnabled: Boolean) = apply {
            this.testModeEnabled = testModeEnabled
        }

        private var testOptions: Map<String, String>? = null

        /**
         * 테스트 모드 사용 시 지정할 옵션을 설정한다. 테스트 모드도 함께 활성화된다.
         * @property testOptions 테스트 모드 사용 시 지정할 옵션
         */
        fun setTestOptions(testOptions: Map<String, String>?) = apply {
            // Any call turns test mode on, even with null options. A later
            // setTestModeEnabled(false) turns it off again, so call order matters.
            this.testModeEnabled = true
            this.testOptions = testOptions
        }

        /**
         * [AdFitPopupAdLoader]에 광고 로딩 요청할 [AdFitPopupAdRequest]를 생성한다.
         *
         * @return [AdFitPopupAdRequest] 객체
         */
        fun build(): AdFitPopupAdRequest {
            // Builds from the builder's current fields. The options map is passed as the same
            // instance, not copied.
            return AdFitPopupAdRequest(
                type,
                testModeEnabled,
                testOptions,
            )
        }
    }


    companion object {

        /**
         * [type]을 이용하여 [AdFitPopupAdRequest] 객체를 생성한다.
         *
         * @param type [AdFitPopupAd.Type]에 정의된 전면광고(팝업형) 유형
         * @param block [AdFitPopupAdRequest.Builder]
         *
         * @return [AdFitPopupAdRequest] 객체
         */
        fun build(
            type: AdFitPopupAd.Type,
            block: Builder.() -> Unit = {},
        ): AdFitPopupAdRequest {
            // The block runs after the constructor sets type, so setPopupType inside the block
            // overrides the type argument.
            return Builder(type).apply(block).build()
        }
    }
}

package com.kakao.adfit.ads.popup

import android.content.Context
import android.os.Looper
import com.kakao.adfit.common.AdFitSdk

/**
 * 카카오 애드핏 플로팅 광고 데이터를 로드하는 클래스.
 */
abstract class AdFitPopupAdLoader internal constructor() {

    /**
     * [AdFitPopupAdLoader]가 광고 로딩을 완료하였을 때 호출되는 리스너.
     */
    interface OnAdLoadListener {

        /**
         * 광고 데이터를 모두 로드한 이후에 호출된다. 인자로 전달된 [AdFitPopupAd]를 이용해 View를 구성할 수 있다.
         *
         * @param ad [AdFitPopupAdLoader]가 처리한 결과로 생성된 [AdFitPopupAd] 객체
         */
        fun onAdLoaded(ad: AdFitPopupAd)

        /**
         * 광고를 불러오는데 실패했을 경우 호출된다.
         *
         * @param errorCode 광고 불러오기 실패 에러코드.
         */
        fun onAdLoadError(errorCode: Int)

    }

    /** 객체가 파기되었는지 여부를 반환한다. */
    var isDestroyed: Boolean = false
        /**
         * Only destroy() changes this flag, and nothing shown sets it back to false.
         */
        private set

    /**
     * [AdFitPopupAdLoader]의 사용을 중지한다.
     */
    fun destroy() {
        // This only marks the loader as destroyed; it does not cancel a load already in progress.
        isDestroyed = true
    }

    /**
     * 서버로 광고를 요청하는 중이라면 true를 반환한다.
     */
    abstract fun isLoading(): Boolean

    /**
     * 광고 데이터를 불러오도록 요청한다.
     *
     * @param request [AdFitPopupAd]는 [AdFitPopupAdRequest]에 명시된 조건에 따라 로드된다.
     * @param listener 광고 데이터 로딩 성공/실패 시 호출될 [OnAdLoadListener]
     */
    abstract fun loadAd(request: AdFitPopupAdRequest, listener: OnAdLoadListener) : Boolean

    /**
     * 광고요청 정책에 따라 광고요청이 불가능한 상태인지 여부를 반환한다.
     *
     * @return 광고요청 정책에 따라 광고요청이 불가능한 상태이면 true, 그렇지않으면 false.
     */
    abstract fun isBlockedByRequestPolicy(): Boolean

    /**
     * **테스트 목적으로만 사용**하는 함수로써, 광고요청 정책 기록 리셋.
     */
    abstract fun clearRequestPoliciesForTest()

    companion object {

        /**
         * [AdFitPopupAdLoader] 객체를 생성한다. 메인 스레드에서 호출해야 한다.
         *
         * @param context Adfit 광고 로딩 및 다른 작업을 위해 사용할 [Context]
         * @param adUnitId 사용할 AdUnit ID. 공백이면 안 된다.
         * @return [AdFitPopupAdLoader] 객체
         */
        @JvmStatic
        fun create(context: Context, adUnitId: String): AdFitPopupAdLoader {
            // Looper.myLooper() is null on a thread without a looper, so such threads are rejected
            // here too.
            val isMainThread = Looper.myLooper() == Looper.getMainLooper()
            if (!isMainThread) {
                throw RuntimeException("Must be called from the main thread.")
            }

            // applicationContext can be null before Application.onCreate, which is why that case
            // throws here.
            val appContext = context.applicationContext
                ?: throw IllegalStateException("Can't create AdFitPopupAdLoader before onCreate call.")
            // isBlank also rejects whitespace-only IDs such as "  ", not just the empty string.
            if (adUnitId.isBlank()) {
                throw IllegalArgumentException("Can't create AdFitPopupAdLoader with blank adUnitId.")
            }

            // The SDK is prepared with the application context before the loader is built, so the
            // loader never holds an Activity.
            AdFitSdk.instance.prepare(appContext)
            return AdFitPopupAdLoaderImpl(appContext, adUnitId)
        }

    }

}

/*
 * Extends the provider contract for RTB sources, whose subclasses collect bid signals and deliver
 * them to a SignalListener. checkAdapters tells whether a requested adapter set includes any of
 * this provider's adapter classes. getErrorMessage builds the failure text used when no bidding
 * token is obtained.
 */
package com.naver.gfpsdk.mediation

/**
 * 서드파티 RTB 광고 매체의 메타데이터를 관리하는 클래스
 */
abstract class RtbProviderConfiguration : ProviderConfiguration() {

    /**
     * 서드파티 RTB 광고 매체의 시그널을 수집한다.
     *
     * @param signalData: [SignalData] 설정 값
     * @param listener: [SignalListener] 시그널 수집 콜백
     */
    abstract fun collectSignals(
        signalData: SignalData,
        listener: SignalListener
    )

    internal fun checkAdapters(adapters: Set<Class<out GfpAdAdapter>>): Boolean {
        // True as soon as one class equals any of the seven adapter classes; an empty set yields
        // false.
        return adapters.any {
            when (it) {
                bannerAdAdapter,
                videoAdAdapter,
                nativeAdAdapter,
                nativeSimpleAdAdapter,
                combinedAdAdapter,
                rewardedAdAdapter,
                interstitialAdAdapter -> true
                else -> false
            }
        }
    }

    /**
     * 서드파티 RTB 광고 매체의 예외 상황을 메세지로 반환한다.
     *
     * @param error: 예외
     * @param bidToken: bidToken
     *
     * @return 예외 상황 메세지
     */
    fun getErrorMessage(error: String?, bidToken: String? = null): String {
        val infos = mutableListOf<String>().apply {
            error?.let {
                add("error: $it")
            }
            bidToken?.let {
                add("bidToken: $it")
            }
        }.toList()

        // With error "x" and no token, the message ends in "(error: x)"; with neither value, the
        // parenthesized part is left out.
        return when (infos.isEmpty()) {
            true -> "Failed to get BiddingToken from $providerType"
            else -> "Failed to get BiddingToken from $providerType (${infos.joinToString(", ")})"
        }
    }
}

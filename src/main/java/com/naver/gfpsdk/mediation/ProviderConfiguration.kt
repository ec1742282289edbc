/*
 * Defines the contract for a third-party ad SDK: its type, version and initialization state, plus
 * the adapter class it supplies for each ad format. Subclasses implement initialize and report the
 * outcome through InitializationListener. When the assigned providerData has no usable init place
 * ID, onEmptyInitPlaceId notifies the listener, records the message so lastErrorMessage returns
 * it, and logs it.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import com.naver.gfpsdk.internal.ProviderInfo.ProviderData
import unnamed.AdLogger

/**
 * 서드파티 광고 매체의 메타데이터를 관리하는 클래스
 */
abstract class ProviderConfiguration {

    abstract val providerType: ProviderType

    abstract val sdkVersion: String

    abstract val currentInitializationStatus: InitializationStatus

    var providerData: ProviderData? = null

    // 마지막 오류 메세지는 이 클래스 안에서만 기록된다.
    private var lastError: String? = null

    open val lastErrorMessage: String?
        get() = lastError

    abstract fun initialize(context: Context, listener: InitializationListener? = null)

    abstract val bannerAdAdapter: Class<out GfpBannerAdAdapter>

    abstract val videoAdAdapter: Class<out GfpVideoAdAdapter>

    abstract val nativeAdAdapter: Class<out GfpNativeAdAdapter>

    abstract val nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter>

    abstract val rewardedAdAdapter: Class<out GfpRewardedAdAdapter>

    abstract val combinedAdAdapter: Class<out GfpCombinedAdAdapter>

    abstract val interstitialAdAdapter: Class<out GfpInterstitialAdAdapter>

    /**
     * Returns null when providerData is unset, when its ID is null, or when the ID is empty or
     * only whitespace.
     */
    fun getInitPlaceId(): String? = providerData?.initPlaceId?.takeIf { it.isNotBlank() }

    fun onEmptyInitPlaceId(listener: InitializationListener?) {
        val message = "Failed to initialize ${providerType.name} SDK due to empty InitPlaceId."
        listener?.onInitializationFailed(message = message)
        // Stored so that lastErrorMessage still reports this failure after the listener has been
        // notified.
        lastError = message
        AdLogger.logError(javaClass.simpleName, message)
    }

    interface InitializationListener {
        fun onInitializationSucceeded()
        fun onInitializationFailed(message: String?)
    }

    enum class InitializationStatus {
        NOT_INITIALIZE_YET,
        INITIALIZING,
        INITIALIZED,
        NOT_SUPPORT_INITIALIZATION,
    }
}

package com.naver.gfpsdk.mediation

import android.content.Context
import com.naver.gfpsdk.ProductType

/**
 * 서드파티 매체의 시그널 수집에 필요한 설정 값들을 정의하는 클래스
 *
 * @property context: context
 * @property adUnitId: AdUnit ID
 * @property productType: 광고 타입 [ProductType]
 */
data class SignalData(
    val context: Context,
    val adUnitId: String?,
    val productType: ProductType? = null,
)

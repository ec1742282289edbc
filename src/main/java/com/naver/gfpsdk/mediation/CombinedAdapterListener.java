/*
 * Callback contract through which a GfpCombinedAdAdapter reports its load result and later
 * impression, render and click events. The listener tells a banner result from a native result
 * only by which onAdLoaded overload is called.
 */
package com.naver.gfpsdk.mediation;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import unnamed.BannerSize;

/**
 * GfpCombinedAdAdapter 가 전달받은 광고 데이터를 파싱 한 후 SDK 로 최종 처리할 때 사용됩니다.
 * 광고 로드시 Template 광고와 Banner 광고에 대한 결과를 구분하여 받을 수 있습니다.
 */
public interface CombinedAdapterListener {

    void onAdLoaded(
        @NonNull final GfpCombinedAdAdapter combinedAdAdapter,
        @NonNull final View bannerView,
        @NonNull final BannerSize bannerSize
    );

    void onAdLoaded(
        @NonNull final GfpCombinedAdAdapter combinedAdAdapter,
        @NonNull final NativeNormalApi nativeAd
    );

    /**
     * Load failures share one method, whichever ad form was expected.
     */
    void onLoadError(
        @NonNull final GfpCombinedAdAdapter combinedAdAdapter,
        @NonNull final GfpError adapterError
    );

    void onStartError(
        @NonNull final GfpCombinedAdAdapter combinedAdAdapter,
        @NonNull final GfpError startError
    );

    void onAdImpression(@NonNull final GfpCombinedAdAdapter combinedAdAdapter);

    void onAdRendered(@NonNull final GfpCombinedAdAdapter combinedAdAdapter);

    void onAdClicked(@NonNull final GfpCombinedAdAdapter combinedAdAdapter);
}

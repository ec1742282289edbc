/*
 * Callback contract through which a GfpBannerAdAdapter reports back: a loaded banner view with its
 * size, load or start failures, and later impression, render, click, mute, metadata and
 * size-change events. Every method passes the adapter itself, so one listener can tell several
 * adapters apart.
 */
package com.naver.gfpsdk.mediation;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

import unnamed.BannerSize;

public interface BannerAdapterListener {

    void onAdLoaded(
        @NonNull final GfpBannerAdAdapter bannerAdAdapter,
        @NonNull final View bannerView,
        @NonNull final BannerSize bannerSize
    );

    void onLoadError(
        @NonNull final GfpBannerAdAdapter bannerAdAdapter,
        @NonNull final GfpError adapterError
    );

    void onStartError(
        @NonNull final GfpBannerAdAdapter bannerAdAdapter,
        @NonNull final GfpError startError
    );

    void onAdImpression(@NonNull final GfpBannerAdAdapter bannerAdAdapter);

    void onAdRendered(@NonNull final GfpBannerAdAdapter bannerAdAdapter);

    void onAdClicked(@NonNull final GfpBannerAdAdapter bannerAdAdapter);

    void onAdMuted(@NonNull final GfpBannerAdAdapter bannerAdAdapter);

    void onAdMetaChanged(
        @NonNull final GfpBannerAdAdapter bannerAdAdapter,
        @NonNull final Map<String, String> meta
    );

    void onAdSizeChanged(
        @NonNull final GfpBannerAdAdapter bannerAdAdapter,
        @NonNull final BannerSize bannerSize
    );
}

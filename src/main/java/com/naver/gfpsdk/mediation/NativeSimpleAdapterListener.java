/*
 * Callback a simple native ad adapter uses to report load results, rendering, mute, impression,
 * click, expandable-ad and start-error events. Each call names the reporting adapter, and a
 * successful load also passes the NativeSimpleApi built from the ad.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import unnamed.ExpandableAdEvent;

public interface NativeSimpleAdapterListener {

    void onAdLoaded(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull NativeSimpleApi api);

    void onLoadError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error);

    void onAdRendered(@NonNull GfpNativeSimpleAdAdapter adapter);

    void onAdMuted(@NonNull GfpNativeSimpleAdAdapter adapter);

    void onAdImpression(@NonNull GfpNativeSimpleAdAdapter adapter);

    void onAdClicked(@NonNull GfpNativeSimpleAdAdapter adapter);

    void onExpandableAdEvent(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull ExpandableAdEvent event);

    void onStartError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error);
}

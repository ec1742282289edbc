/*
 * Connects an NdaNativeSimpleAd to the views of a GfpNativeSimpleAdView. trackView starts the ad's
 * tracking with the view's media view registered as the main image. untrackView empties the view's
 * containers and then stops tracking. The ad and click handler are fixed at construction and must
 * be non-null.
 */
package com.naver.gfpsdk.mediation;

import android.view.View;

import com.naver.gfpsdk.GfpNativeSimpleAdView;
import com.naver.gfpsdk.internal.mediation.nda.NdaNativeSimpleAd;
import com.naver.gfpsdk.internal.mediation.nda.TrackingParams;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.ClickHandler;
import unnamed.NativeSimpleAdOptions;

public final class NdaNativeSimpleAdTracker extends NativeSimpleAdTracker {
    public final NdaNativeSimpleAd nativeSimpleAd;
    public final ClickHandler clickHandler;

    public NdaNativeSimpleAdTracker(NativeSimpleAdOptions nativeSimpleAdOptions, NdaNativeSimpleAd nativeSimpleAd,
            ClickHandler clickHandler) {
        super(nativeSimpleAdOptions);
        Objects.requireNonNull(nativeSimpleAd);
        Objects.requireNonNull(clickHandler);
        this.nativeSimpleAd = nativeSimpleAd;
        this.clickHandler = clickHandler;
    }

    @Override
    public void trackView(GfpNativeSimpleAdView view, Set<? extends View> assetViews,
            Map<String, ? extends Object> extraAssets) {
        Objects.requireNonNull(view);
        Objects.requireNonNull(assetViews);
        Objects.requireNonNull(extraAssets);
        // Dereferences the options, so a missing options object fails before tracking starts.
        getNativeSimpleAdOptions().getClass();
        // Only the media view is registered, under the key main_image; extraAssets is passed
        // through unchanged.
        nativeSimpleAd.startTracking(view.getContext(),
                new TrackingParams(clickHandler,
                        Collections.singletonMap("main_image", view.getMediaView()),
                        view, getNativeSimpleAdOptions(),
                        null, extraAssets, 16, null));
    }

    @Override
    public void untrackView(GfpNativeSimpleAdView view) {
        Objects.requireNonNull(view);
        // Child views are removed from both containers before tracking stops on the ad.
        view.getAdditionalContainer().removeAllViews();
        view.getMediaView().removeAllViews();
        nativeSimpleAd.stopTracking();
    }

    public final NdaNativeSimpleAd getNativeSimpleAd() {
        return nativeSimpleAd;
    }

    public final ClickHandler getClickHandler() {
        return clickHandler;
    }
}

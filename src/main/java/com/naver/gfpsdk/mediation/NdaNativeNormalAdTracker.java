/*
 * Binds a NativeNormalAd to the views of a GfpNativeAdView, using a plain FrameLayout as the inner
 * ad view. Tracking runs prepareTracking, then bind with TrackParams, then trackViews, and
 * untracking is left entirely to the ad.
 */
package com.naver.gfpsdk.mediation;

import android.view.View;
import android.widget.FrameLayout;

import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.internal.mediation.nda.NativeNormalAd;
import com.naver.gfpsdk.internal.mediation.nda.TrackParams;

import java.util.Map;
import java.util.Set;

import unnamed.ClickHandler;
import unnamed.NativeAdOptions;

public final class NdaNativeNormalAdTracker extends NativeNormalAdTracker<FrameLayout> {

    public final NativeNormalAd ad;

    public final ClickHandler clickHandler;

    public NdaNativeNormalAdTracker(NativeAdOptions options, NativeNormalAd ad, ClickHandler clickHandler) {
        super(options);
        this.ad = ad;
        this.clickHandler = clickHandler;
    }

    @Override
    public Class<FrameLayout> getInnerAdViewClass() {
        return FrameLayout.class;
    }

    @Override
    public void internalTrackView(GfpNativeAdView adView, FrameLayout innerAdView, Map<String, ? extends View> assets, Set<? extends View> clickableViews) {
        this.ad.prepareTracking();
        // TrackParams carries the click handler, asset views, the outer ad view, the native
        // options, the clickable views and the ad's render options; the trailing 16 and null are
        // passed as given.
        this.ad.bind(adView.getContext(), new TrackParams(clickHandler, assets, adView, getNativeAdOptions(), false, clickableViews, ad.getRenderOptions(), 16, null));
        this.ad.trackViews(adView, clickableViews);
    }

    @Override
    public void internalUntrackView(GfpNativeAdView adView) {
        this.ad.untrack();
    }
}

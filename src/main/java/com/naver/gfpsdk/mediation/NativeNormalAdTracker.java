/*
 * Wraps a native ad's assets container inside an inner ad view of a ViewGroup type chosen by the
 * subclass, then hands tracking to the subclass. trackView checks the ad view, reuses or builds
 * the inner view by reflection, attaches it and calls internalTrackView. untrackView clears the ad
 * view's child containers and then calls internalUntrackView. Subclasses supply the inner view
 * class and both internal hooks.
 */
package com.naver.gfpsdk.mediation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpNativeAdView;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Set;

import unnamed.EqualityUtils;
import unnamed.GfpLogger;
import unnamed.NativeNormalAdOptions;
import unnamed.ViewUtils;

public abstract class NativeNormalAdTracker<T extends ViewGroup> {

    /**
     * Tag that marks a ViewGroup as an inner ad view built here, so a later trackView can
     * recognise it as the assets container's parent and reuse it.
     */
    public static final String KEY_INNER_AD_VIEW = "gfp__ad__inner_ad_view";

    @NonNull
    public final NativeNormalAdOptions nativeAdOptions;

    public NativeNormalAdTracker(@NonNull NativeNormalAdOptions nativeAdOptions) {
        this.nativeAdOptions = nativeAdOptions;
    }

    @NonNull
    public final NativeNormalAdOptions getNativeAdOptions() {
        return nativeAdOptions;
    }

    /**
     * Each early return only logs and skips internalTrackView without throwing, so callers see no
     * failure. Reflection failures while building the inner view propagate as the declared
     * exceptions.
     */
    @SuppressWarnings("unchecked")
    public final void trackView(@NonNull GfpNativeAdView adView,
                                @NonNull Map<String, ? extends View> clickableViews,
                                @NonNull Set<? extends View> friendlyObstructionViews) throws NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException {

        if (adView.getContext() == null) {
            GfpLogger.warn("Context is null.");
            return;
        }

        if (clickableViews.isEmpty()) {
            GfpLogger.error("Clickable views is empty.");
            return;
        }

        View assetsContainer = adView.getAssetsContainer();
        if (assetsContainer == null) {
            GfpLogger.warn("AssetsContainer is null.");
            return;
        }

        ViewGroup innerAdView = adView.getInnerAdView();
        Class<T> innerAdViewClass = getInnerAdViewClass();

        // Class objects are compared exactly, so an existing inner view whose class is a subclass
        // of T does not match, and a wrapper is then found or built.
        if (!EqualityUtils.areEqual(innerAdView != null ? innerAdView.getClass() : null, innerAdViewClass)) {
            // Reuse the parent of the assets container if it is already a tagged inner ad view of T's class
            ViewParent parent = assetsContainer.getParent();
            innerAdView = parent instanceof ViewGroup ? (ViewGroup) parent : null;

            if (!EqualityUtils.areEqual(innerAdView != null ? innerAdView.getTag() : null, KEY_INNER_AD_VIEW)
                || !innerAdViewClass.equals(innerAdView.getClass())) {
                if (innerAdView != null && KEY_INNER_AD_VIEW.equals(innerAdView.getTag())) {
                    ViewUtils.removeFromParent(innerAdView);
                }
                ViewUtils.removeFromParent(assetsContainer);

                // Requires T to declare a constructor taking only a Context; without one,
                // getDeclaredConstructor throws NoSuchMethodException to the caller.
                innerAdView = innerAdViewClass.getDeclaredConstructor(Context.class).newInstance(adView.getContext());

                innerAdView.setTag(KEY_INNER_AD_VIEW);
                innerAdView.addView(assetsContainer);
            }

            ViewUtils.removeFromParent(innerAdView);
            adView.addView(innerAdView);
        }

        // Unchecked cast: innerAdView either matched T's class above, or is the tagged parent, or
        // came from the reflective constructor.
        internalTrackView(adView,
            (T) innerAdView,
            clickableViews,
            friendlyObstructionViews);
    }

    public final void untrackView(@NonNull GfpNativeAdView adView, boolean withRemoveView) {

        ViewGroup innerAdView = adView.getInnerAdView();

        if (withRemoveView && innerAdView != null) {

            innerAdView.removeAllViews();
            adView.removeView(innerAdView);
        }

        // The additional container, ad choices and media views are cleared on every untrack,
        // whether or not the inner view is removed.
        adView.getAdditionalContainer()
            .removeAllViews();

        ViewGroup adChoicesView = adView.getAdChoicesView();
        if (adChoicesView != null) {
            adChoicesView.removeAllViews();
        }

        ViewGroup mediaView = adView.getMediaView();
        if (mediaView != null) {
            mediaView.removeAllViews();
        }

        internalUntrackView(adView);
    }

    @NonNull
    public abstract Class<T> getInnerAdViewClass();

    public abstract void internalTrackView(
        @NonNull GfpNativeAdView adView,
        @NonNull T innerAdView,
        @NonNull Map<String, ? extends View> clickableViews,
        @NonNull Set<? extends View> friendlyObstructionViews
    );

    public abstract void internalUntrackView(@NonNull GfpNativeAdView adView);

    public static final class Companion {

        public Companion() {

        }
    }

    public static final Companion Companion = new Companion();
}

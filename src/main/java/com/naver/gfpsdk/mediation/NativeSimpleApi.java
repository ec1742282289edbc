/*
 * Base for a mediated simple native ad: it holds weak references to the tracked view and to
 * friendly obstruction views, plus a map of local extras, and runs tracking through the subclass's
 * NativeSimpleAdTracker. trackView records the view and passes the obstruction views and extras to
 * the tracker; untrackView clears them again. Failures are reported to the Callback as a GfpError
 * instead of being thrown.
 */
package com.naver.gfpsdk.mediation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpNativeSimpleAdView;
import com.naver.gfpsdk.internal.AdMetaHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AdIcon;
import unnamed.AdLogger;
import unnamed.AdStyleOption;
import unnamed.ErrorType;
import unnamed.MediaData;
import unnamed.NativeSimpleAdOptions;
import unnamed.TextStyle;

/**
 * Subclasses must supply getImage from the asset interface, the tracker, media data and the
 * invalidation state.
 */
public abstract class NativeSimpleApi implements NativeSimpleAssetProvider {

    public static final String TAG = "NativeSimpleApi";

    @NonNull
    protected final Callback callback;

    @NonNull
    protected final NativeSimpleAdOptions nativeSimpleAdOptions;

    @Nullable
    public WeakReference<GfpNativeSimpleAdView> trackedAdView = null;

    @NonNull
    public final List<WeakReference<View>> friendlyObstructionViews = new ArrayList<>();

    /**
     * Handed to the tracker as this same map, not a copy, so later changes through setLocalExtras
     * are visible to a tracker that keeps it.
     */
    @NonNull
    public final Map<String, Object> localExtras = new HashMap<>();

    public NativeSimpleApi(NativeSimpleAdOptions adOptions, Callback callback) {
        this.nativeSimpleAdOptions = adOptions;
        this.callback = callback;
    }

    public void registerFriendlyObstructionView(@NonNull View view) {
        friendlyObstructionViews.add(new WeakReference<>(view));
    }

    /**
     * Unlike the normal api's version, the result is an unordered HashSet; cleared references are
     * skipped and duplicates collapse into one entry.
     */
    private Set<View> collectFriendlyObstructionViews() {
        Set<View> viewSet = new HashSet<>();

        for (WeakReference<View> viewWeakReference : friendlyObstructionViews) {
            View view = viewWeakReference.get();
            if (view != null) {
                viewSet.add(view);
            }
        }

        return viewSet;
    }

    /**
     * Replaces the contents instead of merging: holding {a} and then setting {b} leaves only {b}.
     */
    public void setLocalExtras(@NonNull Map<String, Object> localExtras) {
        this.localExtras.clear();
        this.localExtras.putAll(localExtras);
    }

    public abstract NativeSimpleAdTracker getTracker();

    /**
     * A view tracked before is logged but replaced. The exception message goes into the GfpError
     * as it is, which may be null.
     */
    public void trackView(@NonNull GfpNativeSimpleAdView adView) {

        try {
            if (getTrackedAdView() != null) {
                AdLogger.log(TAG, "A 'GfpNativeSimpleAdView' already exists that has been tracked.");
            }

            trackedAdView = new WeakReference<>(adView);

            callback.onStartTrackingView();

            NativeSimpleAdTracker tracker = getTracker();

            tracker.trackView(adView, collectFriendlyObstructionViews(), this.localExtras);

            callback.onTrackViewSuccess(adView);
        } catch (Exception e) {

            callback.onApiError(GfpError.create(ErrorType.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_RENDER_NATIVE_AD", e.getMessage()));
        }
    }

    public void untrackView(@NonNull GfpNativeSimpleAdView adView) {

        try {
            // Compares by reference, so only the identical view object counts as the tracked one;
            // a mismatch is logged but untracking goes on.
            if (getTrackedAdView() != adView) {
                AdLogger.log(TAG, "Attempt to 'untrackView' with a different View than previously tracked.");
            }

            trackedAdView = null;
            getTracker().untrackView(adView);
            callback.onUntrackView();

            // Inside the try, so local extras survive a failed untrack, while the obstruction list
            // below is cleared either way.
            this.localExtras.clear();
        } catch (Exception e) {

            callback.onApiError(GfpError.create(ErrorType.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_UNTRACK", e.getMessage()));
        }

        friendlyObstructionViews.clear();
    }

    /**
     * Return true if the Api object created from the ad has been invalidated.
     *
     * @return whether the Api object created is invalid.
     */
    public abstract boolean isAdInvalidated();

    /**
     * Null when nothing is tracked or when the weakly held view has been collected.
     */
    @Nullable
    public GfpNativeSimpleAdView getTrackedAdView() {
        return trackedAdView != null ? trackedAdView.get() : null;
    }

    /**
     * Final and always null, so a subclass can never expose native meta for a simple ad.
     */
    @Nullable
    @Override
    public final AdMetaHolder.NativeMeta getNativeMeta() {
        return null;
    }

    @Nullable
    public String getVisualKey() {
        return null;
    }

    /**
     * Get an {@link MediaData} using the native ad.
     */
    @Nullable
    public abstract MediaData getMediaData();

    @Nullable
    public abstract String getMediaAltText();

    /**
     * Return the default {@link AdStyleOption} for this ad if any.
     * otherwise return null.
     *
     * @return {@link AdStyleOption} of this ad
     */
    @Nullable
    @Override
    public AdStyleOption getAdStyleOption() {
        return null;
    }

    @Nullable
    @Override
    public AdIcon getExtraImage(@NonNull String key) {
        return null;
    }

    @Nullable
    @Override
    public String getExtraText(@NonNull String key) {
        return null;
    }

    @Nullable
    @Override
    public TextStyle getExtraTextWithOption(@NonNull String key) {
        return null;
    }

    public interface Callback {

        void onPrepared(@NonNull NativeSimpleApi api);

        void onStartTrackingView();

        void onTrackViewSuccess(@NonNull View adView);

        void onUntrackView();

        void onApiError(GfpError error);
    }
}

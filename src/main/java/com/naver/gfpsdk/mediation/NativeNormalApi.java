/*
 * Base for a mediated normal native ad: it supplies default asset values, keeps weak references to
 * the tracked ad view and to friendly obstruction views, and drives tracking through the tracker a
 * subclass provides. trackView records the view, signals the start, runs the tracker and reports
 * success. untrackView forgets the view, runs the tracker's untrack and reports that. Any
 * exception from either is turned into a GfpError passed to the Callback instead of being thrown.
 */
package com.naver.gfpsdk.mediation;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.internal.AdMetaHolder;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AdChoicesData;
import unnamed.AdIcon;
import unnamed.AdLogger;
import unnamed.AdStyleOption;
import unnamed.EqualityUtils;
import unnamed.ErrorLevel;
import unnamed.ErrorType;
import unnamed.MediaData;
import unnamed.MuteInfo;
import unnamed.NativeNormalAdOptions;
import unnamed.PlainTextStyle;
import unnamed.RenderType;
import unnamed.TextStyle;

public abstract class NativeNormalApi implements NativeAssetProvider {

    public static final String TAG = "NativeNormalApi";

    @NotNull
    public final NativeNormalAdOptions nativeAdOptions;

    @NotNull
    public final Callback callback;

    /**
     * Weak, so a tracked ad view with no other references can be collected. Read it through
     * getTrackedAdView$library_core_externalRelease, which yields null once the view is gone.
     */
    @Nullable
    public WeakReference<GfpNativeAdView> trackedAdView;

    /**
     * Held weakly and emptied by every untrackView, so obstruction views must be registered again
     * before the next trackView.
     */
    @NotNull
    public final List<WeakReference<View>> friendlyObstructionViews = new ArrayList<>();

    public NativeNormalApi(@NotNull NativeNormalAdOptions nativeAdOptions, @NotNull Callback callback) {

        this.nativeAdOptions = nativeAdOptions;
        this.callback = callback;
    }

    public final void registerFriendlyObstructionView(@NotNull View view) {

        friendlyObstructionViews.add(new WeakReference<>(view));
    }

    /**
     * Skips references already cleared and drops duplicates while keeping registration order;
     * registering the same view twice yields one entry.
     */
    @NotNull
    public final Set<View> collectFriendlyObstructionViews() {

        Set<View> viewSet = new LinkedHashSet<>();

        for (WeakReference<View> viewWeakReference : friendlyObstructionViews) {

            View view = viewWeakReference.get();
            if (view != null) {
                viewSet.add(view);
            }
        }

        return viewSet;
    }

    @NotNull
    public final NativeNormalAdOptions getNativeAdOptions() {

        return nativeAdOptions;
    }

    @NotNull
    public final Callback getCallback$library_core_externalRelease() {

        return callback;
    }

    @Nullable
    public final GfpNativeAdView getTrackedAdView$library_core_externalRelease() {

        return trackedAdView != null ? trackedAdView.get() : null;
    }

    public void muteAd(@NonNull MuteInfo muteInfo) {

    }

    public boolean isCustomAdChoicesEnabled() {

        return false;
    }

    @Nullable
    public AdChoicesData getAdChoicesData() {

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

    @Nullable
    public abstract RenderType getRenderType();

    @Nullable
    @Override
    public AdMetaHolder.NativeMeta getNativeMeta() {

        return null;
    }

    @Nullable
    public String getVisualKey() {

        return null;
    }

    @Override
    public boolean isBodyHandled() {

        return false;
    }

    @Nullable
    public abstract MediaData getMediaData();

    @Nullable
    public abstract String getIconAltText();

    @Nullable
    public abstract String getMediaAltText();

    /**
     * Notice has no value by default. getNoticeWithOption also returns null instead of wrapping
     * getNotice, so a subclass that overrides getNotice must override it too to get a styled
     * notice.
     */
    @Nullable
    @Override
    public String getNotice() {

        return null;
    }

    @Nullable
    @Override
    public TextStyle getNoticeWithOption() {

        return null;
    }

    /**
     * The styled getters default to a PlainTextStyle of the plain getter's value through
     * toTextAsset, or to null when that value is null.
     */
    @Nullable
    @Override
    public TextStyle getAdvertiserNameWithOption() {

        return toTextAsset(getAdvertiserName());
    }

    @Nullable
    @Override
    public TextStyle getSocialContextWithOption() {

        return toTextAsset(getSocialContext());
    }

    @Nullable
    @Override
    public TextStyle getTitleWithOption() {

        return toTextAsset(getTitle());
    }

    @Nullable
    @Override
    public TextStyle getBodyWithOption() {

        return toTextAsset(getBody());
    }

    @Nullable
    @Override
    public TextStyle getCallToActionWithOption() {

        return toTextAsset(getCallToAction());
    }

    public final TextStyle toTextAsset(@Nullable String text) {

        return text != null ? new PlainTextStyle(text) : null;
    }

    @Nullable
    @Override
    public AdStyleOption getAdStyleOption() {

        return null;
    }

    /**
     * Asks getTracker for its inner view class on each call, so the result follows whatever
     * tracker the subclass returns.
     */
    @NotNull
    public final Class<? extends View> getInnerAdViewClass() {

        return getTracker().getInnerAdViewClass();
    }

    @NotNull
    public abstract NativeNormalAdTracker<? extends ViewGroup> getTracker();

    /**
     * A second tracking is logged but not refused; the new view replaces the reference held
     * before. onStartTrackingView fires before the tracker runs. onTrackViewSuccess fires whenever
     * the tracker returns without throwing, including its early returns for a missing context or
     * empty clickable views.
     */
    public final void trackView(@NotNull GfpNativeAdView adView, @NotNull Map<String, ? extends View> clickableViews) {

        try {
            if (getTrackedAdView$library_core_externalRelease() != null) {
                AdLogger.log(TAG, "A 'GfpNativeAdView' already exists that has been tracked.");
            }

            trackedAdView = new WeakReference<>(adView);

            callback.onStartTrackingView();

            NativeNormalAdTracker<? extends ViewGroup> tracker = getTracker();

            tracker.trackView(adView,
                clickableViews,
                collectFriendlyObstructionViews()
            );

            callback.onTrackViewSuccess(adView);
        } catch (Exception exception) {

            // An exception without a message is reported with a default text, so the GfpError
            // always carries one.
            String message = exception.getMessage();
            if (message == null)
                message = "Native rendering adError.";

            callback.onApiError(new GfpError(ErrorType.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_RENDER_NATIVE_AD", message, ErrorLevel.ERROR));
        }
    }

    /**
     * A view other than the tracked one is logged but still untracked. The reference is cleared
     * before the tracker runs, so it stays cleared even if untracking throws.
     */
    public final void untrackView(@NotNull GfpNativeAdView adView, boolean withRemoveView) {

        try {
            if (!EqualityUtils.areEqual(getTrackedAdView$library_core_externalRelease(), adView)) {
                AdLogger.log(TAG, "Attempt to 'untrackView' with a different View than previously tracked.");
            }

            this.trackedAdView = null;
            getTracker().untrackView(adView, withRemoveView);
            callback.onUntrackView();
        } catch (Exception exception) {

            String message = exception.getMessage();
            if (message == null)
                message = "Native rendering adError.";

            callback.onApiError(new GfpError(ErrorType.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_UNTRACK", message, ErrorLevel.ERROR));
        }

        // Outside the try, so registered obstruction views are dropped even when untracking fails.
        this.friendlyObstructionViews.clear();
    }

    public abstract boolean isAdInvalidated();

    /**
     * Events sent to the owner of this api. onPrepared is never called by this class; the other
     * four follow trackView and untrackView as described on those methods.
     */
    public interface Callback {

        void onPrepared(@NonNull NativeNormalApi api);

        void onStartTrackingView();

        void onTrackViewSuccess(@NonNull View adView);

        void onUntrackView();

        void onApiError(@NotNull GfpError error);
    }


    /**
     * Empty holder with one shared static instance; it declares no members.
     */
    public static final class Companion {

        public Companion() {

        }
    }

    public static final Companion Companion = new Companion();

}

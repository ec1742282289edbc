/*
 * Base for trackers of simple native ads: it keeps the NativeSimpleAdOptions given at construction
 * and leaves trackView and untrackView to subclasses. NativeSimpleApi calls trackView with the
 * live obstruction views and its local extras map, and calls untrackView when the ad view is
 * released.
 */
package com.naver.gfpsdk.mediation;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpNativeSimpleAdView;

import org.jetbrains.annotations.NotNull;

import java.util.Map;
import java.util.Set;

import unnamed.NativeSimpleAdOptions;

public abstract class NativeSimpleAdTracker {

    @NonNull
    public final NativeSimpleAdOptions nativeSimpleAdOptions;

    public NativeSimpleAdTracker(@NotNull NativeSimpleAdOptions nativeSimpleAdOptions) {
        this.nativeSimpleAdOptions = nativeSimpleAdOptions;
    }

    @NotNull
    public final NativeSimpleAdOptions getNativeSimpleAdOptions() {
        return nativeSimpleAdOptions;
    }

    public abstract void trackView(@NonNull GfpNativeSimpleAdView adView,
                                   @NonNull Set<? extends View> friendlyObstructionViews,
                                   @NonNull Map<String, ? extends Object> localExtras);

    public abstract void untrackView(@NonNull GfpNativeSimpleAdView adView);
}

/*
 * Tracker for template-rendered simple ads whose trackView and untrackView do nothing.
 * NativeSimpleApi's tracking therefore reduces to its own bookkeeping and callbacks; the
 * obstruction views and local extras are passed in but not used here.
 */
package com.naver.gfpsdk.mediation;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpNativeSimpleAdView;

import org.jetbrains.annotations.NotNull;

import java.util.Map;
import java.util.Set;

import unnamed.NativeSimpleAdOptions;

public final class NativeTemplateAdTracker extends NativeSimpleAdTracker {

    public NativeTemplateAdTracker(@NotNull NativeSimpleAdOptions nativeSimpleAdOptions) {
        super(nativeSimpleAdOptions);
    }

    @Override
    public void trackView(@NonNull GfpNativeSimpleAdView adView,
                          @NonNull Set<? extends View> friendlyObstructionViews,
                          @NonNull Map<String, ? extends Object> localExtras) {

    }

    @Override
    public void untrackView(@NonNull GfpNativeSimpleAdView adView) {

    }
}

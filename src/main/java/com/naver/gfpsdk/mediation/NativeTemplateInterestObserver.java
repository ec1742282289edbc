/*
 * Watches a view's window attachment and, while the view is attached, runs a ViewInterestTracker
 * whose interest condition uses a 1000 ms duration. Each interest change is passed, with the
 * stored asset provider and rendering options, to the view when it is a NativeTemplateAdView.
 * Detaching stops the tracker and reattaching starts a new one; release also unregisters the
 * listener. The view is held only through a WeakReference, so the observer does not keep it from
 * being collected.
 */
package com.naver.gfpsdk.mediation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import unnamed.InterestCondition;
import unnamed.ViewInterestTracker;
import unnamed.ViewTracker;
import unnamed.VisibilityPolicy;

/**
 * 뷰에 대한 사용자의 관심 변화를 관찰하여 NativeTemplateAdView 에 전달한다.
 */
public final class NativeTemplateInterestObserver implements View.OnAttachStateChangeListener {

    public static final long VISIBLE_DURATION_MILLIS = 1000L;
    public static final double VISIBLE_RATIO = 0.5;

    @Nullable
    public ViewTracker interestTracker;

    @NonNull
    public final NativeAssetProvider assetProvider;
    @NonNull
    public final NativeTemplateAdView.RenderingOptions renderingOptions;

    @NonNull
    public final WeakReference<View> viewRef;

    public NativeTemplateInterestObserver(
            @NonNull View view,
            @NonNull NativeAssetProvider assetProvider,
            @NonNull NativeTemplateAdView.RenderingOptions renderingOptions
    ) {
        this.assetProvider = assetProvider;
        this.renderingOptions = renderingOptions;
        this.viewRef = new WeakReference<>(view);

        view.addOnAttachStateChangeListener(this);
        if (view.isAttachedToWindow()) {
            // Android reports only later attach transitions, so a view that is already attached
            // would otherwise never start tracking.
            onViewAttachedToWindow(view);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull View view) {
        // Prevents a second tracker when attach is reported again without a detach in between.
        // stopTracking resets the field so a later attach starts afresh.
        if (interestTracker != null) {
            return;
        }

        final InterestCondition interest = new InterestCondition(VISIBLE_DURATION_MILLIS, (oldInterest, newInterest) -> {
            View viewFromRef = viewRef.get();
            if (viewFromRef instanceof NativeTemplateAdView) {
                NativeTemplateAdView templateAdView = (NativeTemplateAdView) viewFromRef;
                // Skipped when the view was collected or is not a NativeTemplateAdView.
                templateAdView.onUserShowInterestChanged(newInterest.isInterested(), assetProvider, renderingOptions);
            }
        });
        final ViewInterestTracker tracker = new ViewInterestTracker(
                view,
                VisibilityPolicy.DEFAULT
        );
        synchronized (tracker.lock) {
            // The condition is registered before the first update so that update can already
            // notify it.
            tracker.listeners.add(interest);
        }
        tracker.update(false);

        interestTracker = tracker;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull View view) {
        stopTracking();
    }

    public final void release() {
        View view = viewRef.get();
        if (view != null) {
            view.removeOnAttachStateChangeListener(NativeTemplateInterestObserver.this);
        }
        stopTracking();
    }

    public final void stopTracking() {
        ViewTracker tracker = interestTracker;
        if (tracker != null) {
            tracker.stop();
        }
        interestTracker = null;
    }
}

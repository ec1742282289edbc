/*
 * Lays out a native ad around a media view, with an overlay container and an additional container
 * as fixed children and an optional background container beneath them. onMeasure sizes everything
 * from the media view's measured size and sets up the ad choices area of any ad-mute views, and
 * onLayout then centers each visible child. The addView, removeView, removeAllViews and
 * bringChildToFront overrides keep the fixed children attached, with the overlay and additional
 * containers on top. setNativeSimpleAd binds the ad's api to this view and detaches any view or
 * api that was bound before.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.naver.gfpsdk.mediation.NativeSimpleApi;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AdLogger;
import unnamed.Checks;
import unnamed.DpUtils;
import unnamed.EqualityUtils;
import unnamed.NativeSimpleAd;
import unnamed.NativeSimpleAdImpl;
import unnamed.RequestCounter;
import unnamed.SizePair;
import unnamed.TouchHandler;
import unnamed.ViewDimensions;
import unnamed.ViewLayoutKt;
import unnamed.ViewPositioner;

public final class GfpNativeSimpleAdView extends FrameLayout implements ViewDimensions, ViewPositioner {

    /**
     * Null means no background; measurement then sizes the overlay to the media view instead of
     * the capped background width.
     */
    public BackgroundContainer backgroundContainer;
    public FrameLayout.LayoutParams backgroundLayoutParams;
    /**
     * Assigned by setNativeSimpleAd, and set to null when another view's setNativeSimpleAd takes
     * over the same api.
     */
    public NativeSimpleApi api;
    public final GfpMediaView mediaView;
    public final FrameLayout additionalContainer;
    public final FrameLayout overlayContainer;
    public final TouchHandler touchHandler;
    /**
     * Cleared each time a new api is attached, so entries never outlive the ad they were added
     * for.
     */
    public final LinkedHashMap<String, FrameLayout> extraAdViews;
    /**
     * Copied from the ad info whenever a non-null api is given, even when the binding itself is
     * unchanged.
     */
    public String adCallId;

    public GfpNativeSimpleAdView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The three containers are assigned before the first addView because the addView override
     * refers to overlayContainer and additionalContainer.
     */
    public GfpNativeSimpleAdView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mediaView = new GfpMediaView(context);
        mediaView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        additionalContainer = new FrameLayout(context);
        additionalContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlayContainer = new FrameLayout(context);

        touchHandler = new TouchHandler(this);
        extraAdViews = new LinkedHashMap<>();

        // Resulting z-order from bottom to top is media, overlay, additional, because every add
        // also raises the two containers.
        addView(mediaView);
        addView(overlayContainer);
        addView(additionalContainer);
    }

    /**
     * These ViewDimensions methods delegate to DpUtils, passing this view along where the helper
     * takes it.
     */
    @Override
    public final float toPx(final View target, final float value) {
        return DpUtils.toPx(this, target, value);
    }

    @Override
    public final int toPxInt(final View target, final float value) {
        return DpUtils.toPxInt(this, target, value);
    }

    @Override
    public final int getOffset(View view) {
        return DpUtils.getOffset(this, view);
    }

    @Override
    public final int getWidth(View view) {
        return DpUtils.getWidth(view);
    }

    @Override
    public final int getHeight(View view) {
        return DpUtils.getHeight(view);
    }

    @Override
    public final DisplayMetrics getMetrics(View view) {
        return DpUtils.getMetrics(view);
    }

    @Override
    public final Drawable getDrawable(View view, int resId) {
        throw null;
    }

    @Override
    public final int orderOf(final View view, final int labelId) {
        throw null;
    }

    @Override
    public final String labelOf(final View view, final int labelId) {
        throw null;
    }

    @Override
    public final void layoutView(View view, int left, int right) {
        throw null;
    }

    @Override
    public final float scaleOf(final View view, final float scale) {
        throw null;
    }

    @Override
    public final int clampPosition(final View view, int labelId) {
        throw null;
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The single-child addView variants end up here, so a later child such as the background
        // container still lands beneath the two containers.
        super.addView(child, index, params);
        // The overlay and additional containers always stay above other children.
        super.bringChildToFront(overlayContainer);
        super.bringChildToFront(additionalContainer);
    }

    @Override
    public final void onMeasure(final int parentWidthMeasureSpec, final int parentHeightMeasureSpec) {
        // The media view is measured first because its size drives everything else. Example: media
        // 300x250 under an AT_MOST 400 width spec gives width 300, and under EXACTLY 360 it gives
        // 360.
        measureChild(mediaView, parentWidthMeasureSpec, parentHeightMeasureSpec);
        final int mediaWidth = mediaView.getMeasuredWidth();

        final int measuredWidth =
                Math.max(getSuggestedMinimumWidth(), mediaWidth);
        final int width = View.resolveSize(measuredWidth, parentWidthMeasureSpec);

        final int measuredHeight = mediaView.getMeasuredHeight();
        final int height = View.resolveSize(measuredHeight, parentHeightMeasureSpec);

        // Each ad-mute child gets its ad choices area sized to the whole view if it sits in the ad
        // view corner. Otherwise the width is the background width less margins, or the media
        // width when there is no background. The height is then the media height.
        for (int i = 0, childCount = additionalContainer.getChildCount(); i < childCount; i++) {
            final View child = additionalContainer.getChildAt(i);
            if (child instanceof GfpAdMuteView) {
                GfpAdMuteView adMuteView = (GfpAdMuteView) child;
                SizePair resultPair;
                if (adMuteView.isPlaceInAdViewCorner()) {
                    resultPair = new SizePair(width, height);
                } else {
                    if (backgroundContainer != null) {
                        resultPair = new SizePair(limitWidth(width, true), measuredHeight);
                    } else {
                        resultPair = new SizePair(mediaWidth, measuredHeight);
                    }
                }
                final int resultWidth = ((Number) resultPair.first).intValue();
                final int resultHeight = ((Number) resultPair.second).intValue();
                final View adChoicesContainer = adMuteView.getAdChoicesContainer();
                // The cast requires the ad choices container's layout params to be
                // FrameLayout.LayoutParams, or it throws.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adMuteView.getAdChoicesContainer().getLayoutParams();
                lp.width = resultWidth;
                lp.height = resultHeight;
                lp.gravity = Gravity.CENTER;
                adChoicesContainer.setLayoutParams(lp);
            }
        }

        // The additional container always covers the full resolved size.
        ViewLayoutKt.measure(additionalContainer, width, height);

        final BackgroundContainer container = backgroundContainer;
        if (container != null) {
            // The background and the overlay share the capped width without margin deduction.
            // Example: width 360 with maxWidth 320 gives 320 for both.
            final int backgroundWidth = limitWidth(width, false);
            ViewLayoutKt.measure(container, backgroundWidth, height);
            ViewLayoutKt.measure(overlayContainer, backgroundWidth, height);
        } else {
            ViewLayoutKt.measure(overlayContainer, mediaWidth, measuredHeight);
        }

        setMeasuredDimension(width, height);
    }

    // Width for the background: capped by its max width and, if asked, reduced by its horizontal margins.
    public final int limitWidth(final int width, final boolean deductPadding) {
        // Without a background, the width comes back unchanged even if a deduction is requested. A
        // maxWidth of 0 or less means no cap. Example: width 360, maxWidth 320, margins 16 and 16
        // gives 288 with the deduction and 320 without. With maxWidth 0 it gives 328 with the
        // deduction.
        final BackgroundContainer container = backgroundContainer;
        if (container == null) {
            return width;
        }

        final int padding;
        if (deductPadding && backgroundLayoutParams != null) {
            padding = backgroundLayoutParams.leftMargin + backgroundLayoutParams.rightMargin;
        } else {
            padding = 0;
        }

        final int limitedWidth = container.maxWidth > 0 ?
                Math.min(
                        container.getMaxWidth$library_core_externalRelease(),
                        width
                ) : width;

        final int paddedWidth = limitedWidth - padding;

        // Clamped at 0 when the margins exceed the width, for example 20 wide with 16+16 margins.
        return paddedWidth >= 0 ? paddedWidth : 0;
    }

    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        // Every visible child is centered by its measured size, and its layout gravity and margins
        // are not read. Example: a 300 wide child in a 360 wide view gets left 30 and right 330.
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            final View view = getChildAt(i);
            if (view != null && view.getVisibility() != View.GONE) {
                final int l = (right - left - view.getMeasuredWidth()) / 2;
                final int t = (bottom - top - view.getMeasuredHeight()) / 2;
                view.layout(l, t, view.getMeasuredWidth() + l, view.getMeasuredHeight() + t);
            }
        }
    }

    @Override
    public final void removeAllViews() {
        // Clearing drops every child, so the fixed ones are re-added. The background goes first so
        // it ends up at the bottom, and any other children, such as extra views, stay removed.
        super.removeAllViews();
        if (backgroundContainer != null) {
            addView(backgroundContainer);
        }
        addView(mediaView);
        addView(overlayContainer);
        addView(additionalContainer);
    }

    @Override
    public final void removeView(View view) {
        // The media, overlay and additional containers cannot be removed this way, while the
        // background container and any other child can.
        if (!EqualityUtils.isEqual(additionalContainer, view)
                && !EqualityUtils.isEqual(mediaView, view)
                && !EqualityUtils.isEqual(overlayContainer, view)) {
            super.removeView(view);
        }
    }

    @Override
    public final void bringChildToFront(View child) {
        super.bringChildToFront(child);
        // For any other child, the two containers are raised again afterward so the raised child
        // ends just beneath them.
        if (!EqualityUtils.isEqual(overlayContainer, child)
                && !EqualityUtils.isEqual(additionalContainer, child)) {
            super.bringChildToFront(overlayContainer);
            super.bringChildToFront(additionalContainer);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // The touch handler sees every event before normal dispatch, whether or not a child
        // consumes it. The return value is that of the normal dispatch.
        touchHandler.onTouch(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public String getAdCallIdForDebugger() {
        return adCallId;
    }

    public final FrameLayout getAdditionalContainer() {
        return additionalContainer;
    }

    public final NativeSimpleApi getApi$library_core_externalRelease() {
        return api;
    }

    public final BackgroundContainer getBackgroundContainer() {
        return backgroundContainer;
    }

    public final FrameLayout.LayoutParams getBackgroundLayoutParams$library_core_externalRelease() {
        return backgroundLayoutParams;
    }

    public final Map<String, FrameLayout> getExtraAdViews() {
        return extraAdViews;
    }

    public final GfpMediaView getMediaView() {
        return mediaView;
    }

    public final FrameLayout getOverlayContainer() {
        return overlayContainer;
    }

    public final void setApi$library_core_externalRelease(NativeSimpleApi api) {
        this.api = api;
    }

    public final void setBackgroundContainer$library_core_externalRelease(BackgroundContainer container) {
        backgroundContainer = container;
    }

    public final void setBackgroundLayoutParams$library_core_externalRelease(FrameLayout.LayoutParams params) {
        backgroundLayoutParams = params;
    }

    public final void setNativeSimpleAd(NativeSimpleAd nativeSimpleAd) {
        // The cast means any NativeSimpleAd that is not a NativeSimpleAdImpl throws here. A null
        // api changes nothing and only reaches Checks.fail.
        final NativeSimpleAdImpl nativeAd = (NativeSimpleAdImpl) nativeSimpleAd;
        final NativeSimpleApi newApi = nativeAd.api;
        if (newApi != null) {
            adCallId = (String) nativeAd.adInfo.adCallId;
            final GfpNativeSimpleAdView trackedAdView = newApi.getTrackedAdView();
            // Binding the same ad to the same view again does nothing beyond refreshing adCallId.
            if (EqualityUtils.isEqual(trackedAdView, this)) {
                AtomicInteger counter = RequestCounter.counter;
                AdLogger.log("GfpNativeSimpleAdView",
                        "Same 'GfpNativeSimpleAdView' and 'NativeSimpleApi', so no need to track it back.");
                return;
            }
            // When a different view holds this api, its api untracks it and its api field is
            // cleared, so that view no longer drives the shared ad.
            if (trackedAdView != null) {
                AtomicInteger counter = RequestCounter.counter;
                AdLogger.log("GfpNativeSimpleAdView",
                        "There is a 'GfpNativeSimpleAdView' that was previously tracked by the given 'GfpNativeSimpleAd'.");
                final NativeSimpleApi previousApi = trackedAdView.api;
                if (previousApi != null) {
                    previousApi.untrackView(trackedAdView);
                }
                trackedAdView.api = null;
            }
            // The old api, if any, untracks this view before being replaced so it stops tracking a
            // view it no longer owns.
            extraAdViews.clear();
            final NativeSimpleApi currentApi = this.api;
            if (currentApi != null) {
                currentApi.untrackView(this);
            }
            this.api = newApi;
            // The api gets its own HashMap copy, so later changes to the ad's localExtras are not
            // seen through it.
            newApi.setLocalExtras(new HashMap<>(nativeSimpleAd.localExtras));
            final String mediaAltText = newApi.getMediaAltText();
            // Without alt text, the media view keeps whatever content description it had before.
            if (mediaAltText != null) {
                mediaView.setContentDescription(mediaAltText);
            }
            // Tracking starts last, after the api, extras and description are in place.
            newApi.trackView(this);
            return;
        }
        Checks.fail("NativeSimpleApi is null.");
    }

    /**
     * Its maxWidth is read by limitWidth, and the default of 0 leaves the background width
     * uncapped.
     */
    public static final class BackgroundContainer extends FrameLayout {
        public int maxWidth;

        public BackgroundContainer(final Context context, final AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public BackgroundContainer(final Context context, final AttributeSet attrs, final int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public final int getMaxWidth$library_core_externalRelease() {
            return maxWidth;
        }

        public final void setMaxWidth$library_core_externalRelease(int maxWidth) {
            this.maxWidth = maxWidth;
        }
    }

}

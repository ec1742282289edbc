/*
 * Adapts a NativeNormalApi to the simple-ad interface. Asset getters, the invalidation state and
 * friendly-obstruction registration are delegated to the wrapped normalApi. Every callback event
 * is forwarded to normalApi's own callback, so listeners see the normal API as the source. A
 * dedicated NativeTemplateAdTracker handles tracking, while untracking tears down the interest
 * observer, empties the media and additional containers and untracks the GfpNativeAdView nested in
 * the media view. The Companion picks a template view factory from a template type string.
 */
package com.naver.gfpsdk.mediation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.GfpNativeSimpleAdView;
import com.naver.gfpsdk.internal.DarkModeHelper;
import com.naver.gfpsdk.mediation.nativetemplate.SplashNativeTemplateAdView;

import unnamed.AdIcon;
import unnamed.AdStyleOption;
import unnamed.EqualityUtils;
import unnamed.ErrorLevel;
import unnamed.ErrorType;
import unnamed.MediaData;
import unnamed.NativeSimpleAdOptions;
import unnamed.TemplateOptions;
import unnamed.TextStyle;
import unnamed.ThemeMode;
import unnamed.ThemeUtils;

/**
 * 영상,이미지 템플릿 광고 API
 */
public final class NativeTemplateApi extends NativeSimpleApi {

    public static final String NORMAL_IMAGE_CUSTOM_TYPE = "NORMAL_IMAGE_CUSTOM";
    public static final String NORMAL_VIDEO_CUSTOM_TYPE = "NORMAL_VIDEO_CUSTOM";

    /**
     * Holds the static factory selection; the static method below delegates to it.
     */
    public static final Companion Companion = new Companion();

    /**
     * Set from outside; untrackView releases it and clears it back to null.
     */
    @Nullable
    public NativeTemplateInterestObserver interestObserver;

    @NonNull
    public final NativeNormalApi normalApi;

    @NonNull
    public final NativeTemplateAdTracker adTracker;

    public NativeTemplateApi(@NonNull NativeSimpleAdOptions nativeSimpleAdOptions, @NonNull NativeNormalApi normalApi) {
        // The anonymous callback uses the constructor parameter rather than the field because the
        // field cannot be read before super returns. onPrepared passes normalApi, not this API, as
        // the prepared instance.
        super(nativeSimpleAdOptions, new Callback() {
            @Override
            public void onPrepared(@NonNull NativeSimpleApi api) {
                normalApi.getCallback$library_core_externalRelease().onPrepared(normalApi);
            }

            @Override
            public void onApiError(@NonNull GfpError error) {
                normalApi.getCallback$library_core_externalRelease().onApiError(error);
            }

            @Override
            public void onStartTrackingView() {
                normalApi.getCallback$library_core_externalRelease().onStartTrackingView();
            }

            @Override
            public void onTrackViewSuccess(@NonNull View view) {
                normalApi.getCallback$library_core_externalRelease().onTrackViewSuccess(view);
            }

            @Override
            public void onUntrackView() {
                normalApi.getCallback$library_core_externalRelease().onUntrackView();
            }
        });
        this.normalApi = normalApi;
        // Built from the same options given to super; getTracker returns this instance.
        this.adTracker = new NativeTemplateAdTracker(nativeSimpleAdOptions);
    }

    public static NativeTemplateAdView.Factory getBuiltinNativeTemplateAdViewFactory(String templateType, TemplateOptions options) {
        return Companion.getBuiltinNativeTemplateAdViewFactory(templateType, options);
    }

    @Override
    public void trackView(@NonNull GfpNativeSimpleAdView gfpNativeAdView) {
        Context context = gfpNativeAdView.getContext();
        new GfpNativeAdView(context, null, 6, 0);
        try {
            normalApi.getVisualKey();
            // NativeTemplateOptions 가 없으므로 항상 렌더링 오류를 전달한다.
            throw new NullPointerException("NativeTemplateOptions is required.");
        } catch (Exception e) {
            // Falls back to a fixed message when the exception has none, so the GfpError always
            // carries text.
            String errorMessage = e.getMessage() != null ? e.getMessage() : "Native rendering adError.";
            // Goes through the forwarding callback, so the error reaches normalApi's callback as
            // NATIVE_RENDERING_ERROR at ErrorLevel.ERROR.
            callback.onApiError(
                    new GfpError(
                            ErrorType.NATIVE_RENDERING_ERROR,
                            "GFP_FAILED_TO_RENDER_NATIVE_AD",
                            errorMessage,
                            ErrorLevel.ERROR
                    )
            );

        }
    }

    @Override
    public void untrackView(@NonNull GfpNativeSimpleAdView gfpNativeAdView) {
        // Released first so interest tracking stops and the view's attach listener is removed
        // before the views are detached.
        NativeTemplateInterestObserver currentInterestObserver = interestObserver;
        if (currentInterestObserver != null) {
            currentInterestObserver.release();
        }
        interestObserver = null;

        GfpMediaView mediaView = gfpNativeAdView.getMediaView();
        // Must run before the media view is emptied below. After removeAllViews the search would
        // find no children, and the nested ad view would never be untracked.
        GfpNativeAdView adView = findAdView(mediaView);
        gfpNativeAdView.getAdditionalContainer().removeAllViews();
        mediaView.removeAllViews();
        // Resets any size set earlier so the emptied media view wraps its next content.
        mediaView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mediaView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (adView != null) {
            // Skipped when no GfpNativeAdView child was present.
            normalApi.untrackView(adView, true);
        }
    }

    @Nullable
    public final GfpNativeAdView findAdView(@NonNull GfpMediaView mediaView) {
        GfpNativeAdView adView = null;
        for (int i = 0; i < mediaView.getChildCount(); i++) {
            View view = mediaView.getChildAt(i);
            if (view instanceof GfpNativeAdView) {
                adView = (GfpNativeAdView) view;
                break;
            }
        }
        return adView;
    }

    @Override
    public boolean isAdInvalidated() {
        return normalApi.isAdInvalidated();
    }

    @NonNull
    @Override
    public NativeSimpleAdTracker getTracker() {
        return adTracker;
    }

    @Nullable
    @Override
    public AdStyleOption getAdStyleOption() {
        return normalApi.getAdStyleOption();
    }

    @Override
    public AdIcon getExtraImage(@NonNull String key) {
        return normalApi.getExtraImage(key);
    }

    @Override
    public String getExtraText(@NonNull String key) {
        return normalApi.getExtraText(key);
    }

    @Override
    public TextStyle getExtraTextWithOption(@NonNull String key) {
        return normalApi.getExtraTextWithOption(key);
    }

    @Override
    public AdIcon getImage() {
        return normalApi.getImage();
    }

    @Override
    public String getMediaAltText() {
        return normalApi.getMediaAltText();
    }

    @Override
    public MediaData getMediaData() {
        return normalApi.getMediaData();
    }

    @Override
    public String getVisualKey() {
        return normalApi.getVisualKey();
    }

    public final boolean isLightTheme(@NonNull Context context) {
        return ThemeUtils.resolveLightTheme(context, DarkModeHelper.INSTANCE.getDarkMode());
    }

    @Override
    public void registerFriendlyObstructionView(@NonNull View view) {
        normalApi.registerFriendlyObstructionView(view);
    }

    /**
     * Always returns null; this class keeps no tracked view.
     */
    @Nullable
    @Override
    public GfpNativeSimpleAdView getTrackedAdView() {
        return null;
    }

    public static final class Companion {

        /**
         * Both custom types, NORMAL_IMAGE_CUSTOM and NORMAL_VIDEO_CUSTOM, get a
         * SplashNativeTemplateAdView factory; any other value, for example "NORMAL_IMAGE", gets
         * the default factory. The options argument is not consulted.
         */
        public NativeTemplateAdView.Factory getBuiltinNativeTemplateAdViewFactory(String templateType, TemplateOptions options) {
            if (EqualityUtils.areEqual(templateType, NORMAL_IMAGE_CUSTOM_TYPE)
                    || EqualityUtils.areEqual(templateType, NORMAL_VIDEO_CUSTOM_TYPE)) {
                return new SplashNativeTemplateAdView.Factory();
            }
            return new DefaultNativeTemplateAdView.Factory();
        }
    }
}

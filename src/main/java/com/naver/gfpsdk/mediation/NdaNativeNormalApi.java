/*
 * Exposes an already loaded NdaNativeAd to the native normal ad API. The Companion's prepare
 * method wraps the ad in a new instance and hands it to the callback, or reports a no-fill error
 * instead. Each text getter passes a fixed asset key to d for plain text or to c for styled text,
 * and each image getter passes one to b. All three helpers look the asset up on the wrapped ad and
 * return null when it is absent. Other getters forward straight to the wrapped ad, getTracker
 * returns the single tracker built in the constructor, and custom ad choices are always reported
 * as disabled.
 */
package com.naver.gfpsdk.mediation;

import android.view.ViewGroup;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.AdResponse;
import com.naver.gfpsdk.internal.mediation.nda.ImageAsset;
import com.naver.gfpsdk.internal.mediation.nda.NativeText;
import com.naver.gfpsdk.internal.mediation.nda.NdaAdStyleOption;
import com.naver.gfpsdk.internal.mediation.nda.NdaNativeAd;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AdChoice;
import unnamed.AdChoicesData;
import unnamed.AdIcon;
import unnamed.AdLogger;
import unnamed.AdStyleOption;
import unnamed.ClickHandler;
import unnamed.DefaultConstructorMarker;
import unnamed.GfpErrorCode;
import unnamed.GfpErrorType;
import unnamed.MediaData;
import unnamed.NativeAdOptions;
import unnamed.RenderType;
import unnamed.RequestCounter;
import unnamed.TextStyle;

public final class NdaNativeNormalApi extends NativeNormalApi {
    public static final Companion Companion = new Companion(null);
    /**
     * Log tag used by the ad choices warnings below.
     */
    public static final String TAG2;

    static {
        TAG2 = "NdaNativeNormalApi";
    }

    public final NdaNativeAd nativeAd;
    /**
     * Built once from the same options, ad and click handler, so every getTracker call returns the
     * same tracker.
     */
    public final NdaNativeNormalAdTracker adTracker;

    public NdaNativeNormalApi(NativeAdOptions nativeAdOptions, NdaNativeAd nativeAd, ClickHandler clickHandler,
            Callback callback) {
        super(nativeAdOptions, callback);
        this.nativeAd = nativeAd;
        this.adTracker = new NdaNativeNormalAdTracker(nativeAdOptions, nativeAd, clickHandler);
    }

    /**
     * Overload that ignores the marker and delegates to the main constructor; the Companion's
     * prepare calls it with null.
     */
    public NdaNativeNormalApi(NativeAdOptions nativeAdOptions, NdaNativeAd nativeAd, ClickHandler clickHandler,
            Callback callback, DefaultConstructorMarker marker) {
        this(nativeAdOptions, nativeAd, clickHandler, callback);
    }

    /**
     * Static shortcut to the Companion's prepare, with the same null rules and error reporting.
     */
    public static final void prepare$mediation_nda_externalRelease(NativeAdOptions nativeAdOptions,
            NdaNativeAd nativeAd, ClickHandler clickHandler, NativeNormalApi.Callback callback) {
        Companion.prepare$mediation_nda_externalRelease(nativeAdOptions, nativeAd, clickHandler, callback);
    }

    @Override
    public boolean isAdInvalidated() {
        return nativeAd.isAdInvalidated();
    }

    @Override
    public String getBody() {
        return d("body");
    }

    @Override
    public TextStyle getBodyWithOption() {
        return c("body");
    }

    @Override
    public String getCallToAction() {
        return d("call_to_action");
    }

    @Override
    public TextStyle getCallToActionWithOption() {
        return c("call_to_action");
    }

    @Override
    public AdIcon getExtraImage(String imageKey) {
        // A null key throws NullPointerException here rather than reaching the asset lookup; the
        // other key-taking getters behave the same way.
        Objects.requireNonNull(imageKey);
        return b(imageKey);
    }

    @Override
    public String getExtraText(String textKey) {
        Objects.requireNonNull(textKey);
        return d(textKey);
    }

    @Override
    public TextStyle getExtraTextWithOption(String textKey) {
        Objects.requireNonNull(textKey);
        return c(textKey);
    }

    @Override
    public AdIcon getIcon() {
        return b("icon");
    }

    @Override
    public String getIconAltText() {
        return nativeAd.getIconAltText();
    }

    @Override
    public MediaData getMediaData() {
        return nativeAd.getMediaData();
    }

    @Override
    public String getNotice() {
        return d("notice");
    }

    @Override
    public TextStyle getNoticeWithOption() {
        return c("notice");
    }

    @Override
    public String getVisualKey() {
        return nativeAd.getVisualKey();
    }

    @Override
    public AdResponse.NativeMeta getNativeMeta() {
        return nativeAd.getAdResponse().getNativeMeta();
    }

    @Override
    public String getSocialContext() {
        return d("social_context");
    }

    @Override
    public TextStyle getSocialContextWithOption() {
        return c("social_context");
    }

    @Override
    public String getTitle() {
        return d("title");
    }

    @Override
    public TextStyle getTitleWithOption() {
        return c("title");
    }

    @Override
    public AdIcon getImage() {
        return b("main_image");
    }

    @Override
    public String getMediaAltText() {
        return nativeAd.getMediaAltText();
    }

    @Override
    public String getAdvertiserName() {
        return d("advertiser");
    }

    @Override
    public TextStyle getAdvertiserNameWithOption() {
        return c("advertiser");
    }

    @Override
    public boolean isBodyHandled() {
        return nativeAd.isAssetHandled("body");
    }

    @Override
    public RenderType getRenderType() {
        return RenderType.NDA_NATIVE_NORMAL;
    }

    @Override
    public NativeNormalAdTracker<? extends ViewGroup> getTracker() {
        return adTracker;
    }

    @Override
    public boolean isCustomAdChoicesEnabled() {
        // Dereferences the options, so a null options object throws NullPointerException before
        // the constant false is returned.
        getNativeAdOptions().getClass();
        return false;
    }

    @Override
    public AdStyleOption getAdStyleOption() {
        // Builds a new style option on every call, combining the options' style setting with the
        // ad's style type.
        return new NdaAdStyleOption(getNativeAdOptions().styleOption, nativeAd.getStyleType());
    }

    @Override
    public AdChoicesData getAdChoicesData() {
        // Custom ad choices are never enabled here, so this only logs a warning and returns null,
        // which callers must handle.
        getNativeAdOptions().getClass();
        AtomicInteger counter = RequestCounter.count;
        String check = TAG2;
        check.getClass();
        AdLogger.warn(check, "Custom ad choices is not enabled.");
        return null;
    }

    @Override
    public void muteAd(AdChoice adChoices) {
        // Like getAdChoicesData, this only logs the warning and does not mute the ad; a null
        // adChoices throws before the log.
        Objects.requireNonNull(adChoices);
        getNativeAdOptions().getClass();
        AtomicInteger counter = RequestCounter.count;
        String check = TAG2;
        check.getClass();
        AdLogger.warn(check, "Custom ad choices is not enabled.");
    }

    /**
     * Styled-text lookup shared by the WithOption getters. It returns null when the ad has no text
     * asset under the key, so c("advertiser") on an ad without an advertiser asset yields null.
     */
    public final TextStyle c(String key) {
        TextStyle style = null;
        NativeText nativeText = nativeAd.getTextAsset(key);
        if (nativeText != null) {
            style = nativeText.getTextWithOption();
        }
        return style;
    }

    /**
     * Plain-text counterpart of c, with the same null result for a missing key.
     */
    public final String d(String key) {
        String msg = null;
        NativeText nativeText = nativeAd.getTextAsset(key);
        if (nativeText != null) {
            msg = nativeText.getText();
        }
        return msg;
    }

    /**
     * Image lookup used by getIcon, getImage and getExtraImage; it returns null when no image
     * asset exists for the key.
     */
    public final AdIcon b(String key) {
        AdIcon adIcon = null;
        ImageAsset imageAsset = nativeAd.getImageAsset(key);
        if (imageAsset != null) {
            adIcon = imageAsset.getImage();
        }
        return adIcon;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final void prepare$mediation_nda_externalRelease(NativeAdOptions nativeAdOptions,
                NdaNativeAd nativeAd,
                ClickHandler clickHandler,
                NativeNormalApi.Callback listener) {
            // These three checks sit outside the try, so a null argument throws to the caller
            // instead of becoming an API error.
            Objects.requireNonNull(nativeAdOptions);
            Objects.requireNonNull(clickHandler);
            Objects.requireNonNull(listener);
            GfpError apiError;
            // Any exception in this block is turned into a no-fill error, including one from the
            // constructor or one thrown out of onPrepared. If onPrepared throws, onApiError
            // follows a call that already delivered the API.
            try {
                if (nativeAd != null) {
                    listener.onPrepared(new NdaNativeNormalApi(nativeAdOptions, nativeAd, clickHandler, listener,
                            null));
                } else {
                    // Thrown on purpose so that a null ad takes the same catch path; the resulting
                    // error has sub-error GFP_NO_FILL and message "NdaNativeAd is null.".
                    throw new NullPointerException("NdaNativeAd is null.");
                }
            } catch (Exception e) {
                String codeSubError = e.getMessage();
                String subError = "GFP_NO_FILL";
                // An exception without a message falls back to the generic no-fill text.
                if (codeSubError == null) {
                    codeSubError = "No ads found.";
                }
                apiError = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, subError, codeSubError,
                        GfpErrorCode.NO_FILL);
                listener.onApiError(apiError);
            }
        }
    }
}

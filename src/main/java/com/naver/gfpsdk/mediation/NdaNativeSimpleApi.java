/*
 * Exposes a loaded NdaNativeSimpleAd to the native simple ad API. The Companion's prepare wraps
 * the ad in a new instance and passes it to the callback's onPrepared. When the ad is null or
 * construction fails, it reports a no-fill error to onApiError instead. Asset getters look up text
 * or image assets on the ad by key and return null when none exists. Other getters forward to the
 * ad, and getTracker returns the single tracker built in the constructor.
 */
package com.naver.gfpsdk.mediation;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.mediation.nda.ImageAsset;
import com.naver.gfpsdk.internal.mediation.nda.NativeText;
import com.naver.gfpsdk.internal.mediation.nda.NdaNativeSimpleAd;

import java.util.Objects;

import unnamed.AdIcon;
import unnamed.ClickHandler;
import unnamed.DefaultConstructorMarker;
import unnamed.GfpErrorCode;
import unnamed.GfpErrorType;
import unnamed.MediaData;
import unnamed.NativeSimpleAdOptions;
import unnamed.TextStyle;

public final class NdaNativeSimpleApi extends NativeSimpleApi {
    public static final Companion Companion = new Companion(null);
    public final NdaNativeSimpleAd nativeSimpleAd;
    public final NdaNativeSimpleAdTracker tracker;

    public NdaNativeSimpleApi(NativeSimpleAdOptions nativeSimpleAdOptions, NdaNativeSimpleAd nativeSimpleAd,
            ClickHandler clickHandler, Callback callback) {
        super(nativeSimpleAdOptions, callback);
        this.nativeSimpleAd = nativeSimpleAd;
        // Built once and shared by every getTracker call; its constructor requires a non-null ad
        // and click handler.
        this.tracker = new NdaNativeSimpleAdTracker(nativeSimpleAdOptions, nativeSimpleAd, clickHandler);
    }

    /**
     * Ignores the marker and delegates to the main constructor; prepare calls it with null.
     */
    public NdaNativeSimpleApi(NativeSimpleAdOptions nativeSimpleAdOptions, NdaNativeSimpleAd nativeSimpleAd,
            ClickHandler clickHandler, Callback callback, DefaultConstructorMarker marker) {
        this(nativeSimpleAdOptions, nativeSimpleAd, clickHandler, callback);
    }

    @Override
    public boolean isAdInvalidated() {
        return nativeSimpleAd.isAdInvalidated();
    }

    @Override
    public AdIcon getExtraImage(String imageKey) {
        Objects.requireNonNull(imageKey);
        ImageAsset asset = nativeSimpleAd.getImageAsset(imageKey);
        // Null when the ad has no image asset under the key; the text getters below follow the
        // same rule.
        return asset != null ? asset.getImage() : null;
    }

    @Override
    public String getExtraText(String textKey) {
        Objects.requireNonNull(textKey);
        NativeText text = nativeSimpleAd.getTextAsset(textKey);
        return text != null ? text.getText() : null;
    }

    @Override
    public TextStyle getExtraTextWithOption(String textKey) {
        Objects.requireNonNull(textKey);
        NativeText text = nativeSimpleAd.getTextAsset(textKey);
        return text != null ? text.getTextWithOption() : null;
    }

    @Override
    public AdIcon getImage() {
        // The main image is the image asset stored under main_image, the same key under which the
        // tracker registers the media view.
        ImageAsset asset = nativeSimpleAd.getImageAsset("main_image");
        return asset != null ? asset.getImage() : null;
    }

    @Override
    public String getVisualKey() {
        return nativeSimpleAd.getVisualKey();
    }

    @Override
    public String getMediaAltText() {
        return nativeSimpleAd.getMediaAltText();
    }

    @Override
    public MediaData getMediaData() {
        return nativeSimpleAd.getMediaData();
    }

    @Override
    public NativeSimpleAdTracker getTracker() {
        return tracker;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final void prepare$mediation_nda_externalRelease(
                NativeSimpleAdOptions nativeSimpleAdOptions,
                NdaNativeSimpleAd nativeSimpleAd,
                ClickHandler clickHandler,
                NativeSimpleApi.Callback callback) {
            // Checked outside the try, so a null options object, click handler or callback throws
            // to the caller instead of being reported as an error.
            Objects.requireNonNull(nativeSimpleAdOptions);
            Objects.requireNonNull(clickHandler);
            Objects.requireNonNull(callback);
            GfpError apiError;
            // A throw from onPrepared itself is also caught, so onApiError can follow an
            // onPrepared call.
            try {
                if (nativeSimpleAd != null) {
                    callback.onPrepared(
                            new NdaNativeSimpleApi(nativeSimpleAdOptions, nativeSimpleAd, clickHandler, callback,
                                    null));
                } else {
                    // Routes a null ad into the catch. The reported error then has sub-error
                    // GFP_NO_FILL and message "NdaNativeSimpleAd is null.", because that message
                    // is non-null.
                    throw new NullPointerException("NdaNativeSimpleAd is null.");
                }
            } catch (Exception e) {
                String codeSubError = e.getMessage();
                String subError = "GFP_NO_FILL";
                if (codeSubError == null) {
                    codeSubError = "No ads found.";
                }
                apiError = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, subError, codeSubError,
                        GfpErrorCode.NO_FILL);
                callback.onApiError(apiError);
            }
        }
    }
}

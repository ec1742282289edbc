/*
 * Loads a native normal ad and adapts it to the GFP native adapter lifecycle. doRequestAd
 * validates adInfo, then requestNativeAd starts an asynchronous request that uses the media loader
 * from lazyHolder. Its callback stores the NativeNormalAd, makes this adapter its listener and
 * hands it to NdaNativeNormalApi.prepare, reporting any exception as LOAD_ERROR. Ad events then
 * map to base adapter callbacks, including slot clicks and lazy media progress split by scope.
 * destroy releases the holder and the ad.
 */
package com.naver.gfpsdk.mediation;

import android.content.Context;
import android.os.Bundle;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.AdParam;
import com.naver.gfpsdk.internal.ExtraParams;
import com.naver.gfpsdk.internal.mediation.nda.NativeNormalAd;
import com.naver.gfpsdk.internal.mediation.nda.NdaAdEvent;
import com.naver.gfpsdk.internal.mediation.nda.NdaAdListener;
import com.naver.gfpsdk.internal.mediation.nda.NdaResolveException;

import java.util.Optional;

import unnamed.AdCallbacks;
import unnamed.AdInfoValidator;
import unnamed.AdLogger;
import unnamed.AdRequest;
import unnamed.AdResult;
import unnamed.AdResultImpl;
import unnamed.CreativeType;
import unnamed.DebugFlags;
import unnamed.DefaultConstructorMarker;
import unnamed.ErrorCode;
import unnamed.ExtraParamsConverter;
import unnamed.Futures;
import unnamed.LazyMediaHolder;
import unnamed.MediaLoader;
import unnamed.Preconditions;
import unnamed.RenderType;
import unnamed.Severity;
import unnamed.ThrowableUtils;
import unnamed.WrappedError;

@Provider(creativeType = CreativeType.NATIVE, renderType = RenderType.NDA_NATIVE_NORMAL)
public final class NdaNativeNormalAdapter extends GfpNativeAdAdapter implements NdaAdEvent.Listener, NdaAdListener {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "NdaNativeNormalAdapter";
    public NativeNormalAd ad;
    /**
     * Supplies the media loader passed to the request, and is released in destroy.
     */
    public final LazyMediaHolder lazyHolder = new LazyMediaHolder();

    public NdaNativeNormalAdapter(Context context, AdRequest adRequest, AdParam adParam, AdCallbacks adCallbacks,
                                  Bundle serverExtraInfo) {
        super(context, adRequest, adParam, adCallbacks, serverExtraInfo);
    }

    /**
     * Future callback for requestNativeAd. Only Exception is caught here, not every Throwable. On
     * failure, the cause is located with findCause against WrappedError. An NdaResolveException
     * supplies its own error code as the subcode; any other cause uses GFP_FAILED_TO_RESOLVE. The
     * message falls back to "Load adError.".
     */
    public static final void onAdResolved(NdaNativeNormalAdapter nda, AdResult result) {
        try {
            Object resolved = ((AdResultImpl) result).getResult();
            Preconditions.throwOnFailure(resolved);
            NativeNormalAd value = (NativeNormalAd) resolved;
            nda.ad = value;
            value.setAdListener((NdaAdListener) nda);
            value.setEventListener((NdaAdEvent.Listener) nda);
            // Any exception thrown by prepare is reported as a load error as well, because the
            // call is inside the same try.
            NdaNativeNormalApi.Companion.prepare$mediation_nda_externalRelease(nda.nativeAdOptions, value, nda.getClickHandler(), nda);
        } catch (Exception e) {
            Throwable cause = ThrowableUtils.findCause(e, WrappedError.class);
            String code = cause instanceof NdaResolveException ? ((NdaResolveException) cause).getErrorCode() : "GFP_FAILED_TO_RESOLVE";
            String message = cause.getMessage();
            if (message == null) {
                message = "Load adError.";
            }
            nda.adError(new GfpError(ErrorCode.LOAD_ERROR, code, message, Severity.ERROR));
        }
    }

    @Override
    public void destroy() {
        // Teardown order is base, media holder, then the ad. Nulling ad afterwards makes later
        // calls to fireViewableImpressionBeacon, onAdError or the mute handling skip it.
        super.destroy();
        lazyHolder.release();
        Optional<NativeNormalAd> adOptional = Optional.ofNullable(ad);
        adOptional.ifPresent(NativeNormalAd::destroy);
        ad = null;
    }

    @Override
    public void doRequestAd() {
        AdInfoValidator.prepare(adInfo, context);
        requestNativeAd();
    }

    @Override
    public void fireViewableImpressionBeacon() {
        super.fireViewableImpressionBeacon();
        // ad is null before a successful load and after destroy, and in those states only the base
        // beacon fires.
        if (ad != null) {
            ad.onViewableImpression();
        }
    }

    @Override
    public boolean hasAdditionalImpressionEvents() {
        return true;
    }

    public final void requestNativeAd() {
        ExtraParams extras = ExtraParamsConverter.convert(this.extraParameters);
        // The media loader is read from lazyHolder when the request is built, and adRequested is
        // reported without waiting for the result.
        Futures.addCallback(NativeNormalAd.Companion.requestAd(this.context, this.adInfo, this.nativeAdOptions, autoPlayConfig, extras, this.diskCacheMode, getAdCallId(), (MediaLoader) lazyHolder.loader.getValue()), result -> onAdResolved(NdaNativeNormalAdapter.this, result));
        adRequested();
    }

    @Override
    public void onAdError(GfpError error) {
        AdLogger.error(TAG, "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s", error.errorType.code, error.errorSubCode, error.errorMessage);
        this.adError(error);
        // Stops any playing media after the error is reported.
        if (ad != null) {
            ad.stopMedia();
        }
    }

    @Override
    public void onAdEvent(NdaAdEvent event) {
        String log;
        switch (event.getType()) {
            case AD_CLICKED:
                this.adClicked();
                return;
            case AD_SLOT_CLICKED:
                // The slot index arrives as a string, so "2" calls onSlotClicked(2). A missing
                // value is ignored, and non-numeric text makes parseInt throw
                // NumberFormatException.
                String slotIndex = (String) event.getExtras().get("slotIndex");
                if (slotIndex != null) {
                    onSlotClicked(Integer.parseInt(slotIndex));
                    return;
                }
                return;
            case AD_MUTED:
                adMuted();
                // Muting stops the ad's media when an ad is present.
                if (ad != null) {
                    ad.stopMedia();
                    return;
                }
                return;
            case LAZY_RENDER_MEDIA_STARTED:
                onLazyMediaStarted(isTopLevelMedia(event));
                return;
            case LAZY_RENDER_MEDIA_SUCCESS:
                onLazyMediaSuccess(isTopLevelMedia(event));
                return;
            case LAZY_RENDER_MEDIA_FAILED:
                onLazyMediaFailed(isTopLevelMedia(event));
                return;
            case PRIVACY_CLICKED:
                privacyClicked();
                return;
            default:
                log = "Do not handle event: " + event.getType().name();
                AdLogger.warn(TAG, log);
        }
    }

    @Override
    public void onImpress1px() {
        this.adRenderedImpression();
    }

    @Override
    public boolean shouldCaptureViewForDebugger() {
        return DebugFlags.viewCaptureEnabled.get();
    }

    /**
     * A missing lazyMediaScope counts as top-level. For example, an absent value or
     * "TOP_LEVEL_MEDIA" gives true, and any other string gives false.
     */
    public final boolean isTopLevelMedia(NdaAdEvent event) {
        String scope = (String) event.getExtras().get("lazyMediaScope");
        if (scope == null) {
            scope = "TOP_LEVEL_MEDIA";
        }
        return scope.equals("TOP_LEVEL_MEDIA");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}

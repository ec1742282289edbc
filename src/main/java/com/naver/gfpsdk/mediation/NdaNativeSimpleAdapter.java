/*
 * Loads a native simple ad through NdaNativeSimpleAd.LOADER and reports its life cycle to the base
 * adapter. doRequestAd starts the load. When the pending result completes, onAdResolved stores the
 * ad and registers this adapter as its state, event and expandable-event listener. It then passes
 * the ad to NdaNativeSimpleApi's prepare with this adapter as the callback. Load failures become
 * load errors, later ad events, impressions and errors are forwarded to the matching base-class
 * reports, and destroy releases the media resource and the ad.
 */
package com.naver.gfpsdk.mediation;

import android.content.Context;
import android.os.Bundle;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.LinkedEvent;
import com.naver.gfpsdk.internal.UserExtras;
import com.naver.gfpsdk.internal.mediation.nda.NdaAdEvent;
import com.naver.gfpsdk.internal.mediation.nda.NdaAdStateListener;
import com.naver.gfpsdk.internal.mediation.nda.NdaLoadException;
import com.naver.gfpsdk.internal.mediation.nda.NdaNativeSimpleAd;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AdEntity;
import unnamed.AdLogger;
import unnamed.AdapterListener;
import unnamed.CompletedResult;
import unnamed.CreativeType;
import unnamed.DebuggerSettings;
import unnamed.DefaultConstructorMarker;
import unnamed.ExceptionUtils;
import unnamed.ExpandableAdEvent;
import unnamed.ExpandableAdEventListener;
import unnamed.GfpErrorCode;
import unnamed.GfpErrorType;
import unnamed.MediaResource;
import unnamed.MediaResourceHolder;
import unnamed.PendingResult;
import unnamed.PendingResults;
import unnamed.RenderType;
import unnamed.RequestCounter;
import unnamed.ResultUtils;
import unnamed.UserExtrasParser;
import unnamed.WrapperException;

@Provider(
        creativeType = CreativeType.NATIVE,
        renderType = RenderType.NDA_NATIVE_SIMPLE)
public final class NdaNativeSimpleAdapter extends GfpNativeSimpleAdAdapter
        implements NdaAdEvent.Listener, NdaAdStateListener, ExpandableAdEventListener {
    public static final Companion Companion = new Companion(null);
    public static final String TAG;

    static {
        TAG = NdaNativeSimpleAdapter.class.getSimpleName();
    }

    /**
     * Holds the media resource passed to every load; it is released in destroy.
     */
    public final MediaResourceHolder mediaDelegate = new MediaResourceHolder();
    /**
     * Null until a load succeeds, and null again after destroy.
     */
    public NdaNativeSimpleAd nativeSimpleAd;

    public NdaNativeSimpleAdapter(Context context, AdEntity adEntity, LinkedEvent linkedEvent,
            AdapterListener adListener, Bundle relayData) {
        super(context, adEntity, linkedEvent, adListener, relayData);
    }

    @Override
    public boolean hasAdditionalImpressionEvents() {
        // Always true; the extra impression this adapter reports is the 1px impression from
        // onImpress1px.
        return true;
    }

    @Override
    public void doRequestAd() {
        loadAd();
    }

    public final void loadAd() {
        // Extra parameters are parsed into user extras for each load. The load then starts with
        // the current options, call id and media resource, and onAdResolved is attached as its
        // completion listener before the request is reported.
        UserExtras userExtras = UserExtrasParser.parse(extraParameters);
        PendingResults.addListener(
                NdaNativeSimpleAd.LOADER
                        .load(context, adInfo, nativeSimpleAdOptions, autoPlayConfig, userExtras, diskCacheMode,
                                getAdCallId(), (MediaResource) mediaDelegate.resource.getValue()),
                result -> onAdResolved(this, result));
        adRequested();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check covers destroy before any successful load, and nulling the field
        // afterwards stops a second destroy from destroying the ad again.
        mediaDelegate.release();
        if (nativeSimpleAd != null) {
            nativeSimpleAd.destroy();
        }
        nativeSimpleAd = null;
    }

    @Override
    public boolean shouldCaptureViewForDebugger() {
        return DebuggerSettings.captureViewEnabled.get();
    }

    // Completion callback of the load started in loadAd().
    public static final void onAdResolved(NdaNativeSimpleAdapter adapter, PendingResult pendingResult) {
        // The result is cast to CompletedResult and checked with ResultUtils.throwOnFailure before
        // use; anything thrown by these casts or the later steps ends in the catch below.
        try {
            Object value = ((CompletedResult) pendingResult).getResult();
            ResultUtils.throwOnFailure(value);
            adapter.nativeSimpleAd = (NdaNativeSimpleAd) value;
            // Listeners are registered before prepare, so events the ad fires after it is handed
            // on reach this adapter.
            adapter.nativeSimpleAd.setAdStateListener((NdaAdStateListener) adapter);
            adapter.nativeSimpleAd.setAdEventListener((NdaAdEvent.Listener) adapter);
            adapter.nativeSimpleAd.setExpandableAdEventListener((ExpandableAdEventListener) adapter);

            // Response info is stored on the success path here and for NdaLoadException in the
            // catch; any other failure leaves it unchanged.
            adapter.responseInfo = adapter.nativeSimpleAd.getResponseInfo();
            NdaNativeSimpleApi.Companion
                    .prepare$mediation_nda_externalRelease(adapter.nativeSimpleAdOptions, adapter.nativeSimpleAd,
                            adapter.getClickHandler(), adapter);
        } catch (Exception exception) {
            GfpError gfpError;
            // WrapperException layers are stripped so that the underlying cause decides the error
            // type.
            Throwable result = ExceptionUtils.unwrap(exception, WrapperException.class);
            // An NdaLoadException supplies its own sub-code, while any other failure gets the
            // sub-code GFP_FAILED_TO_RESOLVE. Both use "Load adError." when the message is null.
            if (result instanceof NdaLoadException) {
                adapter.responseInfo = ((NdaLoadException) result).getResponseInfo();
                String subError = result.getMessage();
                if (subError == null) {
                    subError = "Load adError.";
                }
                gfpError = new GfpError(GfpErrorType.LOAD_ERROR,
                        ((NdaLoadException) result).getErrorSubCode(),
                        subError,
                        GfpErrorCode.ERROR);
            } else {
                String subError = result.getMessage();
                if (subError == null) {
                    subError = "Load adError.";
                }
                gfpError = new GfpError(
                        GfpErrorType.LOAD_ERROR,
                        "GFP_FAILED_TO_RESOLVE", subError, GfpErrorCode.ERROR);
            }
            adapter.adError(gfpError);
        }
    }

    @Override
    public void onAdEvent(NdaAdEvent event) {
        Objects.requireNonNull(event);
        // Four event types map to base-class reports. Every other type is only logged at debug
        // level, as "Do not handle event: " followed by its name.
        switch (event.getType()) {
            case PRIVACY_CLICKED:
                privacyClicked();
                break;
            case AD_CLICKED:
                adClicked();
                break;
            case AD_MUTED:
                adMuted();
                break;
            case LAZY_RENDER_MEDIA_FAILED:
                lazyRenderMediaFailed();
                break;
            default:
                AtomicInteger counter = RequestCounter.count;
                String group = TAG;
                group.getClass();
                AdLogger.debug(group, "Do not handle event: " + event.getType().name());
        }
    }

    @Override
    public void onExpandableAdEvent(ExpandableAdEvent expandableAdEvent) {
        Objects.requireNonNull(expandableAdEvent);
        expandableAdEventFired(expandableAdEvent);
    }

    @Override
    public void onAdError(GfpError error) {
        Objects.requireNonNull(error);
        AtomicInteger counter = RequestCounter.count;
        String group = TAG;
        group.getClass();
        // The error is logged with its type code, sub-code and message, and then reported as an ad
        // error.
        AdLogger.warn(group, "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
                error.errorType.code, error.errorSubCode, error.errorMessage);
        adError(error);
    }

    @Override
    public void onImpress1px() {
        // The ad's 1px impression is reported as a rendered impression.
        adRenderedImpression();
    }

    @Override
    public void onStartTrackingView() {
        startTrackingView();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}

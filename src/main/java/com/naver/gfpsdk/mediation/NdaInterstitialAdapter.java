/*
 * Adapts a full-screen video interstitial, delivered as a FullScreenAd, to the GFP interstitial
 * adapter lifecycle. doRequestAd starts an asynchronous request. Its callback, onAdResolved,
 * stores the ad, makes this adapter the ad's listener, creates a per-ad channel id and a
 * FullScreenReceiver that forwards screen lifecycle calls to the ad, then reports the load. showAd
 * must follow a successful load: it registers the receiver on the caller's activity, registers the
 * ad under the channel id and launches FullScreenActivity with that id. Close, error and destroy
 * all end in releaseActivity, which tears down the ad, receiver, channel registration and activity
 * reference.
 */
package com.naver.gfpsdk.mediation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.AdInfo;
import com.naver.gfpsdk.internal.AdParam;
import com.naver.gfpsdk.internal.ExtraParams;
import com.naver.gfpsdk.internal.mediation.nda.FullScreenEventListener;
import com.naver.gfpsdk.internal.mediation.nda.FullScreenReceiver;
import com.naver.gfpsdk.internal.mediation.nda.NdaAd;
import com.naver.gfpsdk.internal.mediation.nda.NdaAdEvent;
import com.naver.gfpsdk.internal.mediation.nda.NdaAdListener;
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenActivity;
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenAd;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Objects;

import unnamed.AdCallbacks;
import unnamed.AdInfoValidator;
import unnamed.AdLogger;
import unnamed.AdRequest;
import unnamed.AdResult;
import unnamed.AdResultImpl;
import unnamed.ClickHandler;
import unnamed.CreativeType;
import unnamed.DebugFlags;
import unnamed.DefaultConstructorMarker;
import unnamed.Done;
import unnamed.DimensionUtils;
import unnamed.ErrorCode;
import unnamed.ExtraParamsConverter;
import unnamed.Failure;
import unnamed.Futures;
import unnamed.Preconditions;
import unnamed.ProductType;
import unnamed.RenderType;
import unnamed.Results;
import unnamed.Severity;

/**
 * The annotation ties this adapter to video creatives of the interstitial product with the
 * NDA_VIDEO render type.
 */
@Provider(creativeType = CreativeType.VIDEO, productType = ProductType.INTERSTITIAL, renderType = RenderType.NDA_VIDEO)
public final class NdaInterstitialAdapter extends GfpInterstitialAdAdapter implements NdaAdEvent.Listener, NdaAdListener {

    public static final String KEY_SKIP_AFTER = "skipAfter";

    public static final String KEY_SKIP_MIN = "skipMin";

    public static final String TAG = "NdaInterstitialAdapter";

    public static final Companion Companion = new Companion(null);

    /**
     * Null until onAdResolved succeeds; isLoaded reports whether it is set, and showAd fails
     * through requireNonNull when it is not.
     */
    public FullScreenAd fullScreenAd;

    /**
     * Key that links the receiver, the launched activity, the FullScreenAd registration and the
     * close broadcast; built in onAdResolved as currentTimeMillis, an underscore and the ad's
     * hashCode, for example 1000 and 42 give "1000_42".
     */
    public String receiveChannelId;
    /**
     * Created on load, registered on the host activity in showAd and unregistered from that same
     * activity in releaseActivity.
     */
    public FullScreenReceiver receiver;

    /**
     * Held weakly so the adapter does not keep the host activity reachable; set in showAd and
     * cleared at the end of releaseActivity.
     */
    public WeakReference<Activity> activityRef;

    public NdaInterstitialAdapter(Context context, AdRequest adRequest, AdParam adParam, AdCallbacks adCallbacks, Bundle serverExtraInfo) {
        super(context, adRequest, adParam, adCallbacks, serverExtraInfo);
        // Starts as an empty string so the field is never null before a load assigns the real
        // channel id.
        this.receiveChannelId = "";
    }

    public static void getActivityRef$mediation_nda_externalRelease$annotations() {
    }

    public static void getFullScreenAd$mediation_nda_externalRelease$annotations() {
    }

    public static void getReceiveChannelId$mediation_nda_externalRelease$annotations() {
    }

    public static void getReceiver$mediation_nda_externalRelease$annotations() {
    }

    /**
     * Future callback for doRequestAd. throwOnFailure and the cast sit inside the try, so a failed
     * result or a wrong type becomes a Failure instead of escaping the callback. On success the ad
     * is wired up and adLoaded runs. On failure the error is reported as LOAD_PARAM_ERROR with
     * subcode GFP_FAILED_TO_RESOLVE, using the exception message or a fixed fallback text.
     */
    public static final void onAdResolved(NdaInterstitialAdapter nda, AdResult result) {
        Object outcome;
        try {
            Object resolved = ((AdResultImpl) result).getResult();
            Preconditions.throwOnFailure(resolved);
            outcome = (FullScreenAd) resolved;
        } catch (Throwable e) {
            outcome = new Failure(e);
        }
        if (!(outcome instanceof Failure)) {
            FullScreenAd value = (FullScreenAd) outcome;
            nda.fullScreenAd = value;
            value.setAdListener((NdaAdListener) nda);
            value.setEventListener((NdaAdEvent.Listener) nda);
            nda.receiveChannelId = System.currentTimeMillis() + "_" + value.hashCode();
            // Each callback reads fullScreenAd at call time rather than capturing value, and does
            // nothing when the field is null.
            nda.receiver = new FullScreenReceiver(new FullScreenEventListener() {
                @Override
                public void onAdDestroyed() {
                    AdLogger.debug(TAG, "onAdDestroyed");
                    FullScreenAd ad = nda.getFullScreenAd$mediation_nda_externalRelease();
                    if (ad != null) {
                        ad.release();
                    }
                }

                @Override
                public void onAdHidden() {
                    AdLogger.debug(TAG, "onAdHidden");
                    FullScreenAd ad = nda.getFullScreenAd$mediation_nda_externalRelease();
                    if (ad != null) {
                        ad.onHidden();
                    }
                }

                @Override
                public void onAdReadyToStart() {
                    AdLogger.debug(TAG, "onAdReadyToStart");
                }

                @Override
                public void onAdShown() {
                    AdLogger.debug(TAG, "onAdShown");
                    FullScreenAd ad = nda.getFullScreenAd$mediation_nda_externalRelease();
                    if (ad != null) {
                        ad.onShown();
                    }
                }

                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    AdLogger.debug(TAG, "onConfigurationChanged");
                    if (configuration != null) {
                        FullScreenAd ad = nda.getFullScreenAd$mediation_nda_externalRelease();
                        if (ad != null) {
                            ad.onConfigurationChanged(configuration);
                        }
                    }
                }
            }, nda.receiveChannelId);
            // adLoaded comes last so that the listeners, channel id and receiver that showAd
            // relies on already exist.
            nda.adLoaded();
        }
        // Only the Failure branch is meant to produce an error here; on success this reporting is
        // skipped.
        Throwable error = Results.exceptionOrNull(outcome);
        if (error != null) {
            String message = error.getMessage();
            if (message == null) {
                message = "Error caused by parameter during loading.";
            }
            nda.adError(new GfpError(ErrorCode.LOAD_PARAM_ERROR, "GFP_FAILED_TO_RESOLVE", message, Severity.ERROR));
        }
    }

    @Override
    public void destroy() {
        // Runs the base teardown first, then the same release path used on close and error.
        super.destroy();
        releaseActivity$mediation_nda_externalRelease();
    }

    @Override
    public void doRequestAd() {
        AdInfoValidator.prepare(this.adInfo, this.context);
        ExtraParams extras = ExtraParamsConverter.convert(this.extraParameters);
        FullScreenAd.RequestOptions options = new FullScreenAd.RequestOptions(false, extras, this.adInfo.fullScreenConfig);
        FullScreenAd.Companion companion = FullScreenAd.Companion;
        AdInfo adInfo = this.adInfo;
        // The load result is not awaited here; it is delivered later through onAdResolved.
        Futures.addCallback(companion.requestAd(adInfo, options, getAdCallId()), result -> onAdResolved(this, result));
        // adRequested is reported as soon as the callback is attached.
        adRequested();
    }

    /**
     * Uses adInfo.expirationDelay only when it is positive; 0 or a negative value falls back to
     * INVALID_EXPIRE_TIME.
     */
    public long getExpirationDelayMillis() {
        long expirationDelayMillis = this.adInfo.expirationDelay;
        return expirationDelayMillis > 0 ? expirationDelayMillis : INVALID_EXPIRE_TIME.longValue();
    }

    @Override
    public Long getExpirationDelay() {
        return getExpirationDelayMillis();
    }

    public final WeakReference<Activity> getActivityRef$mediation_nda_externalRelease() {
        return this.activityRef;
    }

    public final FullScreenAd getFullScreenAd$mediation_nda_externalRelease() {
        return this.fullScreenAd;
    }

    public final String getReceiveChannelId$mediation_nda_externalRelease() {
        return this.receiveChannelId;
    }

    public final FullScreenReceiver getReceiver$mediation_nda_externalRelease() {
        return this.receiver;
    }

    // Asks the running full screen activity of this channel to close.
    public final void sendCloseBroadcast() {
        // setPackage keeps the broadcast inside this app's own package, and the channel id extra
        // tells which ad's screen is meant.
        Intent intent = new Intent("com.naver.gfpsdk.nda.fullscreen.close");
        intent.putExtra("GFP_FULL_SCREEN_AD_KEY", this.receiveChannelId);
        intent.setPackage(this.context.getPackageName());
        this.context.sendBroadcast(intent);
    }

    @Override
    public boolean isAdInvalidated() {
        // The expiration flag is consulted only when the delay is positive; otherwise the ad is
        // never reported as invalidated.
        long expirationDelayMillis = getExpirationDelayMillis();
        return expirationDelayMillis > 0 ? this.isAdExpiration.get() : false;
    }

    @Override
    public boolean isLoaded() {
        return this.fullScreenAd != null;
    }

    @Override
    public void onAdError(GfpError error) {
        // Logs the error, forwards it to the base adapter, then releases everything so no
        // full-screen state is left behind.
        AdLogger.error(TAG, "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s", error.errorType.code, error.errorSubCode, error.errorMessage);
        adError(error);
        releaseActivity$mediation_nda_externalRelease();
    }

    @Override
    public void onAdEvent(NdaAdEvent event) {
        String message;
        // Maps ad events to base adapter callbacks; unlisted types are only logged as warnings.
        switch (event.getType()) {
            case AD_CLICKED:
                adClicked();
                return;
            case FULL_SCREEN_AD_IMPRESSION:
                adViewableImpression();
                return;
            case FULL_SCREEN_AD_START:
                adStarted();
                return;
            case FULL_SCREEN_AD_COMPLETE:
                // Completion is accepted silently; it has no matching adapter callback.
                return;
            case FULL_SCREEN_AD_CLOSED:
                // elapsed_time arrives as a string, so "1500" becomes 1500L. A missing value
                // reports INVALID_ELAPSED_TIME, and non-numeric text makes parseLong throw
                // NumberFormatException.
                String str = (String) event.getExtras().get("elapsed_time");
                adClosed(str != null ? Long.valueOf(Long.parseLong(str)) : GfpInterstitialAdAdapter.INVALID_ELAPSED_TIME);
                // Release runs only after adClosed has been reported.
                releaseActivity$mediation_nda_externalRelease();
                return;
            default:
                message = "Do not handle event: " + event.getType().name();
                AdLogger.warn(TAG, message);
                break;
        }
    }

    /**
     * Can run more than once, for example on close and then on destroy. Each stage is wrapped so
     * that a failure in one does not skip the later ones, and the finally block always drops the
     * activity reference. After the first run activityRef is null, so a later run does not
     * unregister the receiver again.
     */
    public final void releaseActivity$mediation_nda_externalRelease() {
        try {
            FullScreenAd ad = this.fullScreenAd;
            if (ad != null) {
                // release and then destroy are called on the same object, seen through its NdaAd
                // supertype for the second call.
                ad.release();
            }
            NdaAd ndaAd = this.fullScreenAd;
            if (ndaAd != null) {
                ndaAd.destroy();
            }
        } catch (Throwable unused) {
        }
        try {
            Reference reference = this.activityRef;
            if (reference != null) {
                Activity activity = (Activity) reference.get();
                if (activity != null) {
                    activity.unregisterReceiver(this.receiver);
                }
            }
        } catch (Throwable unused2) {
        }
        try {
            try {
                // The channel registration made in showAd is removed before the close broadcast
                // asks the full-screen activity to finish.
                FullScreenAd.Companion.unregister(this.receiveChannelId);
                sendCloseBroadcast();
            } catch (Exception e) {
                AdLogger.error(TAG, "Failed to finish activity successfully. (errorMessage: " + e.getMessage() + ")");
            }
        } finally {
            Reference reference2 = this.activityRef;
            if (reference2 != null) {
                reference2.clear();
            }
            this.activityRef = null;
        }
    }

    public final void setActivityRef$mediation_nda_externalRelease(WeakReference<Activity> weakReference) {
        this.activityRef = weakReference;
    }

    public final void setFullScreenAd$mediation_nda_externalRelease(FullScreenAd ad) {
        this.fullScreenAd = ad;
    }

    public final void setReceiveChannelId$mediation_nda_externalRelease(String str) {
        this.receiveChannelId = str;
    }

    public final void setReceiver$mediation_nda_externalRelease(FullScreenReceiver fullScreenReceiver) {
        this.receiver = fullScreenReceiver;
    }

    @Override
    public boolean shouldCaptureViewForDebugger() {
        return DebugFlags.viewCaptureEnabled.get();
    }

    @Override
    public boolean showAd(Activity activity) {
        // The base class can veto the show; in that case nothing is registered or launched.
        if (!super.showAd(activity)) {
            return false;
        }
        // A destroyed activity is treated like a null one and ends in the "Null activity."
        // rendering error.
        if (activity.isDestroyed()) {
            activity = null;
        }
        Severity severity = Severity.ERROR;
        ErrorCode errorCode = ErrorCode.INTERSTITIAL_RENDERING_ERROR;
        if (activity != null) {
            // Stored before the receiver is registered so that releaseActivity can unregister from
            // the same activity.
            this.activityRef = new WeakReference<>(activity);
            Object outcome;
            try {
                Integer orientation = DimensionUtils.getOrientation(activity);
                FullScreenReceiver fullScreenReceiver = this.receiver;
                // From API 33 on, runtime receivers must state whether they are exported; the flag
                // 4 is Context.RECEIVER_NOT_EXPORTED.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.registerReceiver(fullScreenReceiver, fullScreenReceiver != null ? fullScreenReceiver.getIntentFilter() : null, 4);
                } else {
                    activity.registerReceiver(fullScreenReceiver, fullScreenReceiver != null ? fullScreenReceiver.getIntentFilter() : null);
                }
                FullScreenActivity.Launcher launcher = FullScreenActivity.LAUNCHER;
                Intent intent = launcher.buildIntent(activity);
                // The intent carries the channel id and, when available, the orientation and the
                // ad call id.
                intent.putExtra("gfp_receive_channel_id", this.receiveChannelId);
                if (orientation != null) {
                    intent.putExtra("gfp_orientation", orientation.intValue());
                }
                String str = getAdCallId();
                if (str != null) {
                    intent.putExtra("gfp_ad_call_id", str);
                }
                FullScreenAd.Companion companion = FullScreenAd.Companion;
                String channelId = this.receiveChannelId;
                FullScreenAd ad = this.fullScreenAd;
                // Throws NullPointerException if no ad was loaded; the catch below turns that into
                // a rendering error.
                Objects.requireNonNull(ad);
                ClickHandler clickHandler = getClickHandler();
                // The ad is registered under the channel id before launch, so the registration is
                // in place when the activity starts.
                companion.register(channelId, ad, clickHandler);
                launcher.launch(activity, intent);
                outcome = Done.INSTANCE;
            } catch (Throwable th) {
                outcome = new Failure(th);
            }
            Throwable error = Results.exceptionOrNull(outcome);
            if (error != null) {
                String message = error.getMessage();
                if (message == null) {
                    message = "Failed to show";
                }
                adError(new GfpError(errorCode, "GFP_INTERNAL_ERROR", message, severity));
            }
            // Returns true only when every step in the try succeeded. Any throwable is reported as
            // INTERSTITIAL_RENDERING_ERROR with subcode GFP_INTERNAL_ERROR and message fallback
            // "Failed to show".
            return !(outcome instanceof Failure);
        }
        adError(new GfpError(errorCode, "GFP_INTERNAL_ERROR", "Null activity.", severity));
        return false;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}

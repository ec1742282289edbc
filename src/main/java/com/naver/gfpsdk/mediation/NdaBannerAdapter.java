/*
 * Serves banner requests whose render type is one of the NDA banner variants by driving an
 * NdaBannerRenderer. preRequestAd must run before doRequestAd, because it creates the renderer
 * from adInfo. doRequestAd then initializes the SDK, registers this adapter for both error and
 * event callbacks and starts an inline load. Renderer events are translated into the adapter's
 * lifecycle calls, and impressions reach the renderer only when the superclass accepts them.
 * destroy releases the renderer, so the view and size getters return null afterwards.
 */
package com.naver.gfpsdk.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.AdConfig;
import com.naver.gfpsdk.internal.mediation.nda.NdaAdEvent;
import com.naver.gfpsdk.internal.mediation.nda.NdaAdListener;
import com.naver.gfpsdk.internal.mediation.nda.NdaAdRenderer;
import com.naver.gfpsdk.internal.mediation.nda.NdaBannerRenderer;
import com.naver.gfpsdk.internal.mediation.nda.NdaRenderingOptions;

import java.util.Map;

import unnamed.AdLogger;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.CreativeType;
import unnamed.DisplayType;
import unnamed.LayoutOptions;
import unnamed.RenderType;
import unnamed.SdkInitializer;

/**
 * NDA광고 배너 API
 */
@Provider(
        creativeType = CreativeType.BANNER,
        renderType = {
                RenderType.NDA_BANNER,
                RenderType.NDA_BANNER_JS,
                RenderType.NDA_BANNER_JS_TAG
        }
)
public final class NdaBannerAdapter extends GfpBannerAdAdapter implements NdaAdListener, NdaAdEvent.Listener {

    public static final String TAG = "NdaBannerAdapter";

    // Null until preRequestAd and again after destroy; every use checks for null.
    public NdaBannerRenderer renderer;

    public NdaBannerAdapter(
            Context context,
            AdRequest adRequest,
            AdConfig adConfig,
            LayoutOptions layoutOptions,
            Bundle adCacheKey) {
        super(context, adRequest, adConfig, layoutOptions, adCacheKey);
    }

    @Override
    public void doRequestAd() {
        SdkInitializer.initialize(context);
        NdaAdRenderer renderer = this.renderer;
        // Without a renderer nothing is loaded and no callback is produced.
        if (renderer != null) {
            renderer.setAdListener(this);
            renderer.setEventListener(this);
            renderer.load(
                    context,
                    new NdaRenderingOptions(
                            getClickHandler(),
                            DisplayType.INLINE,
                            "JS_TAG".equalsIgnoreCase(ad.renderType),
                            layoutType,
                            bannerAdOptions,
                            null,
                            32,
                            null
                    )
            );
        }
    }

    @Override
    public View getAdView() {
        NdaBannerRenderer renderer = this.renderer;
        if (renderer != null) {
            return renderer.getAdView();
        } else {
            return null;
        }
    }

    @Override
    public AdSize getAdSize() {
        NdaBannerRenderer renderer = this.renderer;
        if (renderer != null) {
            return renderer.getAdSize();
        } else {
            return null;
        }
    }

    @Override
    public boolean adViewableImpression() {
        // The renderer is told only when the superclass reports the impression as accepted; the
        // same result is returned either way.
        boolean success = super.adViewableImpression();
        if (success) {
            NdaBannerRenderer renderer = this.renderer;
            if (renderer != null) {
                renderer.trackViewableImpression();
            }
        }
        return success;
    }

    @Override
    public boolean adRenderedImpression() {
        // The same rule applies to the rendered impression, which is also reached from
        // onImpress1px.
        boolean success = super.adRenderedImpression();
        if (success) {
            NdaBannerRenderer renderer = this.renderer;
            if (renderer != null) {
                renderer.trackRenderedImpression();
            }
        }
        return success;
    }

    @Override
    public void preRequestAd() {
        super.preRequestAd();
        renderer = NdaBannerRenderer.FACTORY.create(adInfo);
    }

    @Override
    public void destroy() {
        // Base cleanup runs before the renderer is destroyed and cleared.
        super.destroy();
        NdaAdRenderer renderer = this.renderer;
        if (renderer != null) {
            renderer.destroy();
        }
        this.renderer = null;
    }

    @Override
    public void onImpress1px() {
        adRenderedImpression();
    }

    @Override
    public void onAdError(GfpError error) {
        // Logs the code, subcode and message, then reports the error through adError.
        AdLogger.error(TAG, "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s", error.errorType.errorCode,
                error.errorSubCode, error.errorMessage);
        adError(error);
    }

    @Override
    public void onAdEvent(@NonNull NdaAdEvent adEvent) {
        Map<String, String> params = adEvent.getParams();

        switch (adEvent.getType()) {
            case MARKUP_AD_LOADED:
                adLoaded();
                break;
            case MARKUP_AD_META_CHANGED:
                adMetaChanged(params);
                break;
            case AD_CLICKED:
                adClicked();
                break;
            case MARKUP_AD_UNLOADED:
                // An unloaded markup destroys this adapter, so later getAdView and getAdSize calls
                // return null.
                destroy();
                break;
            case AD_MUTED:
                adMuted();
                break;
            case MARKUP_AD_RESIZED:
                adSizeChanged();
                break;
            // Any other event type is only logged at debug level.
            default:
                AdLogger.debug(TAG, "other ad event " + adEvent.getType().name());
                break;
        }
    }
}

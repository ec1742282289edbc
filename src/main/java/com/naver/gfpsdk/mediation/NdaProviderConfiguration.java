/*
 * Describes the NDA provider to the mediation layer: its provider type, the adapter class for each
 * ad format, and how it initializes. Initialization is reported as not supported and needs no
 * work, so initialize reports success at once.
 */
package com.naver.gfpsdk.mediation;

import android.content.Context;

import java.util.Objects;

import unnamed.DefaultConstructorMarker;

public final class NdaProviderConfiguration extends ProviderConfiguration {
    public static final Companion Companion = new Companion(null);
    public static final String TAG;

    static {
        TAG = NdaProviderConfiguration.class.getSimpleName();
    }

    /**
     * Fixed adapter classes returned by the format getters below.
     */
    public final ProviderType providerType = ProviderType.NDA;
    public final Class<? extends GfpBannerAdAdapter> bannerAdAdapter = NdaBannerAdapter.class;
    public final Class<? extends GfpNativeAdAdapter> nativeAdAdapter = NdaNativeNormalAdapter.class;
    public final Class<? extends GfpNativeSimpleAdAdapter> nativeSimpleAdAdapter = NdaNativeSimpleAdapter.class;
    public final Class<? extends GfpRewardedAdAdapter> rewardedAdAdapter = NdaRewardedAdapter.class;
    public final Class<? extends GfpInterstitialAdAdapter> interstitialAdAdapter = NdaInterstitialAdapter.class;

    /**
     * These three are non-final and not assigned in this class, so their getters return null until
     * a value is assigned.
     */
    public Class<? extends GfpVideoAdAdapter> videoAdAdapter;
    public Class<? extends GfpCombinedAdAdapter> combinedAdAdapter;
    public String sdkVersion;

    @Override
    public ProviderType getProviderType() {
        return providerType;
    }

    @Override
    public InitializationStatus getCurrentInitializationStatus() {
        // Constant, whether or not initialize has been called.
        return InitializationStatus.NOT_SUPPORT_INITIALIZATION;
    }

    @Override
    public void initialize(Context context, InitializationListener listener) {
        // The context must be non-null; a null listener is allowed and means no success callback
        // is sent.
        Objects.requireNonNull(context);
        if (listener != null) {
            // Called synchronously on the caller's thread, before initialize returns.
            listener.onInitializationSucceeded();
        }
    }

    @Override
    public Class<? extends GfpBannerAdAdapter> getBannerAdAdapter() {
        return bannerAdAdapter;
    }

    @Override
    public Class<? extends GfpVideoAdAdapter> getVideoAdAdapter() {
        return videoAdAdapter;
    }

    @Override
    public Class<? extends GfpNativeAdAdapter> getNativeAdAdapter() {
        return nativeAdAdapter;
    }

    @Override
    public Class<? extends GfpNativeSimpleAdAdapter> getNativeSimpleAdAdapter() {
        return nativeSimpleAdAdapter;
    }

    @Override
    public Class<? extends GfpRewardedAdAdapter> getRewardedAdAdapter() {
        return rewardedAdAdapter;
    }

    @Override
    public Class<? extends GfpInterstitialAdAdapter> getInterstitialAdAdapter() {
        return interstitialAdAdapter;
    }

    @Override
    public Class<? extends GfpCombinedAdAdapter> getCombinedAdAdapter() {
        // Null unless combinedAdAdapter has been assigned.
        return combinedAdAdapter;
    }

    @Override
    public String getSdkVersion() {
        return sdkVersion;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}

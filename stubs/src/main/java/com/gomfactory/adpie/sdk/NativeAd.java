// Stand-in for the AdPie SDK (com.gomfactory.adpie.sdk), which no registry serves: the native ad.
// It loads no ad and answers every request with a "no fill" error on the main thread.
package com.gomfactory.adpie.sdk;

import android.content.Context;

import com.gomfactory.adpie.sdk.nativeads.NativeAdView;
import com.gomfactory.adpie.sdk.nativeads.NativeAdViewBinder;

public final class NativeAd {
    private AdListener adListener;

    public NativeAd(Context context, String slotId, NativeAdViewBinder binder) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdView.postNoFill(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdView.ERROR_NO_FILL);
            }
        });
    }

    public void destroy() {
        adListener = null;
    }

    public interface AdListener {
        void onAdLoaded(NativeAdView nativeAdView);

        void onAdFailedToLoad(int errorCode);

        void onAdShown();

        void onAdClicked();
    }
}

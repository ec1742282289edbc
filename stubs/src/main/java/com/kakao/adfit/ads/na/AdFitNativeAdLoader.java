// Stand-in for the Kakao AdFit SDK (com.kakao.adfit.ads.na), which no registry serves: the native
// ad loader. It loads no ad and answers every request with a "no fill" error on the main thread.
package com.kakao.adfit.ads.na;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdFitNativeAdLoader {
    public static final int ERROR_NO_AD = 302;

    private AdFitNativeAdLoader() {
    }

    public static AdFitNativeAdLoader create(Context context, String adUnitId) {
        return new AdFitNativeAdLoader();
    }

    public boolean loadAd(AdFitNativeAdRequest request, AdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadError(ERROR_NO_AD));
        return true;
    }

    public interface AdLoadListener {
        void onAdLoaded(AdFitNativeAdBinder binder);

        void onAdLoadError(int errorCode);
    }
}

// Stand-in for the Kakao AdFit SDK (com.kakao.adfit.ads.ba): the banner view. It shows nothing and
// answers every load with a "no fill" error on the main thread.
package com.kakao.adfit.ads.ba;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.na.AdFitNativeAdLoader;

public final class BannerAdView extends FrameLayout {
    private AdListener adListener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setClientId(String clientId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailed(AdFitNativeAdLoader.ERROR_NO_AD);
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
    }
}

// Stand-in for the Naver GFP SDK (com.naver.gfpsdk): the banner view. It shows nothing and answers
// every load with a "no fill" error on the main thread.
package com.naver.gfpsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class GfpBannerAdView extends FrameLayout {
    private final AdParam adParam;
    private BannerAdListener adListener;

    public GfpBannerAdView(Context context, AdParam adParam) {
        super(context);
        this.adParam = adParam;
    }

    public void setAdListener(BannerAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onError(this, new GfpError("NO_FILL", "No ad for " + adParam.getAdUnitId()));
            }
        });
    }

    public void destroy() {
        adListener = null;
    }
}

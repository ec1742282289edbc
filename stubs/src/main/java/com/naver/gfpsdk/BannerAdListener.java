// Stand-in for the Naver GFP SDK (com.naver.gfpsdk): banner callbacks.
package com.naver.gfpsdk;

public abstract class BannerAdListener {
    public void onAdLoaded(GfpBannerAdView adView) {
    }

    public void onError(GfpBannerAdView adView, GfpError error) {
    }
}

// Stand-in for the Kakao AdFit SDK (com.kakao.adfit.ads): banner ad callbacks.
package com.kakao.adfit.ads;

public interface AdListener {
    void onAdLoaded();

    void onAdFailed(int errorCode);

    void onAdClicked();
}

// Stand-in for the Kakao AdFit SDK (com.kakao.adfit.ads.na): binds a loaded native ad to its
// layout. The stand-in loader never delivers one.
package com.kakao.adfit.ads.na;

public abstract class AdFitNativeAdBinder {
    public abstract void bind(AdFitNativeAdLayout layout);

    public abstract void unbind();
}

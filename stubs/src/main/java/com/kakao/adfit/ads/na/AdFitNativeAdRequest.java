// Stand-in for the Kakao AdFit SDK (com.kakao.adfit.ads.na): a native ad request.
package com.kakao.adfit.ads.na;

public final class AdFitNativeAdRequest {
    private AdFitNativeAdRequest() {
    }

    public static final class Builder {
        public Builder setAdInfoIconPosition(AdFitAdInfoIconPosition position) {
            return this;
        }

        public Builder setVideoAutoPlayPolicy(AdFitVideoAutoPlayPolicy policy) {
            return this;
        }

        public AdFitNativeAdRequest build() {
            return new AdFitNativeAdRequest();
        }
    }
}

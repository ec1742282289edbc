// Stand-in for the Kakao AdFit SDK (com.kakao.adfit.ads.na): the views a native ad is bound to.
package com.kakao.adfit.ads.na;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Every Builder setter and the constructor ignore their views here, whereas the AdFit layout keeps
 * them for a binder to fill.
 */
public final class AdFitNativeAdLayout {
    private AdFitNativeAdLayout() {
    }

    public static final class Builder {
        public Builder(AdFitNativeAdView containerView) {
        }

        public Builder setTitleView(TextView view) {
            return this;
        }

        public Builder setProfileIconView(ImageView view) {
            return this;
        }

        public Builder setProfileNameView(TextView view) {
            return this;
        }

        public Builder setMediaView(AdFitMediaView view) {
            return this;
        }

        public Builder setCallToActionButton(Button view) {
            return this;
        }

        public AdFitNativeAdLayout build() {
            return new AdFitNativeAdLayout();
        }
    }
}

// Stand-in for the AdMixer SDK (com.mitetix.admixerssp.common.nativeads): which layout and view
// ids a native ad is drawn into.
package com.mitetix.admixerssp.common.nativeads;

public final class NativeAdViewBinder {
    private NativeAdViewBinder() {
    }

    public static final class Builder {
        public Builder(int layoutId) {
        }

        public Builder setIconImageId(int id) {
            return this;
        }

        public Builder setTitleId(int id) {
            return this;
        }

        public Builder setDescriptionId(int id) {
            return this;
        }

        public Builder setCtaId(int id) {
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder();
        }
    }
}

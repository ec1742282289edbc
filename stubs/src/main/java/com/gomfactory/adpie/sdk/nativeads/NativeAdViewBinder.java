// Stand-in for the AdPie SDK (com.gomfactory.adpie.sdk.nativeads): which layout and view ids a
// native ad is drawn into.
package com.gomfactory.adpie.sdk.nativeads;

/**
 * Every Builder setter and the constructor ignore their ids here, whereas the SDK's binder keeps
 * them for drawing.
 */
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

        public Builder setMainId(int id) {
            return this;
        }

        public Builder setCallToActionId(int id) {
            return this;
        }

        public Builder setOptOutId(int id) {
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder();
        }
    }
}

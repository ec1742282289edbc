// Stand-in for the AdMixer SDK (com.mitetix.admixerssp.ads), which no registry serves: what to
// request for an ad unit.
package com.mitetix.admixerssp.ads;

import java.util.HashMap;

public final class AdInfo {
    private AdInfo() {
    }

    public static final class Builder {
        public Builder(String adUnitId) {
        }

        public Builder setViewIds(String adNetwork, HashMap<String, Integer> viewIds) {
            return this;
        }

        public Builder setIsUseMediation(boolean useMediation) {
            return this;
        }

        public AdInfo build() {
            return new AdInfo();
        }
    }
}

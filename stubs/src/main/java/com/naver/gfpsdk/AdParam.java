// Stand-in for the Naver GFP SDK (com.naver.gfpsdk), which no registry serves: what an ad request
// asks for, an ad unit and its custom parameters.
package com.naver.gfpsdk;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdParam {
    private final String adUnitId;
    private final Map<String, String> customParams;

    private AdParam(String adUnitId, Map<String, String> customParams) {
        this.adUnitId = adUnitId;
        this.customParams = customParams;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static final class Builder {
        private String adUnitId;
        private final Map<String, String> customParams = new LinkedHashMap<>();

        public Builder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder addCustomParam(String key, String value) {
            customParams.put(key, value);
            return this;
        }

        public AdParam build() {
            return new AdParam(adUnitId, customParams);
        }
    }
}

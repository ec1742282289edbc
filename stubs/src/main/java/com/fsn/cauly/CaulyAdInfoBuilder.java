// Stand-in for the Cauly ad SDK (com.fsn.cauly): builds a banner request.
package com.fsn.cauly;

public final class CaulyAdInfoBuilder {
    public CaulyAdInfoBuilder(String appCode) {
    }

    public CaulyAdInfo build() {
        return new CaulyAdInfo();
    }
}

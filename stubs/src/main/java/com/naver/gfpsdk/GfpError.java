// Stand-in for the Naver GFP SDK (com.naver.gfpsdk): why an ad was not shown.
package com.naver.gfpsdk;

public final class GfpError {
    public final String errorSubCode;
    public final String errorMessage;

    public GfpError(String errorSubCode, String errorMessage) {
        this.errorSubCode = errorSubCode;
        this.errorMessage = errorMessage;
    }
}

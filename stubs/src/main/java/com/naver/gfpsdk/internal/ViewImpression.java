// Stand-in for the Naver GFP SDK's impression record: whether an ad view's impression was sent.
package com.naver.gfpsdk.internal;

public final class ViewImpression {
    public boolean fired;
}

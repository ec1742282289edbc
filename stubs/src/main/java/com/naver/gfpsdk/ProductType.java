// Stand-in for the Naver GFP SDK's ad product kinds.
package com.naver.gfpsdk;

public enum ProductType {
    INTERSTITIAL
}

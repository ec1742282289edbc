// Stand-in for the Kakao AdFit SDK (com.kakao.adfit.ads.na): when a video ad plays by itself.
package com.kakao.adfit.ads.na;

public enum AdFitVideoAutoPlayPolicy {
    WIFI_ONLY
}

/*
 * One-method interface, so a lambda can receive the int ad position.
 */
package com.zenderia.app.ad.naver;

public interface NaverAdListener {
    void onAdLoaded(int adPosition);
}

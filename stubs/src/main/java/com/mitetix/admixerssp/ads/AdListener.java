// Stand-in for the AdMixer SDK (com.mitetix.admixerssp.ads): ad callbacks.
package com.mitetix.admixerssp.ads;

public interface AdListener {
    void onReceivedAd(String adNetwork, Object adObject);

    void onFailedToReceiveAd(Object adObject, String adNetwork, int errorCode, String message);

    void onEventAd(Object adObject, AdEvent event);
}

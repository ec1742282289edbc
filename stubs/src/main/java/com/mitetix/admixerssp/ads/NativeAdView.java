// Stand-in for the AdMixer SDK (com.mitetix.admixerssp.ads): the native ad view. It loads no ad
// and answers every load with a "no fill" failure on the main thread.
package com.mitetix.admixerssp.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.mitetix.admixerssp.common.nativeads.NativeAdViewBinder;

public final class NativeAdView extends FrameLayout {
    public static final int ERROR_NO_FILL = -2;

    private AdListener adViewListener;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setAdInfo(AdInfo adInfo) {
    }

    public void setViewBinder(NativeAdViewBinder binder) {
    }

    public void setAdViewListener(AdListener listener) {
        adViewListener = listener;
    }

    /** No ad is ever shown. */
    public boolean getHasAd() {
        return false;
    }

    public void loadNativeAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adViewListener != null) {
                adViewListener.onFailedToReceiveAd(this, null, ERROR_NO_FILL, "No fill.");
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        adViewListener = null;
    }
}

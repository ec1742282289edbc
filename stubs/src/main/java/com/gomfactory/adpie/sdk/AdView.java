// Stand-in for the AdPie SDK (com.gomfactory.adpie.sdk): the banner view. It shows nothing and
// answers every load with a "no fill" error on the main thread.
package com.gomfactory.adpie.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public static final int ERROR_NO_FILL = 100;

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setSlotId(String slotId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void load() {
        postNoFill(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(ERROR_NO_FILL);
            }
        });
    }

    public void destroy() {
        adListener = null;
    }

    static void postNoFill(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public interface AdListener {
        void onAdLoaded();

        void onAdFailedToLoad(int errorCode);

        void onAdClicked();
    }
}

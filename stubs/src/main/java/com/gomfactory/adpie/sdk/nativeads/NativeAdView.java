// Stand-in for the AdPie SDK (com.gomfactory.adpie.sdk.nativeads): the view of a loaded native ad.
// The stand-in never delivers one.
package com.gomfactory.adpie.sdk.nativeads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private View mainImageView;

    public NativeAdView(Context context) {
        super(context);
    }

    public View getMainImageView() {
        return mainImageView;
    }

    public void destroy() {
        removeAllViews();
    }
}

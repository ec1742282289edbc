/*
 * Template view base for simple native ads that always starts in FIT resize mode and reports its
 * aspect ratio from its base size; subclasses fill it from a NativeAssetProvider in bind.
 */
package com.naver.gfpsdk.mediation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.internal.ShoppingPromotion;

/**
 * Custom {@link View} for rendering native ads.
 */
abstract public class NativeSimpleTemplateView extends NativeTemplateView {

    public NativeSimpleTemplateView(Context context) {
        this(context, null, 0);
    }


    public NativeSimpleTemplateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors pass through here, so every instance gets ResizeMode.FIT.
     */
    public NativeSimpleTemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setResizeMode(ResizeMode.FIT);
    }

    @Override
    public float getAspectRatio() {
        // Base width divided by base height, both in dp.
        return getBaseWidthInDp() / getBaseHeightInDp();
    }

    abstract public void bind(GfpNativeAdView adView,@NonNull NativeAssetProvider assetProvider, boolean forceRebind);

    public void onPersonalizedShoppingResponse(ShoppingPromotion shoppingPromotion) {}
}

/*
 * Renders a native ad slot as one square media view with rounded corners and an optional text
 * badge laid over it. The constructor inflates the layout and caches the container, media view and
 * badge. bind then attaches the media view and badge to the ad view and fills the image
 * description and badge text from the slot's assets. Measuring makes the container a square whose
 * side equals the given width, and SlotConfig supplies fixed size values through a shared factory.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot;

import static java.util.Objects.requireNonNull;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.ads.ui.NasFrameLayout;
import com.naver.ads.ui.NasTextView;
import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.internal.mediation.nda.ImageAsset;
import com.naver.gfpsdk.internal.mediation.nda.NativeText;
import com.naver.gfpsdk.internal.mediation.nda.AdSlot;
import com.naver.gfpsdk.mediation.nda.R;

import unnamed.FloatMathKt;
import unnamed.ViewLayoutKt;

public final class Shopping1PlusNView extends BaseSlideView<Shopping1PlusNView.SlotConfig> {

    /**
     * Used as both width and height in SlotConfig, so the maximum width works out to 100 minus 0
     * padding, which is 100.
     */
    public static final float defaultSize = 100f;
    /**
     * Converted to pixels by toPixels before it is applied to the media container.
     */
    public static final float cornerRadius = 12f;
    /**
     * Serves both as the asset key for reading the badge text and as the key the badge view is
     * registered under.
     */
    public static final String overlayBadgeKey = "overlaybadge";

    @NonNull
    public static final SlotConfig create(@NonNull ViewGroup parent, @NonNull AdSlot adSlot) {
        // Delegates to the shared factory, so each call returns a new SlotConfig.
        return factory.create(parent, adSlot);
    }

    public Shopping1PlusNView(@NonNull Context context) {
        this(context, null);
    }

    public Shopping1PlusNView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Shopping1PlusNView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflates into this view itself, so the findViewById lookups below must run after it to
        // find the layout's children.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_1plusn_view, this);
        mediaContainer = findViewById(R.id.media_container);
        media = findViewById(R.id.media);
        overlayBadge = findViewById(R.id.overlay_badge);
        mediaContainer.setCornerRadius(toPixels(this, cornerRadius));
    }

    @Override
    public void bind(@NonNull GfpNativeAdView adView, @NonNull AdSlot adSlot, boolean mediaOnRight,
            boolean renderImage) {
        adView.setMediaView(media);
        final ImageAsset mainImage = adSlot.getImage("main_image");
        String description = mainImage != null ? mainImage.getDescription() : null;
        // Falls back to the generic native image description when the slot has no main image or
        // that image has no description.
        if (description == null) {
            description = getResources().getString(
                    com.zenderia.app.android.R.string.gfp__ad__native_image_ad_desc);
        }
        media.setContentDescription(description);
        final NativeText overlayBadgeText = adSlot.getText(overlayBadgeKey);
        // Hidden first so that rebinding to a slot without badge text clears a badge shown
        // earlier. The badge is registered with the ad view only when text exists.
        overlayBadge.setVisibility(GONE);
        if (overlayBadgeText != null) {
            overlayBadge.setVisibility(VISIBLE);
            overlayBadge.setText(overlayBadgeText.getText());
            adView.addAssetView(overlayBadge, overlayBadgeKey);
        }
    }

    @NonNull
    @Override
    public CharSequence getMediaDescription() {
        // Throws NullPointerException until bind has set a description on the media view.
        return requireNonNull(media.getContentDescription());
    }

    // The media container is square, sized from the given width.
    @Override
    public void measureAllChildrenWithRatio(int width, int height) {
        // The ratio cancels out: a width of 450 against a base width of 300 gives 1.5, and 300 ×
        // 1.5 rounds back to 450.
        float ratio = (float) width / getBaseWidthInPixels();
        int mediaSize = FloatMathKt.roundToInt(getBaseWidthInPixels() * ratio);
        ViewLayoutKt.measureExactly(mediaContainer, mediaSize, mediaSize);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the media container is laid out, with its origin at this view's own top-left corner.
        layoutChild(mediaContainer, 0, 0);
    }

    /**
     * Set in the constructor from the inflated layout, so the layout must define these ids.
     */
    public final NasFrameLayout mediaContainer;
    public final GfpMediaView media;
    public final NasTextView overlayBadge;

    public static final class SlotConfig implements BaseSlideView.SlideSizeSpec {

        @Override
        public float getMaxWidth() {
            return getWidth() - getPadding();
        }

        @Override
        public float getMaxHeight() {
            return 1f;
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public float getPadding() {
            return 0f;
        }

        @Override
        public float getHeight() {
            return defaultSize;
        }

        @Override
        public float getWidth() {
            return defaultSize;
        }

        @Nullable
        @Override
        public PointF computeSlidePosition(@NonNull Rect adRect,
                @NonNull Size slideSize,
                @NonNull Rect slotRect,
                @NonNull RecyclerView slideContainer) {
            return null;
        }

        @Override
        public void applyClipPath(@NonNull Path path, @NonNull Rect bounds) {
        }
    }

    public static final class Factory {

        @NonNull
        public final SlotConfig create(@NonNull ViewGroup parent, @NonNull AdSlot adSlot) {
            // Ignores both arguments, so every slot gets a config with the same fixed values.
            return new SlotConfig();
        }
    }

    public static final Factory factory = new Factory();
}

/*
 * Inflates a fixed ad layout (icon, title-or-advertiser line, badge, ad-choices view, media, body
 * and a call-to-action container with an arrow), fills it from a NativeAssetProvider and registers
 * the filled views with a GfpNativeAdView. Colors and the badge come from light or dark resources,
 * chosen by RenderingOptions.isDarkMode(). After bind, onUserShowInterestChanged moves the
 * call-to-action between its normal colors and a highlighted set. The userShowInterest field
 * records the current state so applyColors can restore the matching colors. The nested Factory
 * creates instances from a Context alone.
 */
package com.naver.gfpsdk.mediation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenderia.app.android.R;
import com.naver.ads.ui.NasFrameLayout;
import com.naver.gfpsdk.GfpAdChoicesView;
import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdView;

import unnamed.AdIcon;
import unnamed.TextStyle;

public final class DefaultNativeTemplateAdView extends ConstraintLayout implements NativeTemplateAdView {
    /**
     * Each view field is looked up by id once in the constructor and never null-checked, so the
     * inflated layout must contain every one of these ids.
     */
    public final ImageView adIcon;
    public final NasFrameLayout adIconContainer;
    public final TextView titleAdvertiserView;
    public final ImageView adBadge;
    public final GfpAdChoicesView adChoicesView;
    public final GfpMediaView adMediaView;
    public final TextView adBodyView;
    public final NasFrameLayout ctaContainer;
    public final TextView ctaView;
    public final ImageView ctaArrow;

    /**
     * Last value passed to onUserShowInterestChanged; applyColors reads it, including from the
     * animation-cancel callback, to decide between highlighted and normal colors.
     */
    public boolean userShowInterest;

    @Nullable
    private AnimatorSet colorAnimator;

    public DefaultNativeTemplateAdView(Context context) {
        this(context, null);
    }

    public DefaultNativeTemplateAdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultNativeTemplateAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflating with this as the root attaches the layout's children directly to this
        // ConstraintLayout, which is why the findViewById calls below must come after it.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__default_native_template_ad_view, this);

        adIconContainer = findViewById(R.id.ad_icon_container);
        adIcon = findViewById(R.id.ad_icon);
        titleAdvertiserView = findViewById(R.id.ad_title_advertiser);
        adBadge = findViewById(R.id.ad_badge);
        adChoicesView = findViewById(R.id.ad_choices_view);
        adMediaView = findViewById(R.id.ad_media);
        adBodyView = findViewById(R.id.ad_body);
        ctaContainer = findViewById(R.id.ad_call_to_action_container);
        ctaView = findViewById(R.id.ad_call_to_action);
        ctaArrow = findViewById(R.id.ad_call_to_action_arrow);
    }

    /**
     * Views are registered with adView only when their asset is present, while the ad-choices and
     * media views are always registered. Every optional view has its visibility set on both paths,
     * so binding a reused view again does not leave stale views showing.
     */
    @Override
    public void bind(
        @NonNull GfpNativeAdView adView,
        @NonNull NativeAssetProvider assetProvider,
        @NonNull RenderingOptions renderingOptions
    ) {

        // 배경
        setBackgroundColor(getBackgroundColor(renderingOptions));

        TextView titleAdvertiserView = this.titleAdvertiserView;

        String title = assetProvider.getTitle();
        String advertiser = assetProvider.getAdvertiserName();

        // Hidden first so the view stays GONE when both title and advertiser are null.
        titleAdvertiserView.setVisibility(GONE);
        if (title != null || advertiser != null) {
            titleAdvertiserView.setVisibility(VISIBLE);
            titleAdvertiserView.setTextColor(getAdvertiserFontColor(renderingOptions));
            // Title wins when both are present; with title null and advertiser "Acme", the view
            // shows "Acme" and is registered as the advertiser view instead of the title view.
            titleAdvertiserView.setText(title != null ? title : advertiser);
            if (title != null) {
                // 우선순위1. 제목이 있으면 우선 배치
                adView.setTitleView(titleAdvertiserView);
            } else {
                // 우선순위2. 제목이 없으면 광고주라도 있으면 배치
                adView.setAdvertiserView(titleAdvertiserView);
            }
        }

        ImageView adBadge = this.adBadge;
        // Only the drawable changes with dark mode; the badge is never hidden or registered with
        // adView.
        adBadge.setImageDrawable(getBadgeDrawable(renderingOptions));

        String body = assetProvider.getBody();
        boolean hasBody = body != null;

        TextView bodyView = this.adBodyView;
        // Body color, text and registration happen only when a body exists; the separate check
        // below hides the view otherwise.
        if (hasBody) {
            bodyView.setVisibility(VISIBLE);
            bodyView.setTextColor(getBodyFontColor(renderingOptions));
            bodyView.setText(body);
            adView.setBodyView(bodyView);
        }
        if (!hasBody) {
            bodyView.setVisibility(GONE);
        }

        String callToAction = assetProvider.getCallToAction();
        boolean hasCTA = callToAction != null;

        // The whole container, not just ctaView, is registered as the call-to-action view, so the
        // text and the arrow sit inside the registered view.
        NasFrameLayout ctaContainerView = this.ctaContainer;
        if (hasCTA) {
            ctaContainerView.setVisibility(VISIBLE);
            ctaContainerView.setBackgroundColor(getCtaBackgroundColor(renderingOptions));
            ctaContainerView.setBorderColor(getCtaBorderColor(renderingOptions));
            // The arrow is tinted through its background tint list, the same way
            // startColorAnimation and applyColors recolor it, so all three paths stay consistent.
            ctaArrow.setBackgroundTintList(ColorStateList.valueOf(getCtaArrowColor(renderingOptions)));
            ctaView.setTextColor(getCtaFontColor(renderingOptions));
            ctaView.setText(callToAction);
            adView.setCallToActionView(ctaContainerView);
        }
        if (!hasCTA) {
            ctaContainerView.setVisibility(GONE);
        }

        AdIcon icon = assetProvider.getIcon();
        boolean hasIcon = icon != null;

        View adIconContainer = this.adIconContainer;

        ImageView adIconView = this.adIcon;
        // On a missing icon the container is hidden rather than the image view, which also removes
        // the container's own frame from the layout.
        if (hasIcon) {
            adIconContainer.setVisibility(VISIBLE);
            adIconView.setImageDrawable(icon.getDrawable());
            adView.setIconView(adIconView);
        } else {
            adIconContainer.setVisibility(GONE);
        }

        adView.setAdChoicesView(adChoicesView);
        adView.setMediaView(adMediaView);
    }

    @Override
    public void onUserShowInterestChanged(boolean userShowInterested, @NonNull NativeAssetProvider assetProvider, @NonNull RenderingOptions renderingOptions) {
        // Stored before acting so that applyColors, called directly or on animation cancel, reads
        // the new state.
        userShowInterest = userShowInterested;

        if (colorAnimator != null) {
            colorAnimator.cancel();
            colorAnimator = null;
        }

        if (userShowInterested) {
            // The animation always starts from the normal dark- or light-mode colors, not from
            // whatever color is currently shown.
            startColorAnimation(assetProvider, renderingOptions);
        } else {
            // With the flag now false, applyColors sets the normal colors at once, without
            // animating.
            applyColors(assetProvider, renderingOptions);
        }
    }

    /**
     * Like the getters below, picks the dark or light color resource on each call; nothing is
     * cached, so a changed RenderingOptions takes effect on the next bind.
     */
    public final int getBackgroundColor(RenderingOptions renderingOptions) {
        if (renderingOptions.isDarkMode()) {
            return getContext().getColor(R.color.gfp__ad__native_template_background_color_dark);
        } else {
            return getContext().getColor(R.color.gfp__ad__native_template_background_color_light);
        }
    }

    public final int getAdvertiserFontColor(RenderingOptions renderingOptions) {
        if (renderingOptions.isDarkMode()) {
            return getContext().getColor(R.color.gfp__ad__native_template_advertiser_font_color_dark);
        } else {
            return getContext().getColor(R.color.gfp__ad__native_template_advertiser_font_color_light);
        }
    }

    /**
     * Returns the drawable for the ad badge; bind sets it on every call regardless of other
     * assets.
     */
    public final Drawable getBadgeDrawable(RenderingOptions renderingOptions) {
        if (renderingOptions.isDarkMode()) {
            return getContext().getDrawable(R.drawable.gfp__ad__ad_badge_dark);
        } else {
            return getContext().getDrawable(R.drawable.gfp__ad__ad_badge_light);
        }
    }

    public final int getBodyFontColor(RenderingOptions renderingOptions) {
        if (renderingOptions.isDarkMode()) {
            return getContext().getColor(R.color.gfp__ad__native_template_body_font_color_dark);
        } else {
            return getContext().getColor(R.color.gfp__ad__native_template_body_font_color_light);
        }
    }

    public final int getCtaBackgroundColor(RenderingOptions renderingOptions) {
        if (renderingOptions.isDarkMode()) {
            return getContext().getColor(R.color.gfp__ad__native_template_cta_background_color_dark);
        } else {
            return getContext().getColor(R.color.gfp__ad__native_template_cta_background_color_light);
        }
    }

    public final int getCtaBorderColor(RenderingOptions renderingOptions) {
        if (renderingOptions.isDarkMode()) {
            return getContext().getColor(R.color.gfp__ad__native_template_cta_border_color_dark);
        } else {
            return getContext().getColor(R.color.gfp__ad__native_template_cta_border_color_light);
        }
    }

    public final int getCtaFontColor(RenderingOptions renderingOptions) {
        if (renderingOptions.isDarkMode()) {
            return getContext().getColor(R.color.gfp__ad__native_template_cta_font_color_dark);
        } else {
            return getContext().getColor(R.color.gfp__ad__native_template_cta_font_color_light);
        }
    }

    public final int getCtaArrowColor(RenderingOptions renderingOptions) {
        if (renderingOptions.isDarkMode()) {
            return getContext().getColor(R.color.gfp__ad__native_template_cta_arrow_color_dark);
        } else {
            return getContext().getColor(R.color.gfp__ad__native_template_cta_arrow_color_light);
        }
    }

    /**
     * Three ARGB-interpolating animators run together for 500 ms, moving the CTA background, text
     * and arrow tint from their normal colors to the highlighted ones. Each update listener writes
     * the blended color straight into its view.
     */
    public final void startColorAnimation(NativeAssetProvider assetProvider, RenderingOptions renderingOptions) {
        // 배경 색상 애니메이션
        ValueAnimator bgAnim = ValueAnimator.ofArgb(
            getCtaBackgroundColor(renderingOptions),
            getHighlightedCtaBackgroundColor(assetProvider)
        );
        bgAnim.setDuration(500);
        bgAnim.addUpdateListener(animation -> ctaContainer.setBackgroundColor((int) animation.getAnimatedValue()));

        // 텍스트 색상 애니메이션
        ValueAnimator textAnim = ValueAnimator.ofArgb(
            getCtaFontColor(renderingOptions),
            getInvertedCtaFontColor()
        );
        textAnim.setDuration(500);
        textAnim.addUpdateListener(animation -> ctaView.setTextColor((int) animation.getAnimatedValue()));

        // 화살표 색상 애니메이션
        ValueAnimator arrowAnim = ValueAnimator.ofArgb(
            getCtaArrowColor(renderingOptions),
            getInvertedCtaArrowColor()
        );
        arrowAnim.setDuration(500);
        arrowAnim.addUpdateListener(animation -> ctaArrow.setBackgroundTintList(ColorStateList.valueOf((int) animation.getAnimatedValue())));

        AnimatorSet set = new AnimatorSet();
        set.playTogether(bgAnim, textAnim, arrowAnim);
        // Only cancellation does work: it snaps all three colors to whatever userShowInterest
        // holds at that moment instead of leaving them mid-blend. A normal end needs nothing
        // because the animators already finish on the highlighted colors.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                applyColors(assetProvider, renderingOptions);
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }
        });
        colorAnimator = set;
        set.start();
    }

    /**
     * Sets all three CTA colors in one step, choosing the highlighted or normal set from
     * userShowInterest rather than from a parameter.
     */
    public final void applyColors(NativeAssetProvider adData, RenderingOptions renderingOptions) {
        // 현재 상태에 맞춰서 색상 적용
        if (userShowInterest) {
            // 하이라이트 상태
            ctaContainer.setBackgroundColor(getHighlightedCtaBackgroundColor(adData));
            ctaView.setTextColor(getInvertedCtaFontColor());
            ctaArrow.setBackgroundTintList(ColorStateList.valueOf(getInvertedCtaArrowColor()));
        } else {
            // 기본 상태
            ctaContainer.setBackgroundColor(getCtaBackgroundColor(renderingOptions));
            ctaView.setTextColor(getCtaFontColor(renderingOptions));
            ctaArrow.setBackgroundTintList(ColorStateList.valueOf(getCtaArrowColor(renderingOptions)));
        }
    }

    /**
     * Uses the highlighted background from the asset's call-to-action TextStyle when it exists. It
     * falls back to the inverted background resource both when the style is null and when the
     * style yields a null color.
     */
    public final int getHighlightedCtaBackgroundColor(NativeAssetProvider adData) {
        TextStyle cta = adData.getCallToActionWithOption();
        if (cta != null) {
            Integer color = cta.getHighlightedBgColor(getContext());
            return color == null
                ? getContext().getColor(R.color.gfp__ad__native_template_cta_background_color_inverted)
                : color;
        } else {
            return getContext().getColor(R.color.gfp__ad__native_template_cta_background_color_inverted);
        }
    }

    /**
     * Unlike the normal CTA colors, the inverted font and arrow colors do not depend on dark mode.
     */
    public final int getInvertedCtaFontColor() {
        return getContext().getColor(R.color.gfp__ad__native_template_cta_font_color_inverted);
    }

    public final int getInvertedCtaArrowColor() {
        return getContext().getColor(R.color.gfp__ad__native_template_cta_arrow_color_inverted);
    }

    /**
     * Lets callers create this template from a Context alone, using the two-argument constructor
     * with null attributes and a zero default style.
     */
    public static final class Factory implements NativeTemplateAdView.Factory {
        @Override
        public NativeTemplateAdView create(@NonNull Context context) {
            return new DefaultNativeTemplateAdView(context);
        }
    }
}

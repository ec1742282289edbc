/*
 * Native banner template view that inflates a fixed layout into itself and, in bind, fills it from
 * a NativeAssetProvider. bind picks dark or light colours and the badge from RenderingOptions. It
 * shows each text or icon element only when its asset is present, and registers every filled view
 * with the given GfpNativeAdView under its asset role. The nested Factory builds a fresh instance
 * from a Context for callers that work through NativeTemplateAdView.Factory.
 */
package com.naver.gfpsdk.mediation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenderia.app.android.R;
import com.naver.ads.ui.NasImageView;
import com.naver.gfpsdk.GfpAdChoicesView;
import com.naver.gfpsdk.GfpNativeAdView;

import unnamed.AdIcon;

/**
 * 네이티브 배너 광고의 기본 레이아웃을 정의합니다.
 */
public final class DefaultNativeBannerTemplateAdView extends ConstraintLayout implements NativeTemplateAdView {

    /**
     * Child views are resolved once in the constructor from the inflated layout. bind only changes
     * their content and visibility and never replaces them.
     */
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView bodyView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final GfpAdChoicesView adChoicesView;
    @NonNull
    public final ViewGroup ctaContainer;
    @NonNull
    public final TextView ctaView;
    @NonNull
    public final ImageView ctaArrowView;
    @NonNull
    public final NasImageView adIconView;

    /**
     * {@inheritDoc}
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     */
    public DefaultNativeBannerTemplateAdView(@NonNull final Context context) {
        // Both shorter constructors funnel into the three-argument one, so inflation and the view
        // lookups always run.
        this(context, null);
    }

    /**
     * {@inheritDoc}
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public DefaultNativeBannerTemplateAdView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * {@inheritDoc}
     *
     * @param context      The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource that supplies default values for the view.
     */
    public DefaultNativeBannerTemplateAdView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must be attached to this view before the findViewById calls below, which
        // search this view's own children.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__default_native_banner_template_ad_view, this);
        adIconView = findViewById(R.id.ad_icon);
        titleView = findViewById(R.id.ad_title_advertiser);
        bodyView = findViewById(R.id.ad_body);
        badgeView = findViewById(R.id.ad_badge);
        adChoicesView = findViewById(R.id.ad_choices_view);
        ctaContainer = findViewById(R.id.ad_call_to_action_container);
        ctaView = findViewById(R.id.ad_call_to_action);
        ctaArrowView = findViewById(R.id.ad_call_to_action_arrow);
    }

    /**
     * Empty: changes in user interest leave the layout as it was bound.
     */
    @Override
    public void onUserShowInterestChanged(
        final boolean showInterest,
        @NonNull NativeAssetProvider assetProvider,
        @NonNull RenderingOptions renderingOptions
    ) {
    }

    @Override
    public void bind(
        @NonNull GfpNativeAdView nativeAdView,
        @NonNull NativeAssetProvider assetProvider,
        @NonNull RenderingOptions renderingOptions
    ) {
        // One flag drives every colour and the badge drawable below, each picked from a dark/light
        // resource pair.
        final boolean isDarkMode = renderingOptions.isDarkMode();
        setBackgroundColor(
            isDarkMode ?
                getContext().getColor(R.color.gfp__ad__native_banner_template_background_color_dark) :
                getContext().getColor(R.color.gfp__ad__native_banner_template_background_color_light));

        final String title = assetProvider.getTitle();
        final String advertiser = assetProvider.getAdvertiserName();
        // True when at least one of title or advertiser is present, not only when both are.
        boolean hasTitleAndAdvertiser = title != null || advertiser != null;
        // Hidden first, so a bind without title or advertiser leaves it gone even if an earlier
        // bind showed it.
        titleView.setVisibility(View.GONE);
        if (hasTitleAndAdvertiser) {
            titleView.setVisibility(View.VISIBLE);
            final int titleAndAdvertiserFontColor = isDarkMode ?
                getContext().getColor(R.color.gfp__ad__native_banner_template_advertiser_font_color_dark) :
                getContext().getColor(R.color.gfp__ad__native_banner_template_advertiser_font_color_light);
            titleView.setTextColor(titleAndAdvertiserFontColor);
            // Title wins when both exist. With only an advertiser name, the same view shows that
            // name and is registered as the advertiser view instead of the title view.
            titleView.setText(title != null ? title : advertiser);
            if (title != null) {
                nativeAdView.setTitleView(titleView);
            } else {
                nativeAdView.setAdvertiserView(titleView);
            }
        }

        final Drawable badgeDrawable = isDarkMode ?
            getContext().getDrawable(R.drawable.gfp__ad__ad_badge_dark) :
            getContext().getDrawable(R.drawable.gfp__ad__ad_badge_light);
        // The badge is set on every bind, whatever assets exist.
        badgeView.setImageDrawable(badgeDrawable);

        final String description = assetProvider.getBody();
        // Body, call to action and icon follow the same pattern: shown, coloured, filled and
        // registered when present, hidden otherwise.
        if (description != null) {
            bodyView.setVisibility(View.VISIBLE);
            final int mDescriptionFontColor = isDarkMode ?
                getContext().getColor(R.color.gfp__ad__native_banner_template_body_font_color_dark) :
                getContext().getColor(R.color.gfp__ad__native_banner_template_body_font_color_light);
            bodyView.setTextColor(mDescriptionFontColor);
            bodyView.setText(description);
            nativeAdView.setBodyView(bodyView);
        } else {
            bodyView.setVisibility(View.GONE);
        }

        final String callToAction = assetProvider.getCallToAction();
        if (callToAction != null) {
            ctaContainer.setVisibility(View.VISIBLE);
            final int mCTAFontColor = isDarkMode ?
                getContext().getColor(R.color.gfp__ad__native_banner_template_cta_font_color_dark) :
                getContext().getColor(R.color.gfp__ad__native_banner_template_cta_font_color_light);
            ctaView.setTextColor(mCTAFontColor);
            ctaView.setText(callToAction);
            // The container, which also holds ctaArrowView, is registered rather than ctaView
            // itself, and the arrow keeps whatever the layout gives it.
            nativeAdView.setCallToActionView(ctaContainer);
        } else {
            ctaContainer.setVisibility(View.GONE);
        }

        final AdIcon adIcon = assetProvider.getIcon();
        if (adIcon != null) {
            adIconView.setVisibility(View.VISIBLE);
            final int iconBorderColor = isDarkMode ?
                getContext().getColor(R.color.gfp__ad__native_banner_template_icon_border_color_dark) :
                getContext().getColor(R.color.gfp__ad__native_banner_template_icon_border_color_light);
            adIconView.setBorderColor(iconBorderColor);
            // The border colour is applied first, and the image comes straight from the AdIcon
            // drawable.
            adIconView.setImageDrawable(adIcon.getDrawable());
            nativeAdView.setIconView(adIconView);
        } else {
            adIconView.setVisibility(View.GONE);
        }

        // The AdChoices view is registered on every bind, independent of the assets.
        nativeAdView.setAdChoicesView(adChoicesView);
    }

    /**
     * {@inheritDoc}
     */
    public static final class Factory implements NativeTemplateAdView.Factory {

        @NonNull
        @Override
        public NativeTemplateAdView create(@NonNull Context context) {
            // Each call makes a new view with no attributes and default style 0.
            return new DefaultNativeBannerTemplateAdView(context);
        }
    }
}

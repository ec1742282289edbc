/*
 * A FrameLayout card that shows a loading state until promotion content is bound, and then shows a
 * coupon or source icon, labels and a call-to-action. The constructor builds the scaled background
 * drawable and inflates the child views, then applies the light theme. bindPromotion picks either
 * the coupon branch or the source branch, and both feed setContent. setContent sets hasContent,
 * hides the loading indicator, colours and shows or hides each child, and rebuilds the content
 * description. setContent reads the dark flag, so applyTheme must run before setContent for the
 * colours to match. Once content is set, applyTheme only records the flag.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.ads.ui.NasTextView;
import com.naver.gfpsdk.internal.mediation.nda.CtaBackgroundDrawable;
import com.naver.gfpsdk.internal.mediation.nda.PromotionCouponParser;
import com.naver.gfpsdk.internal.ShoppingPromotion;
import com.naver.gfpsdk.mediation.nda.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ViewResourceSupport;
import unnamed.ViewResources;
import unnamed.e0b;
import unnamed.kq1;
import unnamed.lac;
import unnamed.lq1;

public final class ShoppingCtaView extends FrameLayout implements ViewResources {

    /**
     * Lower bound for scale: the constructor's Math.max keeps scale at or above 1.0.
     */
    public static final float DEFAULT_SCALE = 1.0f;

    /**
     * Prepended to the lowercased name in getDrawableByName, so the name "Abc" looks up the
     * drawable gfp__ad__shopping_cta_abc.
     */
    public static final String DRAWABLE_PREFIX = "gfp__ad__shopping_cta_";

    public static final Companion Companion = new Companion();

    /**
     * The child views below are looked up once in the constructor, after the layout is inflated
     * into this view.
     */
    public final ImageView couponIcon;
    public final NasTextView couponLabel;
    public final NasTextView couponMoreCount;
    public final LoadingIndicatorView loadingIndicator;
    public final ImageView separator;
    public final NasTextView cta;
    /**
     * Owned by this view and set as its background; it is recoloured by applyTheme and setContent
     * and shifted by onSizeChanged.
     */
    @NonNull
    public final CtaBackgroundDrawable background;
    /**
     * Card width in pixels from a dimension resource; onSizeChanged subtracts it from the view
     * width.
     */
    public final float cardWidth;
    public final float scale;
    /**
     * The last theme passed to applyTheme; setContent reads it to choose the light or dark
     * resources.
     */
    public boolean dark;
    /**
     * Starts false and becomes true in setContent; nothing shown here resets it.
     */
    public boolean hasContent;

    public ShoppingCtaView(@NonNull Context context) {
        this(context, null);
    }

    public ShoppingCtaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: scale must exist before the background is built, and the layout must be
     * inflated before findViewById can find its children.
     */
    public ShoppingCtaView(@NonNull Context context,
                           @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The scaled value of 1.0 is clamped from below, so 0.8 becomes 1.0 and 1.3 stays 1.3.
        scale = Math.max(DEFAULT_SCALE, scaleDimension(this, DEFAULT_SCALE));
        cardWidth = getResources().getDimension(R.dimen.gfp__ad__shopping_cta_width);
        background = new CtaBackgroundDrawable(getResources().getDisplayMetrics().density, scale);

        // Inflating with this view as root attaches the layout's children directly to this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_cta_view, this);

        couponIcon = (ImageView) findViewById(R.id.coupon_icon);
        couponLabel = (NasTextView) findViewById(R.id.coupon_label);
        couponMoreCount = (NasTextView) findViewById(R.id.coupon_more_count);
        loadingIndicator = (LoadingIndicatorView) findViewById(R.id.loading_indicator);
        separator = (ImageView) findViewById(R.id.separator);
        cta = (NasTextView) findViewById(R.id.cta);

        setBackground(background);

        lac.s(this, true);
        // This loading description stays in place until setContent replaces it with the shown
        // texts.
        setContentDescription(getString(this, R.string.gfp__ad__shopping_promotion_loading));
        // hasContent is still false here, so the background always gets the light stroke and fill.
        applyTheme(false);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A 400px view with a 300px card width gives an offset of 100. A view narrower than the
        // card gives a negative offset.
        background.setHorizontalOffset(width - cardWidth);
    }

    /**
     * The resource helpers below delegate to ViewResourceSupport, passing this view where the
     * helper takes it.
     */
    @Override
    public float scaleDimension(@NonNull View view, float value) {
        return ViewResourceSupport.scaleDimension(this, view, value);
    }

    @Override
    public void applyLayout(View view, int width, int height) {
        ViewResourceSupport.applyLayout(this, view, width, height);
    }

    @NonNull
    public ViewGroup.MarginLayoutParams getMarginParams(View view) {
        return ViewResourceSupport.getMarginParams(view);
    }

    public void setMarginParams(View view, ViewGroup.MarginLayoutParams params) {
        ViewResourceSupport.setMarginParams(view, params);
    }

    @Override
    public int getWidthPixels(View view) {
        return ViewResourceSupport.getWidthPixels(view);
    }

    @Override
    public int getHeightPixels(View view) {
        return ViewResourceSupport.getHeightPixels(view);
    }

    @Override
    public int getWidthDp(View view) {
        return ViewResourceSupport.getWidthDp(this, view);
    }

    public float getHeightDp(View view) {
        return ViewResourceSupport.getHeightDp(this, view);
    }

    @Override
    public float toPixels(View view, float value) {
        return ViewResourceSupport.toPixels(this, view, value);
    }

    public int toPixelOffset(View view, float value) {
        return ViewResourceSupport.toPixelOffset(this, view, value);
    }

    @Override
    public int toPixelSize(View view, float value) {
        return ViewResourceSupport.toPixelSize(this, view, value);
    }

    /**
     * ViewResourceSupport takes the resource id first and the view second here, unlike the scaling
     * helpers.
     */
    @Override
    public int getColor(View view, int resId) {
        return ViewResourceSupport.getColor(resId, view);
    }

    @Override
    public String getString(View view, int resId) {
        return ViewResourceSupport.getString(resId, view);
    }

    @Override
    public Drawable getDrawable(View view, int resId) {
        return ViewResourceSupport.getDrawable(resId, view);
    }

    @Override
    public int getDimensionPixelSize(View view, int resId) {
        return ViewResourceSupport.getDimensionPixelSize(resId, view);
    }

    @Override
    public DisplayMetrics getDisplayMetrics(View view) {
        return ViewResourceSupport.getDisplayMetrics(view);
    }

    public final void applyTheme(boolean dark) {
        this.dark = dark;
        // After content is set, the background keeps the highlight colours from setContent; only
        // dark is updated.
        if (hasContent) {
            return;
        }
        background.setStrokeColor(selectColor(dark, R.color.gfp__ad__bon_ui_neutral_stroke_subtle_2_light, R.color.gfp__ad__bon_ui_neutral_stroke_subtle_2_dark));
        background.setFillColor(selectColor(dark, R.color.gfp__ad__bon_ui_neutral_background_separated_1_light, R.color.gfp__ad__bon_ui_neutral_background_separated_1_dark));

    }

    public final void setContent(@Nullable Drawable icon,
                                 @Nullable CharSequence text,
                                 @Nullable CharSequence moreCount,
                                 @Nullable CharSequence ctaLabel,
                                 @ColorInt int borderColor,
                                 @ColorInt int foregroundColor) {
        // Set first, so any later applyTheme call cannot overwrite the highlight colours applied
        // below.
        hasContent = true;
        loadingIndicator.setVisibility(GONE);
        // couponLabel and cta share the themed foreground; the foregroundColor argument is passed
        // only to the background highlight.
        final int foreground = selectColor(dark, R.color.gfp__ad__bon_ui_neutral_foreground_default_light, R.color.gfp__ad__bon_ui_neutral_foreground_default_dark);
        background.setHighlightColors(borderColor, foregroundColor);
        couponLabel.setTextColor(foreground);
        cta.setTextColor(foreground);
        couponIcon.setBackgroundColor(selectColor(dark, R.color.gfp__ad__bon_ui_neutral_background_inverted_alpha_1_light, R.color.gfp__ad__bon_ui_neutral_background_inverted_alpha_1_dark));
        couponIcon.setImageDrawable(icon);
        // A null icon hides the icon view, so the layout collapses around it.
        couponIcon.setVisibility(icon != null ? VISIBLE : GONE);
        couponLabel.setText(text);
        couponLabel.setVisibility(text != null && !e0b.V0(text) ? VISIBLE : GONE);
        couponMoreCount.setText(moreCount);
        couponMoreCount.setTextColor(selectColor(dark, R.color.gfp__ad__bon_ui_function_specific_shopping_red_light, R.color.gfp__ad__bon_ui_function_specific_shopping_red_dark));
        couponMoreCount.setVisibility(moreCount != null && !e0b.V0(moreCount) ? VISIBLE : GONE);
        // The same flag drives both cta and separator, so the separator never shows without a
        // call-to-action.
        final boolean hasCta = ctaLabel != null && !e0b.V0(ctaLabel);
        cta.setText(ctaLabel);
        cta.setVisibility(hasCta ? VISIBLE : GONE);
        separator.setImageDrawable(selectDrawable(dark, R.drawable.gfp__ad__shopping_cta_separator_light, R.drawable.gfp__ad__shopping_cta_separator_dark));
        separator.setVisibility(hasCta ? VISIBLE : GONE);

        // The content description joins the texts that are shown and not blank.
        final Iterable<NasTextView> textViews = lq1.H(new NasTextView[]{couponLabel, couponMoreCount, cta});
        final ArrayList<NasTextView> shownTextViews = new ArrayList<>();
        for (NasTextView textView : textViews) {
            if (textView.getVisibility() == VISIBLE && !e0b.V0(textView.getText())) {
                shownTextViews.add(textView);
            }
        }
        // TextExtractor turns each kept view into its text for the join.
        setContentDescription(kq1.D0(shownTextViews, " ", null, null, TextExtractor.INSTANCE, 30));
        // This shows the view even if a caller had hidden it before binding.
        setVisibility(View.VISIBLE);
    }

    @Nullable
    public final Drawable getDrawableByName(@Nullable String name) {
        // A null name returns null before any resource lookup.
        if (name == null || e0b.V0(name)) {
            return null;
        }
        // Locale.US keeps the lowercasing independent of the device locale. getIdentifier returns
        // 0 when no drawable has that name, which leads to a null result.
        final int resId = getResources().getIdentifier(DRAWABLE_PREFIX + name.toLowerCase(Locale.US), "drawable", getContext().getPackageName());
        return resId != 0 ? getDrawable(this, resId) : null;
    }

    /**
     * Coupon data takes priority; sourceName and sourceText are used only when the parser gives no
     * first coupon.
     */
    public final void bindPromotion(@NonNull ShoppingPromotion promotion, @Nullable String sourceName, @Nullable CharSequence sourceText) {
        final List<ShoppingPromotion.Coupon> coupons = PromotionCouponParser.getCoupons(promotion);
        final ShoppingPromotion.Coupon firstCoupon = (ShoppingPromotion.Coupon) kq1.y0(coupons);
        if (firstCoupon != null) {
            final Drawable icon = getDrawable(this, R.drawable.gfp__ad__shopping_cta_coupon);
            final CharSequence text = firstCoupon.title;
            final CharSequence moreCount;
            // The first coupon is already shown, so the count excludes it. Three coupons give
            // "more 2" text, and a single coupon gives 0, which leaves moreCount null and hidden.
            final int count = coupons.size() - 1;
            if (count > 0) {
                moreCount = getResources().getString(R.string.gfp__ad__shopping_promotion_coupon_more_count, count);
            } else {
                moreCount = null;
            }
            final CharSequence ctaLabel = getString(this, R.string.gfp__ad__shopping_promotion_with_coupon_cta);
            final int borderColor = getColor(this, R.color.gfp__ad__shopping_promotion_view_with_coupon_cta_border);
            final int foregroundColor = getColor(this, R.color.gfp__ad__shopping_promotion_view_with_coupon_cta_foreground);
            setContent(icon, text, moreCount, ctaLabel, borderColor, foregroundColor);
        } else {
            // Without a coupon, the icon comes from sourceName, the label is sourceText, and there
            // is no more count.
            final Drawable icon = getDrawableByName(sourceName);
            final CharSequence ctaLabel = getString(this, R.string.gfp__ad__shopping_promotion_without_coupon_cta);
            final int borderColor = getColor(this, R.color.gfp__ad__shopping_promotion_view_without_coupon_cta_border);
            final int foregroundColor = getColor(this, R.color.gfp__ad__shopping_promotion_view_without_coupon_cta_foreground);
            setContent(icon, sourceText, null, ctaLabel, borderColor, foregroundColor);
        }
    }


    /**
     * When dark is true the nightMode id is used, otherwise the light id.
     */
    public final int selectColor(boolean dark, @ColorRes int light, @ColorRes int nightMode) {
        return getColor(this, dark ? nightMode : light);
    }

    public final Drawable selectDrawable(boolean dark, int light, int nightMode) {
        return getDrawable(this, dark ? nightMode : light);
    }

    public static final class Companion {

        public Companion() {
        }
    }
}

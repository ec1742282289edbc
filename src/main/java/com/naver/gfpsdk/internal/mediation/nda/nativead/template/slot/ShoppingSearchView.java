/*
 * Renders one shopping-search slide of a native ad: a square product image with an optional label
 * over it, then title, discount and price, delivery and installation fee rows, a store row (icon,
 * name, official badge) and a row of small badges. Before any view exists, Companion.create reads
 * an AdSlot and records which assets are present, plus the predicted title line count, in a
 * ShoppingSearchCase; its dp heights size the slide. bindAd then fills each child from the same
 * slot, hides those whose asset is missing, and registers the rest with the GfpNativeAdView.
 * measureAllChildrenWithRatio sizes every child from the parent width and the case data. onLayout
 * then stacks the children top to bottom, so a GONE or zero-width child takes no room.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.SizeF;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.ads.ui.NasFrameLayout;
import com.naver.ads.ui.NasImageView;
import com.naver.ads.ui.NasTextView;
import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.internal.mediation.nda.AdSlot;
import com.naver.gfpsdk.internal.mediation.nda.ImageAsset;
import com.naver.gfpsdk.internal.mediation.nda.NativeText;
import com.naver.gfpsdk.mediation.nda.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import unnamed.AdLogger;
import unnamed.BadgeImageSpan;
import unnamed.DimensionUtils;
import unnamed.DpUtils;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.RequestCounter;
import unnamed.StaticTextLayout;
import unnamed.StringBuilderUtils;
import unnamed.TextLayoutUtils;
import unnamed.TextStyle;
import unnamed.ViewLayoutKt;
import unnamed.e0b;
import unnamed.kq1;
import unnamed.lq1;
import unnamed.up2;

/**
 * The ShoppingSearchCase returned by getCaseData decides how tall the product title area is and
 * how many lines it may show. When no case data is set, the title gets zero height and zero max
 * lines.
 */
public final class ShoppingSearchView extends BaseSlideView<ShoppingSearchView.ShoppingSearchCase> {
    /**
     * Each KEY_ constant is used twice: to read an asset from the AdSlot and to register the
     * matching view under the same key with the GfpNativeAdView.
     */
    public static final String KEY_DELIVERY_FEE = "deliveryfee";
    public static final String KEY_INSTALLATION_FEE = "installationfee";
    /**
     * These dp and sp values match the literals written inline in the measuring, layout and height
     * code. Those methods do not read the constants, so changing a constant here changes nothing
     * on screen.
     */
    public static final float MEDIA_SIZE_DP = 177.0F;
    public static final float CONTENT_TOP_MARGIN_DP = 8.0F;
    public static final float LINE_MARGIN_DP = 2.0F;
    public static final float LABEL_TEXT_SIZE_SP = 12.0F;
    public static final float LABEL_HORIZONTAL_PADDING_DP = 8.0F;
    public static final float LABEL_VERTICAL_PADDING_DP = 6.0F;
    public static final float LABEL_MARGIN_DP = 8.0F;
    public static final float PRICE_HEIGHT_DP = 22.0F;
    public static final float PRICE_TEXT_SIZE_SP = 15.0F;
    public static final float DISCOUNT_END_MARGIN_DP = 4.0F;
    public static final float PRODUCT_TEXT_SIZE_SP = 16.0F;
    public static final float SINGLE_LINE_PRODUCT_HEIGHT_DP = 21.0F;
    public static final float DOUBLE_LINE_PRODUCT_HEIGHT_DP = 42.0F;
    public static final float FEE_HEIGHT_DP = 18.0F;
    public static final float DELIVERY_FEE_ICON_SIZE_DP = 16.0F;
    public static final float DELIVERY_FEE_ICON_MARGIN_DP = 1.0F;
    public static final float FEE_TEXT_SIZE_SP = 13.0F;
    public static final float STORE_HEIGHT_DP = 20.0F;
    public static final float STORE_TOP_MARGIN_DP = 4.0F;
    public static final float STORE_TEXT_SIZE_SP = 15.0F;
    public static final float STORE_ICON_SIZE_DP = 20.0F;
    public static final float STORE_ITEM_GAP_DP = 4.0F;
    public static final float STORE_BADGE_TOP_MARGIN_DP = 2.0F;
    public static final float STORE_BADGE_HORIZONTAL_PADDING_DP = 4.0F;
    public static final float STORE_BADGE_VERTICAL_PADDING_DP = 2.0F;
    public static final float STORE_BADGE_TEXT_SIZE_SP = 11.0F;
    public static final float BADGE_HEIGHT_DP = 18.0F;
    public static final float BADGE_TOP_MARGIN_DP = 8.0F;
    public static final float BADGE_TEXT_SIZE_SP = 12.0F;
    public static final float BADGE_HORIZONTAL_PADDING_DP = 4.0F;
    public static final float BADGE_GAP_DP = 4.0F;
    public static final float STAR_ICON_SIZE_DP = 11.0F;
    public static final float STAR_ICON_OFFSET_Y_DP = -0.5F;
    public static final float DOT_ICON_SIZE_DP = 3.0F;
    public static final float STAR_ICON_PADDING_DP = 2.0F;
    /**
     * Two %s slots take the rating text and then the count text, for example "4.8" and "(120)",
     * giving "{star}4.8{dot}(120)". The braced placeholders are kept as literal text. Image spans
     * cover them when measuring, and getAccessibilityString swaps them for words.
     */
    public static final String RATING_FORMAT = "{star}%s{dot}%s";
    public static final String KEY_DISCOUNT = "discount";
    public static final String KEY_LABEL_TEXT = "labeltext";
    public static final String KEY_NEW_PRODUCT = "newproduct";
    public static final String KEY_STAR = "star";
    public static final String KEY_STAR_COUNT = "starcount";
    public static final String KEY_OFFICIAL = "official";
    public static final String KEY_REVIEW = "review";
    public static final String KEY_SAVE = "zzim";
    public static final String KEY_PURCHASE = "purchase";
    public static final Companion Companion = new Companion(null);
    public static final String TAG;
    /**
     * This line-spacing dimension is read by Companion.create when it predicts how many lines the
     * title will wrap to.
     */
    public static final int PRODUCT_LINE_SPACING_RES;
    /**
     * bindAd sets this flag and measureAllChildrenWithRatio reads it to pick the rating dot
     * drawable. bindAd must therefore run before measuring, or the light dot is used.
     */
    public boolean isDarkTheme;
    public final NasFrameLayout mediaContainer;
    public final GfpMediaView mediaView;
    public final NasTextView labelView;
    public final NasTextView productView;
    public final NasTextView discountView;
    public final NasTextView priceView;
    public final NasImageView deliveryFeeIconView;
    public final NasTextView deliveryFeeView;
    public final NasTextView installationFeeView;
    public final NasFrameLayout storeIconContainer;
    public final NasImageView storeIconView;
    public final View storeIconDimmedView;
    public final NasTextView storeTextView;
    public final NasTextView storeBadgeView;
    public final NasTextView purchaseBadgeView;
    public final NasTextView starBadgeView;
    public final NasTextView reviewBadgeView;
    public final NasTextView saveBadgeView;

    static {
        TAG = "ShoppingSearchView";
        PRODUCT_LINE_SPACING_RES = R.dimen.gfp__ad__shopping_product_line_spacing_extra;
    }

    /**
     * Inflates the slide layout into this view and caches every child. All the fields are final,
     * so the layout must contain each id looked up here.
     */
    public ShoppingSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_search_view, this);
        mediaContainer = findViewById(R.id.media_container);
        mediaView = findViewById(R.id.media);
        labelView = findViewById(R.id.label);
        productView = findViewById(R.id.product);
        discountView = findViewById(R.id.discount);
        priceView = findViewById(R.id.price);
        deliveryFeeIconView = findViewById(R.id.delivery_fee_icon);
        deliveryFeeView = findViewById(R.id.delivery_fee);
        installationFeeView = findViewById(R.id.installation_fee);
        storeIconContainer = findViewById(R.id.store_icon_container);
        storeIconView = findViewById(R.id.store_icon);
        storeIconDimmedView = findViewById(R.id.store_icon_dimmed_view);
        storeTextView = findViewById(R.id.store_text);
        storeBadgeView = findViewById(R.id.store_badge);
        purchaseBadgeView = findViewById(R.id.purchase_badge);
        starBadgeView = findViewById(R.id.star_badge);
        reviewBadgeView = findViewById(R.id.review_badge);
        saveBadgeView = findViewById(R.id.save_badge);
    }

    @Override
    public void bindAd(GfpNativeAdView adView, AdSlot adSlot, boolean isDarkTheme, boolean isStoreDimmed) {
        // The theme is stored for later use as well as for the colour picked below.
        this.isDarkTheme = isDarkTheme;
        // This subtle neutral colour is passed only to the product title, as a fallback when the
        // title's own style gives no text colour.
        int itemTextColor = isDarkTheme
                ? getContext().getColor(R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_dark)
                : getContext().getColor(R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_light);

        // values
        ImageAsset mainImageValue = adSlot.getImage("main_image");
        NativeText newProductValue = adSlot.getText(KEY_NEW_PRODUCT);
        NativeText labelTextValue = adSlot.getText(KEY_LABEL_TEXT);
        NativeText productValue = adSlot.getText("title");
        NativeText priceValue = adSlot.getText("body");
        NativeText discountValue = adSlot.getText(KEY_DISCOUNT);
        NativeText deliveryFeeValue = adSlot.getText(KEY_DELIVERY_FEE);
        NativeText installationFeeValue = adSlot.getText(KEY_INSTALLATION_FEE);
        ImageAsset storeIconValue = adSlot.getImage("icon");
        NativeText storeTextValue = adSlot.getText("advertiser");
        NativeText storeBadgeValue = adSlot.getText(KEY_OFFICIAL);
        NativeText starValue = adSlot.getText(KEY_STAR);
        NativeText starCountValue = adSlot.getText(KEY_STAR_COUNT);
        NativeText purchaseBadgeValue = adSlot.getText(KEY_PURCHASE);
        NativeText reviewBadgeValue = adSlot.getText(KEY_REVIEW);
        NativeText saveBadgeValue = adSlot.getText(KEY_SAVE);

        // The media view is always handed to the ad view, even when no main image asset is
        // present; only its content description depends on that asset.
        adView.setMediaView(mediaView);
        mediaView.setContentDescription(mainImageValue != null ? describe(mainImageValue) : null);
        // Each view is first set GONE and only bindTextStyle makes it VISIBLE again. A view whose
        // asset is missing in this slot therefore stays hidden, whatever state it was left in
        // before.
        labelView.setVisibility(View.GONE);
        if (newProductValue != null) {
            bindTextStyle(labelView, newProductValue, null);
            adView.registerAssetView(labelView, KEY_NEW_PRODUCT);
        }
        // The new-product and label-text assets share one labelView. If both are present, label
        // text binds second and its text wins, while the view stays registered under both keys.
        if (labelTextValue != null) {
            bindTextStyle(labelView, labelTextValue, null);
            adView.registerAssetView(labelView, KEY_LABEL_TEXT);
        }
        productView.setVisibility(View.GONE);
        if (productValue != null) {
            bindTextStyle(productView, productValue, itemTextColor);
            adView.setTitleView(productView);
        }
        discountView.setVisibility(View.GONE);
        if (discountValue != null) {
            bindTextStyle(discountView, discountValue, null);
            adView.registerAssetView(discountView, KEY_DISCOUNT);
        }
        priceView.setVisibility(View.GONE);
        if (priceValue != null) {
            bindTextStyle(priceView, priceValue, null);
            adView.setBodyView(priceView);
        }

        deliveryFeeIconView.setVisibility(View.GONE);
        deliveryFeeView.setVisibility(View.GONE);
        // The delivery icon is shown only together with the delivery fee text, and gets a
        // localized content description so it is announced.
        if (deliveryFeeValue != null) {
            deliveryFeeIconView.setImageResource(R.drawable.gfp__ad__icon_delivery_fee);
            deliveryFeeIconView.setContentDescription(string(this, R.string.gfp__ad__shopping_search_delivery_fee));
            deliveryFeeIconView.setVisibility(View.VISIBLE);
            bindTextStyle(deliveryFeeView, deliveryFeeValue, null);
            adView.registerAssetView(deliveryFeeView, KEY_DELIVERY_FEE);
        }
        installationFeeView.setVisibility(View.GONE);
        if (installationFeeValue != null) {
            bindTextStyle(installationFeeView, installationFeeValue, null);
            adView.registerAssetView(installationFeeView, KEY_INSTALLATION_FEE);
        }

        // Store icon, name and badge are hidden here, while their visibility is set only inside
        // the blocks below that have an asset.
        storeIconContainer.setVisibility(View.GONE);
        storeTextView.setVisibility(View.GONE);
        storeBadgeView.setVisibility(View.GONE);
        if (storeIconValue != null) {
            storeIconContainer.setVisibility(View.VISIBLE);
            storeIconView.setContentDescription(describe(storeIconValue));
            // The dimmed overlay sits over the store icon and follows the caller's flag for every
            // bind.
            storeIconDimmedView.setVisibility(isStoreDimmed ? View.VISIBLE : View.GONE);
            // The icon loads asynchronously. On success the bitmap becomes the icon's drawable. On
            // failure only a warning is logged, and the icon container stays visible with no
            // image.
            ImageLoader.load(
                    new ImageRequest(storeIconValue.getResource().getUri(), 0.0, null, null, null, 62),
                    new ImageLoadCallback() {
                        @Override
                        public void onFailure(ImageRequest request, Exception error) {
                            AtomicInteger counter = RequestCounter.counter;
                            AdLogger.warn(ShoppingSearchView.getLogTag(), "Failed to load store icon.");
                        }

                        @Override
                        public void onResponse(ImageRequest request, Bitmap result) {
                            // The callback reaches the private-feeling icon field through the
                            // static accessor storeIconViewOf rather than through the field
                            // directly.
                            storeIconViewOf(ShoppingSearchView.this).setImageDrawable(
                                    new BitmapDrawable(ShoppingSearchView.this.getContext().getResources(), result));
                        }
                    });
            // The icon view is registered with the ad view at once, whether or not the image has
            // finished loading.
            adView.setIconView(storeIconView);
        }
        if (storeTextValue != null) {
            bindTextStyle(storeTextView, storeTextValue, null);
            adView.setAdvertiserView(storeTextView);
        }
        if (storeBadgeValue != null) {
            bindTextStyle(storeBadgeView, storeBadgeValue, null);
            adView.registerAssetView(storeBadgeView, KEY_OFFICIAL);
        }

        purchaseBadgeView.setVisibility(View.GONE);
        if (purchaseBadgeValue != null) {
            bindTextStyle(purchaseBadgeView, purchaseBadgeValue, null);
            adView.registerAssetView(purchaseBadgeView, KEY_PURCHASE);
        }
        starBadgeView.setVisibility(View.GONE);
        // The star badge is built only when both the rating and the count are present, and it does
        // not go through bindTextStyle. Only the text colours and the border come from the styles;
        // the background and bold flags are not applied.
        if (starValue != null && starCountValue != null) {
            Integer starTextColor = starValue.getStyle().getTextColor(getContext());
            Integer starCountTextColor = starCountValue.getStyle().getTextColor(getContext());
            Integer starBadgeBorderColor = starValue.getStyle().getBorderColor(getContext());
            starBadgeView.setVisibility(View.VISIBLE);
            starBadgeView.setText(String.format(RATING_FORMAT, starValue.getText(), starCountValue.getText()));
            // The cast needs the view to hold its text as a Spannable, otherwise a
            // ClassCastException is thrown here. The spans added next colour parts of the
            // formatted text in place.
            Spannable spannable = (Spannable) starBadgeView.getText();
            // "{star}" is at 0..6, the rating follows it and "{dot}" follows the rating.
            int ratingEnd = 6 + String.valueOf(starValue.getText()).length();
            if (starTextColor != null) {
                spannable.setSpan(new ForegroundColorSpan(starTextColor), 6, ratingEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The rating characters are always bold, whether or not the style asks for it.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 6, ratingEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (starCountTextColor != null) {
                // The count colour runs from just after the dot placeholder to the end.
                // For "{star}4.8{dot}(120)" that is "(120)", characters 14 to 19.
                spannable.setSpan(new ForegroundColorSpan(starCountTextColor), ratingEnd + 5, starBadgeView.getText().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (starBadgeBorderColor != null) {
                starBadgeView.setBorderColor(starBadgeBorderColor);
            }
            adView.registerAssetView(starBadgeView, KEY_STAR);
        }
        reviewBadgeView.setVisibility(View.GONE);
        if (reviewBadgeValue != null) {
            bindTextStyle(reviewBadgeView, reviewBadgeValue, null);
            adView.registerAssetView(reviewBadgeView, KEY_REVIEW);
        }
        saveBadgeView.setVisibility(View.GONE);
        if (saveBadgeValue != null) {
            bindTextStyle(saveBadgeView, saveBadgeValue, null);
            adView.registerAssetView(saveBadgeView, KEY_SAVE);
        }
    }

    @Override
    public CharSequence getAccessibilityString() {
        // Builds one spoken description from each child in visual reading order, top row first and
        // badges last. The two labels are localized words that stand in for the star and dot
        // placeholders.
        String starLabel = getResources().getString(R.string.gfp__ad__shopping_search_star);
        String reviewLabel = getResources().getString(R.string.gfp__ad__shopping_search_review);
        CharSequence labelDescription = describe(labelView);
        CharSequence mediaDescription = mediaView.getContentDescription();
        CharSequence productDescription = describe(productView);
        CharSequence discountDescription = describe(discountView);
        CharSequence priceDescription = describe(priceView);
        CharSequence deliveryFeeIconDescription = describe(deliveryFeeIconView);
        CharSequence deliveryFeeDescription = describe(deliveryFeeView);
        CharSequence installationFeeDescription = describe(installationFeeView);
        CharSequence storeIconDescription = describe(storeIconView);
        CharSequence storeTextDescription = describe(storeTextView);
        CharSequence storeBadgeDescription = describe(storeBadgeView);
        CharSequence purchaseBadgeDescription = describe(purchaseBadgeView);
        CharSequence starBadgeText = describe(starBadgeView);
        String starBadgeDescription;
        // The star badge's description still contains the literal placeholders from RATING_FORMAT,
        // so it is rewritten before joining.
        if (starBadgeText != null) {
            // For "{star}4.8{dot}(120)", the text becomes the star label, then "4.8", then the
            // review label, then "(120)". The patterns are compiled again on every call.
            String withStar = Pattern.compile("\\{star\\}").matcher(starBadgeText).replaceAll(starLabel);
            starBadgeDescription = Pattern.compile("\\{dot\\}").matcher(withStar).replaceAll(reviewLabel);
        } else {
            starBadgeDescription = null;
        }
        // The order of this array is the order in which the descriptions are read out. Reordering
        // it changes what the screen reader says first.
        List<CharSequence> descriptions = lq1.H(new CharSequence[]{labelDescription, mediaDescription,
                productDescription, discountDescription, priceDescription, deliveryFeeIconDescription,
                deliveryFeeDescription, installationFeeDescription, storeIconDescription, storeTextDescription,
                storeBadgeDescription, purchaseBadgeDescription, starBadgeDescription, describe(reviewBadgeView),
                describe(saveBadgeView)});
        // Only non-null entries that pass the check are kept, so hidden or empty views add nothing
        // between the separators.
        ArrayList<CharSequence> nonBlankDescriptions = new ArrayList<>();
        for (CharSequence description : descriptions) {
            if (description != null && !e0b.V0(description)) {
                nonBlankDescriptions.add(description);
            }
        }
        // The kept descriptions are combined using a single space as the separator.
        return kq1.D0(nonBlankDescriptions, " ", null, null, null, 62);
    }

    /**
     * This and the other small overrides below forward to DpUtils, passing this view where it
     * needs a scaling context. They keep dp, sp and resource conversion in one place.
     */
    @Override
    public float spOf(View view, float value) {
        return DpUtils.spOf(this, view, value);
    }

    @Override
    public int marginHorizontalOf(View view) {
        return DpUtils.marginHorizontalOf(view);
    }

    @Override
    public float heightInDpOf(View view) {
        return DpUtils.heightInDpOf(this, view);
    }

    @Override
    public int marginVerticalOf(View view) {
        return DpUtils.marginVerticalOf(view);
    }

    /**
     * Fixes the badge order as purchase, star, review, save. onLayout places badges left to right
     * in this order and hides the first ones that would run past the media width.
     */
    public final List<NasTextView> getBadgeViews() {
        return lq1.H(new NasTextView[]{purchaseBadgeView, starBadgeView, reviewBadgeView, saveBadgeView});
    }

    @Override
    public void measureAllChildrenWithRatio(int parentWidth, int parentHeight) {
        // The scale maps the spec's base width onto the real parent width. For example, a base of
        // 480 px and a parent of 720 px give 1.5.
        float viewScale = (float) parentWidth / getBaseWidthInPixels();

        // Base width times the scale is the parent width again, give or take float rounding, so
        // the media square spans the full slide width. For example, 720 px wide gives a 720 by 720
        // square.
        int sizeOfMedia = (int) (getBaseWidthInPixels() * viewScale);
        ViewLayoutKt.updateSize(mediaContainer, sizeOfMedia, sizeOfMedia);

        // The label gets 8 dp horizontal and 6 dp vertical padding. It is measured against the
        // media width minus one padding, so it fits inside the image with its inset.
        int defaultPadding = dpOf(this, 8.0F);
        int paddingVertical = dpOf(this, 6.0F);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, spOf(labelView, 12.0F));
        labelView.setPadding(defaultPadding, paddingVertical, defaultPadding, paddingVertical);
        ViewLayoutKt.measureWithin(labelView, sizeOfMedia - defaultPadding, parentHeight);
        ViewLayoutKt.updateSize(labelView, labelView.getMeasuredWidth(), labelView.getMeasuredHeight());

        // The content width is the parent width minus the scaled horizontal margin on both sides.
        // For example, 720 px minus 2 times (24 × 1.5) equals 648 px.
        int totalWidth = parentWidth
                - (int) (dimenOf(this, R.dimen.gfp__ad__content_horizontal_margin) * viewScale) * 2;
        // 상단과 중단 영역 크기 조절
        float titleTextSize = spOf(this, 16.5F);
        ShoppingSearchCase caseData = getCaseData();
        Integer productLineCount = caseData != null ? Integer.valueOf(caseData.getProductLineCount()) : null;
        int productViewHeight;
        // One line reserves 21 dp and two lines reserve 42 dp. Any other count, including missing
        // case data, gives zero height, so the title takes no space.
        if (productLineCount != null && productLineCount == 1) {
            productViewHeight = dpOf(this, 21.0F);
        } else if (productLineCount != null && productLineCount == 2) {
            productViewHeight = dpOf(this, 42.0F);
        } else {
            productViewHeight = 0;
        }
        ShoppingSearchCase currentCaseData = getCaseData();
        // Max lines follow the predicted count. With no case data this is 0, which matches the
        // zero height set below.
        productView.setMaxLines(currentCaseData != null ? currentCaseData.getProductLineCount() : 0);
        productView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        ViewLayoutKt.updateSize(productView, totalWidth, productViewHeight);

        float priceTextSize = spOf(this, 15.0F);
        int priceViewHeight = dpOf(this, 22.0F);
        int marginStart = dpOf(this, 4.0F);
        discountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);
        // The discount is measured first, and the price gets what remains. For example, with 648
        // px total, a 90 px discount and a 6 px gap, the price may use 552 px. If the discount
        // measures 0, the price gets the full width.
        ViewLayoutKt.measureWithin(discountView, totalWidth, priceViewHeight);
        ViewLayoutKt.updateSize(discountView, discountView.getMeasuredWidth(), priceViewHeight);
        int priceViewMaxWidth = discountView.getVisibility() == View.VISIBLE && discountView.getMeasuredWidth() > 0
                ? totalWidth - discountView.getMeasuredWidth() - marginStart
                : totalWidth;
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);
        ViewLayoutKt.measureWithin(priceView, priceViewMaxWidth, priceViewHeight);
        ViewLayoutKt.updateSize(priceView, priceView.getMeasuredWidth(), priceViewHeight);

        int deliveryViewHeight = dpOf(this, 18.0F);
        float itemTextSize = spOf(this, 13.0F);
        int deliveryFeeIconSize = dpOf(this, 16.0F);
        // The delivery fee text gets the content width minus the 16 dp icon and the 1 dp gap
        // between them.
        int deliveryFeeViewMaxWidth = totalWidth - deliveryFeeIconSize - dpOf(this, 1.0F);
        deliveryFeeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        installationFeeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        ViewLayoutKt.updateSize(deliveryFeeIconView, deliveryFeeIconSize, deliveryFeeIconSize);
        // Both fee rows are measured freely for height but then forced to the fixed 18 dp row
        // height.
        ViewLayoutKt.measureWithin(deliveryFeeView, deliveryFeeViewMaxWidth, parentHeight);
        ViewLayoutKt.updateSize(deliveryFeeView, deliveryFeeView.getMeasuredWidth(), deliveryViewHeight);
        ViewLayoutKt.measureWithin(installationFeeView, totalWidth, parentHeight);
        ViewLayoutKt.updateSize(installationFeeView, installationFeeView.getMeasuredWidth(), deliveryViewHeight);

        // 하단 영역 조절
        float marginStartBetweenSubParameters = spOf(this, 4.0F);
        int storeViewHeight = dpOf(this, 20.0F);
        int storeIconSize = dpOf(this, 20.0F);
        int storeBadgeVerticalMargin = dpOf(this, 2.0F);
        int storeBadgeHorizontalPadding = dpOf(this, 4.0F);
        int storeBadgeViewVerticalPadding = dpOf(this, 2.0F);
        storeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, spOf(this, 15.0F));
        storeBadgeView.setPadding(storeBadgeHorizontalPadding, storeBadgeViewVerticalPadding,
                storeBadgeHorizontalPadding, storeBadgeViewVerticalPadding);
        storeBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, spOf(this, 11.0F));
        ViewLayoutKt.updateSize(storeIconContainer, storeIconSize, storeIconSize);
        // The official badge is measured within the 20 dp store row minus a 2 dp margin above and
        // below, so it is at most 16 dp tall. onLayout offsets it down by those 2 dp.
        ViewLayoutKt.measureWithin(storeBadgeView, totalWidth, storeViewHeight - storeBadgeVerticalMargin * 2);
        // The store name gets whatever width the icon and badge leave, less the gaps counted just
        // below.
        float storeTextViewMaxWidth =
                totalWidth - storeBadgeView.getMeasuredWidth() - storeIconContainer.getMeasuredWidth();
        // One gap for each visible neighbour of the store text
        List<Integer> neighbourWidths = lq1.H(
                new Integer[]{storeIconContainer.getMeasuredWidth(), storeBadgeView.getMeasuredWidth()});
        // Each neighbour with a positive width costs one 4 sp gap. For example, a 30 px icon with
        // no badge leaves one gap, and an icon plus a badge leave two.
        int visibleNeighbourCount = 0;
        for (Integer neighbourWidth : neighbourWidths) {
            if (neighbourWidth > 0) {
                visibleNeighbourCount++;
            }
        }
        int storeTextWidth = (int) (storeTextViewMaxWidth - visibleNeighbourCount * marginStartBetweenSubParameters);
        ViewLayoutKt.measureWithin(storeTextView, storeTextWidth, parentHeight);
        ViewLayoutKt.updateSize(storeTextView, storeTextView.getMeasuredWidth(), storeViewHeight);

        int badgeViewHeight = dpOf(this, 18.0F);
        int badgeViewHorizontalPadding = dpOf(this, 4.0F);
        // Badges get fixed horizontal padding but keep their existing vertical padding, then are
        // forced to the 18 dp badge height.
        for (NasTextView view : getBadgeViews()) {
            view.setPadding(badgeViewHorizontalPadding, view.getPaddingTop(), badgeViewHorizontalPadding,
                    view.getPaddingBottom());
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, spOf(this, 12.0F));
            ViewLayoutKt.measureWithin(view, totalWidth, parentHeight);
            ViewLayoutKt.updateSize(view, view.getMeasuredWidth(), badgeViewHeight);
        }

        // The star badge is measured once in the loop above, then decorated with image spans and
        // measured again, because the icons change its width.
        NasTextView view = starBadgeView;
        int iconSize = dpOf(view, 11.0F);
        int iconOffset = dpOf(view, -0.5F);
        int dotSize = dpOf(view, 3.0F);
        float padding = spOf(view, 2.0F);
        Spannable spannable = (Spannable) view.getText();
        int dotStart = spannable.toString().indexOf("{dot}", 6);
        if (dotStart >= 0) {
            // The star icon covers the "{star}" placeholder at indices 0 to 6, drawn at 11 dp
            // square and nudged up half a dp, with 2 sp padding after it.
            spannable.setSpan(new BadgeImageSpan(view.getContext(), R.drawable.gfp__ad__badge_rating_star,
                    new Rect(0, 0, iconSize, iconSize), new PointF(0.0F, iconOffset), 0.0F, padding, 16),
                    0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The dot covers the "{dot}" placeholder after the rating, with padding on both sides.
            // Its drawable comes from the theme flag stored by bindAd.
            spannable.setSpan(new BadgeImageSpan(view.getContext(),
                    isDarkTheme ? R.drawable.gfp__ad__badge_rating_dot_dark : R.drawable.gfp__ad__badge_rating_dot_light,
                    new Rect(0, 0, dotSize, dotSize), null, padding, padding, 8),
                    dotStart, dotStart + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ViewLayoutKt.measureWithin(view, totalWidth, parentHeight);
        ViewLayoutKt.updateSize(view, view.getMeasuredWidth(), badgeViewHeight);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The ratio is the measured width over the base width, both in dp. It scales the label
        // inset and the content margin the same way measuring scaled them.
        float aspectRatio = getMeasuredWidthInDp() / getBaseWidthInDp();

        int lineMargin = dpOf(this, 2.0F);
        int contentTopMargin = dpOf(this, 8.0F);

        // The media square is anchored at the top-left. Every row below is placed relative to its
        // bottom.
        layoutView(mediaContainer, 0, 0);

        // The label is inset equally from the top and start edges of the image. For example, 8 sp
        // at a ratio of 1.5 gives an inset of 12 sp, converted to px.
        int labelMargin = (int) scaleOf(8.0F, aspectRatio);
        layoutView(labelView, labelMargin, labelMargin);

        int startXPosition = (int) (dimenOf(this, R.dimen.gfp__ad__content_horizontal_margin) * aspectRatio);
        int productStartYPosition = mediaContainer.getBottom() + contentTopMargin;
        layoutView(productView, startXPosition, productStartYPosition);

        int lastBottom;
        // When the title is hidden, lastBottom is chosen so that adding lineMargin puts the price
        // where the title would have started. For example, a bottom of 720 px, a top margin of 12
        // px and a line margin of 3 px give 729 px, and the price starts at 732 px, which is 720
        // plus 12.
        if (productView.getVisibility() == View.VISIBLE) {
            lastBottom = productView.getBottom();
        } else {
            // 상품명이 없어도 동일한 수준의 공간을 차지해야 함.
            lastBottom = mediaContainer.getBottom() + (contentTopMargin - lineMargin);
        }

        // discount + price layout, aligned on the price baseline
        int priceStartYPosition = lastBottom + lineMargin;
        int discountBaseline = discountView.getBaseline();
        // The discount is shifted by the difference between the two baselines so both texts sit on
        // the price's baseline. For example, a price baseline of 40 and a discount baseline of 36
        // move the discount down 4 px.
        int adjustOnDiscountView = priceView.getBaseline() - discountBaseline;
        int discountStartYPosition = adjustOnDiscountView != 0
                ? adjustOnDiscountView + priceStartYPosition
                : priceStartYPosition;
        layoutView(discountView, startXPosition, discountStartYPosition);
        int discountWidth = discountView.getVisibility() == View.VISIBLE ? discountView.getMeasuredWidth() : 0;
        // The price starts right after the discount plus a 4 dp gap. With no discount width, it
        // starts at the content edge.
        int priceStartXPosition = (discountWidth > 0 ? dpOf(this, 4.0F) + discountWidth : 0) + startXPosition;
        layoutView(priceView, priceStartXPosition, priceStartYPosition);
        // lastBottom advances only past rows that are visible. A hidden row adds neither its
        // height nor its line margin.
        if (priceView.getVisibility() == View.VISIBLE) {
            lastBottom = priceView.getBottom();
        }

        // deliveryFeeIcon + deliveryFeeText layout
        int deliveryStartYPosition = lastBottom + lineMargin;
        int deliveryFeeIconMargin = dpOf(this, 1.0F);
        // The icon and the fee text share one top edge. The text starts 1 dp past the icon's right
        // edge even when the icon is GONE.
        layoutView(deliveryFeeIconView, startXPosition, deliveryStartYPosition);
        layoutView(deliveryFeeView, deliveryFeeIconView.getRight() + deliveryFeeIconMargin, deliveryStartYPosition);
        if (deliveryFeeView.getVisibility() == View.VISIBLE) {
            lastBottom = deliveryFeeView.getBottom();
        }

        // installationFeeView layout
        int installationStartYPosition = lineMargin + lastBottom;
        // The installation fee always starts at the content edge, on its own row below the
        // delivery fee.
        layoutView(installationFeeView, startXPosition, installationStartYPosition);
        if (installationFeeView.getVisibility() == View.VISIBLE) {
            lastBottom = installationFeeView.getBottom();
        }

        // storeContainer layout
        int storeStartYPosition = dpOf(this, 4.0F) + lastBottom;
        // The store row is chained left to right. For example, a start of 36, an icon of 30 and a
        // gap of 6 put the text at 72. A 200 px name then puts the badge at 278. A zero-width
        // piece adds no gap.
        int marginStartBetweenSubParameters = dpOf(this, 4.0F);
        int storeIconWidth = storeIconContainer.getMeasuredWidth();
        int storeTextStartXPosition =
                (storeIconWidth > 0 ? storeIconWidth + marginStartBetweenSubParameters : 0) + startXPosition;
        int storeTextWidth = storeTextView.getMeasuredWidth();
        int storeBadgeStartXPosition =
                (storeTextWidth > 0 ? storeTextWidth + marginStartBetweenSubParameters : 0) + storeTextStartXPosition;
        layoutView(storeIconContainer, startXPosition, storeStartYPosition);
        layoutView(storeTextView, storeTextStartXPosition, storeStartYPosition);
        // The extra 2 dp matches the margin removed when the badge was measured, which centres the
        // 16 dp badge in the 20 dp row.
        layoutView(storeBadgeView, storeBadgeStartXPosition, dpOf(this, 2.0F) + storeStartYPosition);

        // badgeContainer layout
        int storeBottom = storeTextView.getVisibility() == View.VISIBLE ? storeTextView.getBottom() : lastBottom;
        // Badges sit 8 dp below the store name, or below the last visible content row when the
        // name is hidden. A store icon shown alone does not push them down.
        int badgeStartYPosition = dpOf(this, 8.0F) + storeBottom;
        int badgeGap = dpOf(this, 4.0F);
        // Each badge is placed at the running x. Any badge whose end would pass the media width is
        // hidden, so the row never spills past the slide.
        for (NasTextView view : getBadgeViews()) {
            layoutView(view, startXPosition, badgeStartYPosition);
            if (view.getMeasuredWidth() + startXPosition > mediaContainer.getMeasuredWidth()) {
                view.setVisibility(View.GONE);
            }
            int badgeEnd = view.getMeasuredWidth() + startXPosition;
            // The next badge starts after this one plus a 4 dp gap. A zero-width badge adds no
            // gap.
            startXPosition = (view.getMeasuredWidth() > 0 ? badgeGap : 0) + badgeEnd;
        }
    }

    /**
     * This is the tag that the store-icon load callback logs under.
     */
    public static final String getLogTag() {
        return TAG;
    }

    public static final int getProductLineSpacingRes() {
        return PRODUCT_LINE_SPACING_RES;
    }

    @Override
    public int widthInDpOf(View view) {
        return DpUtils.widthInDpOf(this, view);
    }

    @Override
    public int dpOf(View view, float value) {
        return DpUtils.dpOf(this, view, value);
    }

    @Override
    public int colorOf(View view, int resId) {
        return DpUtils.colorOf(resId, view);
    }

    @Override
    public String string(View view, int resId) {
        return DpUtils.string(resId, view);
    }

    @Override
    public Drawable drawableOf(View view, int resId) {
        return DpUtils.drawableOf(resId, view);
    }

    @Override
    public ViewGroup.MarginLayoutParams marginLayoutParamsOf(View view) {
        return DpUtils.marginLayoutParamsOf(view);
    }

    @Override
    public void layoutView(View view, int x, int y) {
        DpUtils.layoutView(this, view, x, y);
    }

    @Override
    public void setMarginLayoutParams(View view, ViewGroup.MarginLayoutParams params) {
        DpUtils.setMarginLayoutParams(view, params);
    }

    /**
     * A static shortcut to Companion.create, so callers can build the size spec from an AdSlot
     * before creating the view.
     */
    public static final ShoppingSearchCase create(ViewGroup parent, AdSlot adSlot) {
        return Companion.create(parent, adSlot);
    }

    /**
     * Gives the anonymous image callback access to the icon view.
     */
    public static final NasImageView storeIconViewOf(ShoppingSearchView view) {
        return view.storeIconView;
    }

    @Override
    public int scaledPxOf(View view, float value) {
        return DpUtils.scaledPxOf(this, view, value);
    }

    /**
     * Bit 2 of the mask drops the passed colour and uses null instead. The marker argument is
     * never read.
     */
    public static void bindTextStyle$default(ShoppingSearchView view, NasTextView textView, NativeText nativeText,
            Integer defaultTextColor, int mask, Object marker) {
        view.bindTextStyle(textView, nativeText, (mask & 2) != 0 ? null : defaultTextColor);
    }

    /**
     * Shows the view and applies text, bold and colours from the asset's style. Text colour comes
     * from the style first, then the given default, and otherwise stays unchanged. Background and
     * border are set only when the style supplies them. A non-bold style leaves the typeface as it
     * is.
     */
    private void bindTextStyle(NasTextView view, NativeText nativeText, Integer defaultTextColor) {
        boolean bold = nativeText.getStyle().isBold();
        TextStyle textStyle = nativeText.getStyle();
        Integer textColor = textStyle.getTextColor(view.getContext());
        TextStyle bgStyle = nativeText.getStyle();
        Integer bgColor = bgStyle.getBgColor(view.getContext());
        TextStyle borderStyle = nativeText.getStyle();
        Integer borderColor = borderStyle.getBorderColor(view.getContext());
        view.setVisibility(View.VISIBLE);
        view.setText(nativeText.getText());
        if (bold) {
            view.setTypeface(null, Typeface.BOLD);
        }
        view.setTextColor(textColor != null ? textColor.intValue()
                : defaultTextColor != null ? defaultTextColor.intValue() : view.getCurrentTextColor());
        if (bgColor != null) {
            view.setBackgroundColor(bgColor);
        }
        if (borderColor != null) {
            view.setBorderColor(borderColor);
        }
    }

    /**
     * Converts the value as sp and then applies the ratio. For example, 8 at a ratio of 1.5
     * becomes 12 sp worth of pixels.
     */
    private float scaleOf(float value, float ratio) {
        return spOf(this, value) * ratio;
    }

    /**
     * Mask 4 keeps the given attrs but forces defStyleAttr to 0.
     */
    public ShoppingSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Bit 2 of the mask replaces attrs with null and bit 4 replaces defStyleAttr with 0. The
     * marker is ignored.
     */
    public ShoppingSearchView(Context context, AttributeSet attrs, int defStyleAttr, int mask, up2 marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Mask 6 sets both bits, so this constructor passes null attrs and a zero defStyleAttr.
     */
    public ShoppingSearchView(Context context) {
        this(context, null, 0, 6, null);
    }

    @Override
    public int dimenOf(View view, int resId) {
        return DpUtils.dimenOf(resId, view);
    }

    @Override
    public DisplayMetrics displayMetricsOf(View view) {
        return DpUtils.displayMetricsOf(view);
    }

    @Override
    public float dpFloatOf(View view, float value) {
        return DpUtils.dpFloatOf(this, view, value);
    }

    /**
     * Holds the factory that turns an AdSlot into a ShoppingSearchCase without creating any views.
     */
    public static final class Companion {
        public Companion(up2 marker) {
            this();
        }

        /**
         * The base width is the slot's width when it is positive. A missing size, or a width of 0
         * or less, falls back to 177.5 converted to pixels.
         */
        public final ShoppingSearchCase create(ViewGroup parent, AdSlot adSlot) {
            Context context = parent.getContext();
            SizeF slotSize = adSlot.getSize();
            int baseWidth;
            if (slotSize != null) {
                int slotWidth = (int) slotSize.getWidth();
                Integer positiveWidth = slotWidth > 0 ? Integer.valueOf(slotWidth) : null;
                if (positiveWidth != null) {
                    baseWidth = positiveWidth;
                } else {
                    baseWidth = (int) DimensionUtils.toPixels(context, 177.5F);
                }
            } else {
                baseWidth = (int) DimensionUtils.toPixels(context, 177.5F);
            }

            // A fresh text view supplies the default text layout settings. The title paint at 16.5
            // and the product line spacing are then applied on top, at the base width.
            StaticTextLayout baseLayout = TextLayoutUtils.fromTextView(new NasTextView(context, null, 6, 0));
            TextPaint paint = new TextPaint();
            paint.setTextSize(DimensionUtils.toPixels(context, 16.5F));
            StaticTextLayout titleLayout = StaticTextLayout.copyWith(baseLayout, paint, baseWidth,
                    context.getResources().getDimension(ShoppingSearchView.getProductLineSpacingRes()), 2034);

            NativeText title = adSlot.getText("title");
            String titleText;
            int productLineCount;
            // The title is laid out once to count its lines, and the count is capped at 2. A
            // missing title or missing title text gives 0, which the view treats as no title area.
            if (title != null && (titleText = title.getText()) != null) {
                int lineCount = TextLayoutUtils.buildLayout(titleLayout, titleText).getLineCount();
                productLineCount = lineCount > 2 ? 2 : lineCount;
            } else {
                productLineCount = 0;
            }

            // Each flag only records whether the key exists in the slot, matching the keys bindAd
            // reads.
            boolean hasPrice = adSlot.getText("body") != null;
            boolean hasDeliveryFee = adSlot.getText(KEY_DELIVERY_FEE) != null;
            boolean hasInstallationFee = adSlot.getText(KEY_INSTALLATION_FEE) != null;
            boolean hasStore = adSlot.getText("advertiser") != null;
            // The badge row counts as present when any one of the four badge keys exists.
            List<NativeText> badgeTexts = lq1.H(new NativeText[]{adSlot.getText(KEY_STAR),
                    adSlot.getText(KEY_PURCHASE), adSlot.getText(KEY_REVIEW), adSlot.getText(KEY_SAVE)});
            boolean hasBadge = false;
            for (NativeText badgeText : badgeTexts) {
                if (badgeText != null) {
                    hasBadge = true;
                    break;
                }
            }
            return new ShoppingSearchCase(productLineCount, hasPrice, hasDeliveryFee, hasInstallationFee, hasStore,
                    hasBadge);
        }

        public Companion() {}
    }

    /**
     * productLineCount
     * 0 - 미지정 or 링크형 사용
     * 1 - 1줄 제목
     * 2 - 2줄 제목
     */
    public static final class ShoppingSearchCase implements BaseSlideView.SlideSizeSpec {
        /**
         * The six constructor inputs define the case. The four floats are derived from them once,
         * in dp, and are not part of equals or hashCode.
         */
        public final int productLineCount;
        public final boolean hasPrice;
        public final boolean hasDeliveryFee;
        public final boolean hasInstallationFee;
        public final boolean hasStore;
        public final boolean hasBadge;
        public final float contentHeight;
        public final float totalHeight;
        public final float baseWidth;
        public final float minHeight;

        public ShoppingSearchCase(int productLineCount, boolean hasPrice, boolean hasDeliveryFee,
                boolean hasInstallationFee, boolean hasStore, boolean hasBadge) {
            this.productLineCount = productLineCount;
            this.hasPrice = hasPrice;
            this.hasDeliveryFee = hasDeliveryFee;
            this.hasInstallationFee = hasInstallationFee;
            this.hasStore = hasStore;
            this.hasBadge = hasBadge;
            // Applies the same 21 and 42 dp title heights that measuring reserves, and 0 for any
            // other count.
            float productHeight = productLineCount != 1 ? (productLineCount != 2 ? 0.0F : 42.0F) : 21.0F;
            // Each present row adds its fixed dp height, plus 8 dp for the top margin. For
            // example, 2 title lines, price, delivery fee, store and badges add up to 42 + 22 + 18
            // + 20 + 18 + 8 = 128.
            float subHeight = productHeight + (hasPrice ? 22.0F : 0.0F) + (hasDeliveryFee ? 18.0F : 0.0F)
                    + (hasInstallationFee ? 18.0F : 0.0F) + (hasStore ? 20.0F : 0.0F) + (hasBadge ? 18.0F : 0.0F)
                    + 8.0F;
            // A 2 dp line margin is added between each pair of present blocks among the title,
            // price, delivery fee and installation fee. If none is present, blockCount minus one
            // is -1 and 2 dp are subtracted.
            int blockCount = 0;
            List<Boolean> blocks = lq1.H(
                    new Boolean[]{productLineCount > 0, hasPrice, hasDeliveryFee, hasInstallationFee});
            for (Boolean block : blocks) {
                if (block) {
                    blockCount++;
                }
            }
            // Continuing the example: 3 blocks add 4 dp, the store adds 4 and the badges add 8,
            // giving 128 + 16 = 144 dp of content and a total of 321 dp with the 177 dp media
            // square.
            contentHeight = 2.0F * (blockCount - 1) + subHeight + (this.hasStore ? 4.0F : 0.0F)
                    + (this.hasBadge ? 8.0F : 0.0F);
            totalHeight = contentHeight + 177.0F;
            baseWidth = 177.0F;
            minHeight = contentHeight;
        }

        /**
         * Each set mask bit, from 1 to 0x20, keeps the matching field of the source in place of
         * the passed value. The marker is ignored.
         */
        public static ShoppingSearchCase copy$default(ShoppingSearchCase source, int productLineCount,
                boolean hasPrice, boolean hasDeliveryFee, boolean hasInstallationFee, boolean hasStore,
                boolean hasBadge, int mask, Object marker) {
            return source.copy((mask & 1) != 0 ? source.productLineCount : productLineCount,
                    (mask & 2) != 0 ? source.hasPrice : hasPrice,
                    (mask & 4) != 0 ? source.hasDeliveryFee : hasDeliveryFee,
                    (mask & 8) != 0 ? source.hasInstallationFee : hasInstallationFee,
                    (mask & 0x10) != 0 ? source.hasStore : hasStore,
                    (mask & 0x20) != 0 ? source.hasBadge : hasBadge);
        }

        @Override
        public final int getHeightInPixels(Context context) {
            return DpUtils.getHeightInPixels(this, context);
        }

        @Override
        public final float getScaleFactor() {
            return 1.0F;
        }

        /**
         * minHeight always equals contentHeight, so the extra height is always the 177 dp media
         * square.
         */
        @Override
        public final float getExtraHeight() {
            return getTotalHeight() - getMinHeight();
        }

        @Override
        public final float getHeightRatio() {
            return DpUtils.getHeightRatio(this);
        }

        /**
         * The slide never expands beyond its computed height.
         */
        @Override
        public final boolean isExpandable() {
            return false;
        }

        @Override
        public float getMinHeight() {
            return minHeight;
        }

        @Override
        public final float getAspectRatio() {
            return DpUtils.getAspectRatio(this);
        }

        /**
         * 1231 and 1237 are the standard Java Boolean hash codes for true and false. The hash
         * mixes the same six inputs that equals compares.
         */
        @Override
        public int hashCode() {
            return ((((productLineCount * 31 + (hasPrice ? 1231 : 1237)) * 31 + (hasDeliveryFee ? 1231 : 1237)) * 31
                    + (hasInstallationFee ? 1231 : 1237)) * 31 + (hasStore ? 1231 : 1237)) * 31
                    + (hasBadge ? 1231 : 1237);
        }

        public final boolean getHasBadge() {
            return hasBadge;
        }

        public final boolean getHasDeliveryFee() {
            return hasDeliveryFee;
        }

        public final boolean getHasInstallationFee() {
            return hasInstallationFee;
        }

        public final boolean getHasPrice() {
            return hasPrice;
        }

        public final boolean getHasStore() {
            return hasStore;
        }

        public final int getProductLineCount() {
            return productLineCount;
        }

        @Override
        public String toString() {
            return StringBuilderUtils.appendLast(new StringBuilder("ShoppingSearchCase(productLineCount=")
                    .append(productLineCount).append(", hasPrice=").append(hasPrice)
                    .append(", hasDeliveryFee=").append(hasDeliveryFee)
                    .append(", hasInstallationFee=").append(hasInstallationFee)
                    .append(", hasStore=").append(hasStore).append(", hasBadge="), hasBadge, ')');
        }

        @Override
        public float getTotalHeight() {
            return totalHeight;
        }

        @Override
        public final int getWidthInPixels(Context context) {
            return DpUtils.getWidthInPixels(this, context);
        }

        @Override
        public final PointF getItemOffset(Rect rect, Size size, Rect bounds, RecyclerView recyclerView) {
            return DpUtils.getItemOffset(rect, size, bounds, recyclerView);
        }

        @Override
        public final void buildClipPath(Path path, Rect rect) {
            DpUtils.buildClipPath(path, rect);
        }

        /**
         * Builds a new case, so all the derived heights are computed again from the given inputs.
         */
        public final ShoppingSearchCase copy(int productLineCount, boolean hasPrice, boolean hasDeliveryFee,
                boolean hasInstallationFee, boolean hasStore, boolean hasBadge) {
            return new ShoppingSearchCase(productLineCount, hasPrice, hasDeliveryFee, hasInstallationFee, hasStore,
                    hasBadge);
        }

        @Override
        public final float ratioOf(float value, float base) {
            return DpUtils.ratioOf(value, base);
        }

        @Override
        public float getBaseWidth() {
            return baseWidth;
        }

        /**
         * Compares only the six inputs. The derived heights follow from them, so they are not
         * compared.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShoppingSearchCase)) {
                return false;
            }
            ShoppingSearchCase that = (ShoppingSearchCase) other;
            if (productLineCount != that.productLineCount) {
                return false;
            }
            if (hasPrice != that.hasPrice) {
                return false;
            }
            if (hasDeliveryFee != that.hasDeliveryFee) {
                return false;
            }
            if (hasInstallationFee != that.hasInstallationFee) {
                return false;
            }
            if (hasStore != that.hasStore) {
                return false;
            }
            return hasBadge == that.hasBadge;
        }

        /**
         * The component methods return the inputs in constructor order, 1 through 6.
         */
        public final int component1() {
            return productLineCount;
        }

        public final boolean component2() {
            return hasPrice;
        }

        public final boolean component3() {
            return hasDeliveryFee;
        }

        public final boolean component4() {
            return hasInstallationFee;
        }

        public final boolean component5() {
            return hasStore;
        }

        public final boolean component6() {
            return hasBadge;
        }
    }
}

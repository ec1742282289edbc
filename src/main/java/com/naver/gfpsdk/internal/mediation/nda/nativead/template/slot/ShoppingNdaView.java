/*
 * Renders one shopping product ad card: a square media area, an optional overlay badge on that
 * area, then stacked rows for the product title, the discount and price, the delivery fee with its
 * icon, the installation fee and a coupon or label badge. Factory first turns an AdSlot into a
 * ShoppingNdaCase, which records the title's line count (0 to 2) and which optional rows exist,
 * and from these derives the card's dp width and heights. bind fills the inflated child views from
 * the slot's text assets, hides the views whose asset is missing, and registers the shown views
 * with the GfpNativeAdView. measureAllChildrenWithRatio sizes each child from the parent width and
 * reads the title line count back through getSizeSpec. onLayout then stacks the rows from the
 * views' measured sizes and their visibility. bind must therefore run before measuring and layout,
 * because the visibility it sets decides which rows take up space.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.SizeF;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.ads.ui.NasFrameLayout;
import com.naver.ads.ui.NasImageView;
import com.naver.ads.ui.NasTextView;
import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.internal.mediation.nda.ImageAsset;
import com.naver.gfpsdk.internal.mediation.nda.NativeText;
import com.naver.gfpsdk.internal.mediation.nda.AdSlot;
import com.naver.gfpsdk.mediation.nda.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AdStyleSlotsType;
import unnamed.e0b;
import unnamed.TextLayoutUtils;
import unnamed.StaticTextLayout;
import unnamed.Messages;
import unnamed.kq1;
import unnamed.ViewLayoutKt;
import unnamed.lq1;
import unnamed.DpUtils;
import unnamed.DimensionUtils;
import unnamed.TextStyle;
import unnamed.StringBuilderUtils;

/**
 * The dp constants below are base sizes. ShoppingNdaCase adds them up as dp heights, and measure
 * and layout turn them into pixels, so changing one changes both the reported card height and the
 * drawn rows.
 */
public final class ShoppingNdaView extends BaseSlideView<ShoppingNdaView.ShoppingNdaCase> {
    /**
     * Height of the discount and price row. It counts toward the case height when a price exists
     * and is the exact height both of these views are measured to.
     */
    public static final float PRICE_HEIGHT_DP = 22f;
    public static final float PRICE_TEXT_SIZE_DP = 15f;
    public static final float PRICE_SPACING_DP = 4f;
    public static final float BADGE_HEIGHT_DP = 18f;
    public static final float DELIVERY_ICON_SIZE_DP = 16f;
    public static final float ICON_TEXT_SPACING_DP = 1f;
    public static final float DELIVERY_TEXT_SIZE_DP = 13f;
    public static final float DELIVERY_TOP_SPACING_DP = 2f;
    public static final float DELIVERY_ROW_HEIGHT_DP = 18f;
    public static final float BADGE_TEXT_SIZE_DP = 12f;
    public static final float BADGE_PADDING_DP = 4f;
    public static final float ROW_SPACING_DP = 4f;
    public static final float OVERLAY_BADGE_HEIGHT_DP = 24f;
    public static final float OVERLAY_BADGE_TEXT_SIZE_DP = 11f;
    public static final float OVERLAY_BADGE_PADDING_DP = 8f;
    public static final float OVERLAY_BADGE_MARGIN_DP = 8f;
    /**
     * Each key is used twice: to read a NativeText from the AdSlot, and to register the matching
     * view with setAssetView. A key must therefore name the same asset in both places.
     */
    public static final String DISCOUNT_KEY = "discount";
    public static final String LABEL_TEXT_KEY = "labeltext";
    public static final String COUPON_KEY = "coupon";
    public static final String OVERLAY_BADGE_KEY = "overlaybadge";
    public static final String DELIVERY_FEE_KEY = "deliveryfee";
    public static final String INSTALLATION_FEE_KEY = "installationfee";
    /**
     * Card widths in dp for the two supported slot types. They are used when the slot gives no
     * width, and they also become the side of the square media area in ShoppingNdaCase.
     */
    public static final float LANDSCAPE_WIDTH_DP = 156f;
    public static final float COLLECTION_WIDTH_DP = 177f;
    public static final float TITLE_SPACING_DP = 8f;
    public static final float CONTENT_SPACING_DP = 16f;
    /**
     * The title box is 21dp per line, so a two-line title takes 42dp. A title with no lines gets
     * no height at all.
     */
    public static final float TITLE_ONE_LINE_HEIGHT_DP = 21f;
    public static final float TITLE_TWO_LINE_HEIGHT_DP = 42f;
    /**
     * The one shared Factory. ShoppingNdaCase calls it in its constructor to look up its width, so
     * it is in use before any view is created.
     */
    public static final Factory FACTORY = new Factory();
    /**
     * Line-spacing resource read by the Factory when it counts title lines ahead of time.
     */
    public static final int PRODUCT_LINE_SPACING_RES = R.dimen.gfp__ad__shopping_product_line_spacing_extra;

    /**
     * Child views looked up once in the constructor from the inflated layout. bind, measure and
     * layout all use the same instances.
     */
    public final NasFrameLayout mediaContainer;
    public final GfpMediaView mediaView;
    public final TextView productView;
    public final TextView discountView;
    public final TextView priceView;
    public final NasImageView deliveryFeeIconView;
    public final NasTextView deliveryFeeView;
    public final NasTextView installationFeeView;
    public final NasTextView badgeView;
    public final NasTextView overlayBadgeView;

    public ShoppingNdaView(Context context) {
        this(context, null);
    }

    public ShoppingNdaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShoppingNdaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view before any findViewById call. The fields below
        // depend on these ids existing in gfp__ad__shopping_nda_view.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_nda_view, this);
        mediaContainer = findViewById(R.id.media_container);
        mediaView = findViewById(R.id.media);
        productView = findViewById(R.id.product);
        discountView = findViewById(R.id.discount);
        priceView = findViewById(R.id.price);
        deliveryFeeIconView = findViewById(R.id.delivery_fee_icon);
        deliveryFeeView = findViewById(R.id.delivery_fee);
        installationFeeView = findViewById(R.id.installation_fee);
        badgeView = findViewById(R.id.badge);
        overlayBadgeView = findViewById(R.id.overlay_badge);
    }

    @Override
    public void bind(GfpNativeAdView adView, AdSlot adSlot, boolean isDarkMode, boolean isCreative) {
        // The media view is handed to the ad view on every bind, whether or not the slot has a
        // main image.
        adView.setMediaView(mediaView);

        // Primary color is used for the title and price, secondary for the delivery and
        // installation fees. Each is picked by the dark-mode flag.
        int primaryFcolor = isDarkMode
                ? getContext().getColor(R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_dark)
                : getContext().getColor(R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_light);
        int secondaryFcolor = isDarkMode
                ? getContext().getColor(R.color.gfp__ad__bon_ui_neutral_foreground_subtle_3_dark)
                : getContext().getColor(R.color.gfp__ad__bon_ui_neutral_foreground_subtle_3_light);

        ImageAsset mainImageAsset = adSlot.getImageAsset("main_image");

        NativeText bodyText = adSlot.getNativeText("body");
        NativeText discountText = adSlot.getNativeText(DISCOUNT_KEY);
        NativeText titleText = adSlot.getNativeText("title");

        NativeText labelText = adSlot.getNativeText(LABEL_TEXT_KEY);
        NativeText couponText = adSlot.getNativeText(COUPON_KEY);
        NativeText overlayBadgeText = adSlot.getNativeText(OVERLAY_BADGE_KEY);

        NativeText deliveryFeeText = adSlot.getNativeText(DELIVERY_FEE_KEY);
        NativeText installationFeeText = adSlot.getNativeText(INSTALLATION_FEE_KEY);

        // Becomes the first part of the accessibility text built in createAccessibilityText. It is
        // null when there is no main image.
        mediaView.setContentDescription(mainImageAsset != null ? describeImage(mainImageAsset) : null);

        // 상품명
        productView.setVisibility(View.GONE);
        // Every optional view is set to GONE before its asset is checked. A bind whose asset is
        // missing therefore hides the view and leaves none of an earlier bind's text showing.
        if (titleText != null) {
            productView.setVisibility(View.VISIBLE);
            productView.setText(titleText.getText());
            productView.setTextColor(primaryFcolor);
            adView.setTitleView(productView);
        }

        // 할인율 (선택)
        discountView.setVisibility(View.GONE);
        // The discount needs both its own asset and the body (price) asset. A discount with no
        // price stays hidden.
        if (bodyText != null && discountText != null) {
            discountView.setVisibility(View.VISIBLE);
            discountView.setText(discountText.getText());
            int discountColor = isDarkMode
                    ? getContext().getColor(R.color.gfp__ad__bon_ui_function_common_negative_default_dark)
                    : getContext().getColor(R.color.gfp__ad__bon_ui_function_common_negative_default_light);
            discountView.setTextColor(discountColor);
            adView.setAssetView(discountView, DISCOUNT_KEY);
        }

        // 판매가 or 혜택가
        priceView.setVisibility(View.GONE);
        // The body asset is the price text and is registered as the ad's body view.
        if (bodyText != null) {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(bodyText.getText());
            priceView.setTextColor(primaryFcolor);
            adView.setBodyView(priceView);
        }

        // 배송비 (선택)
        deliveryFeeIconView.setVisibility(View.GONE);
        deliveryFeeView.setVisibility(View.GONE);
        // The icon and the text share one condition, so the icon never appears without a delivery
        // fee. onLayout still places the text just after the icon's right edge.
        if (deliveryFeeText != null) {
            // 아이콘 표시
            deliveryFeeIconView.setVisibility(View.VISIBLE);
            // 텍스트 표시
            deliveryFeeView.setVisibility(View.VISIBLE);
            deliveryFeeView.setText(deliveryFeeText.getText());
            deliveryFeeView.setTextColor(secondaryFcolor);
            adView.setAssetView(deliveryFeeView, DELIVERY_FEE_KEY);
        }

        // 설치비 (선택)
        installationFeeView.setVisibility(View.GONE);
        if (installationFeeText != null) {
            installationFeeView.setVisibility(View.VISIBLE);
            installationFeeView.setText(installationFeeText.getText());
            installationFeeView.setTextColor(secondaryFcolor);
            adView.setAssetView(installationFeeView, INSTALLATION_FEE_KEY);
        }

        // 배지 (선택)
        badgeView.setVisibility(View.GONE);
        // The coupon wins over the label. Both go into the same badgeView, which is registered
        // under whichever key was shown. Colors from the asset's style override the theme
        // defaults.
        if (couponText != null) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(couponText.getText());
            TextStyle textStyle = couponText.getStyle();

            // A style color of null means the style set none, so the dark or light default
            // resource is used instead.
            Integer textColorFromStyle = textStyle.getTextColor(getContext());
            int textColor = textColorFromStyle != null
                    ? textColorFromStyle
                    : getColor(this, isDarkMode
                    ? R.color.gfp__ad__bon_ui_secondary_foreground_default_dark
                    : R.color.gfp__ad__bon_ui_secondary_foreground_default_light);

            Integer borderColorFromStyle = textStyle.getBorderColor(getContext());
            int borderColor = borderColorFromStyle != null
                    ? borderColorFromStyle
                    : getColor(this, isDarkMode
                    ? R.color.gfp__ad__shopping_nda_coupon_badge_border_color_dark
                    : R.color.gfp__ad__shopping_nda_coupon_badge_border_color_light);

            badgeView.setTextColor(textColor);
            badgeView.setBorderColor(borderColor);
            adView.setAssetView(badgeView, COUPON_KEY);
        } else if (labelText != null) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(labelText.getText());
            TextStyle textStyle = labelText.getStyle();

            Integer textColorFromStyle = textStyle.getTextColor(getContext());
            int textColor = textColorFromStyle != null
                    ? textColorFromStyle
                    : getColor(this, isDarkMode
                    ? R.color.gfp__ad__shopping_nda_label_badge_text_color_dark
                    : R.color.gfp__ad__shopping_nda_label_badge_text_color_light);

            Integer borderColorFromStyle = textStyle.getBorderColor(getContext());
            int borderColor = borderColorFromStyle != null
                    ? borderColorFromStyle
                    : getColor(this, isDarkMode
                    ? R.color.gfp__ad__bon_ui_extended_main_ad_orange_red_dark
                    : R.color.gfp__ad__bon_ui_extended_main_ad_orange_red_light);

            badgeView.setTextColor(textColor);
            badgeView.setBorderColor(borderColor);
            adView.setAssetView(badgeView, LABEL_TEXT_KEY);
        }

        // 오버레이 배지 (선택)
        overlayBadgeView.setVisibility(View.GONE);
        // The overlay badge keeps white text by default. Its background comes from the style's bg
        // color when set, otherwise from a dark or light resource.
        if (overlayBadgeText != null) {
            overlayBadgeView.setVisibility(View.VISIBLE);
            overlayBadgeView.setText(overlayBadgeText.getText());
            TextStyle textStyle = overlayBadgeText.getStyle();

            Integer textColorFromStyle = textStyle.getTextColor(getContext());
            int textColor = textColorFromStyle != null
                    ? textColorFromStyle
                    : getColor(this, R.color.gfp__ad__bon_ui_foreground_static_white);

            Integer bgColorFromStyle = textStyle.getBgColor(getContext());
            int bgColor = bgColorFromStyle != null
                    ? bgColorFromStyle
                    : isDarkMode
                    ? getColor(this, R.color.gfp__ad__shopping_nda_overlay_badge_color_dark)
                    : getColor(this, R.color.gfp__ad__shopping_nda_overlay_badge_color_light);

            overlayBadgeView.setTextColor(textColor);
            overlayBadgeView.setBackgroundColor(bgColor);
            adView.setAssetView(overlayBadgeView, OVERLAY_BADGE_KEY);
        }
    }

    @Override
    public CharSequence createAccessibilityText() {
        // The texts are in on-screen order: image description, overlay badge, title, discount,
        // price, delivery icon, delivery fee, installation fee, badge.
        Iterable<CharSequence> a11yTexts = lq1.H(new CharSequence[]{
                mediaView.getContentDescription(),
                describeView(overlayBadgeView),
                describeView(productView),
                describeView(discountView),
                describeView(priceView),
                describeView(deliveryFeeIconView),
                describeView(deliveryFeeView),
                describeView(installationFeeView),
                describeView(badgeView)
        });
        // Null entries are dropped, and so are entries for which e0b.V0 returns true. Only the
        // rest are joined.
        List<CharSequence> availableA11yTexts = new ArrayList<>();
        for (CharSequence a11yText : a11yTexts) {
            if (a11yText != null && !e0b.V0(a11yText)) {
                availableA11yTexts.add(a11yText);
            }
        }

        // The kept texts are joined with a single space in the order listed above.
        return kq1.D0(availableA11yTexts, " ", null, null, null, 62);
    }

    @Override
    public float dpToPixelsAsFloat(View view, float dp) {
        return DimensionUtils.dpToPixelsAsFloat(this, view, dp);
    }

    @Override
    public int getMeasuredWidthWithMargins(View view) {
        return DimensionUtils.getMeasuredWidthWithMargins(view);
    }

    @Override
    public float getWidthInDp(View view) {
        return DimensionUtils.getWidthInDp(this, view);
    }

    @Override
    public int getMeasuredHeightWithMargins(View view) {
        return DimensionUtils.getMeasuredHeightWithMargins(view);
    }

    @Override
    public void measureAllChildrenWithRatio(int parentWidth, int parentHeight) {
        // resizeRatio scales every dp-based size from the base width to the parent width. For
        // example, base 468px and parent 531px give about 1.1346, and widthForRatio comes back to
        // 531, give or take float truncation.
        float resizeRatio = (float) parentWidth / getBaseWidthInPixels();
        int widthForRatio = (int) (getBaseWidthInPixels() * resizeRatio);

        // 1) 미디어 (1:1)
        int mediaSize = widthForRatio;
        // The media container is measured as a square whose side is the full scaled width, to
        // match the adStyleWidth term in ShoppingNdaCase.totalHeight.
        ViewLayoutKt.measureExactly(mediaContainer, mediaSize, mediaSize);

        // 2) 상품명 (최대 2줄)
        int contentMargin = (int) (getDimensionPixelSize(this, R.dimen.gfp__ad__content_horizontal_margin) * resizeRatio);
        int contentWidth = parentWidth - contentMargin * 2;

        // This 16.5dp title size must match the size the Factory uses to count title lines.
        // Otherwise the precomputed line count and box height may not match how the title actually
        // renders.
        float adjustedProductTextSize = dpToPixelsAsFloat(this, 16.5f);
        Integer productLineCount = getSizeSpec() != null ?
                getSizeSpec().getProductLineCount() : null;
        int productHeight;

        // A line count of 1 gives 21dp, 2 gives 42dp, and null or 0 gives a height of 0. The title
        // is then measured to exactly that height.
        if (productLineCount == null || productLineCount != 1) {
            if (productLineCount != null && productLineCount == 2) {
                productHeight = dpToPixels(this, TITLE_TWO_LINE_HEIGHT_DP);
            } else {
                productHeight = 0;
            }
        } else {
            productHeight = dpToPixels(this, TITLE_ONE_LINE_HEIGHT_DP);
        }

        // Limits the title to the line count from the size spec, so text beyond those lines is not
        // drawn.
        productView.setMaxLines(getSizeSpec() != null ? getSizeSpec().getProductLineCount() : 0);

        productView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adjustedProductTextSize);
        // The first pass is bounded by the content width and parent height. The second pass fixes
        // the title to contentWidth by the chosen height.
        ViewLayoutKt.measureAtMost(productView, contentWidth, parentHeight);
        ViewLayoutKt.measureExactly(productView, contentWidth, productHeight);

        // 3) 판매가 or 혜택가
        float footnoteTextSizePx = dpToPixelsAsFloat(this, PRICE_TEXT_SIZE_DP);
        int rowHeightPx = dpToPixels(this, PRICE_HEIGHT_DP);
        discountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footnoteTextSizePx);
        ViewLayoutKt.measureAtMost(discountView, contentWidth, rowHeightPx);
        // The width comes from the at-most pass, so the discount keeps its natural text width.
        // Only its height is forced to the row height.
        ViewLayoutKt.measureExactly(discountView, discountView.getMeasuredWidth(), rowHeightPx);

        int priceSpacingPx = dpToPixels(this, PRICE_SPACING_DP);
        // The price gets what is left after the discount and a 4dp gap. For example, at density 2
        // with contentWidth 300 and a 40px discount, that is 300 - 40 - 8 = 252. A discount of
        // measured width 0 leaves the price the full content width.
        int priceViewWidth = discountView.getVisibility() == View.VISIBLE && discountView.getMeasuredWidth() > 0
                ? contentWidth - discountView.getMeasuredWidth() - priceSpacingPx
                : contentWidth;
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footnoteTextSizePx);
        ViewLayoutKt.measureAtMost(priceView, priceViewWidth, rowHeightPx);
        ViewLayoutKt.measureExactly(priceView, priceView.getMeasuredWidth(), rowHeightPx);

        // 4) 배송비 (선택)
        int deliveryRowHeightPx = dpToPixels(this, DELIVERY_ROW_HEIGHT_DP);
        float deliveryTextSizePx = dpToPixelsAsFloat(this, DELIVERY_TEXT_SIZE_DP);
        int deliveryIconSizeDimensionPx = dpToPixels(this, DELIVERY_ICON_SIZE_DP);
        int deliveryIconSpacingPx = dpToPixels(this, ICON_TEXT_SPACING_DP);
        // The delivery text width leaves room for the 16dp icon and the 1dp gap. For example, at
        // density 2 with contentWidth 300, that is 300 - 32 - 2 = 266.
        int deliveryTextWidthPx = contentWidth - deliveryIconSizeDimensionPx - deliveryIconSpacingPx;

        deliveryFeeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, deliveryTextSizePx);
        installationFeeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, deliveryTextSizePx);

        // The delivery icon is always a fixed 16dp square.
        ViewLayoutKt.measureExactly(deliveryFeeIconView, deliveryIconSizeDimensionPx, deliveryIconSizeDimensionPx);
        ViewLayoutKt.measureAtMost(deliveryFeeView, deliveryTextWidthPx, parentHeight);
        ViewLayoutKt.measureExactly(deliveryFeeView, deliveryFeeView.getMeasuredWidth(), deliveryRowHeightPx);
        // The installation fee row has no icon, so its text may use the full content width. It
        // still gets the delivery row's height and text size.
        ViewLayoutKt.measureAtMost(installationFeeView, contentWidth, parentHeight);
        ViewLayoutKt.measureExactly(installationFeeView, installationFeeView.getMeasuredWidth(), deliveryRowHeightPx);

        // 5) 배지 (선택)
        float labelTextSizePx = dpToPixelsAsFloat(this, BADGE_TEXT_SIZE_DP);
        int labelHeightPx = dpToPixels(this, BADGE_HEIGHT_DP);
        int labelPaddingPx = dpToPixels(this, BADGE_PADDING_DP);
        // Only the left and right padding are replaced with 4dp. The top and bottom padding from
        // the layout stay as they are.
        badgeView.setPadding(
                labelPaddingPx,
                badgeView.getPaddingTop(),
                labelPaddingPx,
                badgeView.getPaddingBottom()
        );
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSizePx);
        ViewLayoutKt.measureAtMost(badgeView, contentWidth, parentHeight);
        // The badge keeps its measured text width but is forced to the 18dp badge height.
        ViewLayoutKt.measureExactly(badgeView, badgeView.getMeasuredWidth(), labelHeightPx);

        // 6) 오버레이 (선택)
        float overlayBadgeTextSizePx = dpToPixelsAsFloat(this, OVERLAY_BADGE_TEXT_SIZE_DP);
        int overlayBadgeHeightPx = dpToPixels(this, OVERLAY_BADGE_HEIGHT_DP);
        // Start and end padding are both 8dp. The same values are subtracted from the width the
        // overlay may take below.
        int overlayBadgePaddingStartPx = dpToPixels(this, OVERLAY_BADGE_PADDING_DP);
        int overlayBadgePaddingEndPx = dpToPixels(this, OVERLAY_BADGE_PADDING_DP);
        overlayBadgeView.setPadding(
                overlayBadgePaddingStartPx,
                overlayBadgeView.getPaddingTop(),
                overlayBadgePaddingStartPx,
                overlayBadgeView.getPaddingBottom()
        );
        overlayBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, overlayBadgeTextSizePx);
        // The width bound already leaves out both paddings. The second pass then fixes the overlay
        // at 24dp high with its measured width.
        ViewLayoutKt.measureAtMost(
                overlayBadgeView,
                contentWidth - overlayBadgePaddingStartPx - overlayBadgePaddingEndPx,
                parentHeight
        );
        ViewLayoutKt.measureExactly(
                overlayBadgeView,
                overlayBadgeView.getMeasuredWidth(),
                overlayBadgeHeightPx
        );
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // scale is the measured width over the base width, both in dp. Layout uses it only for the
        // overlay margin and the content margin. The row spacings stay unscaled.
        float measuredWidthDp = getMeasuredWidthInDp();
        float scale = measuredWidthDp / getBaseWidthInDp();

        // 1) 미디어
        layoutAt(mediaContainer, 0, 0);

        // Title spacing is not scaled, unlike the margins.
        int titleSpacingPx = dpToPixels(this, TITLE_SPACING_DP);
        // The overlay badge sits a scaled 8dp from the top-left, inside the media area. For
        // example, at density 2 and scale 1.25 that is 16 × 1.25 = 20px.
        int scaledOverlayMargin = (int) scaledDimension(OVERLAY_BADGE_MARGIN_DP, scale);
        layoutAt(overlayBadgeView, scaledOverlayMargin, scaledOverlayMargin);

        // 2) 상품명
        int contentMargin = (int) (getDimensionPixelSize(this, R.dimen.gfp__ad__content_horizontal_margin) * scale);
        // Read after the media is laid out, so it is the media's new bottom. Every row below is
        // placed relative to it.
        int mediaBottom = mediaContainer.getBottom();
        int productTop = mediaBottom + titleSpacingPx;
        layoutAt(productView, contentMargin, productTop);

        // 3) 판매가 or 혜택가
        // 상품명이 없으면 미디어 하단 기준으로 상품명 간격만큼 띄움
        int bottomBasedOnProduct;
        int priceRowSpacingPx;
        // When the title is shown, the price row starts right at the title's bottom, because the
        // title already sits 8dp below the media. With no title, the price row adds that 8dp
        // itself.
        if (productView.getVisibility() == View.VISIBLE) {
            bottomBasedOnProduct = productView.getBottom();
            priceRowSpacingPx = 0;
        } else {
            bottomBasedOnProduct = mediaBottom;
            priceRowSpacingPx = titleSpacingPx;
        }
        int priceRowTop = bottomBasedOnProduct + priceRowSpacingPx;
        layoutAt(discountView, contentMargin, priceRowTop);

        // This must match the price width logic in measureAllChildrenWithRatio. A discount of
        // measured width 0 puts the price at the content margin, otherwise it starts after the
        // discount and a 4dp gap.
        int priceViewLeft = discountView.getVisibility() == View.VISIBLE && discountView.getMeasuredWidth() > 0
                ? contentMargin + discountView.getMeasuredWidth() + dpToPixels(this, PRICE_SPACING_DP)
                : contentMargin;
        layoutAt(priceView, priceViewLeft, priceRowTop);

        // From here each row is anchored to the bottom of the last visible row above it, so a
        // hidden row adds no height. The chain runs price, delivery, installation, badge.
        int bottomBasedOnPrice =
                priceView.getVisibility() == View.VISIBLE ? priceView.getBottom() : bottomBasedOnProduct;

        // 4) 배송비 & 설치비
        int deliveryRowTop = bottomBasedOnPrice + dpToPixels(this, DELIVERY_TOP_SPACING_DP);

        // The icon and the delivery text share one top. The text's left edge is read from the
        // icon's right edge, so the icon must be laid out first.
        layoutAt(deliveryFeeIconView, contentMargin, deliveryRowTop);
        layoutAt(deliveryFeeView, deliveryFeeIconView.getRight() + dpToPixels(this, ICON_TEXT_SPACING_DP), deliveryRowTop);

        int bottomBasedOnDeliveryFee =
                deliveryFeeView.getVisibility() == View.VISIBLE ? deliveryFeeView.getBottom() : bottomBasedOnPrice;
        // A second 2dp gap separates the installation row from the delivery row, or from whichever
        // row is last visible above it.
        int installationRowTop = bottomBasedOnDeliveryFee + dpToPixels(this, DELIVERY_TOP_SPACING_DP);

        layoutAt(installationFeeView, contentMargin, installationRowTop);

        int bottomBasedOnInstallationFee =
                installationFeeView.getVisibility() == View.VISIBLE ? installationFeeView.getBottom() : bottomBasedOnDeliveryFee;

        // 5) 배지
        int badgeTop = bottomBasedOnInstallationFee + dpToPixels(this, BADGE_PADDING_DP);
        // The badge sits 4dp below the last visible row, reusing the badge padding value as the
        // gap.
        layoutAt(badgeView, contentMargin, badgeTop);
    }

    /**
     * Static accessor for the spacing resource that Factory.create reads before any view exists.
     */
    public static final int getProductLineSpacingRes() {
        return PRODUCT_LINE_SPACING_RES;
    }

    @Override
    public int getHeightInDp(View view) {
        return DimensionUtils.getHeightInDp(this, view);
    }

    /**
     * This and the helpers beside it delegate to DimensionUtils, passing this view where needed,
     * so the interface methods share one implementation.
     */
    @Override
    public int dpToPixels(View view, float dp) {
        return DimensionUtils.dpToPixels(this, view, dp);
    }

    @Override
    public int getColor(View view, int colorRes) {
        return DimensionUtils.getColor(colorRes, view);
    }

    @Override
    public String getString(View view, int stringRes) {
        return DimensionUtils.getString(stringRes, view);
    }

    @Override
    public Drawable getDrawable(View view, int drawableRes) {
        return DimensionUtils.getDrawable(drawableRes, view);
    }

    @Override
    public ViewGroup.MarginLayoutParams getMarginLayoutParams(View view) {
        return DimensionUtils.getMarginLayoutParams(view);
    }

    @Override
    public void layoutAt(View view, int left, int top) {
        DimensionUtils.layoutAt(this, view, left, top);
    }

    @Override
    public void setMarginLayoutParams(View view, ViewGroup.MarginLayoutParams params) {
        DimensionUtils.setMarginLayoutParams(view, params);
    }

    /**
     * Static entry point that builds the size case through the shared FACTORY.
     */
    public static final ShoppingNdaCase createCase(ViewGroup parent, AdSlot adSlot) {
        return FACTORY.create(parent, adSlot);
    }

    @Override
    public int convertToPixels(View view, float value) {
        return DimensionUtils.convertToPixels(this, view, value);
    }

    /**
     * Converts dp to pixels, then multiplies by scale. For example, 8dp at density 3 is 24px, and
     * at scale 0.9 that becomes 21.6px.
     */
    private float scaledDimension(float value, float scale) {
        return dpToPixelsAsFloat(this, value) * scale;
    }

    @Override
    public int getDimensionPixelSize(View view, int dimenRes) {
        return DimensionUtils.getDimensionPixelSize(dimenRes, view);
    }

    @Override
    public DisplayMetrics getDisplayMetrics(View view) {
        return DimensionUtils.getDisplayMetrics(view);
    }

    @Override
    public float convertToPixelsAsFloat(View view, float value) {
        return DimensionUtils.convertToPixelsAsFloat(this, view, value);
    }

    /**
     * Builds the ShoppingNdaCase from the slot data and the parent's context alone. Sizes are
     * therefore known before a ShoppingNdaView is created or bound.
     */
    public static final class Factory {
        public Factory() {}

        /**
         * The width used to lay out the title is computed first, then the title's line count is
         * measured at that width, and finally the presence of each optional row is recorded.
         */
        public final ShoppingNdaCase create(ViewGroup parent, AdSlot adSlot) {
            Context context = parent.getContext();
            AdStyleSlotsType adStyleSlotsType = adSlot.getAdStyleSlotsType();

            // GFP 슬롯 정보의 너비값이 있으면 우선 사용
            SizeF slotSize = adSlot.getSlotSize();
            // A positive slot width from the slot info wins. A missing or non-positive width gives
            // 0, which selects the fallback below. The float width is truncated to an int.
            int slotWidth = slotSize != null ? (int) slotSize.getWidth() : 0;
            // The fallback adds 0.5 to the slot type's dp width before converting it to pixels.
            // For example, 156 becomes 156.5dp, which is passed to DpUtils.dpToPixels and then
            // truncated.
            int constraintWidth = slotWidth > 0
                    ? slotWidth
                    : (int) DpUtils.dpToPixels(context, getAdStyleSlotsWidth(adStyleSlotsType) + 0.5f);

            // The text layout is seeded from a fresh NasTextView, then copied with a 16.5dp paint,
            // the constraint width and the product line spacing. The text size matches what
            // measureAllChildrenWithRatio applies to the title.
            StaticTextLayout staticLayout =
                    TextLayoutUtils.fromTextView(new NasTextView(Objects.requireNonNull(context)));
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(DpUtils.dpToPixels(context, 16.5f));
            float spacingExtra = context.getResources().getDimension(getProductLineSpacingRes());

            // Measure product view text layout.
            staticLayout = StaticTextLayout.copy(staticLayout, textPaint, constraintWidth, spacingExtra, 2034);

            NativeText titleText = adSlot.getNativeText("title");
            String title = titleText != null ? titleText.getText() : null;
            // The line count is capped at 2, so a title that wraps to three lines counts as 2. A
            // missing title counts as 0, which later gives the title a height of 0.
            int productLineCount = title != null
                    ? Math.min(TextLayoutUtils.createStaticLayout(staticLayout, title).getLineCount(), 2) : 0;

            NativeText priceText = adSlot.getNativeText("body");
            NativeText deliveryFeeText = adSlot.getNativeText(DELIVERY_FEE_KEY);
            NativeText installationFeeText = adSlot.getNativeText(INSTALLATION_FEE_KEY);
            NativeText labelText = adSlot.getNativeText(LABEL_TEXT_KEY);
            NativeText couponText = adSlot.getNativeText(COUPON_KEY);
            // hasBadge is true when a label or a coupon exists, matching bind, which shows at most
            // one of them in the same badge view.
            return new ShoppingNdaCase(
                    adStyleSlotsType,
                    productLineCount,
                    priceText != null,
                    deliveryFeeText != null,
                    installationFeeText != null,
                    labelText != null || couponText != null
            );
        }

        /**
         * Only SLIDE_HORIZONTAL_1 and COLLECTION_2 have widths. Any other type goes through
         * Messages.format and gets 0, which makes both the card width and the media height 0.
         */
        public final float getAdStyleSlotsWidth(AdStyleSlotsType adStyleSlotsType) {
            // 자리 타입별 Shopping Native Ad View 컨테이너 너비값 (dp)
            if (adStyleSlotsType == AdStyleSlotsType.SLIDE_HORIZONTAL_1) {
                return LANDSCAPE_WIDTH_DP;
            } else if (adStyleSlotsType == AdStyleSlotsType.COLLECTION_2) {
                return COLLECTION_WIDTH_DP;
            } else {
                Messages.format(adStyleSlotsType,
                        "Invalid ShoppingNdaCase adStyleSlotsType: ");
                return 0f;
            }
        }
    }

    /**
     * Note: 라벨 항목과 쿠폰 항목은 같은 배지 자리에 노출되며, 두 개의 항목이 모두 노출되지는 않음 (쿠폰 우선)
     *
     * @property adStyleSlotsType 상품형 자리 타입
     * @property productLineCount 상품명 노출 줄 수 (0 ~ 2)
     * @property hasPrice 판매가 or 혜택가 노출 여부
     * @property hasDeliveryFee 배송비 노출 여부
     * @property hasInstallationFee 설치비 노출 여부
     * @property hasBadge 배지 노출 여부
     */
    public static final class ShoppingNdaCase implements BaseSlideView.SlideSizeSpec {
        /**
         * The six constructor inputs are the only fields that equals, hashCode and toString use.
         * The fields after them are derived from these inputs in the constructor.
         */
        public final AdStyleSlotsType adStyleSlotsType;
        public final int productLineCount;
        public final boolean hasPrice;
        public final boolean hasDeliveryFee;
        public final boolean hasInstallationFee;
        public final boolean hasBadge;
        /**
         * All derived values are in dp. adStyleWidth doubles as the media's height because the
         * media is square.
         */
        public final float adStyleWidth;
        public final float contentHeight;
        public final float totalHeight;
        public final float minWidth;
        public final float minHeight;

        public ShoppingNdaCase(
                AdStyleSlotsType adStyleSlotsType,
                int productLineCount,
                boolean hasPrice,
                boolean hasDeliveryFee,
                boolean hasInstallationFee,
                boolean hasBadge
        ) {
            this.adStyleSlotsType = adStyleSlotsType;
            this.productLineCount = productLineCount;
            this.hasPrice = hasPrice;
            this.hasDeliveryFee = hasDeliveryFee;
            this.hasInstallationFee = hasInstallationFee;
            this.hasBadge = hasBadge;
            // Looked up through the shared FACTORY, so an unsupported slot type gives a width of
            // 0.
            adStyleWidth = FACTORY.getAdStyleSlotsWidth(adStyleSlotsType);
            // Worked example: 2 title lines, price, badge and delivery fee, no installation fee.
            // That gives 42 + 22 + 18 + 8 + 4 + 20 = 114dp of content, and for SLIDE_HORIZONTAL_1
            // a total of 156 + 114 = 270dp.
            float productHeight =
                    productLineCount == 1
                            ? TITLE_ONE_LINE_HEIGHT_DP
                            : productLineCount == 2 ? TITLE_TWO_LINE_HEIGHT_DP : 0f;
            float priceHeight = hasPrice ? PRICE_HEIGHT_DP : 0f;
            float badgeHeight = hasBadge ? BADGE_HEIGHT_DP : 0f;
            float titleSpacing = TITLE_SPACING_DP;
            // The 4dp gap counts only when a badge exists and there is a price or a title above
            // it.
            float priceSpacing = hasPrice || productLineCount != 0
                    ? (hasBadge ? PRICE_SPACING_DP : 0f) : 0f;
            // 행 높이와 상단 간격 포함
            float deliveryHeight = hasDeliveryFee ? DELIVERY_ROW_HEIGHT_DP + DELIVERY_TOP_SPACING_DP : 0f;
            float installationHeight = hasInstallationFee ? DELIVERY_ROW_HEIGHT_DP + DELIVERY_TOP_SPACING_DP : 0f;
            contentHeight =
                    productHeight + priceHeight + badgeHeight + titleSpacing + priceSpacing + deliveryHeight
                            + installationHeight;
            // The total adds the square media side to the content height. minHeight is only the
            // content part.
            totalHeight = adStyleWidth + contentHeight;
            minWidth = adStyleWidth;
            minHeight = contentHeight;
        }

        @Override
        public final int getHeightInPixels(Context context) {
            return DimensionUtils.getHeightInPixels(this, context);
        }

        @Override
        public final float getScaleRatio() {
            // The scale ratio is fixed at 1.
            return 1.0f;
        }

        /**
         * Total minus minimum is exactly adStyleWidth, the media's height.
         */
        @Override
        public final float getRemainingHeight() {
            return getTotalHeight() - getMinHeight();
        }

        @Override
        public final float getScaledHeight() {
            return DimensionUtils.getScaledHeight(this);
        }

        @Override
        public final boolean isFixedHeight() {
            // Reports the height as not fixed.
            return false;
        }

        @Override
        public final float getAspectRatio() {
            return DimensionUtils.getAspectRatio(this);
        }

        public final AdStyleSlotsType component1() {
            return adStyleSlotsType;
        }

        /**
         * Uses the same six fields as equals. 1231 and 1237 are the values Boolean.hashCode gives
         * for true and false.
         */
        @Override
        public int hashCode() {
            return (((((adStyleSlotsType == null ? 0 : adStyleSlotsType.hashCode()) * 31 + productLineCount) * 31
                    + (hasPrice ? 1231 : 1237)) * 31 + (hasDeliveryFee ? 1231 : 1237))
                    * 31 + (hasInstallationFee ? 1231 : 1237)) * 31 + (hasBadge ? 1231 : 1237);
        }

        public final AdStyleSlotsType getAdStyleSlotsType() {
            return adStyleSlotsType;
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

        public final int getProductLineCount() {
            return productLineCount;
        }

        /**
         * Prints only the six inputs. The derived sizes are left out.
         */
        @Override
        public String toString() {
            return StringBuilderUtils.appendAndToString(new StringBuilder("ShoppingNdaCase(adStyleSlotsType=")
                    .append(adStyleSlotsType)
                    .append(", productLineCount=").append(productLineCount)
                    .append(", hasPrice=").append(hasPrice)
                    .append(", hasDeliveryFee=").append(hasDeliveryFee)
                    .append(", hasInstallationFee=").append(hasInstallationFee)
                    .append(", hasBadge="), hasBadge, ')');
        }

        @Override
        public float getTotalHeight() {
            return totalHeight;
        }

        @Override
        public final int getWidthInPixels(Context context) {
            return DimensionUtils.getWidthInPixels(this, context);
        }

        @Override
        public final PointF computeOffset(Rect rect, Size size, Rect parentRect, RecyclerView recyclerView) {
            return DimensionUtils.computeOffset(rect, size, parentRect, recyclerView);
        }

        @Override
        public final void buildPath(Path path, Rect rect) {
            DimensionUtils.buildPath(path, rect);
        }

        /**
         * Builds a new case through the constructor, so all derived sizes are recomputed from the
         * new inputs.
         */
        public final ShoppingNdaCase copy(
                AdStyleSlotsType adStyleSlotsType,
                int productLineCount,
                boolean hasPrice,
                boolean hasDeliveryFee,
                boolean hasInstallationFee,
                boolean hasBadge
        ) {
            return new ShoppingNdaCase(adStyleSlotsType, productLineCount, hasPrice, hasDeliveryFee,
                    hasInstallationFee, hasBadge);
        }

        @Override
        public final float calculateScale(float value, float base) {
            return DimensionUtils.calculateScale(value, base);
        }

        @Override
        public float getMinWidth() {
            return minWidth;
        }

        @Override
        public float getMinHeight() {
            return minHeight;
        }

        /**
         * Two cases are equal when all six inputs match. The derived sizes follow from the inputs,
         * so they match too.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShoppingNdaCase)) {
                return false;
            }
            ShoppingNdaCase that = (ShoppingNdaCase) other;
            if (adStyleSlotsType != that.adStyleSlotsType) {
                return false;
            }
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
            return hasBadge == that.hasBadge;
        }

        /**
         * The component accessors follow the constructor's parameter order, continuing from
         * component1.
         */
        public final int component2() {
            return productLineCount;
        }

        public final boolean component3() {
            return hasPrice;
        }

        public final boolean component4() {
            return hasDeliveryFee;
        }

        public final boolean component5() {
            return hasInstallationFee;
        }

        public final boolean component6() {
            return hasBadge;
        }
    }
}

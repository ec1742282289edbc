/*
 * Renders a shopping search ad as a full-width slide: bind copies ad slot texts, images and styles
 * into the inflated child views, and the measure and layout passes then size and place those
 * children by hand, scaling every dp constant by one ratio. measureAllChildrenWithRatio computes
 * that ratio, sizes the media container, derives the horizontal padding and measures the other
 * children against the width left between the paddings. onLayout recomputes the ratio and padding
 * from the measured sizes and stacks the children top-down: media, title, price row, installation
 * fee, then the store row followed by BadgeRow. Measuring reads the visibility, text and dark flag
 * that bind leaves behind, so bind has to run first. buildContentDescription joins the visible
 * texts for accessibility, and Companion.slotTypeFor picks the slot height.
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
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.ads.ui.NasFrameLayout;
import com.naver.ads.ui.NasImageView;
import com.naver.ads.ui.NasTextView;
import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.internal.mediation.nda.AdSlot;
import com.naver.gfpsdk.internal.mediation.nda.NativeImage;
import com.naver.gfpsdk.internal.mediation.nda.NativeText;
import com.naver.gfpsdk.mediation.nda.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import unnamed.AdLogger;
import unnamed.BadgeImageSpan;
import unnamed.CollectionJoinKt;
import unnamed.CollectionsKt;
import unnamed.DpUtils;
import unnamed.FloatMathKt;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.Pair;
import unnamed.StringSearchKt;
import unnamed.ViewLayoutKt;

/**
 * Shopping search full slide ad template: a media image followed by the title, price,
 * delivery fee, installation fee, store and badge rows.
 */
public final class ShoppingSearchFullSlideView extends BaseSlideView<ShoppingSearchFullSlideView.SlotType> {
    /**
     * Size spec for the two slot heights; width, scale and derived ratios come from the fixed dp
     * values below, with geometry math forwarded to DpUtils.
     */
    public enum SlotType implements BaseSlideView.SlideSizeSpec {
        /**
         * 458dp total minus a 90dp footer leaves 368dp for media, which equals MEDIA_HEIGHT.
         */
        DEFAULT(DEFAULT_HEIGHT, 90.0F),
        /**
         * The extra 20dp of height goes to the footer (110dp) so the installation fee row fits,
         * while media stays at 478 - 110 = 368dp.
         */
        WITH_INSTALLATION_FEE(WITH_INSTALLATION_FEE_HEIGHT, 110.0F);

        public final float height;
        public final float footerHeight;
        public final float width;

        /**
         * Every slot type shares BASE_WIDTH, so the two entries differ only in height and footer
         * height.
         */
        SlotType(float height, float footerHeight) {
            this.height = height;
            this.footerHeight = footerHeight;
            this.width = BASE_WIDTH;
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
         * Media gets whatever the footer leaves; both enum entries yield 368dp.
         */
        @Override
        public final float getMediaHeight() {
            return getHeight() - getFooterHeight();
        }

        @Override
        public final float getMediaAspectRatio() {
            return DpUtils.getMediaAspectRatio(this);
        }

        @Override
        public final boolean isFixedHeight() {
            return false;
        }

        @Override
        public float getFooterHeight() {
            return footerHeight;
        }

        @Override
        public final float getAspectRatio() {
            return DpUtils.getAspectRatio(this);
        }

        @Override
        public float getHeight() {
            return height;
        }

        @Override
        public final int getWidthInPixels(Context context) {
            return DpUtils.getWidthInPixels(this, context);
        }

        @Override
        public final PointF getOffset(Rect bounds, Size size, Rect visibleBounds, RecyclerView recyclerView) {
            return DpUtils.getOffset(bounds, size, visibleBounds, recyclerView);
        }

        @Override
        public final void applyClipPath(Path path, Rect bounds) {
            DpUtils.applyClipPath(path, bounds);
        }

        @Override
        public final float calculateScale(float width, float height) {
            return DpUtils.calculateScale(width, height);
        }

        @Override
        public float getWidth() {
            return width;
        }
    }

    /**
     * The media box in dp at ratio 1; 361 + 2 * MIN_HORIZONTAL_PADDING (16) gives BASE_WIDTH
     * (393).
     */
    public static final float MEDIA_WIDTH = 361.0F;
    public static final float MEDIA_HEIGHT = 368.0F;
    public static final float MIN_HORIZONTAL_PADDING = 16.0F;
    /**
     * Reference width in dp that getRatio compares the measured width against, through
     * getBaseWidthInPixels.
     */
    public static final float BASE_WIDTH = 393.0F;
    public static final float DEFAULT_HEIGHT = 458.0F;
    public static final float WITH_INSTALLATION_FEE_HEIGHT = 478.0F;
    public static final float LABEL_TEXT_SIZE = 14.0F;
    public static final float LABEL_MARGIN = 12.0F;
    public static final float LABEL_VERTICAL_PADDING = 6.0F;
    public static final float LABEL_HORIZONTAL_PADDING = 10.0F;
    public static final float PRICE_TOP_MARGIN = 2.0F;
    public static final float PRICE_HEIGHT = 22.0F;
    public static final float PRICE_TEXT_SIZE = 16.0F;
    public static final float PRICE_START_MARGIN = 4.0F;
    public static final float DELIVERY_FEE_TEXT_SIZE = 13.0F;
    public static final float DELIVERY_FEE_ICON_SIZE = 16.0F;
    public static final float DELIVERY_FEE_ICON_START_MARGIN = 4.0F;
    public static final float DELIVERY_FEE_TEXT_START_MARGIN = 1.0F;
    /**
     * Width in dp reserved for the price when the delivery fee text is measured first, so a long
     * fee text cannot push the price to zero width.
     */
    public static final float PRICE_MIN_WIDTH = 50.0F;
    public static final float INSTALLATION_FEE_HEIGHT = 18.0F;
    public static final float INSTALLATION_FEE_TEXT_SIZE = 13.0F;
    public static final float INSTALLATION_FEE_TOP_MARGIN = 4.0F;
    public static final float TITLE_TOP_MARGIN = 12.0F;
    public static final float TITLE_TEXT_SIZE = 16.0F;
    public static final float TITLE_HEIGHT = 23.0F;
    public static final float STORE_TOP_MARGIN = 6.0F;
    /**
     * Smaller gap used when the store row sits under the installation fee instead of directly
     * under the price.
     */
    public static final float STORE_TOP_MARGIN_WITH_INSTALLATION_FEE = 4.0F;
    public static final float STORE_ICON_SIZE = 20.0F;
    public static final float STORE_ICON_END_MARGIN = 4.0F;
    public static final float STORE_TEXT_HEIGHT = 21.0F;
    /**
     * The store text shrinks from 15dp to 14dp when the icon is shown, and its height then matches
     * the 20dp icon instead of 21dp.
     */
    public static final float STORE_TEXT_SIZE_WITH_ICON = 14.0F;
    public static final float STORE_TEXT_SIZE = 15.0F;
    public static final float STORE_TEXT_END_MARGIN = 4.0F;
    public static final float STORE_BADGE_PADDING = 4.0F;
    public static final float STORE_BADGE_TEXT_SIZE = 11.0F;
    public static final float STORE_BADGE_HEIGHT = 16.0F;
    public static final float BADGE_ROW_START_MARGIN = 6.0F;
    public static final float BADGE_HEIGHT = 18.0F;
    public static final float BADGE_TEXT_SIZE = 12.0F;
    public static final float BADGE_PADDING = 4.0F;
    public static final float BADGE_SPACING = 4.0F;
    public static final float STAR_ICON_SIZE = 11.0F;
    /**
     * Negative value lifts the star image half a dp upward inside the star badge.
     */
    public static final float STAR_ICON_OFFSET_Y = -0.5F;
    public static final float DOT_SIZE = 3.0F;
    public static final float SPAN_HORIZONTAL_MARGIN = 2.0F;

    public static final Companion COMPANION = new Companion();
    public static final String TAG;

    static {
        TAG = "ShoppingSearchFullSlideView";
    }

    //region UI references
    public final NasFrameLayout mediaContainer;
    public final GfpMediaView media;
    public final NasTextView label;
    public final NasTextView product;
    public final NasTextView discount;
    public final NasTextView price;
    public final NasImageView deliveryFeeIcon;
    public final NasTextView deliveryFeeText;
    public final NasTextView installationFee;
    public final NasFrameLayout storeIconContainer;
    public final NasImageView storeIcon;
    public final View storeIconDimmedView;
    public final NasTextView storeText;
    public final NasTextView storeBadge;
    public final NasTextView purchaseBadge;
    public final NasTextView starBadge;
    public final NasTextView reviewBadge;
    public final NasTextView saveBadge;
    public final BadgeRow badgeRow;
    /**
     * Kept from the last bind so that measureChildren can choose the dark or light dot drawable
     * for the star badge.
     */
    public boolean dark;
    //endregion

    //region slot keys
    public static final String NEWPRODUCT = "newproduct";
    public static final String LABELTEXT = "labeltext";
    public static final String DISCOUNT = "discount";
    public static final String STAR = "star";
    public static final String STARCOUNT = "starcount";
    public static final String OFFICIAL = "official";
    public static final String REVIEW = "review";
    public static final String ZZIM = "zzim";
    public static final String PURCHASE = "purchase";
    public static final String DELIVERYFEE = "deliveryfee";
    public static final String INSTALLATIONFEE = "installationfee";
    //endregion

    public static final String STAR_FORMAT = "{star}%s{dot}%s";

    /**
     * Returned by getBaseWidthInDp; same 393dp as SlotType width.
     */
    public final float baseWidthInDp = BASE_WIDTH;

    /**
     * Inflates the layout into this view and caches every child; all child fields are final, so
     * the layout must contain each id.
     */
    public ShoppingSearchFullSlideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context)
            .inflate(R.layout.gfp__ad__shopping_search_fullslide_view, this);
        mediaContainer = findViewById(R.id.media_container);
        media = findViewById(R.id.media);
        label = findViewById(R.id.label);
        product = findViewById(R.id.product);
        discount = findViewById(R.id.discount);
        price = findViewById(R.id.price);
        deliveryFeeIcon = findViewById(R.id.delivery_fee_icon);
        deliveryFeeText = findViewById(R.id.delivery_fee_text);
        installationFee = findViewById(R.id.installation_fee);
        storeIconContainer = findViewById(R.id.store_icon_container);
        storeIcon = findViewById(R.id.store_icon);
        storeIconDimmedView = findViewById(R.id.store_icon_dimmed_view);
        storeText = findViewById(R.id.store_text);
        storeBadge = findViewById(R.id.store_badge);
        purchaseBadge = findViewById(R.id.purchase_badge);
        starBadge = findViewById(R.id.star_badge);
        reviewBadge = findViewById(R.id.review_badge);
        saveBadge = findViewById(R.id.save_badge);
        // BadgeRow reads the badge fields when it is built, so it has to be created after they are
        // assigned.
        badgeRow = new BadgeRow();
    }

    public ShoppingSearchFullSlideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShoppingSearchFullSlideView(@NonNull Context context) {
        this(context, null, 0);
    }

    /**
     * Each asset starts hidden or empty and is shown only if its slot entry exists, so rebinding
     * the same view with a different slot leaves no stale rows visible. Every shown view is
     * registered on nativeAdView under its key.
     */
    @Override
    public void bind(@NonNull GfpNativeAdView nativeAdView,
                           @NonNull AdSlot adSlot,
                           boolean dark,
                           boolean highlighted) {
        this.dark = dark;
        // Main foreground colour used as the fallback for the title, price and star rating when
        // the ad style gives none.
        int color;
        color = dark
                ? getContext().getColor(R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_dark)
                : getContext().getColor(R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_light);
        NativeImage mainImage = adSlot.getImage("main_image");
        NativeText title = adSlot.getText("title");
        NativeText discount = adSlot.getText(DISCOUNT);
        NativeText body = adSlot.getText("body");
        NativeText deliveryFee = adSlot.getText(DELIVERYFEE);
        NativeText installationFee = adSlot.getText(INSTALLATIONFEE);
        NativeText newproduct = adSlot.getText(NEWPRODUCT);
        NativeText labeltext = adSlot.getText(LABELTEXT);
        NativeImage icon = adSlot.getImage("icon");
        NativeText advertiser = adSlot.getText("advertiser");
        NativeText official = adSlot.getText(OFFICIAL);
        NativeText star = adSlot.getText(STAR);
        NativeText starcount = adSlot.getText(STARCOUNT);
        NativeText purchase = adSlot.getText(PURCHASE);
        NativeText review = adSlot.getText(REVIEW);
        NativeText zzim = adSlot.getText(ZZIM);

        // The media view is registered even when main_image is absent; its description is then
        // cleared to null.
        nativeAdView.setMediaView(media);
        media.setContentDescription(mainImage != null ? getAltText(mainImage) : null);

        // Both label sources write into one view; if newproduct and labeltext are both present,
        // labeltext binds second and its text wins, while both keys are registered.
        this.label.setVisibility(GONE);
        if (newproduct != null) {
            bindText(this.label, newproduct);
            nativeAdView.setAssetView(this.label, NEWPRODUCT);
        }
        if (labeltext != null) {
            bindText(this.label, labeltext);
            nativeAdView.setAssetView(this.label, LABELTEXT);
        }

        product.setVisibility(GONE);
        if (title != null) {
            bindText(product, title, color);
            nativeAdView.setTitleView(product);
        }

        // bindText may apply a style colour, but the discount colour is set again right after, so
        // the theme's negative colour always replaces any colour from the ad.
        this.discount.setVisibility(GONE);
        if (discount != null) {
            bindText(this.discount, discount);
            int discountDefaultColor;
            discountDefaultColor = dark
                    ? getContext().getColor(R.color.gfp__ad__bon_ui_function_common_negative_default_dark)
                    : getContext().getColor(R.color.gfp__ad__bon_ui_function_common_negative_default_light);

            this.discount.setTextColor(discountDefaultColor);
            nativeAdView.setAssetView(this.discount, DISCOUNT);
        }
        // The price is cleared instead of hidden, so it stays in the layout and its measured width
        // and baseline still anchor the delivery fee and discount positions.
        this.price.setText("");
        if (body != null) {
            bindText(this.price, body, color);
            nativeAdView.setBodyView(this.price);
        }

        // Weaker foreground colour shared by the delivery fee, installation fee and advertiser
        // text.
        int subtleColor;
        subtleColor = dark
                ? getContext().getColor(R.color.gfp__ad__bon_ui_neutral_foreground_subtle_3_dark)
                : getContext().getColor(R.color.gfp__ad__bon_ui_neutral_foreground_subtle_3_light);

        // The icon and text appear together only when the delivery fee text exists.
        deliveryFeeIcon.setVisibility(GONE);
        deliveryFeeText.setVisibility(GONE);
        if (deliveryFee != null) {
            deliveryFeeIcon.setVisibility(VISIBLE);
            bindText(this.deliveryFeeText, deliveryFee);
            deliveryFeeText.setTextColor(subtleColor);
            nativeAdView.setAssetView(this.deliveryFeeText, DELIVERYFEE);
        }

        this.installationFee.setVisibility(GONE);
        if (installationFee != null) {
            bindText(this.installationFee, installationFee);
            this.installationFee.setTextColor(subtleColor);
            nativeAdView.setAssetView(this.installationFee, INSTALLATIONFEE);
        }

        storeIconContainer.setVisibility(GONE);
        storeText.setVisibility(GONE);
        storeBadge.setVisibility(GONE);
        // The icon row shows the container at once; the bitmap arrives later through the callback,
        // so the icon can stay empty if loading fails, which only logs a warning.
        if (icon != null) {
            storeIconContainer.setVisibility(VISIBLE);
            storeIcon.setContentDescription(getAltText(icon));
            // The dimming overlay over the store icon follows the highlighted flag passed to bind.
            storeIconDimmedView.setVisibility(highlighted ? VISIBLE : GONE);
            ImageLoader.enqueue(new ImageRequest(icon.getResource().getUri(), 0.0, null, null, null, 62),
                    new ImageLoadCallback() {
                @Override
                public void onResponse(@NonNull ImageRequest request, @NonNull Bitmap response) {
                    storeIcon.setImageDrawable(new BitmapDrawable(getContext().getResources(), response));
                }

                @Override
                public void onFailure(@NonNull ImageRequest request, @NonNull Exception e) {
                    AdLogger.w(TAG, "Failed to load store icon.");
                }
            });
            // Registered as the icon view right away, before the asynchronous load finishes.
            nativeAdView.setIconView(storeIcon);
        }
        if (advertiser != null) {
            bindText(storeText, advertiser);
            storeText.setTextColor(subtleColor);
            nativeAdView.setAdvertiserView(storeText);
        }
        // The official badge reuses the secondary foreground colour, which the zzim badge also
        // uses.
        if (official != null) {
            bindText(storeBadge, official);
            storeBadge.setTextColor(getColor(this,
                dark
                    ? R.color.gfp__ad__bon_ui_secondary_foreground_default_dark
                    : R.color.gfp__ad__bon_ui_secondary_foreground_default_light));
            nativeAdView.setAssetView(storeBadge, OFFICIAL);
        }

        purchaseBadge.setVisibility(GONE);
        if (purchase != null) {
            bindText(purchaseBadge, purchase);
            nativeAdView.setAssetView(purchaseBadge, PURCHASE);
        }
        // The star badge needs both star and starcount; with only one of them the badge stays
        // hidden.
        starBadge.setVisibility(GONE);
        if (star != null && starcount != null) {
            Integer starColor = star.getStyle().getTextColor(getContext());
            Integer starcountColor = starcount.getStyle().getTextColor(getContext());
            Integer starBorderColor = star.getStyle().getBorderColor(getContext());

            // Colour fallbacks: the rating uses its style colour or the title colour, the count
            // uses its style colour or the subtle colour, and the border uses its style colour or
            // the theme's orange-red resource.
            starColor = starColor != null ? starColor : color;
            starcountColor = starcountColor != null ? starcountColor : subtleColor;
            starBorderColor = starBorderColor != null
                ? starBorderColor
                : getColor(this, dark
                    ? R.color.gfp__ad__bon_ui_extended_main_ad_orange_red_dark
                    : R.color.gfp__ad__bon_ui_extended_main_ad_orange_red_light);

            NasTextView view = starBadge;
            view.setVisibility(VISIBLE);
            // For star "4.8" and starcount "1,234" the text becomes "{star}4.8{dot}1,234" (19
            // characters): 0..6 is the star placeholder, 6..9 the rating, 9..14 the dot
            // placeholder and 14..19 the count. The offsets below follow the rating length.
            view.setText(String.format(STAR_FORMAT, star.getText(), starcount.getText()));

            // The rating value starts at character 6; the rating count follows the dot placeholder.
            int ratingEnd = 6 + String.valueOf(star.getText()).length();
            int countStart = ratingEnd + 5;
            Spannable starLabel = SpannableString.valueOf(view.getText());
            starLabel.setSpan(new ForegroundColorSpan(starColor), 6, ratingEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            starLabel.setSpan(new StyleSpan(Typeface.BOLD), 6, ratingEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The count span runs to the end of the text, so it covers a count of any length.
            starLabel.setSpan(new ForegroundColorSpan(starcountColor), countStart, view.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(starLabel);

            // Set after the spans because the border comes from the resolved fallback, not from
            // bindText.
            view.setBorderColor(starBorderColor);
            nativeAdView.setAssetView(view, STAR);
        }
        reviewBadge.setVisibility(GONE);
        if (review != null) {
            bindText(reviewBadge, review);
            nativeAdView.setAssetView(reviewBadge, REVIEW);
        }
        // The save badge is shown for the zzim slot key.
        saveBadge.setVisibility(GONE);
        if (zzim != null) {
            bindText(saveBadge, zzim);
            saveBadge.setTextColor(getColor(this,
                    dark
                            ? R.color.gfp__ad__bon_ui_secondary_foreground_default_dark
                            : R.color.gfp__ad__bon_ui_secondary_foreground_default_light));
            nativeAdView.setAssetView(saveBadge, ZZIM);
        }
    }

    /**
     * Uses the smaller of the width and height ratios so the scaled template fits both ways; with
     * a 786x916px base, a 1572x916px view gives min(2.0, 1.0) = 1.0.
     */
    private float getRatio(int measuredWidth, int measuredHeight) {
        return Math.min((float) measuredWidth / getBaseWidthInPixels(), (float) measuredHeight / getBaseHeightInPixels());
    }

    @Override
    public float getBaseWidthInDp() {
        return baseWidthInDp;
    }

    @Override
    public void measureAllChildrenWithRatio(int widthMeasureSpec, int heightMeasureSpec) {
        // Both arguments are used as pixel sizes here: they feed getRatio and the width arithmetic
        // directly.
        float ratio = getRatio(widthMeasureSpec, heightMeasureSpec);
        Size s = this.measureMediaContainer(ratio);
        // The media container must be measured first because the padding centres its width inside
        // the full width.
        int padding = getHorizontalPadding(ratio, widthMeasureSpec, s.getWidth());
        // Children are measured against the width between the paddings; at ratio 1 and density 2,
        // a 1080px width with 179px padding leaves 722px.
        int effectiveMeasuredWidth = widthMeasureSpec - padding * 2;
        measureChildren(ratio, effectiveMeasuredWidth, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout repeats the ratio and padding maths from the measured sizes rather than storing
        // them during measure, so both passes must use the same formulas to line up.
        float ratio = getRatio(getMeasuredWidth(), getMeasuredHeight());
        // The top margin is always 0, so the media container starts at the top edge.
        layoutChildren(ratio, getHorizontalPadding(ratio, getMeasuredWidth(), mediaContainer.getMeasuredWidth()), 0);
    }

    /**
     * At density 2 and ratio 1 this yields 722x736px; rounding rather than truncating keeps the
     * box within half a pixel of the scaled size.
     */
    public final Size measureMediaContainer(float ratio) {
        int w = FloatMathKt.roundToInt(toScaledPixels(MEDIA_WIDTH, ratio));
        int h = FloatMathKt.roundToInt(toScaledPixels(MEDIA_HEIGHT, ratio));
        ViewLayoutKt.measureExactly(mediaContainer, w, h);
        return new Size(w, h);
    }

    /**
     * Centres the content but never lets the side padding fall below the scaled 16dp minimum.
     */
    public final int getHorizontalPadding(float ratio, int parentWidth, int contentWidth) {
        int minPadding = (int) toScaledPixels(MIN_HORIZONTAL_PADDING, ratio);
        // Example at density 2, ratio 1: parent 1080, content 722 gives 179; parent 740 gives 9,
        // which is below the 32px minimum, so 32 is returned.
        int padding = (int) ((parentWidth - contentWidth) / 2.0F);
        if (padding < minPadding) {
            return minPadding;
        }
        return padding;
    }

    /**
     * Positions depend on earlier children's bottoms and measured widths, so the order of these
     * calls matters; moving a row requires updating every later offset that reads it.
     */
    public final void layoutChildren(float ratio, int leftMargin, int topMargin) {
        layoutAt(mediaContainer, leftMargin, topMargin);
        // The label is placed relative to the media container's corner, so it sits over the
        // top-left of the media area.
        int labelMargin = (int) toScaledPixels(LABEL_MARGIN, ratio);
        layoutAt(label, leftMargin + labelMargin, topMargin + labelMargin);
        // The title starts 12dp (scaled) below the media bottom.
        int productTop = mediaContainer.getBottom() + (int) toScaledPixels(TITLE_TOP_MARGIN, ratio);
        layoutAt(product, leftMargin, productTop);
        // Discount, price and delivery fee share this top, forming one row 2dp below the title.
        int top = product.getBottom() + (int) toScaledPixels(PRICE_TOP_MARGIN, ratio);
        // Align the discount baseline with the price baseline.
        int b = this.price.getBaseline() - discount.getBaseline();
        layoutAt(discount, leftMargin, b != 0 ? b + top : top);
        // With a discount present the price is shifted right by its width plus a 4dp gap; with
        // zero discount width the price starts at leftMargin with no gap.
        int discountWidth = this.discount.getMeasuredWidth();
        int left = (discountWidth > 0 ? discountWidth + (int) toScaledPixels(PRICE_START_MARGIN, ratio) : 0) + leftMargin;
        layoutAt(this.price, left, top);
        int iconMargin = (int) toScaledPixels(DELIVERY_FEE_ICON_START_MARGIN, ratio);
        // The delivery fee icon follows the price's measured width, which is why the price stays
        // in the layout even when empty.
        int iconLeft = this.price.getMeasuredWidth() + left + iconMargin;
        layoutAt(deliveryFeeIcon, iconLeft, top);
        int textMargin = (int) toScaledPixels(DELIVERY_FEE_TEXT_START_MARGIN, ratio);
        int textLeft = deliveryFeeIcon.getMeasuredWidth() + iconLeft + textMargin;
        layoutAt(deliveryFeeText, textLeft, top);
        // The installation fee is always positioned below the price, even when hidden; only the
        // store row checks its visibility.
        int installationFeeTop = this.price.getBottom() + (int) toScaledPixels(INSTALLATION_FEE_TOP_MARGIN, ratio);
        layoutAt(installationFee, leftMargin, installationFeeTop);
        // Chooses the anchor for the store row: under a visible installation fee with a 4dp gap,
        // otherwise under the price with 6dp. At density 2, a price bottom of 500 gives a store
        // top of 512.
        Pair<Integer, Float> topToEmbedding = installationFee.getVisibility() == VISIBLE
            ? new Pair<>(installationFee.getBottom(), STORE_TOP_MARGIN_WITH_INSTALLATION_FEE)
            : new Pair<>(this.price.getBottom(), STORE_TOP_MARGIN);
        int storeTop = topToEmbedding.first + (int) toScaledPixels(topToEmbedding.second, ratio);
        layoutAt(storeIconContainer, leftMargin, storeTop);
        // When the icon container has no width the text starts at leftMargin with no gap;
        // otherwise it starts after the icon plus 4dp.
        int iconWidth = getMeasuredWidthWithMargins(storeIconContainer);
        int storeTextLeft = leftMargin + (iconWidth > 0
            ? iconWidth + (int) toScaledPixels(STORE_ICON_END_MARGIN, ratio)
            : 0);
        layoutAt(storeText, storeTextLeft, storeTop);
        int storeTextWidth = getMeasuredWidthWithMargins(storeText);
        // The store badge follows the store text by the same rule: a 4dp gap only when the text
        // has width.
        int storeBadgeLeft = storeTextLeft + (storeTextWidth > 0
            ? (int) toScaledPixels(STORE_TEXT_END_MARGIN, ratio) + storeTextWidth
            : 0);
        int storeTextHeight = this.storeText.getMeasuredHeight();
        // The store badge is smaller than the store text, so it is centred against the text height
        // rather than aligned at the top.
        layoutCenterVertically(storeBadge, storeBadgeLeft, storeTop, storeTextHeight);
        // The badge row starts after the store badge; BadgeRow.layout adds its own 6dp start
        // margin.
        int badgeRowLeft = getMeasuredWidthWithMargins(storeBadge) + storeBadgeLeft;
        badgeRow.layout(ratio, badgeRowLeft, storeTop, storeTextHeight);
    }

    /**
     * Measures children in dependency order: widths measured early (discount, delivery icon, store
     * badge, store icon) are read later by getRemainingWidth and the store text maths, so
     * reordering these steps changes the results.
     */
    public final void measureChildren(float ratio, int measuredWidth, int measuredHeight) {
        int horizontalPadding = (int) toScaledPixels(LABEL_HORIZONTAL_PADDING, ratio);
        int verticalPadding = (int) toScaledPixels(LABEL_VERTICAL_PADDING, ratio);
        NasTextView l = label;

        // Text size unit 0 is TypedValue.COMPLEX_UNIT_PX, so the already scaled pixel value is
        // used as is; the same holds for every setTextSize(0, ...) call here.
        l.setTextSize(0, toScaledPixels(LABEL_TEXT_SIZE, ratio));
        l.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        ViewLayoutKt.measureAtMost(l, measuredWidth, measuredHeight);

        // The title font uses 16.5dp instead of TITLE_TEXT_SIZE itself before scaling, inside a
        // fixed 23dp-high box across the full width.
        float productTextSize = dpToPixelsAsFloat(this, TITLE_TEXT_SIZE + 0.5F) * ratio;
        int productHeight = (int) toScaledPixels(TITLE_HEIGHT, ratio);
        product.setTextSize(0, productTextSize);
        ViewLayoutKt.measureExactly(product, measuredWidth, productHeight);

        float priceTextSize = toScaledPixels(PRICE_TEXT_SIZE, ratio);
        int priceHeight = (int) toScaledPixels(PRICE_HEIGHT, ratio);
        discount.setTextSize(0, priceTextSize);
        // Measured twice: first at most the full width to get the natural text width, then exactly
        // at that width and the fixed price row height so all row items share one height.
        ViewLayoutKt.measureAtMost(discount, measuredWidth, priceHeight);
        ViewLayoutKt.measureExactly(discount, discount.getMeasuredWidth(), priceHeight);

        int iconSize = (int) toScaledPixels(DELIVERY_FEE_ICON_SIZE, ratio);
        // The delivery icon gets a square width but the full price row height, keeping its layout
        // top aligned with the price.
        ViewLayoutKt.measureExactly(deliveryFeeIcon, iconSize, priceHeight);

        NasTextView t = deliveryFeeText;
        t.setTextSize(0, toScaledPixels(DELIVERY_FEE_TEXT_SIZE, ratio));
        // The delivery fee is measured before the price and reserves PRICE_MIN_WIDTH, so the price
        // is guaranteed at least 50dp of what remains. Example at density 2 with a 722px width, an
        // 80px discount and a 32px icon: 722 - (80+8) - (32+8) - (2+100) = 492px.
        int deliveryFeeTextWidth = getRemainingWidth(ratio, measuredWidth,
            CollectionsKt.listOf(
                new Pair<>(discount, PRICE_START_MARGIN), new Pair<>(deliveryFeeIcon, DELIVERY_FEE_ICON_START_MARGIN)),
            DELIVERY_FEE_TEXT_START_MARGIN, PRICE_MIN_WIDTH);
        ViewLayoutKt.measureAtMost(t, deliveryFeeTextWidth, priceHeight);
        ViewLayoutKt.measureExactly(t, t.getMeasuredWidth(), priceHeight);

        NasTextView price = this.price;
        price.setTextSize(0, priceTextSize);
        // The price then takes whatever the discount, delivery icon and delivery fee text left,
        // each counted only when visible.
        int priceWidth = getRemainingWidth(ratio, measuredWidth,
            CollectionsKt.listOf(
                new Pair<>(discount, PRICE_START_MARGIN),
                new Pair<>(deliveryFeeIcon, DELIVERY_FEE_ICON_START_MARGIN),
                new Pair<>(deliveryFeeText, DELIVERY_FEE_TEXT_START_MARGIN)));
        ViewLayoutKt.measureAtMost(price, priceWidth, priceHeight);
        ViewLayoutKt.measureExactly(price, price.getMeasuredWidth(), priceHeight);

        NasTextView f = installationFee;
        float installationFeeTextSize = toScaledPixels(INSTALLATION_FEE_TEXT_SIZE, ratio);
        int installationFeeHeight = (int) toScaledPixels(INSTALLATION_FEE_HEIGHT, ratio);
        f.setTextSize(0, installationFeeTextSize);
        // Same two-step measure as the price row, but with the installation fee's own 18dp height.
        ViewLayoutKt.measureAtMost(f, measuredWidth, installationFeeHeight);
        ViewLayoutKt.measureExactly(f, f.getMeasuredWidth(), installationFeeHeight);

        int storeIconSize = (int) toScaledPixels(STORE_ICON_SIZE, ratio);
        ViewLayoutKt.measureExactly(storeIconContainer, storeIconSize, storeIconSize);
        // The store badge must be measured here because its width feeds the store text limit
        // below.
        measureBadge(storeBadge, ratio, STORE_BADGE_TEXT_SIZE, STORE_BADGE_HEIGHT, STORE_BADGE_PADDING);

        NasTextView x = starBadge;
        int starSize = (int) toScaledPixels(STAR_ICON_SIZE, ratio);
        int starOffsetY = (int) toScaledPixels(STAR_ICON_OFFSET_Y, ratio);
        int dotSize = (int) toScaledPixels(DOT_SIZE, ratio);
        float spanMargin = toScaledPixels(SPAN_HORIZONTAL_MARGIN, ratio);
        // Replace the {star} and {dot} placeholders with images.
        Spannable starLabel = SpannableString.valueOf(x.getText());
        int dotStart = starLabel.toString().indexOf("{dot}", 6);
        if (dotStart >= 0) {
            // Draws the star image over the six-character placeholder at the start; this runs on
            // every measure, so the image scales with the current ratio.
            starLabel.setSpan(new BadgeImageSpan(
                Objects.requireNonNull(x.getContext()),
                R.drawable.gfp__ad__badge_rating_star,
                new Rect(0, 0, starSize, starSize),
                new PointF(0.0F, starOffsetY),
                0.0F,
                spanMargin,
                16
            ), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Draws the dot image over the five-character placeholder between rating and count,
            // choosing the drawable from the dark flag stored by bind.
            starLabel.setSpan(new BadgeImageSpan(
                Objects.requireNonNull(x.getContext()),
                dark
                    ? R.drawable.gfp__ad__badge_rating_dot_dark
                    : R.drawable.gfp__ad__badge_rating_dot_light,
                new Rect(0, 0, dotSize, dotSize),
                null,
                spanMargin,
                spanMargin,
                8
            ), dotStart, dotStart + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only the display changes: the text itself still holds the placeholders, which
            // buildContentDescription later replaces with words.
            x.setText(starLabel);
        }

        NasTextView st = storeText;
        // Checks the store icon container visibility to choose between 14dp text in a 20dp
        // box and 15dp text in a 21dp box.
        Pair<Float, Float> fontSizeToHeight = storeIconContainer.getVisibility() == VISIBLE
            ? new Pair<>(STORE_TEXT_SIZE_WITH_ICON, STORE_ICON_SIZE)
            : new Pair<>(STORE_TEXT_SIZE, STORE_TEXT_HEIGHT);
        float s = fontSizeToHeight.first;
        float h = fontSizeToHeight.second;
        setScaledTextSize(st, ratio, s);
        // The badge row width is computed first, measuring all badges, so the store text gets only
        // the space left after the row.
        int badgeRowWidth = badgeRow.widthFor(ratio);
        List<Pair<View, Float>> nonBadgeRowViews = CollectionsKt.listOf(
            new Pair<>(storeIconContainer, STORE_ICON_END_MARGIN),
            new Pair<>(storeBadge, STORE_TEXT_END_MARGIN)
        );
        // Only visible icon container and store badge count, each with its scaled end margin.
        List<Pair<View, Float>> visibleViews = new ArrayList<>();
        for (Pair<View, Float> pair : nonBadgeRowViews) {
            if (pair.first.getVisibility() == VISIBLE) {
                visibleViews.add(pair);
            }
        }
        int nonBadgeRowViewsAreaWidth = 0;
        for (Pair<View, Float> pair : visibleViews) {
            nonBadgeRowViewsAreaWidth += pair.first.getMeasuredWidth() + (int) toScaledPixels(pair.second, ratio);
        }
        // Example at density 2: 722px width, 228px badge row, 40+8px icon and 60+8px store badge
        // leaves 722 - 228 - 48 - 68 = 378px for the store text.
        int maxWidth = measuredWidth - (badgeRowWidth + nonBadgeRowViewsAreaWidth);
        st.setMaxWidth(maxWidth);
        // The store text wraps its content up to maxWidth but gets an exact height from the chosen
        // pair.
        st.measure(
            MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec((int) toScaledPixels(h, ratio), MeasureSpec.EXACTLY)
        );
    }

    /**
     * Returns the width left in parentWidth after the visible views and their scaled end margins,
     * minus any scaled trailing paddings, clamped at zero. Hidden views reserve nothing.
     */
    public final int getRemainingWidth(
        float baseToCanvasScale,
        int parentWidth,
        List<Pair<View, Float>> listWithChildViewAndMarginEnd,
        float... trailingPadding) {
        List<Pair<View, Float>> filteredList = new ArrayList<>();
        for (Pair<View, Float> pair : listWithChildViewAndMarginEnd) {
            if (pair.first.getVisibility() == VISIBLE) {
                filteredList.add(pair);
            }
        }
        int usedWidth = 0;
        for (Pair<View, Float> pair : filteredList) {
            usedWidth += pair.first.getMeasuredWidth() +
                (int) toScaledPixels(pair.second, baseToCanvasScale);
        }
        // Trailing paddings are scaled one by one, summed as floats and then truncated, so
        // fractional pixels are lost only once.
        List<Float> dpList = new ArrayList<>(trailingPadding.length);
        for (float v : trailingPadding) {
            dpList.add(toScaledPixels(v, baseToCanvasScale));
        }
        // Returns 0 rather than a negative width when the views already overflow.
        int freeWidth = parentWidth - usedWidth - (int) CollectionJoinKt.sum(dpList);
        if (freeWidth < 0) return 0;
        return freeWidth;
    }

    @NonNull
    @Override
    public CharSequence buildContentDescription() {
        // Localized words that stand in for the star and dot placeholders in the spoken
        // description.
        String star = getResources().getString(R.string.gfp__ad__shopping_search_star);
        String review = getResources().getString(R.string.gfp__ad__shopping_search_review);
        CharSequence labelDescription = getTextDescription(label);
        CharSequence mediaDescription = media.getContentDescription();
        CharSequence productDescription = getTextDescription(product);
        CharSequence discountDescription = getTextDescription(discount);
        CharSequence priceDescription = getTextDescription(price);
        CharSequence deliveryFeeIconDescription = getImageDescription(deliveryFeeIcon);
        CharSequence deliveryFeeTextDescription = getTextDescription(deliveryFeeText);
        CharSequence installationFeeDescription = getTextDescription(installationFee);
        CharSequence iconDescription = getImageDescription(storeIcon);
        CharSequence advertiserDescription = getTextDescription(storeText);
        CharSequence storeBadgeDescription = getTextDescription(storeBadge);
        CharSequence purchaseBadgeDescription = getTextDescription(purchaseBadge);
        CharSequence starBadgeDescription = getTextDescription(starBadge);

        // Turns the placeholder text into readable words, so a screen reader hears the words
        // rather than the brace tokens.
        if (starBadgeDescription != null) {
            starBadgeDescription = Pattern.compile("\\{star\\}").matcher(starBadgeDescription).replaceAll(star);
            starBadgeDescription = Pattern.compile("\\{dot\\}").matcher(starBadgeDescription).replaceAll(review);
        }
        CharSequence reviewBadgeDescription = getTextDescription(reviewBadge);
        CharSequence saveBadgeDescription = getTextDescription(saveBadge);
        List<CharSequence> descriptions = new ArrayList<>();
        // The list order sets the spoken order, which broadly follows the visual order from label
        // and media down to the badges.
        for (CharSequence description : CollectionsKt.listOf(
                labelDescription,
                mediaDescription,
                productDescription,
                discountDescription,
                priceDescription,
                deliveryFeeIconDescription,
                deliveryFeeTextDescription,
                installationFeeDescription,
                iconDescription,
                advertiserDescription,
                storeBadgeDescription,
                purchaseBadgeDescription,
                starBadgeDescription,
                reviewBadgeDescription,
                saveBadgeDescription
        )) {
            // Null and blank entries are dropped, so hidden or empty views add no extra spaces.
            if (description != null && !StringSearchKt.isBlank(description)) {
                descriptions.add(description);
            }
        }
        // The entries are joined with single spaces; the trailing arguments leave the other join
        // options at their defaults.
        return CollectionJoinKt.joinToString(
            descriptions,
            " ",
            null,
            null,
            null,
            62
        );
    }

    /**
     * Groups the purchase, star, save and review badges on the store line, measuring and placing
     * only the visible ones with fixed spacing.
     */
    public final class BadgeRow {

        /**
         * This list order is the on-screen order, which differs from the order bind fills the
         * badges in.
         */
        public final List<NasTextView> views = CollectionsKt.listOf(
                purchaseBadge,
                starBadge,
                saveBadge,
                reviewBadge
        );

        /**
         * Every badge is measured even when hidden, but the returned width counts only visible
         * ones: widths 60, 90 and 50 at density 2 give 60 + 8 + 90 + 8 + 50 = 216px.
         */
        public final Size measure(float ratio) {
            for (NasTextView view : views) {
                measureBadge(view, ratio, BADGE_TEXT_SIZE, BADGE_HEIGHT, BADGE_PADDING);
            }

            List<NasTextView> visibleViews = new ArrayList<>();
            for (NasTextView view : views) {
                if (view.getVisibility() == VISIBLE) {
                    visibleViews.add(view);
                }
            }
            int width = 0;
            int index = 0;
            for (NasTextView view : visibleViews) {
                width = width + (index > 0 ? (int) toScaledPixels(BADGE_SPACING, ratio) : 0) + view.getMeasuredWidth();
                index++;
            }
            // The height is the scaled badge height, not taken from the measured views.
            int height = (int) toScaledPixels(BADGE_HEIGHT, ratio);
            return new Size(width, height);
        }

        /**
         * Places visible badges left to right, each centred against baseMeasuredHeight, which is
         * the store text height passed from layoutChildren.
         */
        public final void layout(float ratio, int left, int top, int baseMeasuredHeight) {
            left += (int) toScaledPixels(BADGE_ROW_START_MARGIN, ratio);

            List<NasTextView> visibleViews = new ArrayList<>();
            for (NasTextView view : views) {
                if (view.getVisibility() == VISIBLE) {
                    visibleViews.add(view);
                }
            }
            int index = 0;
            for (NasTextView view : visibleViews) {
                // The spacing is added only between badges, never before the first one.
                int viewLeft = left + (index > 0 ? (int) toScaledPixels(BADGE_SPACING, ratio) : 0);
                layoutCenterVertically(view, viewLeft, top, baseMeasuredHeight);
                left = viewLeft + view.getMeasuredWidth();
                index++;
            }
        }

        /**
         * Includes the 6dp start margin so that the store text limit leaves room for it; returns 0
         * with no visible badge, so the store text may use the whole width.
         */
        public final int widthFor(float ratio) {
            if (hasVisibleViews()) {
                int margin = (int) toScaledPixels(BADGE_ROW_START_MARGIN, ratio);
                return measure(ratio).getWidth() + margin;
            }
            return 0;
        }

        public final List<NasTextView> getViews() {
            return views;
        }

        public final boolean hasVisibleViews() {
            for (NasTextView view : views) {
                if (view.getVisibility() == VISIBLE) {
                    return true;
                }
            }
            return false;
        }
    }

    private void bindText(NasTextView tv, NativeText nativeText) {
        bindText(tv, nativeText, null);
    }

    /**
     * Colour priority is the ad style colour, then overrideTextColor, then the view's current
     * colour. Background and border change only when the style supplies them, and bold is applied
     * only when the style says so.
     */
    public final void bindText(NasTextView tv, NativeText nativeText, @ColorInt Integer overrideTextColor) {
        boolean bold = nativeText.getStyle().isBold();
        Integer textColor = nativeText.getStyle().getTextColor(tv.getContext());
        Integer bgColor = nativeText.getStyle().getBgColor(tv.getContext());
        Integer borderColor = nativeText.getStyle().getBorderColor(tv.getContext());

        tv.setVisibility(VISIBLE);
        tv.setText(nativeText.getText());
        if (bold) tv.setTypeface(null, Typeface.BOLD);
        int textColorResult;
        if (textColor != null) {
            textColorResult = textColor;
        } else {
            if (overrideTextColor != null) {
                textColorResult = overrideTextColor;
            } else {
                textColorResult = tv.getCurrentTextColor();
            }
        }
        tv.setTextColor(textColorResult);
        if (bgColor != null) tv.setBackgroundColor(bgColor);
        if (borderColor != null) tv.setBorderColor(borderColor);
    }

    /**
     * Converts dp to pixels for this view and multiplies by the ratio; 16dp at density 2 and ratio
     * 0.9 gives 28.8px.
     */
    private float toScaledPixels(float dp, float ratio) {
        return dpToPixelsAsFloat(this, dp) * ratio;
    }

    public final void setScaledTextSize(NasTextView textView, float baseToCanvasScale, float fontSizeInDp) {
        textView.setTextSize(0, toScaledPixels(fontSizeInDp, baseToCanvasScale));
    }

    /**
     * Gives a badge a scaled font and an exact scaled height with an unconstrained width (spec 0),
     * then sets equal scaled side padding.
     */
    public final void measureBadge(NasTextView textView, float ratio, float fontSize, float labelHeight, float trailingPadding) {
        setScaledTextSize(textView, ratio, fontSize);
        textView.measure(
            0,
            MeasureSpec.makeMeasureSpec((int) toScaledPixels(labelHeight, ratio), MeasureSpec.EXACTLY)
        );
        int p = (int) toScaledPixels(trailingPadding, ratio);
        textView.setPadding(p, 0, p, 0);
    }

    /**
     * Centres the view within a box of baseMeasuredHeight starting at topMargin: a 32px badge
     * against 42px text sits 5px down. Integer division rounds the offset down.
     */
    public final void layoutCenterVertically(NasTextView view, int left, int topMargin, int baseMeasuredHeight) {
        layoutAt(view, left, (baseMeasuredHeight - view.getMeasuredHeight()) / 2 + topMargin);
    }

    /**
     * These overrides forward to DpUtils, passing this view along where the helper takes it.
     */
    @Override
    public int getMeasuredWidthWithMargins(View view) {
        return DpUtils.getMeasuredWidthWithMargins(view);
    }

    @Override
    public float getScreenWidthInDp(View view) {
        return DpUtils.getScreenWidthInDp(this, view);
    }

    @Override
    public int getMeasuredHeightWithMargins(View view) {
        return DpUtils.getMeasuredHeightWithMargins(view);
    }

    @Override
    public int spToPixels(View view, float value) {
        return DpUtils.spToPixels(this, view, value);
    }

    @Override
    public String getString(View view, int resId) {
        return DpUtils.getString(resId, view);
    }

    @Override
    public Drawable getDrawable(View view, int resId) {
        return DpUtils.getDrawable(resId, view);
    }

    @Override
    public ViewGroup.MarginLayoutParams getMarginLayoutParams(View view) {
        return DpUtils.getMarginLayoutParams(view);
    }

    @Override
    public void layoutAt(View view, int left, int top) {
        DpUtils.layoutAt(this, view, left, top);
    }

    @Override
    public void setMarginLayoutParams(View view, ViewGroup.MarginLayoutParams params) {
        DpUtils.setMarginLayoutParams(view, params);
    }

    @Override
    public int dpToPixels(View view, float value) {
        return DpUtils.dpToPixels(this, view, value);
    }

    @Override
    public int getDimensionPixelSize(View view, int resId) {
        return DpUtils.getDimensionPixelSize(resId, view);
    }

    @Override
    public DisplayMetrics getDisplayMetrics(View view) {
        return DpUtils.getDisplayMetrics(view);
    }

    @Override
    public float spToPixelsAsFloat(View view, float value) {
        return DpUtils.spToPixelsAsFloat(this, view, value);
    }

    @Override
    public int getScreenWidthInPixels(View view) {
        return DpUtils.getScreenWidthInPixels(this, view);
    }

    @Override
    public int getColor(View view, int resId) {
        return DpUtils.getColor(resId, view);
    }

    @Override
    public float dpToPixelsAsFloat(View view, float value) {
        return DpUtils.dpToPixelsAsFloat(this, view, value);
    }

    /**
     * Static entry that callers use before a view exists to pick the slot size for an ad slot.
     */
    @NonNull
    public static SlotType slotTypeFor(@NonNull ViewGroup parent,
                                             @NonNull AdSlot adSlot) {
        return COMPANION.slotTypeFor(parent, adSlot);
    }

    public static final class Companion {
        @NonNull
        public final SlotType slotTypeFor(@NonNull ViewGroup parent, @NonNull AdSlot adSlot) {
            // The presence of an installationfee text alone selects the taller 478dp slot; any
            // other slot gets 458dp.
            if (adSlot.getText(INSTALLATIONFEE) == null) {
                return SlotType.DEFAULT;
            }
            return SlotType.WITH_INSTALLATION_FEE;
        }
    }
}

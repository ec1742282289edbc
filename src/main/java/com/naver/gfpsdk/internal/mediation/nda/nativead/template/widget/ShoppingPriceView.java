/*
 * Lays out a product's price block (struck-through original price, discount percent and price, a
 * best-offer price with its loading state, delivery and installation fees) and keeps its
 * accessibility description in step. The view has two steps: bindPrices stores a Prices value and
 * shows the loading state, then applyBenefitPrice supplies promotion data and
 * refreshPriceVisibility shows either the plain prices or the best-offer row. The Companion looks
 * up a product's benefit coupon and keeps its price only when its digits are numerically below the
 * discount price. The fields set by bindPrices are later read by refreshPriceVisibility and
 * updateContentDescription, so bindPrices must run first.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.naver.ads.ui.NasImageView;
import com.naver.ads.ui.NasTextView;
import com.naver.gfpsdk.internal.ShoppingPromotion;
import com.naver.gfpsdk.mediation.nda.R;

import java.util.List;

import unnamed.ArrayFilterKt;
import unnamed.CollectionJoinKt;
import unnamed.DefaultConstructorMarker;
import unnamed.EqualityUtils;
import unnamed.NumberParseKt;
import unnamed.StringSearchKt;

/**
 * A vertical LinearLayout that inflates its own children, so callers only create it and then drive
 * it through bindPrices and applyBenefitPrice.
 */
public final class ShoppingPriceView extends LinearLayout {

    /**
     * Coupon type string that findLowerBenefitPrice compares against each coupon's type to find
     * the benefit coupon.
     */
    public static final String BENEFIT_PRICE_TYPE = "BENEFIT_PRICE";

    /**
     * Immutable value holder for the five price texts passed to bindPrices; any field may be null,
     * and a null or blank one hides its view.
     */
    public static final class Prices {
        public final CharSequence originalPrice;
        public final CharSequence discountPercent;
        public final CharSequence discountPrice;
        public final CharSequence deliveryFee;
        public final CharSequence installationFee;

        /**
         * Every field null, which makes bindPrices hide every price and fee view.
         */
        public Prices() {
            this(null, null, null, null, null);
        }

        public Prices(CharSequence originalPrice, CharSequence discountPercent, CharSequence discountPrice,
                      CharSequence deliveryFee, CharSequence installationFee) {
            this.originalPrice = originalPrice;
            this.discountPercent = discountPercent;
            this.discountPrice = discountPrice;
            this.deliveryFee = deliveryFee;
            this.installationFee = installationFee;
        }

        // Each bit set in mask replaces the matching argument with null.
        public Prices(CharSequence originalPrice, CharSequence discountPercent, CharSequence discountPrice,
                      CharSequence deliveryFee, CharSequence installationFee, int mask,
                      DefaultConstructorMarker marker) {
            // Example: mask 5 (bits 1 and 4) nulls originalPrice and discountPrice and keeps the
            // other three arguments.
            this((mask & 1) != 0 ? null : originalPrice, (mask & 2) != 0 ? null : discountPercent,
                    (mask & 4) != 0 ? null : discountPrice, (mask & 8) != 0 ? null : deliveryFee,
                    (mask & 0x10) != 0 ? null : installationFee);
        }

        // Each bit set in mask keeps the current value instead of the matching argument.
        public static Prices copy$default(Prices prices, CharSequence originalPrice, CharSequence discountPercent,
                                          CharSequence discountPrice, CharSequence deliveryFee,
                                          CharSequence installationFee, int mask, Object marker) {
            // Example: mask 0x18 keeps the current deliveryFee and installationFee and takes the
            // first three arguments as given.
            return prices.copy((mask & 1) != 0 ? prices.originalPrice : originalPrice,
                    (mask & 2) != 0 ? prices.discountPercent : discountPercent,
                    (mask & 4) != 0 ? prices.discountPrice : discountPrice,
                    (mask & 8) != 0 ? prices.deliveryFee : deliveryFee,
                    (mask & 0x10) != 0 ? prices.installationFee : installationFee);
        }

        public final CharSequence getOriginalPrice() {
            return originalPrice;
        }

        public final CharSequence getDiscountPercent() {
            return discountPercent;
        }

        public final CharSequence getDiscountPrice() {
            return discountPrice;
        }

        public final CharSequence getDeliveryFee() {
            return deliveryFee;
        }

        public final CharSequence getInstallationFee() {
            return installationFee;
        }

        /**
         * Always builds a new instance; the receiver is never changed.
         */
        public final Prices copy(CharSequence originalPrice, CharSequence discountPercent, CharSequence discountPrice,
                                 CharSequence deliveryFee, CharSequence installationFee) {
            return new Prices(originalPrice, discountPercent, discountPrice, deliveryFee, installationFee);
        }

        /**
         * The component methods follow constructor argument order, one to five.
         */
        public final CharSequence component1() {
            return originalPrice;
        }

        public final CharSequence component2() {
            return discountPercent;
        }

        public final CharSequence component3() {
            return discountPrice;
        }

        public final CharSequence component4() {
            return deliveryFee;
        }

        public final CharSequence component5() {
            return installationFee;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Prices)) {
                return false;
            }
            Prices prices = (Prices) other;
            if (!EqualityUtils.areEqual(originalPrice, prices.originalPrice)) {
                return false;
            }
            if (!EqualityUtils.areEqual(discountPercent, prices.discountPercent)) {
                return false;
            }
            if (!EqualityUtils.areEqual(discountPrice, prices.discountPrice)) {
                return false;
            }
            if (!EqualityUtils.areEqual(deliveryFee, prices.deliveryFee)) {
                return false;
            }
            if (!EqualityUtils.areEqual(installationFee, prices.installationFee)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields in constructor order with a factor of 31, and a null field adds 0.
            // Example: with every field null each step gives (0 + 0) * 31 = 0, so the result is 0.
            int result = (originalPrice == null ? 0 : originalPrice.hashCode()) * 31;
            result = (result + (discountPercent == null ? 0 : discountPercent.hashCode())) * 31;
            result = (result + (discountPrice == null ? 0 : discountPrice.hashCode())) * 31;
            result = (result + (deliveryFee == null ? 0 : deliveryFee.hashCode())) * 31;
            return result + (installationFee != null ? installationFee.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Prices(originalPrice=" + originalPrice + ", discountPercent=" + discountPercent
                    + ", discountPrice=" + discountPrice + ", deliveryFee=" + deliveryFee
                    + ", installationFee=" + installationFee + ")";
        }
    }

    /**
     * Child views found in the inflated layout; each is assigned once in the constructor.
     */
    public final NasTextView originalPriceView;
    public final LinearLayout discountPriceRow;
    public final NasTextView discountView;
    public final NasTextView discountPriceView;
    public final LinearLayout bestOfferPriceRow;
    public final NasTextView bestOfferPriceLoading;
    public final LoadingIndicatorView bestOfferPriceLoadingIndicator;
    public final NasTextView bestOfferPriceView;
    public final NasTextView bestOfferLabelView;
    public final LinearLayout feeGroup;
    public final LinearLayout deliveryFeeRow;
    public final NasImageView deliveryFeeIcon;
    public final NasTextView deliveryFeeView;
    public final View feeSpacing;
    public final NasTextView installationFeeView;
    /**
     * Theme flag stored by bindPrices so that refreshPriceVisibility resolves later colors for the
     * same theme.
     */
    public boolean isDark;
    /**
     * Selects the branch in refreshPriceVisibility: bindPrices sets it to false, which gives the
     * loading state, and applyBenefitPrice sets it to true.
     */
    public boolean hasBenefitData;
    public CharSequence benefitPrice;
    /**
     * Raw texts kept from the last bindPrices. applyBenefitPrice compares against discountPrice,
     * and updateContentDescription builds its text from these fields, not from the views.
     */
    public CharSequence discountPrice;
    public CharSequence discountPercent;
    public CharSequence originalPrice;
    public CharSequence deliveryFee;
    public CharSequence installationFee;
    /**
     * Colors resolved in bindPrices. refreshPriceVisibility draws the discount percent in
     * discountColor when there is no best offer and in discountPriceColor when there is one.
     */
    @ColorInt public int discountPriceColor;
    @ColorInt public int discountColor;
    /**
     * Visibilities computed by bindPrices before the loading state hides the views, so that
     * refreshPriceVisibility can restore them later; both are GONE until the first bind.
     */
    public int originalPriceVisibility = GONE;
    public int discountPriceRowVisibility = GONE;

    public ShoppingPriceView(@NonNull Context context) {
        this(context, null);
    }

    public ShoppingPriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Bit 2 of mask drops attrs, bit 4 drops defStyleAttr.
    public ShoppingPriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int mask,
                             DefaultConstructorMarker marker) {
        // Example: mask 6 calls the three-argument constructor with null attrs and a defStyleAttr
        // of 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ShoppingPriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflates into this view with attach enabled, so the findViewById calls below can only
        // succeed after this line and only if the layout contains every id they look up.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_price_view, this);
        originalPriceView = findViewById(R.id.original_price);
        // ORs in the strike-through flag so that paint flags already set on the view are kept.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        discountPriceRow = findViewById(R.id.discount_price_row);
        discountView = findViewById(R.id.discount);
        discountPriceView = findViewById(R.id.discount_price);
        bestOfferPriceRow = findViewById(R.id.best_offer_price_row);
        bestOfferPriceLoading = findViewById(R.id.best_offer_price_loading);
        bestOfferPriceLoadingIndicator = findViewById(R.id.best_offer_price_loading_indicator);
        bestOfferPriceView = findViewById(R.id.best_offer_price);
        bestOfferLabelView = findViewById(R.id.best_offer_price_label);
        feeGroup = findViewById(R.id.fee_group);
        deliveryFeeRow = findViewById(R.id.delivery_fee_row);
        deliveryFeeIcon = findViewById(R.id.delivery_fee_icon);
        deliveryFeeView = findViewById(R.id.delivery_fee);
        feeSpacing = findViewById(R.id.fee_spacing);
        installationFeeView = findViewById(R.id.installation_fee);
    }

    public static /* synthetic */ void bindPrices$default(
            ShoppingPriceView shoppingPriceView, Prices prices, boolean isDark, int mask, Object marker) {
        // Only bit 2 is checked; when it is set, isDark falls back to false and prices is always
        // passed through as given.
        if ((mask & 2) != 0) {
            isDark = false;
        }
        shoppingPriceView.bindPrices(prices, isDark);
    }

    /**
     * The order of steps matters. Benefit state is reset, texts and colors are stored, and price
     * views are filled. Their visibilities are captured before refreshPriceVisibility hides them
     * for loading. Fees come last because refreshPriceVisibility never touches them.
     */
    public final void bindPrices(@NonNull Prices prices, boolean isDark) {
        this.isDark = isDark;
        // Clearing these makes a rebound view start in the loading state again, even if an earlier
        // applyBenefitPrice had left a best offer visible.
        hasBenefitData = false;
        benefitPrice = null;
        discountPrice = prices.getDiscountPrice();
        discountPercent = prices.getDiscountPercent();
        originalPrice = prices.getOriginalPrice();
        deliveryFee = prices.getDeliveryFee();
        installationFee = prices.getInstallationFee();
        int greyOverlay = resolveColor(isDark, R.color.gfp__ad__bon_ui_neutral_foreground_default_light,
                R.color.gfp__ad__bon_ui_neutral_foreground_default_dark);
        discountPriceColor = greyOverlay;
        discountColor = resolveColor(isDark, R.color.gfp__ad__rm_shopping_nda_best_offer_price_color_light,
                R.color.gfp__ad__rm_shopping_nda_best_offer_price_color_dark);
        int decorative1 = resolveColor(isDark, R.color.gfp__ad__bon_ui_neutral_foreground_decorative_1_light,
                R.color.gfp__ad__bon_ui_neutral_foreground_decorative_1_dark);
        int subtle3 = resolveColor(isDark, R.color.gfp__ad__bon_ui_neutral_foreground_subtle_3_light,
                R.color.gfp__ad__bon_ui_neutral_foreground_subtle_3_dark);

        setPriceText(originalPriceView, prices.getOriginalPrice(), decorative1);
        // The percent is shown only with a discount price that is not null and passes the isBlank
        // check. Example: a percent with a null discount price passes null here, so discountView
        // is hidden.
        setPriceText(discountView,
                prices.getDiscountPercent() != null && prices.getDiscountPrice() != null
                        && !StringSearchKt.isBlank(prices.getDiscountPrice()) ? prices.getDiscountPercent() : null,
                discountColor);
        setPriceText(discountPriceView, prices.getDiscountPrice(), greyOverlay);
        // The row follows discountPriceView alone, so a percent without a discount price never
        // appears on its own row.
        discountPriceRow.setVisibility(discountPriceView.getVisibility() == VISIBLE ? VISIBLE : GONE);

        // Read here, while the views still show their bound state; after refreshPriceVisibility
        // both would read GONE.
        originalPriceVisibility = originalPriceView.getVisibility();
        discountPriceRowVisibility = discountPriceRow.getVisibility();
        refreshPriceVisibility();

        setPriceText(deliveryFeeView, prices.getDeliveryFee(), subtle3);
        deliveryFeeRow.setVisibility(deliveryFeeView.getVisibility() == VISIBLE ? VISIBLE : GONE);
        setPriceText(installationFeeView, prices.getInstallationFee(), subtle3);

        boolean hasDeliveryFee = deliveryFeeRow.getVisibility() == VISIBLE;
        boolean hasInstallationFee = installationFeeView.getVisibility() == VISIBLE;
        // The spacer shows only when both fees show, and the whole group is hidden when neither
        // does.
        feeSpacing.setVisibility(hasDeliveryFee && hasInstallationFee ? VISIBLE : GONE);
        feeGroup.setVisibility(hasDeliveryFee || hasInstallationFee ? VISIBLE : GONE);
    }

    /**
     * Must follow bindPrices, because the comparison uses the discountPrice it stored. Example:
     * with no earlier bind, discountPrice is null, parseDigitsToLong returns null and so does the
     * lookup, and the plain prices are shown. A null promotion still ends the loading state.
     */
    public final void applyBenefitPrice(@Nullable ShoppingPromotion benefitPromotion, @Nullable String productId) {
        hasBenefitData = true;
        benefitPrice = Companion.findLowerBenefitPrice(benefitPromotion, productId, discountPrice);
        refreshPriceVisibility();
    }

    @NonNull
    public final NasTextView getOriginalPriceView() {
        return originalPriceView;
    }

    @NonNull
    public final NasTextView getDiscountView() {
        return discountView;
    }

    @NonNull
    public final NasTextView getDiscountPriceView() {
        return discountPriceView;
    }

    @NonNull
    public final NasTextView getBestOfferPriceView() {
        return bestOfferPriceView;
    }

    public static void getBestOfferPriceView$annotations() {
    }

    @NonNull
    public final NasTextView getDeliveryFeeView() {
        return deliveryFeeView;
    }

    @NonNull
    public final NasTextView getInstallationFeeView() {
        return installationFeeView;
    }

    /**
     * True only after the third branch of refreshPriceVisibility has run, meaning a lower benefit
     * price was found.
     */
    public final boolean isBestOfferVisible() {
        return bestOfferPriceRow.getVisibility() == VISIBLE;
    }

    // Shows the loading state until benefit data arrives, then the best offer row if a lower price was found.
    public final void refreshPriceVisibility() {
        // Loading state: the bound prices are hidden and the loading text and indicator are shown
        // in the subtle color.
        if (!hasBenefitData) {
            originalPriceView.setVisibility(GONE);
            discountPriceRow.setVisibility(GONE);
            int subtle3 = resolveColor(isDark, R.color.gfp__ad__bon_ui_neutral_foreground_subtle_3_light,
                    R.color.gfp__ad__bon_ui_neutral_foreground_subtle_3_dark);
            bestOfferPriceLoading.setTextColor(subtle3);
            bestOfferPriceLoading.setVisibility(VISIBLE);
            bestOfferPriceLoadingIndicator.setVisibility(VISIBLE);
            bestOfferPriceView.setVisibility(GONE);
            bestOfferLabelView.setVisibility(GONE);
            bestOfferPriceRow.setVisibility(GONE);
        } else if (benefitPrice == null || StringSearchKt.isBlank(benefitPrice)) {
            originalPriceView.setVisibility(originalPriceVisibility);
            discountPriceRow.setVisibility(discountPriceRowVisibility);
            setPriceText(discountView,
                    discountPercent != null && discountPrice != null
                            && !StringSearchKt.isBlank(discountPrice) ? discountPercent : null,
                    discountColor);
            bestOfferPriceLoading.setVisibility(GONE);
            bestOfferPriceRow.setVisibility(GONE);
            bestOfferPriceLoadingIndicator.setVisibility(GONE);
            bestOfferPriceView.setVisibility(GONE);
            bestOfferLabelView.setVisibility(GONE);
        } else {
            originalPriceView.setVisibility(originalPriceVisibility);
            discountPriceRow.setVisibility(discountPriceRowVisibility);
            setPriceText(discountView,
                    discountPercent != null && discountPrice != null
                            && !StringSearchKt.isBlank(discountPrice) ? discountPercent : null,
                    discountPriceColor);
            // Uses the same resource pair as discountColor, so in this state the best-offer price
            // alone carries that color.
            int bestOfferColor = resolveColor(isDark,
                    R.color.gfp__ad__rm_shopping_nda_best_offer_price_color_light,
                    R.color.gfp__ad__rm_shopping_nda_best_offer_price_color_dark);
            bestOfferPriceLoading.setVisibility(GONE);
            bestOfferPriceLoadingIndicator.setVisibility(GONE);
            bestOfferPriceView.setText(benefitPrice);
            bestOfferPriceView.setTextColor(bestOfferColor);
            bestOfferPriceView.setVisibility(VISIBLE);
            bestOfferLabelView.setTextColor(bestOfferColor);
            bestOfferLabelView.setVisibility(VISIBLE);
            bestOfferPriceRow.setVisibility(VISIBLE);
        }
        // Runs after every branch, so the description always matches the visibility that was just
        // set.
        updateContentDescription();
    }

    public final void updateContentDescription() {
        // The original price, discount price and delivery fee come from the stored fields,
        // whatever their views' visibility. The discount percent and best offer come from
        // getVisibleText, so they appear only while their views are shown.
        String originalPriceDescription = formatWithLabel(originalPrice,
                R.string.gfp__ad__shopping_price_original_price_label);
        String discountPercentDescription = getVisibleText(discountView);
        // Example: a visible discount text of 20% becomes "20%", a space, then the discount label.
        String discountRateDescription = discountPercentDescription == null ? null
                : discountPercentDescription + ' ' + getResources().getString(R.string.gfp__ad__shopping_price_discount_label);
        String discountPriceDescription = formatWithLabel(discountPrice,
                R.string.gfp__ad__shopping_price_discount_price_label);
        String bestOfferDescription = formatWithLabel(getVisibleText(bestOfferPriceView),
                R.string.gfp__ad__shopping_price_best_offer_label);
        String deliveryFeeDescription = formatWithLabel(deliveryFee,
                R.string.gfp__ad__shopping_search_delivery_fee);
        // The installation fee is added as is, without a label, and only when it passes the
        // isBlank check.
        String installationFeeDescription = installationFee == null
                ? null : installationFee.toString();
        if (installationFeeDescription != null && StringSearchKt.isBlank(installationFeeDescription)) {
            installationFeeDescription = null;
        }
        // Parts stay in on-screen order, and filterNotNull drops the missing ones before the join.
        List<String> descriptions = ArrayFilterKt.filterNotNull(new String[]{
                originalPriceDescription,
                discountRateDescription,
                discountPriceDescription,
                bestOfferDescription,
                deliveryFeeDescription,
                installationFeeDescription
        });
        // The parts are joined with single spaces into one description.
        setContentDescription(CollectionJoinKt.joinToString(descriptions, " ", null, null, null, 62));
    }

    @Nullable
    public final String getVisibleText(@NonNull NasTextView textView) {
        // A hidden view counts as empty even if it still holds text from an earlier bind.
        if (textView.getVisibility() != VISIBLE) {
            return null;
        }
        CharSequence text = textView.getText();
        String value = text == null ? null : text.toString();
        return value == null || StringSearchKt.isBlank(value) ? null : value;
    }

    @Nullable
    public final String formatWithLabel(@Nullable CharSequence text, @StringRes int labelRes) {
        // Yields null for a null or blank value, otherwise the label, one space, then the value.
        String value = text == null ? null : text.toString();
        value = value == null || StringSearchKt.isBlank(value) ? null : value;
        if (value == null) {
            return null;
        }
        return getResources().getString(labelRes) + ' ' + value;
    }

    public final void setPriceText(@NonNull NasTextView view, @Nullable CharSequence text, @ColorInt int color) {
        // A hidden view keeps its old text and color, and it is drawn again only through a later
        // call here with non-blank text.
        if (text == null || StringSearchKt.isBlank(text)) {
            view.setVisibility(GONE);
        } else {
            view.setText(text);
            view.setTextColor(color);
            view.setVisibility(VISIBLE);
        }
    }

    @ColorInt
    public final int resolveColor(boolean isDark, @ColorRes int lightRes, @ColorRes int darkRes) {
        // Picks the dark or light resource by the flag and resolves it through the context's
        // theme-aware getColor.
        return getContext().getColor(isDark ? darkRes : lightRes);
    }

    /**
     * Stateless helpers, reached through the single instance created at the end of the class.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        // Returns the product's benefit price only when it is lower than the discount price.
        @Nullable
        public final CharSequence findLowerBenefitPrice(@Nullable ShoppingPromotion benefitPromotion,
                                                        @Nullable String productId,
                                                        @Nullable CharSequence discountPrice) {
            // Checks run from cheapest to costliest, and any failure returns null, which
            // refreshPriceVisibility treats the same as no promotion.
            if (productId == null || StringSearchKt.isBlank(productId)) {
                return null;
            }
            if (benefitPromotion == null) {
                return null;
            }
            List<ShoppingPromotion.DealGroup> dealGroups = benefitPromotion.dealGroups;
            ShoppingPromotion.DealGroup matchedBenefitGroup = null;
            // The first deal group whose productId matches wins, and later groups with the same id
            // are ignored.
            for (ShoppingPromotion.DealGroup dealGroup : dealGroups) {
                if (EqualityUtils.areEqual(dealGroup.productId, productId)) {
                    matchedBenefitGroup = dealGroup;
                    break;
                }
            }
            if (matchedBenefitGroup == null) {
                return null;
            }
            ShoppingPromotion.Coupon benefitCoupon = null;
            // Only the first coupon of the benefit type in the matched group is used.
            for (ShoppingPromotion.Coupon coupon : matchedBenefitGroup.coupons) {
                if (EqualityUtils.areEqual(coupon.type, BENEFIT_PRICE_TYPE)) {
                    benefitCoupon = coupon;
                    break;
                }
            }
            String benefitPrice = benefitCoupon == null ? null : benefitCoupon.price;
            benefitPrice = benefitPrice == null || StringSearchKt.isBlank(benefitPrice) ? null : benefitPrice;
            if (benefitPrice == null) {
                return null;
            }
            // A discount price with no parsable digits returns null, so no best offer is shown
            // without a numeric discount price.
            Long discountPriceValue = parseDigitsToLong(discountPrice);
            if (discountPriceValue == null) {
                return null;
            }
            Long benefitPriceValue = parseDigitsToLong(benefitPrice);
            // The comparison is strict, and the formatted benefit string is returned, not the
            // number. Example: a discount price of 12,900 and a benefit of 11,500 give 11500 <
            // 12900, so "11,500" is returned. An equal benefit of 12,900 returns null.
            return benefitPriceValue != null && benefitPriceValue < discountPriceValue ? benefitPrice : null;
        }

        // Keeps only the digits of the text and parses them as a number.
        @Nullable
        public final Long parseDigitsToLong(@Nullable CharSequence value) {
            String text = value == null ? null : value.toString();
            if (text == null) {
                return null;
            }
            StringBuilder digits = new StringBuilder();
            // Every non-digit character is dropped, including separators and a decimal point.
            // Example: "12,900" becomes "12900", and "1.5" becomes "15".
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                if (Character.isDigit(ch)) {
                    digits.append(ch);
                }
            }
            return NumberParseKt.toLongOrNull(digits.toString());
        }
    }

    /**
     * Shared instance through which applyBenefitPrice calls findLowerBenefitPrice.
     */
    public static final Companion Companion = new Companion(null);
}

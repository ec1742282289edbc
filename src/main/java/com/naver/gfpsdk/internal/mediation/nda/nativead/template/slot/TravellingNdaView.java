/*
 * Lays out and binds a travel-style native ad card: a square media image with discount and address
 * badges over its top edge, then title, price and one rating line below. A static factory reads
 * the parent's width in dp and which text assets the ad has, and picks one of four LayoutCase size
 * specs with a fixed base width and extra content height. bindNativeAd fills the child views and
 * registers them with the GfpNativeAdView. measureAllChildrenWithRatio then sizes the children
 * from the pixel values cached by updateDimens, and onLayout stacks them. Measurement depends on
 * the visibility that binding set, so binding must come first.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.ads.ui.NasFrameLayout;
import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.internal.mediation.nda.AdSlot;
import com.naver.gfpsdk.internal.mediation.nda.ImageAsset;
import com.naver.gfpsdk.internal.mediation.nda.NativeText;
import com.naver.gfpsdk.mediation.nda.R;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.BadgeImageSpan;
import unnamed.CollectionFactoryKt;
import unnamed.CollectionJoinKt;
import unnamed.ConstructorMarker;
import unnamed.DimensionUtils;
import unnamed.SlotViewDefaults;
import unnamed.StringBuilderUtils;
import unnamed.StringSearchKt;
import unnamed.ViewLayoutKt;

public final class TravellingNdaView extends BaseSlideView<TravellingNdaView.LayoutCase> {

    /**
     * Unscaled sizes; updateDimens turns them into pixel fields through scaleInt and scaleFloat,
     * and the LayoutCase classes use the widths and heights directly.
     */
    public static final float SPACING_8 = 8.0F;
    public static final float LINE_HEIGHT_19 = 19.0F;
    public static final float TEXT_SIZE_16 = 16.0F;
    public static final float SPACING_4 = 4.0F;
    public static final float ROW_HEIGHT_19 = 19.0F;
    public static final float TEXT_SIZE_15 = 15.0F;
    public static final float SPACING_6 = 6.0F;
    public static final float TEXT_SIZE_16_ALT = 16.0F;
    public static final float TEXT_SIZE_14 = 14.0F;
    public static final float TEXT_SIZE_12 = 12.0F;
    public static final float OFFSET_NEG_HALF = -0.5F;
    public static final float OFFSET_2 = 2.0F;
    public static final float HEIGHT_26 = 26.0F;
    public static final float SIZE_12_ALT = 12.0F;
    public static final float SPACING_8_ALT = 8.0F;
    public static final float SPACING_4_ALT = 4.0F;
    public static final float SPACING_8_B = 8.0F;
    public static final float WIDTH_144 = 144.0F;
    public static final float WIDTH_162 = 162.0F;
    public static final float WIDTH_184 = 184.0F;
    public static final float WIDTH_208 = 208.0F;
    public static final float HEIGHT_32 = 32.0F;
    public static final float HEIGHT_28 = 28.0F;
    /**
     * "{star}" fills the first six characters of the rating text, and measureAllChildrenWithRatio
     * later covers exactly that range with the star icon span.
     */
    public static final String STAR_FORMAT = "{star}%s";
    /**
     * The keys below serve both to look up the text asset in AdSlot and to register the matching
     * view with GfpNativeAdView.
     */
    public static final String DISCOUNT_KEY = "discount";
    public static final String STAR_KEY = "star";
    public static final String REVIEW_KEY = "review";
    public static final String ADDRESS_KEY = "address";
    /**
     * Holds createCase so the static wrapper further down can reach it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Pixel sizes cached by updateDimens for the current density; they stay zero until its first
     * run.
     */
    public int bodyHeight;
    public float bodyTextSize;
    public int ratingHeight;
    public float ratingTextSize;
    public int starSize;
    public float starOffsetY;
    public float starOffsetX;
    public int titleTopMargin;
    public int bodyTopMargin;
    public int ratingTopMargin;
    /**
     * Density the cached sizes were computed for; updateDimens compares against it to skip
     * needless work.
     */
    public float displayDensity;
    public float badgeTextSize;
    public int badgeHeight;
    public int badgePaddingX;
    public int badgeMarginX;
    public int badgeGap;
    public int contentMarginX;
    public int titleHeight;
    public float titleTextSize;

    /**
     * Child views looked up once from the inflated layout; binding and measuring both mutate them
     * in place.
     */
    public final NasFrameLayout mediaContainer;
    public final GfpMediaView mediaView;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView discountBadge;
    public final TextView addressBadge;
    public final ImageView moreImageIcon;
    public final TextView starBadge;
    public final TextView reviewBadge;

    public TravellingNdaView(Context context) {
        this(context, null);
    }

    public TravellingNdaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A mask bit of 2 replaces attrs with null and a bit of 4 replaces defStyleAttr with 0; all
     * other values pass through to the three-argument constructor.
     */
    public TravellingNdaView(Context context, AttributeSet attrs, int defStyleAttr, int mask, ConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TravellingNdaView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        // Inflating into this view must happen before the findViewById calls, or every final view
        // field would end up null.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__travelling_nda_view, this);
        mediaContainer = findViewById(R.id.media_container);
        mediaView = findViewById(R.id.media);
        titleView = findViewById(R.id.title);
        priceView = findViewById(R.id.price);
        discountBadge = findViewById(R.id.overlay_discount_badge);
        addressBadge = findViewById(R.id.overlay_address_badge);
        moreImageIcon = findViewById(R.id.overlay_more_image_icon);
        starBadge = findViewById(R.id.star_badge);
        reviewBadge = findViewById(R.id.review_badge);
        // Fills the cached pixel sizes once at construction, so they hold real values even before
        // the first measure pass.
        updateDimens();
    }

    /**
     * Fills each child from the matching AdSlot asset and hides the children whose asset is
     * missing. It also sets the visibility flags that measuring and layout read later.
     */
    @Override
    public void bindNativeAd(
            GfpNativeAdView gfpNativeAdView,
            AdSlot adOptions,
            boolean hasOverlay,
            boolean isDetail
    ) {
        // The media view is registered on every bind, even when the main image asset is absent.
        gfpNativeAdView.setMediaView(mediaView);
        final ImageAsset mediaImageAsset = adOptions.getImage("main_image");
        final NativeText title = adOptions.getText("title");
        final NativeText body = adOptions.getText("body");
        final NativeText discount = adOptions.getText(DISCOUNT_KEY);
        final NativeText address = adOptions.getText(ADDRESS_KEY);
        final NativeText star = adOptions.getText(STAR_KEY);
        final NativeText review = adOptions.getText(REVIEW_KEY);

        // With no main image asset, the content description is cleared, so a description from an
        // earlier ad does not linger.
        mediaView.setContentDescription(mediaImageAsset != null ? getImageDescription(mediaImageAsset) : null);

        // hasOverlay picks white text, otherwise black; the int that getViewWidthPx returns for
        // the color resource is used directly as the text color.
        int textColor = hasOverlay
                ? getViewWidthPx(this, R.color.gfp__ad__bon_ui_foreground_static_white)
                : getViewWidthPx(this, R.color.gfp__ad__bon_ui_foreground_static_black);

        // Each view is hidden first and shown only when its asset exists, so a reused view never
        // keeps content from an earlier ad.
        titleView.setVisibility(View.GONE);
        if (title != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title.getValue());
            titleView.setTextColor(textColor);
            gfpNativeAdView.setTitleView(titleView);
        }

        priceView.setVisibility(View.GONE);
        if (body != null) {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(body.getValue());
            priceView.setTextColor(textColor);
            gfpNativeAdView.setBodyView(priceView);
        }

        discountBadge.setVisibility(View.GONE);
        if (discount != null) {
            // The badge background follows the same overlay choice, picking the dark or the light
            // negative color.
            int bgColor = hasOverlay
                    ? getContext().getColor(R.color.gfp__ad__bon_ui_function_common_negative_default_dark)
                    : getContext().getColor(R.color.gfp__ad__bon_ui_function_common_negative_default_light);
            discountBadge.setVisibility(View.VISIBLE);
            discountBadge.setText(discount.getValue());
            discountBadge.setBackgroundColor(bgColor);
            gfpNativeAdView.registerAssetView(discountBadge, DISCOUNT_KEY);
        }

        addressBadge.setVisibility(View.GONE);
        if (address != null) {
            addressBadge.setVisibility(View.VISIBLE);
            addressBadge.setText(address.getValue());
            gfpNativeAdView.registerAssetView(addressBadge, ADDRESS_KEY);
        }

        // The star badge and the review badge share one row, so both start hidden and at most one
        // of them is shown below.
        starBadge.setVisibility(View.GONE);
        reviewBadge.setVisibility(View.GONE);

        int badgeTextColor = getViewWidthPx(
                this,
                R.color.gfp__ad__bon_ui_neutral_foreground_subtle_3_light
        );
        // A star rating takes priority; the review text gets its own badge only when there is no
        // star asset.
        if (star != null) {
            String reviewCount;
            // Falls back to "0" when there is no review asset or its value is null.
            if (review == null || (reviewCount = review.getValue()) == null) {
                reviewCount = "0";
            }
            starBadge.setVisibility(View.VISIBLE);
            // With a star value of "4.5" the text becomes "{star}4.5", and the placeholder is
            // later swapped for the icon during measuring.
            starBadge.setText(String.format(STAR_FORMAT, star.getValue(), reviewCount));
            starBadge.setTextColor(badgeTextColor);
            gfpNativeAdView.registerAssetView(starBadge, STAR_KEY);
        } else if (review != null) {
            reviewBadge.setVisibility(View.VISIBLE);
            reviewBadge.setText(review.getValue());
            reviewBadge.setTextColor(badgeTextColor);
            gfpNativeAdView.registerAssetView(reviewBadge, REVIEW_KEY);
        }
    }

    /**
     * Builds one spoken description from the media description and the texts of the title, price
     * and badge views, in visual order from top to bottom.
     */
    @Override
    public CharSequence buildContentDescription() {
        Iterable<CharSequence> parts = CollectionFactoryKt.listOf(new CharSequence[]{
                mediaView.getContentDescription(),
                getViewText(titleView),
                getViewText(priceView),
                getViewText(discountBadge),
                getViewText(addressBadge),
                getViewText(starBadge),
                getViewText(reviewBadge)
        });
        // Only non-blank texts are joined.
        ArrayList<CharSequence> nonBlankParts = new ArrayList<>();
        // Null and whitespace-only parts are dropped. For example, "Hotel", "" and "10%" yield
        // "Hotel 10%" with single spaces.
        for (CharSequence part : parts) {
            if (part != null && !StringSearchKt.isBlank(part)) {
                nonBlankParts.add(part);
            }
        }
        return CollectionJoinKt.joinToString(
                nonBlankParts,
                " ",
                null,
                null,
                null,
                62
        );
    }

    @Override
    public float scaleFloat(View view, float value) {
        return SlotViewDefaults.scaleFloat(this, view, value);
    }

    @Override
    public int getMeasuredHeightWithMargins(View view) {
        return SlotViewDefaults.getMeasuredHeightWithMargins(view);
    }

    /**
     * Recomputes every cached pixel size only when the display density has changed since the last
     * call. On the first call the stored density is 0, so the sizes are always computed.
     */
    public final void updateDimens() {
        float density = getDisplayMetrics(this).density;
        if (displayDensity == density) {
            return;
        }
        displayDensity = density;
        badgeTextSize = scaleFloat(this, SIZE_12_ALT);
        badgeHeight = scaleInt(this, HEIGHT_26);
        badgePaddingX = scaleInt(this, SPACING_8_ALT);
        // Margin and padding are both derived from SPACING_8_ALT, so they always stay equal.
        badgeMarginX = scaleInt(this, SPACING_8_ALT);
        badgeGap = scaleInt(this, SPACING_4_ALT);
        // The horizontal content margin comes from a dimension resource, not from one of the class
        // constants.
        contentMarginX = getViewHeightPx(this, R.dimen.gfp__ad__content_horizontal_margin);
        titleHeight = scaleInt(this, LINE_HEIGHT_19);
        titleTextSize = scaleFloat(this, TEXT_SIZE_16);
        bodyHeight = scaleInt(this, ROW_HEIGHT_19);
        bodyTextSize = scaleFloat(this, TEXT_SIZE_15);
        ratingHeight = scaleInt(this, TEXT_SIZE_16_ALT);
        ratingTextSize = scaleFloat(this, TEXT_SIZE_14);
        starSize = scaleInt(this, TEXT_SIZE_12);
        starOffsetY = scaleFloat(this, OFFSET_NEG_HALF);
        starOffsetX = scaleFloat(this, OFFSET_2);
        titleTopMargin = scaleInt(this, SPACING_8);
        bodyTopMargin = scaleInt(this, SPACING_4);
        ratingTopMargin = scaleInt(this, SPACING_6);
    }

    @Override
    public int getHorizontalMargins(View view) {
        return SlotViewDefaults.getHorizontalMargins(view);
    }

    /**
     * Sizes every child for a slot viewWidth pixels wide; the results drive onLayout's positions.
     */
    @Override
    public void measureAllChildrenWithRatio(int viewWidth, int viewHeight) {
        // Refreshes the cached sizes first, so a density change since construction is picked up
        // before any child is sized.
        updateDimens();
        // ratio scales the base width to the actual width, so mediaSize comes out at about
        // viewWidth. A base of 432 px and a viewWidth of 432 give ratio 1 and mediaSize 432.
        float ratio = viewWidth / (float) getBaseWidthInPixels();
        int mediaSize = (int) (getBaseWidthInPixels() * ratio);
        // The media container is square, which matches LayoutCase.getSlotHeight returning the base
        // width.
        ViewLayoutKt.setSize(mediaContainer, mediaSize, mediaSize);

        if (discountBadge.getVisibility() == View.VISIBLE) {
            // The badge may span the media width minus one margin on each side; with mediaSize 432
            // and a margin of 24, it gets at most 384 px.
            int discountMaxWidth = mediaSize - badgeMarginX * 2;
            discountBadge.setPadding(
                    badgePaddingX,
                    discountBadge.getPaddingTop(),
                    badgePaddingX,
                    discountBadge.getPaddingBottom()
            );
            discountBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize);
            // The cap is applied first, then the badge is sized to its measured width, clamped to
            // that cap, with a fixed badge height.
            ViewLayoutKt.setMaxSize(discountBadge, discountMaxWidth, badgeHeight);
            ViewLayoutKt.setSize(
                    discountBadge,
                    discountBadge.getMeasuredWidth() <= discountMaxWidth
                            ? discountBadge.getMeasuredWidth()
                            : discountMaxWidth,
                    badgeHeight
            );
        }

        // The test is != GONE rather than == VISIBLE, so a badge set INVISIBLE by an earlier pass
        // is checked again at the new width.
        if (addressBadge.getVisibility() != View.GONE) {
            // The address badge gets the width left after the discount badge and the gap, so the
            // discount badge has to be sized first. With 432, a margin of 24, a discount of 200
            // and a gap of 12, it gets 432 − 48 − 212 = 172.
            int maxWidth = mediaSize
                    - badgeMarginX * 2
                    - (discountBadge.getVisibility() == View.VISIBLE
                    ? discountBadge.getMeasuredWidth() + badgeGap
                    : 0);
            // Only widths beyond the two side paddings leave room for text; anything smaller hides
            // the badge.
            if (maxWidth > badgePaddingX * 2) {
                addressBadge.setVisibility(View.VISIBLE);
                addressBadge.setPadding(
                        badgePaddingX,
                        addressBadge.getPaddingTop(),
                        badgePaddingX,
                        addressBadge.getPaddingBottom()
                );
                addressBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize);
                ViewLayoutKt.setMaxSize(addressBadge, maxWidth, badgeHeight);
                ViewLayoutKt.setSize(
                        addressBadge,
                        addressBadge.getMeasuredWidth() <= maxWidth
                                ? addressBadge.getMeasuredWidth()
                                : maxWidth,
                        badgeHeight
                );
            } else {
                // INVISIBLE rather than GONE makes onLayout skip the badge while it stays a
                // candidate on the next measure.
                addressBadge.setVisibility(View.INVISIBLE);
            }
        }

        LayoutCase currentCase = getLayoutCase();
        // The icon is square and sized from the layout case: 28 for the compact case, 32 for the
        // others, and 0 when no case is set yet.
        int iconSize = currentCase != null ? scaleInt(this, currentCase.getIconHeight()) : 0;
        ViewLayoutKt.setSize(moreImageIcon, iconSize, iconSize);

        // Title, price and rating rows share the media width minus the content margin on both
        // sides.
        int contentWidth = mediaSize - contentMarginX * 2;
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        ViewLayoutKt.setSize(titleView, contentWidth, titleHeight);
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize);
        ViewLayoutKt.setSize(priceView, contentWidth, bodyHeight);

        if (starBadge.getVisibility() == View.VISIBLE) {
            starBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize);
            // The span is attached only when there is text. The range 0 to 6 holds the "{star}"
            // placeholder written during binding.
            if (starBadge.getText().length() > 0) {
                CharSequence text = starBadge.getText();
                // Replaces the 6-character "{star}" placeholder with the star icon.
                ((Spannable) text).setSpan(
                        new BadgeImageSpan(
                                Objects.requireNonNull(starBadge.getContext()),
                                R.drawable.gfp__ad__badge_yellow_rating_star,
                                new Rect(0, 0, starSize, starSize),
                                new PointF(0f, starOffsetY),
                                0f,
                                starOffsetX,
                                16
                        ),
                        0,
                        6,
                        33
                );
            }
            // Sized after the span is attached, so the icon is already part of the text being
            // sized.
            ViewLayoutKt.setSize(starBadge, contentWidth, ratingHeight);
        }
        if (reviewBadge.getVisibility() == View.VISIBLE) {
            reviewBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize);
            ViewLayoutKt.setSize(reviewBadge, contentWidth, ratingHeight);
        }
    }

    /**
     * Places the children top-down from the sizes measured above. The badges sit on the media's
     * top edge, and each text row sits below the previous visible row.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        placeView(mediaContainer, 0, 0);
        // The discount badge is inset by badgeMarginX from both the left edge and the top.
        placeView(discountBadge, badgeMarginX, badgeMarginX);
        // The address badge starts at the discount badge's right edge, with the gap added only
        // when the discount badge is visible.
        if (addressBadge.getVisibility() == View.VISIBLE) {
            placeView(
                    addressBadge,
                    discountBadge.getRight()
                            + (discountBadge.getVisibility() == View.VISIBLE ? badgeGap : 0),
                    badgeMarginX
            );
        }

        int contentX = contentMarginX;
        // Each text row is placed below the bottom of the view above it, plus its own top margin.
        placeView(titleView, contentX, mediaContainer.getBottom() + titleTopMargin);
        placeView(priceView, contentX, titleView.getBottom() + bodyTopMargin);
        // The rating row follows the price when it is shown, otherwise the title.
        int y = (priceView.getVisibility() == View.VISIBLE
                ? priceView.getBottom()
                : titleView.getBottom()
        ) + ratingTopMargin;

        // Only one rating badge is placed, matching binding, which shows at most one of the two.
        if (starBadge.getVisibility() == View.VISIBLE) {
            placeView(starBadge, contentX, y);
        } else if (reviewBadge.getVisibility() == View.VISIBLE) {
            placeView(reviewBadge, contentX, y);
        }
    }

    /**
     * This and the other overrides forward to SlotViewDefaults, some passing this view as the host
     * and some passing the resource id first.
     */
    @Override
    public int getMeasuredWidthWithMargins(View view) {
        return SlotViewDefaults.getMeasuredWidthWithMargins(this, view);
    }

    @Override
    public int scaleInt(View view, float value) {
        return SlotViewDefaults.scaleInt(this, view, value);
    }

    @Override
    public int getViewWidthPx(View view, int resId) {
        return SlotViewDefaults.getViewWidthPx(resId, view);
    }

    @Override
    public String getStringResource(View view, int resId) {
        return SlotViewDefaults.getStringResource(resId, view);
    }

    @Override
    public int getViewHeightPx(View view, int resId) {
        return SlotViewDefaults.getViewHeightPx(resId, view);
    }

    @Override
    public DisplayMetrics getDisplayMetrics(View view) {
        return SlotViewDefaults.getDisplayMetrics(view);
    }

    @Override
    public float toPixelFloat(View view, float value) {
        return SlotViewDefaults.toPixelFloat(this, view, value);
    }

    @Override
    public float getWidthRatio(View view) {
        return SlotViewDefaults.getWidthRatio(this, view);
    }

    @Override
    public Drawable getDrawableResource(View view, int resId) {
        return SlotViewDefaults.getDrawableResource(resId, view);
    }

    @Override
    public ViewGroup.MarginLayoutParams getMarginLayoutParams(View view) {
        return SlotViewDefaults.getMarginLayoutParams(view);
    }

    @Override
    public void placeView(View view, int left, int top) {
        SlotViewDefaults.placeView(this, view, left, top);
    }

    @Override
    public void setMarginLayoutParams(View view, ViewGroup.MarginLayoutParams params) {
        SlotViewDefaults.setMarginLayoutParams(view, params);
    }

    /**
     * Static entry point that returns Companion.createCase unchanged.
     */
    public static final LayoutCase createCase(ViewGroup parent, AdSlot adOptions) {
        return Companion.createCase(parent, adOptions);
    }

    @Override
    public int toPixelSize(View view, float value) {
        return SlotViewDefaults.toPixelSize(this, view, value);
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        /**
         * Maps the parent's measured width in dp to a size case. For example, 360 dp gives a
         * WideCase, 340 gives a NormalCase and 300 gives a CompactCase.
         */
        public final LayoutCase createCase(ViewGroup parent, AdSlot adOptions) {
            Context context = parent.getContext();
            // Width of the parent in dp decides the layout case.
            int w = (int) DimensionUtils.toDp(context, parent.getMeasuredWidth());
            // The flags use the same assets that decide visibility in bindNativeAd, so the case's
            // content height matches the rows that will actually show.
            NativeText body = adOptions.getText("body");
            NativeText star = adOptions.getText(STAR_KEY);
            NativeText review = adOptions.getText(REVIEW_KEY);
            boolean hasPrice = body != null;
            // Either rating asset makes the badge row count, just as binding shows one badge for
            // either of them.
            boolean hasBadge = star != null || review != null;
            // The thresholds are checked from the widest down, so each case covers widths from its
            // bound up to the next one.
            if (w >= 375) {
                return new WidestCase(hasPrice, hasBadge);
            }
            if (w >= 360) {
                return new WideCase(hasPrice, hasBadge);
            }
            if (w >= 320) {
                return new NormalCase(hasPrice, hasBadge);
            }
            return new CompactCase(hasPrice, hasBadge);
        }

        public Companion() {
        }
    }

    /**
     * Smallest case, with a 144 base width and a 28 icon; it is chosen when the parent is under
     * 320 dp.
     */
    public static final class CompactCase extends LayoutCase {
        public final boolean hasPrice;
        public final boolean hasBadge;
        public final float baseWidth;
        public final float totalWidth;
        /**
         * Overrides the 32 icon height that the LayoutCase constructor sets.
         */
        public final float smallIconHeight;

        public CompactCase(boolean hasPrice, boolean hasBadge) {
            this.hasPrice = hasPrice;
            this.hasBadge = hasBadge;
            baseWidth = WIDTH_144;
            // The flags must be assigned before this line, because getContentHeight reads them
            // through isPriceVisible and isBadgeVisible. With both true, this gives 72 + 144 =
            // 216.
            totalWidth = getContentHeight() + WIDTH_144;
            smallIconHeight = HEIGHT_28;
        }

        /**
         * Mask bit 1 keeps the source's hasPrice and bit 2 keeps its hasBadge; otherwise the given
         * argument is used.
         */
        public static CompactCase copy$default(CompactCase source, boolean hasPrice, boolean hasBadge, int mask, Object marker) {
            return source.copy((mask & 1) != 0 ? source.hasPrice : hasPrice, (mask & 2) != 0 ? source.hasBadge : hasBadge);
        }

        @Override
        public float getTotalWidth() {
            return totalWidth;
        }

        /**
         * 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the hash
         * mixes the two flags only.
         */
        @Override
        public int hashCode() {
            return (hasPrice ? 1231 : 1237) * 31 + (hasBadge ? 1231 : 1237);
        }

        @Override
        public boolean isBadgeVisible() {
            return hasBadge;
        }

        @Override
        public boolean isPriceVisible() {
            return hasPrice;
        }

        @Override
        public float getIconHeight() {
            return smallIconHeight;
        }

        @Override
        public String toString() {
            return StringBuilderUtils.appendLast(new StringBuilder("TravellingNda250Case(hasPrice=").append(hasPrice).append(", hasBadge="), hasBadge, ')');
        }

        public final CompactCase copy(boolean hasPrice, boolean hasBadge) {
            return new CompactCase(hasPrice, hasBadge);
        }

        @Override
        public float getBaseWidth() {
            return baseWidth;
        }

        /**
         * Equality compares only the two flags, since the widths are fixed for each class and
         * follow from those flags.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CompactCase)) {
                return false;
            }
            CompactCase other = (CompactCase) o;
            if (hasPrice != other.hasPrice) {
                return false;
            }
            return hasBadge == other.hasBadge;
        }

        /**
         * component1 and component2 return the flags in constructor order.
         */
        public final boolean component1() {
            return hasPrice;
        }

        public final boolean component2() {
            return hasBadge;
        }
    }

    /**
     * Case for 320 to 359 dp with a 162 base width; the rest mirrors CompactCase but keeps the 32
     * icon.
     */
    public static final class NormalCase extends LayoutCase {
        public final boolean hasPrice;
        public final boolean hasBadge;
        public final float baseWidth;
        public final float totalWidth;

        /**
         * hasPrice and hasBadge are assigned before totalWidth for the same reason as in
         * CompactCase.
         */
        public NormalCase(boolean hasPrice, boolean hasBadge) {
            this.hasPrice = hasPrice;
            this.hasBadge = hasBadge;
            baseWidth = WIDTH_162;
            totalWidth = getContentHeight() + WIDTH_162;
        }

        public static NormalCase copy$default(NormalCase source, boolean hasPrice, boolean hasBadge, int mask, Object marker) {
            return source.copy((mask & 1) != 0 ? source.hasPrice : hasPrice, (mask & 2) != 0 ? source.hasBadge : hasBadge);
        }

        @Override
        public float getTotalWidth() {
            return totalWidth;
        }

        @Override
        public int hashCode() {
            return (hasPrice ? 1231 : 1237) * 31 + (hasBadge ? 1231 : 1237);
        }

        @Override
        public boolean isBadgeVisible() {
            return hasBadge;
        }

        @Override
        public boolean isPriceVisible() {
            return hasPrice;
        }

        @Override
        public String toString() {
            return StringBuilderUtils.appendLast(new StringBuilder("TravellingNda320Case(hasPrice=").append(hasPrice).append(", hasBadge="), hasBadge, ')');
        }

        public final NormalCase copy(boolean hasPrice, boolean hasBadge) {
            return new NormalCase(hasPrice, hasBadge);
        }

        @Override
        public float getBaseWidth() {
            return baseWidth;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NormalCase)) {
                return false;
            }
            NormalCase other = (NormalCase) o;
            if (hasPrice != other.hasPrice) {
                return false;
            }
            return hasBadge == other.hasBadge;
        }

        public final boolean component1() {
            return hasPrice;
        }

        public final boolean component2() {
            return hasBadge;
        }
    }

    /**
     * Case for 360 to 374 dp with a 184 base width and the default icon height.
     */
    public static final class WideCase extends LayoutCase {
        public final boolean hasPrice;
        public final boolean hasBadge;
        public final float baseWidth;
        public final float totalWidth;

        public WideCase(boolean hasPrice, boolean hasBadge) {
            this.hasPrice = hasPrice;
            this.hasBadge = hasBadge;
            baseWidth = WIDTH_184;
            totalWidth = getContentHeight() + WIDTH_184;
        }

        public static WideCase copy$default(WideCase source, boolean hasPrice, boolean hasBadge, int mask, Object marker) {
            return source.copy((mask & 1) != 0 ? source.hasPrice : hasPrice, (mask & 2) != 0 ? source.hasBadge : hasBadge);
        }

        @Override
        public float getTotalWidth() {
            return totalWidth;
        }

        @Override
        public int hashCode() {
            return (hasPrice ? 1231 : 1237) * 31 + (hasBadge ? 1231 : 1237);
        }

        @Override
        public boolean isBadgeVisible() {
            return hasBadge;
        }

        @Override
        public boolean isPriceVisible() {
            return hasPrice;
        }

        @Override
        public String toString() {
            return StringBuilderUtils.appendLast(new StringBuilder("TravellingNda360Case(hasPrice=").append(hasPrice).append(", hasBadge="), hasBadge, ')');
        }

        public final WideCase copy(boolean hasPrice, boolean hasBadge) {
            return new WideCase(hasPrice, hasBadge);
        }

        @Override
        public float getBaseWidth() {
            return baseWidth;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WideCase)) {
                return false;
            }
            WideCase other = (WideCase) o;
            if (hasPrice != other.hasPrice) {
                return false;
            }
            return hasBadge == other.hasBadge;
        }

        public final boolean component1() {
            return hasPrice;
        }

        public final boolean component2() {
            return hasBadge;
        }
    }

    /**
     * Case for 375 dp and up with a 208 base width and the default icon height.
     */
    public static final class WidestCase extends LayoutCase {
        public final boolean hasPrice;
        public final boolean hasBadge;
        public final float baseWidth;
        public final float totalWidth;

        public WidestCase(boolean hasPrice, boolean hasBadge) {
            this.hasPrice = hasPrice;
            this.hasBadge = hasBadge;
            baseWidth = WIDTH_208;
            totalWidth = getContentHeight() + WIDTH_208;
        }

        public static WidestCase copy$default(WidestCase source, boolean hasPrice, boolean hasBadge, int mask, Object marker) {
            return source.copy((mask & 1) != 0 ? source.hasPrice : hasPrice, (mask & 2) != 0 ? source.hasBadge : hasBadge);
        }

        @Override
        public float getTotalWidth() {
            return totalWidth;
        }

        @Override
        public int hashCode() {
            return (hasPrice ? 1231 : 1237) * 31 + (hasBadge ? 1231 : 1237);
        }

        @Override
        public boolean isBadgeVisible() {
            return hasBadge;
        }

        @Override
        public boolean isPriceVisible() {
            return hasPrice;
        }

        @Override
        public String toString() {
            return StringBuilderUtils.appendLast(new StringBuilder("TravellingNda375Case(hasPrice=").append(hasPrice).append(", hasBadge="), hasBadge, ')');
        }

        public final WidestCase copy(boolean hasPrice, boolean hasBadge) {
            return new WidestCase(hasPrice, hasBadge);
        }

        @Override
        public float getBaseWidth() {
            return baseWidth;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WidestCase)) {
                return false;
            }
            WidestCase other = (WidestCase) o;
            if (hasPrice != other.hasPrice) {
                return false;
            }
            return hasBadge == other.hasBadge;
        }

        public final boolean component1() {
            return hasPrice;
        }

        public final boolean component2() {
            return hasBadge;
        }
    }

    /**
     * Size spec shared by the four cases, which supply only the base width, the total width and
     * the two visibility flags.
     */
    public abstract static class LayoutCase implements BaseSlideView.SlideSizeSpec {
        public final float iconHeight;

        public LayoutCase() {
            // Default icon height, which only CompactCase overrides.
            iconHeight = HEIGHT_32;
        }

        @Override
        public final float computeRatio(float first, float second) {
            return SlotViewDefaults.computeRatio(first, second);
        }

        @Override
        public final int getHeightInPixels(Context context) {
            return SlotViewDefaults.getHeightInPixels(this, context);
        }

        @Override
        public final float getWidthScale() {
            return 1.0F;
        }

        /**
         * totalWidth minus the content height gives back the base width. For CompactCase with both
         * flags, that is 216 − 72 = 144, which keeps the media square.
         */
        @Override
        public final float getSlotHeight() {
            return getTotalWidth() - getBodyHeight();
        }

        @Override
        public final float getContentRatio() {
            return SlotViewDefaults.getContentRatio(this);
        }

        @Override
        public final boolean isFullWidth() {
            return false;
        }

        /**
         * Non-final, unlike most members here, yet none of the shown cases override it, so it
         * always equals getContentHeight.
         */
        @Override
        public float getBodyHeight() {
            return getContentHeight();
        }

        @Override
        public final float getAspectRatio() {
            return SlotViewDefaults.getAspectRatio(this);
        }

        /**
         * The base is 27, plus 23 with a price row and 22 with a badge row, so with both rows it
         * is 72.
         */
        public final float getContentHeight() {
            return (isPriceVisible() ? 23.0F : 0.0F)
                    + 27.0F
                    + (isBadgeVisible() ? 22.0F : 0.0F);
        }

        public float getIconHeight() {
            return iconHeight;
        }

        @Override
        public final int getWidthInPixels(Context context) {
            return SlotViewDefaults.getWidthInPixels(this, context);
        }

        @Override
        public final PointF computeAnchor(Rect rect, Size size, Rect bounds, RecyclerView recyclerView) {
            return SlotViewDefaults.computeAnchor(rect, size, bounds, recyclerView);
        }

        @Override
        public final void addClipPath(Path path, Rect rect) {
            SlotViewDefaults.addClipPath(path, rect);
        }

        /**
         * The cases answer these from their constructor flags, and getContentHeight relies on
         * them.
         */
        public abstract boolean isBadgeVisible();

        public abstract boolean isPriceVisible();
    }
}

/*
 * Shows one item view per shopping coupon in a row and, each time it is measured, trims that row
 * to fit the width it is given. setCoupons stores the list and rebuilds the children. onMeasure
 * then puts every child back to its coupon text and finds the first child whose running width,
 * with spacing, is too wide. From there it walks back, turns one child into a "+N" count and hides
 * the children after it. Child i always comes from coupon i, and the width checks depend on that.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.naver.gfpsdk.internal.mediation.nda.ShoppingCouponItemView;
import com.naver.gfpsdk.internal.mediation.nda.ShoppingCouponStyle;
import com.naver.gfpsdk.internal.ShoppingPromotion;

import java.util.List;
import java.util.Objects;

import unnamed.ConstructorMarker;
import unnamed.DpUtils;
import unnamed.ImmutableEmptyList;
import unnamed.IntRangeIterator;
import unnamed.RangeUtils;
import unnamed.ViewLayoutKt;
import unnamed.ViewResourceAccessor;

/**
 * No orientation is set, so the children use LinearLayout's default horizontal orientation, which
 * the width sums below assume.
 */
public final class ShoppingCouponContainerView extends LinearLayout implements ViewResourceAccessor {

    // 주입된 스타일을 보관한다
    public final ShoppingCouponStyle style;

    // 쿠폰 아이템 사이의 가로 간격을 보관한다
    public final int itemSpacing;

    // 쿠폰 아이템 높이를 보관한다
    public final int itemHeight;

    // 바인딩할 쿠폰 목록을 보관한다
    public List<ShoppingPromotion.Coupon> coupons;

    /**
     * 스타일 기본값으로 [ShoppingCouponContainerView]를 만든다.
     */
    public ShoppingCouponContainerView(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and style becomes
        // ShoppingCouponStyle.DEFAULT.
        this(context, null, null, 6, null);
    }

    /**
     * 전달받은 속성과 기본 스타일로 [ShoppingCouponContainerView]를 만든다.
     */
    public ShoppingCouponContainerView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and only replaces the style with DEFAULT.
        this(context, attrs, null, 4, null);
    }

    /**
     * 비트 플래그로 표시된 생략 인자에 기본값을 채워 [ShoppingCouponContainerView]를 만든다.
     */
    public ShoppingCouponContainerView(Context context, AttributeSet attrs, ShoppingCouponStyle style, int defaultsMask, ConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces style with DEFAULT; other bits and the
        // marker are ignored.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? ShoppingCouponStyle.DEFAULT : style);
    }

    /**
     * 전달받은 속성 + 스타일로 [ShoppingCouponContainerView]를 만든다.
     */
    public ShoppingCouponContainerView(Context context, AttributeSet attrs, ShoppingCouponStyle style) {
        // Spacing and height are converted from dp to pixels once, here, with this view's display
        // metrics, because the style field is final.
        super(context, attrs);
        // 인스턴스 변수를 초기화한다
        this.style = style;
        // 간격을 보관한다
        this.itemSpacing = dpToPixels(this, style.getItemSpacing());
        // 높이를 보관한다
        this.itemHeight = dpToPixels(this, style.getItemHeight());
        // 빈 목록으로 시작한다
        this.coupons = ImmutableEmptyList.INSTANCE;
    }

    /*
     * 쿠폰 목록/스타일을 바인딩한다
     */

    /**
     * 쿠폰 목록을 구성한다
     */
    public final void populateCoupons() {
        // Clearing first means every call rebuilds the row from the coupons list, so calling it
        // again never duplicates children.
        removeAllViews();
        // 목록이 비면 컨테이너를 숨긴다
        if (this.coupons.isEmpty()) {
            // GONE, unlike INVISIBLE, makes an empty container take no space at all.
            setVisibility(GONE);
            return;
        }
        // 쿠폰마다 아이템 뷰를 만든다
        for (ShoppingPromotion.Coupon coupon : this.coupons) {
            // 쿠폰 아이템 뷰를 만든다
            ShoppingCouponItemView v = new ShoppingCouponItemView(Objects.requireNonNull(getContext()), this.style);
            // 쿠폰 텍스트를 채운다
            v.bindText(coupon.text);
            // 크기 + 간격
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, this.itemHeight);
            // 첫 번째가 아니면 시작 간격을 준다
            if (getChildCount() != 0) {
                // The child count is checked before addView, so only items after the first get the
                // margin. This matches the spacing term that the width sums add only for j > 0.
                layoutParams.setMarginStart(this.itemSpacing);
            }
            // 쿠폰 아이템 뷰를 붙인다
            addView(v, layoutParams);
        }
        // 컨테이너를 보이게 한다
        setVisibility(VISIBLE);
    }

    /**
     * 누적 너비가 허용 너비를 처음 넘는 인덱스를 반환한다. 모두 들어가면 -1을 반환한다.
     */
    public final int findOverflowIndex(int availableWidth) {
        // 모든 자식 뷰의 누적 너비를 구한다
        int total = 0;
        // Example: child widths 80, 90 and 70, spacing 8, available width 170. The running total
        // is 80, then 178, so it returns 1. It returns 0 when the first child alone is too wide.
        int count = getChildCount();
        // 모든 쿠폰을 순회한다
        for (int i = 0; i < count; i++) {
            // 누적 너비에 더한다 (첫 번째에는 아이템 간격을 더하지 않는다)
            total += getChildAt(i).getMeasuredWidth() + (i > 0 ? this.itemSpacing : 0);
            // 허용 너비를 넘어서면 현재 인덱스를 반환한다
            if (total > availableWidth) {
                return i;
            }
        }
        return -1;
    }

    /**
     * [index]부터 거꾸로 내려가며 해당 뷰를 남은 개수 마커("+N")로 바꾸고, 너비에 맞을 때까지 한 개씩 숨긴다
     */
    public final void fitChildrenToWidth(int index, int availableWidth) {
        // Example from index 1 with three children: child 1 becomes "+2" and measures 30, and the
        // children before it take 80. Since 30 + 8 + 80 = 118 ≤ 170, child 2 is hidden and the
        // loop stops. Had it not fit, child 1 would be hidden and child 0 would become "+3".
        for (int i = index; i >= 0; i--) {
            // 쿠폰 마커 뷰를 얻는다
            View c = getChildAt(i);
            ShoppingCouponItemView v = null;
            if (c instanceof ShoppingCouponItemView) {
                v = (ShoppingCouponItemView) c;
            }
            if (v == null) {
                // The loop stops at the first child that is not a coupon item, and the code falls
                // through to hide everything after child 0.
                break;
            }
            // 현재 그룹의 쿠폰 개수 텍스트를 마커에 반영한다("+N")
            String text = '+' + String.valueOf(getChildCount() - i);
            v.bindText(text);
            // 쿠폰 마커 뷰를 측정한다
            ViewLayoutKt.measure(v, availableWidth, this.itemHeight);
            // 쿠폰 마커 바로 앞의 나머지 뷰가 차지하는 누적 너비를 구한다
            int total = 0;
            // 마커를 제외한 뷰의 인덱스 범위를 구한다
            IntRangeIterator iterator = (IntRangeIterator) RangeUtils.until(0, i).iterator();
            while (iterator.hasNext) {
                int j = iterator.nextInt();
                // This uses the widths measured in bindCoupons, with the same spacing rule as
                // findOverflowIndex.
                total += getChildAt(j).getMeasuredWidth() + (j > 0 ? this.itemSpacing : 0);
            }
            // 마커를 추가한 결과가 허용 너비를 넘으면 한 개 더 숨기고 반복한다
            if (v.getMeasuredWidth() + (i > 0 ? this.itemSpacing : 0) + total > availableWidth && i != 0) {
                // Children hidden here stay GONE, because the loop below hides only the children
                // after i.
                v.setVisibility(GONE);
                continue;
            }
            // 쿠폰 마커 뒤쪽 뷰를 모두 숨긴다
            int size = getChildCount();
            for (int j = i + 1; j < size; j++) {
                getChildAt(j).setVisibility(GONE);
            }
            return;
        }
        // 첫 번째를 제외한 모든 쿠폰을 숨긴다
        int size = getChildCount();
        // This is reached only after a break on a non-item child, since index 0 always returns
        // above.
        for (int i = 1; i < size; i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }

    /**
     * 모든 쿠폰 뷰를 다시 보이게 하고 원래 텍스트로 되돌린 뒤 측정한다
     */
    public final void bindCoupons(int availableWidth) {
        // onMeasure can run many times, so each pass first undoes the "+N" text and GONE state
        // left by the last one.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // 쿠폰 뷰를 얻는다
            View view = getChildAt(i);
            ShoppingCouponItemView c = null;
            if (view instanceof ShoppingCouponItemView) {
                c = (ShoppingCouponItemView) view;
            }
            if (c != null) {
                // 보이게 한다
                c.setVisibility(VISIBLE);
                // 쿠폰 아이템에 표시할 텍스트를 채운다
                c.bindText(this.coupons.get(i).text);
            }
            // 새 쿠폰 목록을 측정해야 하므로 너비를 명시한다
            ViewLayoutKt.measure(view, availableWidth, this.itemHeight);
        }
    }

    /*
     * 쿠폰 컨테이너의 크기를 계산한다
     */

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 허용 너비를 구한다
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 너비가 없거나 쿠폰 뷰가 없으면 처리하지 않는다
        if (this.coupons.isEmpty() || getChildCount() == 0 || width <= 0) {
            // Without a usable width or any children, the row is measured as it is, with no
            // trimming.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // 쿠폰 뷰를 원래 상태로 되돌리고 측정한다
        bindCoupons(width);

        // 허용 너비만큼을 표시할 수 있는지 살펴본다
        int overflowIndex = findOverflowIndex(width);
        // 허용 너비에 맞게 쿠폰 개수를 표시한다
        if (overflowIndex > 0) {
            // An index of -1 means everything fits. An index of 0 is skipped too, so a first
            // coupon that is too wide is left untrimmed.
            fitChildrenToWidth(overflowIndex, width);
        }

        // The parent measures after the visibility changes, so hidden children add nothing to the
        // row's size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /*
     * 뷰 리소스/크기 변환 메서드를 공용 구현에 위임한다
     */

    @Override
    public float toScaledPixelsFloat(View view, float value) {
        // Each ViewResourceAccessor method forwards to DpUtils and passes this view in where the
        // helper takes the accessor.
        return DpUtils.toScaledPixelsFloat(this, view, value);
    }

    @Override
    public int getScreenWidth(View view) {
        return DpUtils.getScreenWidth(view);
    }

    public float getDensity(View view) {
        return DpUtils.getDensity(this, view);
    }

    @Override
    public int getScreenHeight(View view) {
        return DpUtils.getScreenHeight(view);
    }

    @Override
    public int getDensityDpi(View view) {
        return DpUtils.getDensityDpi(this, view);
    }

    @Override
    public int dpToPixels(View view, float value) {
        // The constructor calls this to get itemSpacing and itemHeight.
        return DpUtils.dpToPixels(this, view, value);
    }

    @Override
    public int getColorResource(View view, int resId) {
        return DpUtils.getColorResource(resId, view);
    }

    @Override
    public String getStringResource(View view, int resId) {
        return DpUtils.getStringResource(resId, view);
    }

    @Override
    public int getDimensionResource(View view, int resId) {
        return DpUtils.getDimensionResource(resId, view);
    }

    @Override
    public DisplayMetrics getDisplayMetrics(View view) {
        return DpUtils.getDisplayMetrics(view);
    }

    @Override
    public float toPixelsFloat(View view, float value) {
        return DpUtils.toPixelsFloat(this, view, value);
    }

    @Override
    public Drawable getDrawableResource(View view, int resId) {
        return DpUtils.getDrawableResource(resId, view);
    }

    public ViewGroup.MarginLayoutParams getMarginLayoutParams(View view) {
        return DpUtils.getMarginLayoutParams(view);
    }

    @Override
    public void setLayoutSize(View view, int width, int height) {
        DpUtils.setLayoutSize(this, view, width, height);
    }

    public void setMarginLayoutParams(View view, ViewGroup.MarginLayoutParams params) {
        DpUtils.setMarginLayoutParams(view, params);
    }

    public int toRoundedPixels(View view, float value) {
        return DpUtils.toRoundedPixels(this, view, value);
    }

    /*
     * 편의 메서드
     */

    /**
     * 스타일을 반환한다
     */
    public final ShoppingCouponStyle getStyle() {
        return this.style;
    }

    /**
     * 전달받은 쿠폰 목록으로 쿠폰 뷰를 다시 구성한다
     */
    public final void setCoupons(List<ShoppingPromotion.Coupon> coupons) {
        // 쿠폰 목록을 백킹 필드에 할당한다
        this.coupons = coupons;
        // 쿠폰 뷰를 다시 채운다
        populateCoupons();
    }
}

/*
 * Lays out ad-mute buttons either in a grid of columnSize columns or in one row. Measuring and
 * layout both pick grid mode only when columnSize is positive and there are at least columnSize
 * children, so the two passes agree; otherwise children sit side by side at childHeight. Spacing,
 * maximum child width and child height come from styled attributes, with dimension resources as
 * fallbacks. Placement and reads of child width go through the DpUtils-backed ChildLayoutDelegate
 * methods.
 */
package com.naver.gfpsdk.internal.mediation.nda.admute;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.naver.gfpsdk.mediation.nda.R;

import unnamed.ChildLayoutDelegate;
import unnamed.DefaultConstructorMarker;
import unnamed.DpUtils;
import unnamed.IntPair;
import unnamed.ViewLayoutKt;

public final class AdMuteButtonsLayout extends ViewGroup implements ChildLayoutDelegate {
    /**
     * UNSET_COLUMN_SIZE, or any value not above 0, selects row mode. The setter only stores the
     * value and requests no new measure or layout.
     */
    public int columnSize;
    public final float verticalSpace;
    public final float horizontalSpace;
    public final float childMaxWidth;
    public final float leftSpace;
    public final float rightSpace;

    /**
     * Each child is measured exactly to this height, truncated to int.
     */
    public float childHeight;

    /**
     * When true, row mode gives each child the grid-computed width exactly instead of letting it
     * size itself.
     */
    public final boolean fixedWidthWhenHorizontal;

    public static final Companion Companion = new Companion(null);
    public static final int UNSET_COLUMN_SIZE = -1;

    public AdMuteButtonsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.columnSize = UNSET_COLUMN_SIZE;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdMuteButtonsLayout);
        // Each dimension falls back to the int that getItemPosition returns for a dimension
        // resource when the attribute is absent.
        this.verticalSpace = typedArray.getDimension(R.styleable.AdMuteButtonsLayout_gfp__ad__verticalSpaceBetween, getItemPosition(this, R.dimen.gfp__ad__ad_mute_buttons_space_between));
        this.horizontalSpace = typedArray.getDimension(R.styleable.AdMuteButtonsLayout_gfp__ad__horizontalSpaceBetween, getItemPosition(this, R.dimen.gfp__ad__ad_mute_buttons_space_between));
        this.childMaxWidth = typedArray.getDimension(R.styleable.AdMuteButtonsLayout_gfp__ad__childMaxWidth, getItemPosition(this, R.dimen.gfp__ad__ad_mute_button_max_width));
        this.leftSpace = typedArray.getDimension(R.styleable.AdMuteButtonsLayout_gfp__ad__leftSpace, getItemPosition(this, R.dimen.gfp__ad__ad_mute_buttons_horizontal_space));
        this.rightSpace = typedArray.getDimension(R.styleable.AdMuteButtonsLayout_gfp__ad__rightSpace, getItemPosition(this, R.dimen.gfp__ad__ad_mute_buttons_horizontal_space));
        this.childHeight = typedArray.getDimension(R.styleable.AdMuteButtonsLayout_gfp__ad__childHeight, getItemPosition(this, R.dimen.gfp__ad__ad_mute_button_max_height));
        this.columnSize = typedArray.getInt(R.styleable.AdMuteButtonsLayout_gfp__ad__columnSize, UNSET_COLUMN_SIZE);
        this.fixedWidthWhenHorizontal = typedArray.getBoolean(R.styleable.AdMuteButtonsLayout_gfp__ad__fixedWidthWhenHorizontalLinearLayoutType, false);
        typedArray.recycle();
    }

    public AdMuteButtonsLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public AdMuteButtonsLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public AdMuteButtonsLayout(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }

    public final void setColumnSize(int columnSize) {
        this.columnSize = columnSize;
    }

    public final int getColumnSize() {
        return this.columnSize;
    }

    public final float getChildHeight() {
        return this.childHeight;
    }

    public final void setChildHeight(float childHeight) {
        this.childHeight = childHeight;
    }

    public final int getSpecSize(int measureSpec) {
        return View.MeasureSpec.getSize(measureSpec);
    }

    public final int computeChildWidth(int totalWidth, int columnSize) {
        // A columnSize of 0 or below is treated as 2. Example: totalWidth 1000, horizontalSpace
        // 10, 3 columns and side spaces of 20 each give (1000 - 20 - 40) / 3 = 313.3.
        if (columnSize <= 0) {
            columnSize = 2;
        }
        float columnWidth = (totalWidth - this.horizontalSpace * (columnSize - 1) - (this.leftSpace + this.rightSpace)) / columnSize;
        float maxWidth = this.childMaxWidth;
        // Returns the smaller of childMaxWidth and the column width, truncated: 313.3 with a
        // maximum of 300 gives 300, and with 400 gives 313.
        return (int) (!(maxWidth > columnWidth) ? maxWidth : columnWidth);
    }

    public static int computeChildWidth$default(AdMuteButtonsLayout adMuteButtonsLayout, int totalWidth, int columnSize, int mask, Object marker) {
        // Bit 2 of mask means the field columnSize is used in place of the argument.
        return adMuteButtonsLayout.computeChildWidth(totalWidth, (mask & 2) != 0 ? adMuteButtonsLayout.columnSize : columnSize);
    }

    /**
     * Places children left to right on one line at y 0. Each x is leftSpace plus the widths of all
     * earlier children, with one horizontalSpace after each. With leftSpace 16, widths 100 and 120
     * and spacing 8, the third child starts at 16 + 108 + 128 = 252.
     */
    public final void layoutAllChildren() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            float childXOffset;
            if (i == 0) {
                childXOffset = this.leftSpace;
            } else {
                float precedingWidth = 0.0f;
                for (int j = 0; j < i; j++) {
                    // Widths are summed again for every child, so the cost grows with the square
                    // of the child count.
                    precedingWidth += getChildWidth(getChildAt(j)) + this.horizontalSpace;
                }
                childXOffset = precedingWidth + this.leftSpace;
            }
            positionChild(child, (int) childXOffset, 0);
        }
    }

    public final int computeChildWidthFromSpec(int widthMeasureSpec) {
        // Only the spec's size is used, not its mode, and the field columnSize supplies the column
        // count.
        return computeChildWidth$default(this, getSpecSize(widthMeasureSpec), 0, 2, null);
    }

    public final void measureInGrid(int widthMeasureSpec) {
        // Fewer children than columns fall back to row measuring, matching layoutInGrid's test.
        if (getChildCount() >= this.columnSize) {

            int childWidth = computeChildWidthFromSpec(widthMeasureSpec);
            // Example: 5 children in 2 columns give lastRowIndex 2 and 3 rows, so the height is 3
            // * childHeight + 2 * verticalSpace.
            int lastRowIndex = (getChildCount() - 1) / this.columnSize;
            int rowCount = lastRowIndex + 1;
            int childCount = getChildCount();

            for (int index = 0; index < childCount; index++) {
                View child = getChildAt(index);
                ViewLayoutKt.measureExactly(child, childWidth, (int) this.childHeight);
            }

            int columns = this.columnSize;
            // Measured width is the columns plus the gaps between them. leftSpace and rightSpace
            // are not part of it, and heightMeasureSpec is never read.
            float measuredWidth = this.horizontalSpace * (columns - 1) + childWidth * columns;
            float rowsHeight = this.childHeight * rowCount;
            setMeasuredDimension((int) measuredWidth, (int) (this.verticalSpace * lastRowIndex + rowsHeight));
        } else {
            measureInRow(widthMeasureSpec);
        }
    }

    public final void measureInRow(int widthMeasureSpec) {
        int availableWidth;
        if (getChildCount() > 0) {
            IntPair widthSpecParts;
            if (this.fixedWidthWhenHorizontal) {
                // 1073741824 is MeasureSpec.EXACTLY, so each child gets exactly the grid column
                // width.
                widthSpecParts = new IntPair(computeChildWidthFromSpec(widthMeasureSpec), 1073741824);
            } else {
                // Size 0 with mode 0 is UNSPECIFIED, letting each child pick its own width.
                widthSpecParts = new IntPair(0, 0);
            }

            int childWidthSize = ((Number) widthSpecParts.first).intValue();
            int childWidthMode = ((Number) widthSpecParts.second).intValue();

            int childTotalWidth = 0;
            int childCount = getChildCount();

            for (int index = 0; index < childCount; index++) {
                getChildAt(index).measure(View.MeasureSpec.makeMeasureSpec(childWidthSize, childWidthMode), View.MeasureSpec.makeMeasureSpec((int) this.childHeight, 1073741824));
                childTotalWidth += getChildAt(index).getMeasuredWidth();
            }

            float widthWithSides = this.leftSpace + this.rightSpace + childTotalWidth;
            // Width is both side spaces plus the child widths plus one gap between each pair:
            // widths 100 and 120, sides of 16 each and spacing 8 give 260.
            availableWidth = (int) (this.horizontalSpace * (getChildCount() - 1) + widthWithSides);
        } else {

            // With no children, the view takes the spec's width while keeping childHeight as its
            // height.
            availableWidth = getSpecSize(widthMeasureSpec);
        }

        setMeasuredDimension(availableWidth, (int) this.childHeight);
    }

    public final void layoutInGrid() {
        if (getChildCount() >= this.columnSize) {
            int childCount = getChildCount();

            for (int index = 0; index < childCount; index++) {
                // Children fill rows left to right: index 3 with 2 columns lands in row 1, column
                // 1. Every column uses child 0's width, which holds because measureInGrid measures
                // all children to the same width. No leftSpace offset is applied.
                int row = index / this.columnSize;
                int column = index % this.columnSize;

                // 2. 좌표 계산을 위한 기준 뷰 선정 및 너비 획득
                int itemWidth = getChildAt(0).getMeasuredWidth();

                // 3. 위치(Position) 계산
                // X축: (열 인덱스 * (아이템 너비 + 수평 간격))
                float xOffset = (itemWidth + this.horizontalSpace) * column;

                // Y축: (행 인덱스 * (아이템 높이 + 수직 간격))
                float yOffset = (this.childHeight + this.verticalSpace) * row;

                // 4. 레이아웃 배치
                positionChild(getChildAt(index), (int) xOffset, (int) yOffset);
            }
        } else {
            // Same fallback as measureInGrid, so row measurement and row placement match.
            layoutAllChildren();
        }
    }

    /**
     * Height of the grid for a given column count: 5 children in 2 columns give 3 rows, or 3 *
     * childHeight + 2 * verticalSpace. No children still counts as one row. columns must be
     * positive when children exist, or the division fails.
     */
    public final float computeTotalHeight(int columns) {
        int rows;
        if (getChildCount() > 0) {
            rows = (getChildCount() - 1) / columns + 1;
        } else {
            rows = 1;
        }
        float rowsHeight = ((float) rows) * this.childHeight;
        return ((float) (rows - 1)) * this.verticalSpace + rowsHeight;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The passed bounds are unused; children are placed relative to this view.
        if (this.columnSize > 0) {
            layoutInGrid();
            return;
        }
        layoutAllChildren();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.columnSize > 0) {
            measureInGrid(widthMeasureSpec);
        } else {
            measureInRow(widthMeasureSpec);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * The ChildLayoutDelegate methods below forward to DpUtils, passing this layout where the
     * helper takes it.
     */
    @Override
    public int getChildYOffset(View view, int value) {
        return DpUtils.getChildYOffset(value, view);
    }

    public int getChildXOffset(View view, float value) {
        return DpUtils.getChildXOffset(this, view, value);
    }

    @Override
    public int getScaledSize(View view, float value) {
        return DpUtils.getScaledSize(this, view, value);
    }

    public float getChildWeight(View view) {
        return DpUtils.getChildWeight(this, view);
    }

    public void applyChildParams(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        DpUtils.applyChildParams(view, marginLayoutParams);
    }

    public ViewGroup.MarginLayoutParams getChildMarginParams(View view) {
        return DpUtils.getChildMarginParams(view);
    }

    @Override
    public DisplayMetrics getDisplayMetrics(View view) {
        return DpUtils.getDisplayMetrics(view);
    }

    @Override
    public float getItemScaleX(View view, float value) {
        return DpUtils.getItemScaleX(this, view, value);
    }

    @Override
    public float getItemScaleY(View view, float value) {
        return DpUtils.getItemScaleY(this, view, value);
    }

    /**
     * All child placement in both layout modes goes through here.
     */
    @Override
    public void positionChild(View view, int x, int y) {
        DpUtils.positionChild(this, view, x, y);
    }

    @Override
    public int getItemPosition(View view, int resId) {
        return DpUtils.getItemPosition(resId, view);
    }

    @Override
    public Drawable getItemBackground(View view, int resId) {
        return DpUtils.getItemBackground(resId, view);
    }

    @Override
    public String getItemLabel(View view, int resId) {
        return DpUtils.getItemLabel(resId, view);
    }

    @Override
    public int getChildStart(View view) {
        return DpUtils.getChildStart(this, view);
    }

    @Override
    public int getChildMargin(View view) {
        return DpUtils.getChildMargin(view);
    }

    @Override
    public int getChildWidth(View view) {
        return DpUtils.getChildWidth(view);
    }
}

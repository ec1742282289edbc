/*
 * Horizontal scroll view that, when its content can scroll either way, tells its parent on
 * ACTION_DOWN not to intercept the gesture. It lifts that request on ACTION_UP or ACTION_CANCEL,
 * so drags stay with it. Its child measuring gives children an UNSPECIFIED width hint equal to the
 * space left after padding and margins. This lets content grow wider than the viewport, while
 * height follows the child's layout params.
 */
package com.naver.gfpsdk.internal.mediation.nda.admute;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InterceptingHorizontalScrollView extends HorizontalScrollView {
    public InterceptingHorizontalScrollView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask drops the attribute set and bit 4 resets defStyle to 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewParent viewParent = getParent();
        if (viewParent != null) {
            // Content that fits returns false without asking super, so this view never intercepts
            // and the parent keeps its own handling.
            if (!canScrollEitherWay()){
                return false;
            }
            Integer action;
            if (ev != null) {
                action = ev.getAction();
            } else {
                action = null;
            }
            // Action 0 is ACTION_DOWN, and 1 and 3 are ACTION_UP and ACTION_CANCEL; a null event
            // changes nothing.
            if (action == null || action.intValue() != 0) {
                if (action != null && action.intValue() == 1 || action != null && action.intValue() == 3) {
                    viewParent.requestDisallowInterceptTouchEvent(false);
                }
            } else {
                viewParent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Whether to intercept is still decided by HorizontalScrollView.
        return super.onInterceptTouchEvent(ev);
    }

    public InterceptingHorizontalScrollView(Context context) {
        this(context, null, 0, 6, null);
    }

    public InterceptingHorizontalScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public final boolean canScrollEitherWay() {
        return canScrollHorizontally(1) || canScrollHorizontally(-1);
    }

    @Override
    public void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        int widthPadding = getPaddingLeft() + getPaddingRight();
        int elementWidth = View.MeasureSpec.getSize(parentWidthMeasureSpec) - widthPadding;

        // A negative remainder is clamped to 0. For example, a spec of 300 with 20 padding gives
        // 280 under mode 0, UNSPECIFIED.
        int accumulateWidth = elementWidth > 0 ? elementWidth : 0;
        int measuredSpecMode = View.MeasureSpec.makeMeasureSpec(accumulateWidth, 0);

        int measuredPadding = getPaddingTop() + getPaddingBottom();
        int measuredHeight = getChildMeasureSpec(parentHeightMeasureSpec, measuredPadding, layoutParams.height);
        child.measure(measuredSpecMode, measuredHeight);
    }

    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();

        // Children must carry MarginLayoutParams, or this cast throws ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;

        int widthPadding = getPaddingLeft() + getPaddingRight();
        int horizontalMargins = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
        int elementWidth = widthUsed + horizontalMargins + widthPadding;

        // Example: a spec of 360, padding 16 and 16, margins 8 and 8 and nothing used give a 312
        // width hint.
        int accumulateWidth = View.MeasureSpec.getSize(parentWidthMeasureSpec) - elementWidth;
        int measuredSpecMode = View.MeasureSpec.makeMeasureSpec(accumulateWidth > 0 ? accumulateWidth : 0, 0);

        int heightPadding = getPaddingTop() + getPaddingBottom();
        int verticalMargins = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;

        int heightSize = heightUsed + verticalMargins + heightPadding;
        // Height uses the standard child spec, so match_parent and fixed heights behave as in
        // other layouts.
        int measuredHeight = getChildMeasureSpec(parentHeightMeasureSpec, heightSize, marginLayoutParams.height);

        child.measure(measuredSpecMode, measuredHeight);
    }

    public InterceptingHorizontalScrollView(Context context, AttributeSet attributeSet , int defStyle) {
        super(context, attributeSet, defStyle);
    }
}

/*
 * A ViewPager for search results whose only added behaviour is letting a caller ask the views
 * above it to stop or resume intercepting touches.
 */
package com.zenderia.app.totalsearch.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class SearchResultViewPager extends ViewPager {
    public SearchResultViewPager(@NonNull Context context) {
        super(context);
    }

    public SearchResultViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result = super.onInterceptTouchEvent(event);
        return result;
    }

    /**
     * Passing false sets the disallow-intercept request and passing true clears it; other pager
     * settings are left unchanged.
     */
    public void setScrollEnable(boolean isScrollable) {
        // 스크롤 불가일 때 부모가 터치 이벤트를 가로채지 못하게 함
        requestDisallowInterceptTouchEvent(!isScrollable);
    }
}

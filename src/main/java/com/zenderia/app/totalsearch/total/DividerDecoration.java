/*
 * Separates ordinary rows of a TotalAdapter list with a themed drawable. d reserves space under a
 * row equal to the drawable's intrinsic height, and f, after the base drawing, paints the drawable
 * across the padded width under each qualifying visible child. Positions the adapter calls headers
 * or footers get neither space nor a divider.
 */
package com.zenderia.app.totalsearch.total;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.util.ThemeUtils;

class DividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    DividerDecoration(Context context) {
        divider = ThemeUtils.getDrawable(context, 2130969176);
    }

    /**
     * Reads the adapter as a TotalAdapter, so any other adapter type throws ClassCastException
     * here.
     */
    private void drawDividers(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        TotalAdapter adapter = (TotalAdapter) parent.getAdapter();

        int childCount = parent.getChildCount();
        int dividerHeight = divider.getIntrinsicHeight();
        // Covers every visible child, including the last one.
        for (int i = 0; i < childCount; i++) {
            int top;
            int bottom;
            View child = parent.getChildAt(i);
            int position = parent.u0(child);
            if (child.getTag(R.id.total_search_section_divider_tag) != null) {
                continue;
            } else if (adapter.isHeader(position)) {
                continue;
            } else if (adapter.isFooter(position)) {
                continue;
            } else {
                RecyclerView.LayoutParams params =
                        (RecyclerView.LayoutParams) child.getLayoutParams();
                // The band starts below the child's bottom margin and is one intrinsic height
                // tall; for example, bottom 100, margin 4 and height 2 draw from 104 to 106
                // between the padded left and right edges.
                top = child.getBottom() + params.bottomMargin;
                bottom = top + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    @Override
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.d(outRect, view, parent, state);
        int position = parent.u0(view);
        TotalAdapter adapter = (TotalAdapter) parent.getAdapter();
        int viewType = adapter.getItemViewType(position);
        // View types 1, 4, 5 and 6 get no inset; every other type gets a bottom inset of the
        // divider height unless its position is a header or footer. The section-divider tag
        // checked when drawing plays no part here.
        switch (viewType) {
            case 1:
            case 4:
            case 5:
            case 6:
                outRect.set(0, 0, 0, 0);
                break;
            default:
                if (adapter.isHeader(position) || adapter.isFooter(position)) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                }
                break;
        }
    }

    @Override
    public void f(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.f(c, parent, state);
        drawDividers(c, parent);
    }
}

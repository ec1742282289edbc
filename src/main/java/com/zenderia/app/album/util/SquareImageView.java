/*
 * Image view that ties its height to its width by measuring with the width spec in both
 * directions.
 */
package com.zenderia.app.album.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is never used. For example, an EXACTLY 300px width spec yields
        // a 300×300 view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

/*
 * Draws translucent, outlined, labelled boxes over ad views from a list of OverlayItem, scaling
 * each item's bounds by scaleX and scaleY into this view's coordinates. Items whose state isn't
 * VISIBLE are skipped unless showHidden is set. The fields are only read in onDraw, so changes
 * show after the next draw.
 */
package com.naver.gfpsdk.internal.debugger.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * 광고 뷰를 오버레이하는 투명 뷰
 */
public final class AdViewOverlayView extends View {

    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint textPaint;
    /**
     * Must hold only OverlayItem objects, since onDraw casts each element; the empty default draws
     * nothing.
     */
    public List items = EmptyList.INSTANCE;
    public boolean showHidden;
    /**
     * Factors from item bounds to view pixels: a bounds left of 200 with scaleX 0.5 is drawn at x
     * 100.
     */
    public float scaleX = 1f;
    public float scaleY = 1f;

    public static final int[] BOX_COLORS = new int[]{
            Color.parseColor("#FF6B6B"),
            Color.parseColor("#4ECDC4"),
            Color.parseColor("#45B7D1"),
            Color.parseColor("#96CEB4"),
            Color.parseColor("#FFEAA7"),
            Color.parseColor("#DDA0DD"),
            Color.parseColor("#FF8C42"),
            Color.parseColor("#98D8C8"),
            Color.parseColor("#F7DC6F"),
            Color.parseColor("#BB8FCE")
    };

    public AdViewOverlayView(Context context) {
        this(context, null);
    }

    public AdViewOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2f);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(24f);
        textPaint.setAntiAlias(true);
        textPaint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (OverlayItem item : (List<OverlayItem>) items) {
            if (!showHidden && !item.state.equals("VISIBLE")) {
                continue;
            }

            Rect b = item.bounds;
            int color = item.color;

            float left = b.left * scaleX;
            float top = b.top * scaleY;
            float right = b.right * scaleX;
            float bottom = b.bottom * scaleY;

            // The fill keeps the item's RGB with alpha 50 of 255, so the box is mostly see-through
            // while the stroke uses the full color.
            fillPaint.setColor(Color.argb(50, Color.red(color), Color.green(color), Color.blue(color)));
            canvas.drawRect(left, top, right, bottom, fillPaint);

            strokePaint.setColor(color);
            canvas.drawRect(left, top, right, bottom, strokePaint);

            // The baseline sits text size plus 4 below the top: top 100 with size 24 gives 128.
            // The label is skipped when that isn't above the bottom, so short boxes stay
            // unlabelled.
            float textY = textPaint.getTextSize() + top + 4;
            if (textY < bottom) {
                canvas.drawText(item.label, left + 4, textY, textPaint);
            }
        }
    }
}

/*
 * Frame layout that paints a blurred, rounded shadow shape behind itself and its children. draw
 * calls drawShadow before the normal frame drawing, so the background and children cover the
 * shadow's interior and only its offset, blurred edge shows. Blur radius, offsets and corner
 * radius are stored in pixels. Their setters take dp and convert, while getters return pixels, so
 * passing a getter's result back into a setter converts twice.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.naver.ads.ui.NasFrameLayout;

import unnamed.DefaultConstructorMarker;
import unnamed.DpUtils;
import unnamed.FloatMathKt;
import unnamed.ViewHelper;

public final class ShadowFrameLayout extends NasFrameLayout implements ViewHelper {
    public final Paint shadowPaint = new Paint(1);
    /**
     * Multiplies offset and blur radius at draw time; shadow alpha and corner radius are not
     * scaled.
     */
    public float scale = 1.0f;
    public float shadowAlpha = 0.3f;
    public int shadowColor = -16777216;
    public float blurRadius = dpToPx(this, 8.0f);
    public float offsetX = dpToPx(this, 0.0f);
    public float offsetY = dpToPx(this, 4.0f);
    /**
     * Null means no explicit radius; drawShadow then rounds with half the height.
     */
    public Float cornerRadius;

    public ShadowFrameLayout(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Bits 2 and 4 of mask select the defaults for attrs and defStyleAttr
    public ShadowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final float getBlurRadius() {
        return this.blurRadius;
    }

    /**
     * Takes dp and stores pixels. Like the other setters here it does not invalidate, so the
     * change appears on the next draw.
     */
    public final void setBlurRadius(float f) {
        this.blurRadius = dpToPx(this, f);
    }

    public final float getOffsetX() {
        return this.offsetX;
    }

    public final void setOffsetX(float f) {
        this.offsetX = dpToPx(this, f);
    }

    public final float getOffsetY() {
        return this.offsetY;
    }

    public final void setOffsetY(float f) {
        this.offsetY = dpToPx(this, f);
    }

    public final float getShadowAlpha() {
        return this.shadowAlpha;
    }

    public final void setShadowAlpha(float f) {
        this.shadowAlpha = f;
    }

    public final int getShadowColor() {
        return this.shadowColor;
    }

    public final void setShadowColor(int i) {
        this.shadowColor = i;
    }

    public final float getScale() {
        return this.scale;
    }

    public final void setScale(float f) {
        this.scale = f;
    }

    public final Float getCornerRadius() {
        return this.cornerRadius;
    }

    public final void setCornerRadius(Float f) {
        // Null stays null, which restores the half-height rounding.
        this.cornerRadius = f != null ? Float.valueOf(dpToPx(this, f.floatValue())) : null;
    }

    @Override
    public void draw(Canvas canvas) {
        drawShadow(canvas);
        super.draw(canvas);
    }

    public final void drawShadow(Canvas canvas) {
        float radius;
        // The rectangle keeps the view's full size and is only shifted. For example, the default
        // 4dp offsetY at scale 1.5 moves it down 6dp.
        float shadowLeft = this.offsetX * this.scale;
        float shadowTop = this.offsetY * this.scale;
        RectF rectF = new RectF(shadowLeft, shadowTop, getWidth() + shadowLeft, getHeight() + shadowTop);
        Float cornerRadiusPx = this.cornerRadius;
        if (cornerRadiusPx != null) {
            radius = cornerRadiusPx.floatValue();
        } else {
            // Without a corner radius the shadow gets fully rounded ends
            radius = getHeight() / 2.0f;
        }
        this.shadowPaint.setColor(this.shadowColor);
        // Blur grows with scale just as the offset does, so the whole shadow scales together.
        float blurRadiusPx = this.blurRadius * this.scale;
        this.shadowPaint.setMaskFilter(blurRadiusPx > 0.0f ? new BlurMaskFilter(blurRadiusPx, BlurMaskFilter.Blur.NORMAL) : null);
        // Must come after setColor, which also overwrites the paint alpha from the color. Example:
        // 0.3 × 255 = 76.5 before roundToInt.
        this.shadowPaint.setAlpha(FloatMathKt.roundToInt(this.shadowAlpha * 255.0f));
        this.shadowPaint.setStyle(Paint.Style.FILL);
        // With a null canvas nothing is drawn, but the paint is still configured.
        if (canvas != null) {
            canvas.drawRoundRect(rectF, radius, radius, this.shadowPaint);
        }
    }

    /**
     * This and the ViewHelper methods below forward to DpUtils.
     */
    public void applyMarginParams(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        DpUtils.applyMarginParams(view, marginLayoutParams);
    }

    @Override
    public void setViewSize(View view, int i, int i2) {
        DpUtils.setViewSize(this, view, i, i2);
    }

    @Override
    public float pxToDp(View view, float f) {
        return DpUtils.pxToDp(this, view, f);
    }

    @Override
    public int getColor(View view, int i) {
        return DpUtils.getColor(i, view);
    }

    @Override
    public DisplayMetrics getDisplayMetrics(View view) {
        return DpUtils.getDisplayMetrics(view);
    }

    @Override
    public float dpToPx(View view, float f) {
        return DpUtils.dpToPx(this, view, f);
    }

    @Override
    public int getDimensionPixelSize(View view, int i) {
        return DpUtils.getDimensionPixelSize(i, view);
    }

    @Override
    public Drawable getDrawable(View view, int i) {
        return DpUtils.getDrawable(i, view);
    }

    @Override
    public int getScreenHeight(View view) {
        return DpUtils.getScreenHeight(view);
    }

    @Override
    public int dpToPxInt(View view, float f) {
        return DpUtils.dpToPxInt(this, view, f);
    }

    @Override
    public String getString(View view, int i) {
        return DpUtils.getString(i, view);
    }

    public ViewGroup.MarginLayoutParams createMarginParams(View view) {
        return DpUtils.createMarginParams(view);
    }

    public float getDensity(View view) {
        return DpUtils.getDensity(this, view);
    }

    @Override
    public int getDensityDpi(View view) {
        return DpUtils.getDensityDpi(view);
    }

    @Override
    public int getScreenWidth(View view) {
        return DpUtils.getScreenWidth(this, view);
    }

    public int measureSpan(View view, float f) {
        return DpUtils.measureSpan(this, view, f);
    }
}

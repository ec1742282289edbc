/*
 * A FrameLayout that hands drawing, measuring and its shape settings to a NasViewDecorator reached
 * through a lazy delegate. The shape settings are resize mode, aspect ratio, per-corner radii and
 * border. The constructor reads them from styled attributes and pushes them into the decorator,
 * and the public setters change them later. The draw, dispatchDraw and onMeasure overrides never
 * call super, so the static callSuper helpers are the only route to the FrameLayout versions.
 * onSizeChanged keeps the corner geometry in step with the view size.
 */
package com.naver.ads.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AspectRatioListener;
import unnamed.IndexedInitializer;
import unnamed.LazyValue;
import unnamed.NasStyleables;
import unnamed.NasViewDecorator;
import unnamed.ResizeMode;
import unnamed.SynchronizedLazy;

public class NasFrameLayout
extends FrameLayout {
    /**
     * Assigned in the constructor after super returns; every getNasViewDecorator call reads
     * through it.
     */
    private final LazyValue nasViewDecoratorDelegate;

    public NasFrameLayout(Context context) {
        // Mask 6 has bit 2 set, so the attribute set is dropped. The two-argument form passes 4,
        // which keeps it.
        this(context, null, 6, 0);
    }

    public NasFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    // Bit 2 of defaultsMask drops the attribute set; the style is always 0.
    public NasFrameLayout(Context context, AttributeSet attributeSet, int defaultsMask, int ignored) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }

    public NasFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.nasViewDecoratorDelegate = new SynchronizedLazy(new IndexedInitializer(this, 21));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, NasStyleables.NAS_FRAME_LAYOUT);
        // Index 8 holds the resize mode as an int, which is matched against each ResizeMode value;
        // an absent attribute reads as 0.
        int resizeModeValue = typedArray.getInt(8, 0);
        NasViewDecorator decorator = this.getNasViewDecorator();
        // Unknown values fall back to FIT.
        ResizeMode resizeMode = null;
        for (ResizeMode mode : ResizeMode.values()) {
            if (mode.value == resizeModeValue) {
                resizeMode = mode;
                break;
            }
        }
        decorator.setResizeMode(resizeMode == null ? ResizeMode.FIT : resizeMode);
        // Index 0 holds the aspect ratio, which is -1 when the attribute is absent.
        this.getNasViewDecorator().setAspectRatio(typedArray.getFloat(0, -1.0f));
        float radius = typedArray.getDimension(3, 0.0f);
        NasViewDecorator cornerDecorator = this.getNasViewDecorator();
        // Each corner falls back to the shared radius at index 3. Radius 8 with only index 6 set
        // to 4 gives corners 4, 8, 8, 8.
        float topLeft = typedArray.getDimension(6, radius);
        float topRight = typedArray.getDimension(7, radius);
        float bottomRight = typedArray.getDimension(5, radius);
        float bottomLeft = typedArray.getDimension(4, radius);
        cornerDecorator.roundedCorners.setCornerRadius(topLeft, topRight, bottomRight, bottomLeft);
        // Border color (index 1) defaults to 0, which is fully transparent, and border width
        // (index 2) defaults to 0.
        this.getNasViewDecorator().setBorderColor(typedArray.getColor(1, 0));
        this.getNasViewDecorator().setBorderWidth(typedArray.getDimension(2, 0.0f));
        // Recycled only after every read; the array must not be read after this.
        typedArray.recycle();
    }

    public static final void callSuperDispatchDraw(NasFrameLayout layout, Canvas canvas) {
        layout.superDispatchDraw(canvas);
    }

    public static final void callSuperDraw(NasFrameLayout layout, Canvas canvas) {
        layout.superDraw(canvas);
    }

    public static final void callSuperOnMeasure(NasFrameLayout layout, int widthMeasureSpec, int heightMeasureSpec) {
        layout.superOnMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private final NasViewDecorator getNasViewDecorator() {
        return (NasViewDecorator)this.nasViewDecoratorDelegate.getValue();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        this.getNasViewDecorator().dispatchDraw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        this.getNasViewDecorator().draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.getNasViewDecorator().onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Super runs first, then the corner geometry receives the new width and height.
        super.onSizeChanged(w, h, oldw, oldh);
        this.getNasViewDecorator().roundedCorners.onSizeChanged(w, h);
    }

    public final void setAspectRatio(float value) {
        this.getNasViewDecorator().setAspectRatio(value);
    }

    // The listener is not kept; only the decorator is initialized.
    public final void setAspectRatioListener(AspectRatioListener listener) {
        this.getNasViewDecorator();
    }

    public final void setBorderColor(int value) {
        this.getNasViewDecorator().setBorderColor(value);
    }

    public final void setBorderWidth(float value) {
        this.getNasViewDecorator().setBorderWidth(value);
    }

    /**
     * Sets all four corners to one radius, replacing any per-corner values.
     */
    public final void setCornerRadius(float radius) {
        this.getNasViewDecorator().roundedCorners.setCornerRadius(radius, radius, radius, radius);
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Arguments go clockwise from top-left, the same order the constructor uses.
        this.getNasViewDecorator().roundedCorners.setCornerRadius(topLeft, topRight, bottomRight, bottomLeft);
    }

    public final void setResizeMode(ResizeMode value) {
        this.getNasViewDecorator().setResizeMode(value);
    }

    private void superDispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    private void superDraw(Canvas canvas) {
        super.draw(canvas);
    }

    private void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * An ImageView that hands drawing, measuring and shape settings to a NasViewDecorator reached
 * through a lazy delegate, set up the same way as NasFrameLayout. Styled attributes give the
 * resize mode, aspect ratio, corner radii and border, which the constructor pushes into the
 * decorator; setters change them later. draw, dispatchDraw and onMeasure delegate without calling
 * super, so the static callSuper helpers are the way back into the ImageView versions.
 * onSizeChanged passes each new size to the corner geometry.
 */
package com.naver.ads.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.AspectRatioListener;
import unnamed.IndexedInitializer;
import unnamed.NasStyleables;
import unnamed.NasViewDecorator;
import unnamed.ResizeMode;
import unnamed.SynchronizedLazy;

public class NasImageView
extends ImageView {
    /**
     * Assigned only after the super constructor returns, so it is still null while super
     * construction runs.
     */
    public final SynchronizedLazy nasViewDecoratorDelegate;

    public NasImageView(Context context) {
        // Mask 6 has bit 2 set, so the attribute set is dropped. The two-argument form passes 4,
        // and 4 & 2 is 0, so it keeps them.
        this(context, null, 6, 0);
    }

    public NasImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    // Bit 2 of defaultsMask drops the attribute set; the style is always 0.
    public NasImageView(Context context, AttributeSet attributeSet, int defaultsMask, int ignored) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }

    public NasImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.nasViewDecoratorDelegate = new SynchronizedLazy(new IndexedInitializer(this, 22));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, NasStyleables.NAS_IMAGE_VIEW);
        // Index 8 is compared with each ResizeMode value. An absent attribute reads as 0, and any
        // number that matches no mode becomes FIT.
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
        decorator = this.getNasViewDecorator();
        // -1 is the value used when index 0 is absent.
        float aspectRatio = typedArray.getFloat(0, -1.0f);
        decorator.setAspectRatio(aspectRatio);
        float radius = typedArray.getDimension(3, 0.0f);
        decorator = this.getNasViewDecorator();
        // Indexes 6, 7, 5 and 4 each fall back to the shared radius at index 3. Radius 6 with
        // index 5 set to 0 gives corners 6, 6, 0, 6.
        float topLeft = typedArray.getDimension(6, radius);
        float topRight = typedArray.getDimension(7, radius);
        float bottomRight = typedArray.getDimension(5, radius);
        float bottomLeft = typedArray.getDimension(4, radius);
        decorator.roundedCorners.setCornerRadius(topLeft, topRight, bottomRight, bottomLeft);
        this.getNasViewDecorator().setBorderColor(typedArray.getColor(1, 0));
        this.getNasViewDecorator().setBorderWidth(typedArray.getDimension(2, 0.0f));
        typedArray.recycle();
    }

    public static final void callSuperDispatchDraw(NasImageView view, Canvas canvas) {
        view.superDispatchDraw(canvas);
    }

    public static final void callSuperDraw(NasImageView view, Canvas canvas) {
        view.superDraw(canvas);
    }

    public static final void callSuperOnMeasure(NasImageView view, int widthMeasureSpec, int heightMeasureSpec) {
        view.superOnMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private final NasViewDecorator getNasViewDecorator() {
        return (NasViewDecorator)this.nasViewDecoratorDelegate.getValue();
    }

    public final void setBottomCornerRadius(float radius) {
        // Sets both bottom corner arguments to radius and the two top ones to 0, replacing any radii
        // set earlier.
        this.getNasViewDecorator().roundedCorners.setCornerRadius(0.0f, 0.0f, radius, radius);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        this.getNasViewDecorator().dispatchDraw(canvas);
    }

    @Override
    public final void draw(Canvas canvas) {
        this.getNasViewDecorator().draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.getNasViewDecorator().onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Super runs before the corner geometry receives the new width and height.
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

    public final void setCornerRadius(float radius) {
        // Uses one radius for all four corners, replacing per-corner values from attributes or
        // earlier calls.
        this.getNasViewDecorator().roundedCorners.setCornerRadius(radius, radius, radius, radius);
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

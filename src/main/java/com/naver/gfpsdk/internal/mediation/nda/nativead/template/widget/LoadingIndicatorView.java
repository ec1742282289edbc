/*
 * Draws an animated row of six filled dots as a loading indicator. A ValueAnimator repeats a
 * linear 0-to-1 fraction forever, and each update stores it in fraction and invalidates the view.
 * onDraw then calls updateKeyframe once per dot to get an eased position and scale, and paints
 * that dot in its color. The attach, detach and visibility callbacks start, pause, resume or
 * cancel the animator through refreshAnimation, so it runs only while the view is attached and
 * visible. XML attributes read once in the constructor set the sizes, which also drive onMeasure.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import com.naver.gfpsdk.mediation.nda.R;

import unnamed.AnimationListener;
import unnamed.DefaultConstructorMarker;
import unnamed.DpUtils;
import unnamed.ErrorUtils;
import unnamed.ViewHelper;

public final class LoadingIndicatorView extends View implements ViewHelper {
    /**
     * Multiplies dotSize when no travel is given. The default 6dp dot gets 6 × 2.8333333 ≈ 17dp of
     * travel, so the measured content width is about 23dp.
     */
    public static final float TRAVEL_FACTOR = 2.8333333f;
    public static final Companion Companion = new Companion(null);
    public static final float UNSET = -1.0f;

    public final Paint paint = new Paint(1);
    /**
     * Diameter of a full-scale dot in pixels; onDraw uses half of it as the base radius and as the
     * inset of the leftmost dot centre.
     */
    public float dotSize = dpToPx(this, 6.0f);
    /**
     * Starts negative so the constructor derives it from dotSize unless the travel attribute
     * supplies a value.
     */
    public float travel = -1.0f;
    /**
     * Milliseconds per cycle; it reaches the animator only at the end of the constructor.
     */
    public long duration = 1500;
    /**
     * Ease-in-out curve applied within each keyframe segment, on top of the animator's linear
     * fraction.
     */
    public final Interpolator interpolator = new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f);
    /**
     * onDraw indexes this by dot number, so it needs one entry per row of keyframes;
     * readAttributes keeps six by repeating its three colors.
     */
    public int[] colors = {-14575885, -16728876, -16529574, -14575885, -16728876, -16529574};
    // One row per dot: keyframes of (progress, x position as a fraction of travel, scale)
    public final Keyframe[][] keyframes = {new Keyframe[]{new Keyframe(0.0f, 1.0f, 1.0f), new Keyframe(0.33f, 1.0f, 0.0f), new Keyframe(0.66f, 0.0f, 0.0f), new Keyframe(1.0f, 0.0f, 0.0f)}, new Keyframe[]{new Keyframe(0.0f, 0.5f, 1.0f), new Keyframe(0.33f, 1.0f, 1.0f), new Keyframe(0.66f, 1.0f, 0.0f), new Keyframe(1.0f, 1.0f, 0.0f)}, new Keyframe[]{new Keyframe(0.0f, 0.0f, 1.0f), new Keyframe(0.33f, 0.5f, 1.0f), new Keyframe(0.66f, 1.0f, 1.0f), new Keyframe(1.0f, 1.0f, 0.0f)}, new Keyframe[]{new Keyframe(0.0f, 0.0f, 0.0f), new Keyframe(0.33f, 0.0f, 1.0f), new Keyframe(0.66f, 0.5f, 1.0f), new Keyframe(1.0f, 1.0f, 1.0f)}, new Keyframe[]{new Keyframe(0.0f, 0.0f, 0.0f), new Keyframe(0.33f, 0.0f, 0.0f), new Keyframe(0.66f, 0.0f, 1.0f), new Keyframe(1.0f, 0.5f, 1.0f)}, new Keyframe[]{new Keyframe(0.0f, 0.0f, 0.0f), new Keyframe(0.33f, 0.0f, 0.0f), new Keyframe(0.66f, 0.0f, 0.0f), new Keyframe(1.0f, 0.0f, 1.0f)}};
    public float fraction;
    public final ValueAnimator animator;
    /**
     * Outputs of updateKeyframe, valid only right after that call: position is a fraction of
     * travel, and scale multiplies the base radius.
     */
    public float dotPosition;
    public float dotScale;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Immutable state of one dot at one point of the cycle; equality and hashing compare all three
     * floats bit by bit.
     */
    public static final class Keyframe {
        public final float scale;
        public final float progress;
        public final float positionX;

        // Fields whose bit is set in mask keep the value of the given keyframe
        public static Keyframe copy$default(Keyframe keyframe, float progress, float positionX, float scale, int mask, Object unused) {
            if ((mask & 1) != 0) {
                progress = keyframe.progress;
            }
            if ((mask & 2) != 0) {
                positionX = keyframe.positionX;
            }
            if ((mask & 4) != 0) {
                scale = keyframe.scale;
            }
            return keyframe.copy(progress, positionX, scale);
        }

        public final float component1() {
            return this.progress;
        }

        public final float component2() {
            return this.positionX;
        }

        public final float component3() {
            return this.scale;
        }

        public final Keyframe copy(float progress, float positionX, float scale) {
            return new Keyframe(progress, positionX, scale);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Keyframe)) {
                return false;
            }
            Keyframe keyframe = (Keyframe) other;
            return Float.compare(this.progress, keyframe.progress) == 0 && Float.compare(this.positionX, keyframe.positionX) == 0 && Float.compare(this.scale, keyframe.scale) == 0;
        }

        @Override
        public int hashCode() {
            return (((Float.floatToIntBits(this.progress) * 31) + Float.floatToIntBits(this.positionX)) * 31) + Float.floatToIntBits(this.scale);
        }

        @Override
        public String toString() {
            return "Keyframe(progress=" + this.progress + ", x=" + this.positionX + ", scale=" + this.scale + ')';
        }

        public Keyframe(float progress, float positionX, float scale) {
            this.progress = progress;
            this.positionX = positionX;
            this.scale = scale;
        }

        public final float getProgress() {
            return this.progress;
        }

        public final float getPositionX() {
            return this.positionX;
        }

        public final float getScale() {
            return this.scale;
        }
    }

    public LoadingIndicatorView(Context context) {
        this(context, null, 0, 6, null);
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.paint.setStyle(Paint.Style.FILL);
        // Linear 0 to 1 that restarts forever (repeat count -1 is INFINITE, mode 1 is RESTART);
        // updateKeyframe adds the easing.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat.setInterpolator(new LinearInterpolator());
        valueAnimatorOfFloat.setRepeatCount(-1);
        valueAnimatorOfFloat.setRepeatMode(1);
        valueAnimatorOfFloat.addUpdateListener(new AnimationListener(this, 7));
        this.animator = valueAnimatorOfFloat;
        setContentDescription(getString(this, R.string.gfp__ad__shopping_promotion_loading));
        // Attributes are read before travel is defaulted, so a custom dotSize also scales the
        // derived travel, while an explicit travel attribute is kept.
        if (attrs != null) {
            readAttributes(context, attrs);
        }
        if (this.travel < 0.0f) {
            this.travel = this.dotSize * TRAVEL_FACTOR;
        }
        this.animator.setDuration(this.duration);
    }

    // Bits 2 and 4 of mask select the defaults for attrs and defStyle
    public LoadingIndicatorView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    /**
     * Copies the animated fraction and requests a redraw, after which onDraw recomputes every dot
     * from it.
     */
    public static final void updateFraction$lambda$0(LoadingIndicatorView this$0, ValueAnimator it) {
        this$0.fraction = it.getAnimatedFraction();
        this$0.invalidate();
    }

    /**
     * Missing attributes fall back to the current field values. Only three colors are read, so
     * dots 0–2 and 3–5 share them. recycle runs in finally even if a lookup throws.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LoadingIndicatorView);
        try {
            this.dotSize = typedArrayObtainStyledAttributes.getDimension(R.styleable.LoadingIndicatorView_gfp__ad__dotSize, this.dotSize);
            this.travel = typedArrayObtainStyledAttributes.getDimension(R.styleable.LoadingIndicatorView_gfp__ad__travel, this.travel);
            this.duration = typedArrayObtainStyledAttributes.getInt(R.styleable.LoadingIndicatorView_gfp__ad__duration, (int) this.duration);
            int color = typedArrayObtainStyledAttributes.getColor(R.styleable.LoadingIndicatorView_gfp__ad__color1, this.colors[0]);
            int color2 = typedArrayObtainStyledAttributes.getColor(R.styleable.LoadingIndicatorView_gfp__ad__color2, this.colors[1]);
            int color3 = typedArrayObtainStyledAttributes.getColor(R.styleable.LoadingIndicatorView_gfp__ad__color3, this.colors[2]);
            this.colors = new int[]{color, color2, color3, color, color2, color3};
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    /**
     * Acts only when attached and VISIBLE (0). A paused animator resumes where it stopped, a
     * running one is left alone, and otherwise it starts from the beginning, so repeated calls are
     * harmless.
     */
    public final void refreshAnimation() {
        if (isAttachedToWindow() && getVisibility() == 0) {
            if (this.animator.isPaused()) {
                this.animator.resume();
            } else {
                if (this.animator.isRunning()) {
                    return;
                }
                this.animator.start();
            }
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        // Any non-VISIBLE state pauses rather than cancels, so refreshAnimation can resume the
        // same cycle.
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == 0) {
            refreshAnimation();
        } else {
            this.animator.pause();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == 0) {
            refreshAnimation();
        } else {
            this.animator.pause();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancel rather than pause, so the next attach finds a stopped animator and starts it
        // afresh.
        this.animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dot centres move from dotSize/2 to dotSize/2 + travel, hence a desired width of dotSize
        // + travel and a height of one dot, both adjusted by resolveSize.
        int iResolveSize = View.resolveSize(getPaddingLeft() + getPaddingRight() + ((int) (this.dotSize + this.travel)), widthMeasureSpec);
        int iResolveSize2 = View.resolveSize(getPaddingTop() + getPaddingBottom() + ((int) this.dotSize), heightMeasureSpec);
        setMeasuredDimension(iResolveSize, iResolveSize2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float f = this.dotSize / 2.0f;
        float paddingLeft = getPaddingLeft() + f;
        float paddingTop = ((((getHeight() - getPaddingTop()) - getPaddingBottom()) / 2.0f) + getPaddingTop()) - 0.0f;
        int length = this.keyframes.length;
        for (int i = 0; i < length; i++) {
            updateKeyframe(i, this.fraction);
            // Dots at scale 0.001 or less are skipped instead of drawn as specks.
            if (!(this.dotScale <= 0.001f)) {
                float f2 = paddingLeft + (this.dotPosition * this.travel);
                this.paint.setColor(this.colors[i]);
                canvas.drawCircle(f2, paddingTop, this.dotScale * f, this.paint);
            }
        }
    }

    /**
     * Eases between the two keyframes of the first segment whose range holds fraction; a boundary
     * such as 0.33 matches the earlier segment. For example, dot 1 at 0.165 falls between (0, x
     * 0.5) and (0.33, x 1.0), giving local 0.5. The symmetric curve keeps it near 0.5, so
     * dotPosition ≈ 0.75 and dotScale stays 1.
     */
    public final void updateKeyframe(int position, float fraction) {
        Keyframe[] keyframeArr = this.keyframes[position];
        int lastIndex = keyframeArr.length - 1;
        int i = 0;
        while (i < lastIndex) {
            Keyframe keyframe = keyframeArr[i];
            i++;
            Keyframe keyframe2 = keyframeArr[i];
            if (fraction >= keyframe.getProgress() && fraction <= keyframe2.getProgress()) {
                float fProgress = keyframe2.getProgress() - keyframe.getProgress();
                // Prevents division by zero when two keyframes share a progress value.
                if (fProgress < 1.0E-6f) {
                    fProgress = 1.0E-6f;
                }
                float fInterpolation = this.interpolator.getInterpolation((fraction - keyframe.getProgress()) / fProgress);
                this.dotPosition = keyframe.getPositionX() + ((keyframe2.getPositionX() - keyframe.getPositionX()) * fInterpolation);
                this.dotScale = keyframe.getScale() + ((keyframe2.getScale() - keyframe.getScale()) * fInterpolation);
                return;
            }
        }
        // If no segment holds fraction, the dot takes the last keyframe's values; an empty row
        // goes to ErrorUtils.fail instead.
        if (keyframeArr.length == 0) {
            ErrorUtils.fail("Array is empty.");
            return;
        }
        Keyframe keyframe3 = keyframeArr[keyframeArr.length - 1];
        this.dotPosition = keyframe3.getPositionX();
        this.dotScale = keyframe3.getScale();
    }

    /**
     * This and the ViewHelper methods below forward to DpUtils.
     */
    public ViewGroup.MarginLayoutParams createMarginParams(View view) {
        return DpUtils.createMarginParams(view);
    }

    @Override
    public int getScreenWidth(View view) {
        return DpUtils.getScreenWidth(this, view);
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

    public float getDensity(View view) {
        return DpUtils.getDensity(this, view);
    }

    @Override
    public int getDensityDpi(View view) {
        return DpUtils.getDensityDpi(view);
    }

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
    public Drawable getDrawable(View view, int i) {
        return DpUtils.getDrawable(i, view);
    }

    public int measureSpan(View view, float f) {
        return DpUtils.measureSpan(this, view, f);
    }
}

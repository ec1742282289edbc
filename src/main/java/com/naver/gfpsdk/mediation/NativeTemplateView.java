/*
 * Base frame layout that forces its measured size onto a subclass-defined aspect ratio. According
 * to the resize mode it adjusts the height, the width or whichever side fits, then hands the final
 * size to the subclass to measure its children. Sizes can be read in dp or pixels through the
 * ViewResourceHelper conversions.
 */
package com.naver.gfpsdk.mediation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.ads.util.ViewResourceHelper;

public abstract class NativeTemplateView extends FrameLayout implements ViewResourceHelper {

    public enum ResizeMode {

        FIT,

        FIXED_WIDTH,

        FIXED_HEIGHT
    }

    /**
     * Relative mismatch between the wanted and measured ratio that is accepted without resizing:
     * 1%.
     */
    public static final float ASPECT_RATIO_TOLERANCE = 0.01f;

    @NonNull
    public ResizeMode resizeMode = ResizeMode.FIXED_WIDTH;

    public NativeTemplateView(@NonNull Context context) {
        this(context, null);
    }

    public NativeTemplateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeTemplateView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void measureAllChildrenWithRatio(int resizedWidth, int resizedHeight);

    public abstract float getAspectRatio();

    public abstract float getBaseWidthInDp();

    public abstract float getBaseHeightInDp();

    @NonNull
    public final ResizeMode getResizeMode() {
        return resizeMode;
    }

    public final void setResizeMode(@NonNull ResizeMode resizeMode) {
        this.resizeMode = resizeMode;
    }

    public final float getMeasuredWidthInDp() {
        return pxToDp(this, (float) getMeasuredWidth());
    }

    public final float getMeasuredHeightInDp() {
        return pxToDp(this, (float) getMeasuredHeight());
    }

    public int getBaseWidthInPixels() {
        return dpToPx(this, getBaseWidthInDp());
    }

    public int getBaseHeightInPixels() {
        return dpToPx(this, getBaseHeightInDp());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A non-positive ratio keeps the plain frame measurement and skips
        // measureAllChildrenWithRatio entirely.
        if (getAspectRatio() <= 0) {
            return;
        }
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        float measuredAspectRatio = (float) measuredWidth / (float) measuredHeight;
        // Relative difference of the wanted to the measured ratio. With aspect 2.0 and 600x400
        // measured, 2.0 / 1.5 - 1 = 0.33, which is positive because the view is too tall for the
        // ratio.
        float ratio = (getAspectRatio() / measuredAspectRatio) - 1;
        if (Math.abs(ratio) > ASPECT_RATIO_TOLERANCE) {
            int resizedWidth = measuredWidth;
            int resizedHeight = measuredHeight;
            switch (resizeMode) {

                case FIT:
                    // Shrinks the side that is too long: 600x400 with aspect 2.0 becomes 600x300,
                    // while 600x200 (ratio -0.33) becomes 400x200.
                    if (ratio > 0) {
                        resizedHeight = (int) ((float) resizedWidth / getAspectRatio());
                    } else {
                        resizedWidth = (int) ((float) resizedHeight * getAspectRatio());
                    }
                    break;
                case FIXED_WIDTH:
                    resizedHeight = (int) ((float) resizedWidth / getAspectRatio());
                    break;
                case FIXED_HEIGHT:
                    resizedWidth = (int) ((float) resizedHeight * getAspectRatio());
                    break;
            }
            // Measures again with exact specs so the frame and its children take the resized
            // values; the int casts truncate fractions.
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(resizedWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(resizedHeight, MeasureSpec.EXACTLY)
            );
        }

        // Runs whether or not a resize happened, always with the final measured size.
        measureAllChildrenWithRatio(getMeasuredWidth(), getMeasuredHeight());
    }
}

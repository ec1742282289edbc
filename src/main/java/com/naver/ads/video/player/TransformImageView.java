/*
 * ImageView that stretches its drawable to fill the view, scaling width and height independently
 * through the image matrix. The matrix is rebuilt on setFrame, on layout and on setTransform. The
 * drawable's intrinsic size seen at the last layout is kept, so a drawable whose intrinsic size
 * later changes triggers a new layout.
 */
package com.naver.ads.video.player;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class TransformImageView extends ImageView {
    public int intrinsicWidth;
    public int intrinsicHeight;

    public TransformImageView(Context context) {
        this(context, null, 6, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int mask, int flags) {
        // Bit 2 of the mask drops the attributes.
        this(context, (mask & 2) != 0 ? null : attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // -1 is also what onLayout stores when there is no drawable.
        this.intrinsicWidth = -1;
        this.intrinsicHeight = -1;
    }


    public final TransformOption getTransform() {
        return null;
    }

    public final void setTransform(TransformOption transformOption) {
        this.updateImageMatrix();
    }

    public final void updateImageMatrix() {
        Drawable drawable = this.getDrawable();

        Matrix drawableMatrix = null;
        if (drawable != null) {
            drawableMatrix = new Matrix();
            float drawableWidth = (float) drawable.getIntrinsicWidth();
            float drawableHeight = (float) drawable.getIntrinsicHeight();
            // The aspect ratio is not preserved: a 320x180 drawable in a 1080x607 view gets scaleX
            // 3.375 and scaleY about 3.372.
            float scaleX = (float) this.getWidth() / drawableWidth;
            float scaleY = (float) this.getHeight() / drawableHeight;
            drawableMatrix.setScale(scaleX, scaleY);
        }

        ArrayList matrixList = CollectionsKt.arrayListOf(new Matrix[]{drawableMatrix, null});
        Matrix resultMatrix = new Matrix();
        for (Object matrix : matrixList) {
            Matrix currentMatrix = (Matrix) matrix;
            if (currentMatrix != null) {
                resultMatrix.postConcat(currentMatrix);
            }
        }

        this.setImageMatrix(resultMatrix);
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        super.invalidateDrawable(drawable);
        // Layout is requested only when the current drawable reports an intrinsic size different
        // from the one recorded at the last layout; invalidations for other drawables or same-size
        // frames only redraw.
        if (drawable == this.getDrawable() && (drawable.getIntrinsicWidth() != this.intrinsicWidth || drawable.getIntrinsicHeight() != this.intrinsicHeight)) {
            this.requestLayout();
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.updateImageMatrix();
        Drawable drawable = getDrawable();
        // Recorded after the matrix update, so the next invalidateDrawable compares against the
        // size the matrix was built for.
        this.intrinsicWidth = drawable != null ? drawable.getIntrinsicWidth() : -1;
        drawable = getDrawable();
        this.intrinsicHeight = drawable != null ? drawable.getIntrinsicHeight() : -1;
    }

    @Override
    public final boolean setFrame(int left, int top, int right, int bottom) {
        // The matrix is rebuilt before super.setFrame applies the new bounds, and onLayout
        // rebuilds it again afterwards.
        this.updateImageMatrix();
        return super.setFrame(left, top, right, bottom);
    }
}

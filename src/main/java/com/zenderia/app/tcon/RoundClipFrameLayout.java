/*
 * Clips its children to a rounded shape when it is drawn on a software canvas with clipToOutline
 * enabled. dispatchDraw rebuilds clipPath on each such draw through applyRoundedClip. That method
 * prefers corner radii from a GradientDrawable background and falls back to the view's outline
 * rectangle and radius. If no shape is found, or below API level N, the children are drawn
 * unclipped, and hardware-accelerated draws skip all of this.
 */
package com.zenderia.app.tcon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoundClipFrameLayout extends FrameLayout {

    /**
     * The path, bounds and rect are reused across draws and are reset or overwritten before each
     * use.
     */
    private final Path clipPath = new Path();
    private final RectF viewBounds = new RectF();
    private final Rect tempRect = new Rect();

    public RoundClipFrameLayout(@NotNull Context context) {
        this(context, null, 0);
    }

    public RoundClipFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundClipFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void dispatchDraw(@NotNull Canvas canvas) {
        // Without hardware acceleration the outline clip is not applied, so clip the children by hand.
        if (!canvas.isHardwareAccelerated() && getClipToOutline()) {
            clipPath.reset();
            viewBounds.set(0f, 0f, getWidth(), getHeight());

            applyRoundedClip();

            if (!clipPath.isEmpty()) {
                Path path = clipPath;

                // Saving and restoring in finally keeps the clip from reaching whatever the canvas
                // draws after this view, even if drawing a child throws.
                int save = canvas.save();
                canvas.clipPath(path);
                try {
                    super.dispatchDraw(canvas);
                } finally {
                    canvas.restoreToCount(save);
                }
                return;
            }
        }

        super.dispatchDraw(canvas);
    }

    private void applyRoundedClip() {
        // GradientDrawable.getCornerRadii needs API level N; below it the path stays empty and
        // dispatchDraw falls back to an unclipped draw.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            float[] radii = gradientDrawable.getCornerRadii();

            // Per-corner radii take priority over the single corner radius.
            if (radii != null) {
                clipPath.addRoundRect(viewBounds, radii, Path.Direction.CW);
                return;
            }

            float radius = gradientDrawable.getCornerRadius();
            if (radius > 0) {
                clipPath.addRoundRect(viewBounds, radius, radius, Path.Direction.CW);
                return;
            }
        }

        Outline outline = new Outline();
        ViewOutlineProvider outlineProvider = getOutlineProvider();

        if (outlineProvider != null) {
            outlineProvider.getOutline(this, outline);
        }

        // Only a rounded-rectangle outline with a positive radius is used, and the path then
        // covers the outline's rect instead of the full view bounds.
        if (outline.getRect(tempRect) && outline.getRadius() > 0) {
            viewBounds.set(tempRect);
            clipPath.addRoundRect(viewBounds, outline.getRadius(), outline.getRadius(), Path.Direction.CW);
        }
    }

}

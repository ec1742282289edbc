/*
 * Media view that keeps a fixed inner container holding a center-cropped ImageView under a
 * full-size scrim view. setImage shows a drawable with a half-transparent black scrim, and
 * clearImage empties both. removeAllViews and removeView keep the container attached. When other
 * children are added, onMeasure sizes this view to the largest of them, leaving out children
 * tagged follow_media_view_size. It then forces the container and those tagged children to exactly
 * that size.
 */
package com.naver.gfpsdk.internal.mediation.nda;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.DefaultConstructorMarker;
import unnamed.EqualityUtils;
import unnamed.ViewLayoutKt;

public final class NdaMediaView extends FrameLayout implements NdaMediaContent {

    public final FrameLayout container;

    public final ImageView imageView;

    public final View scrimView;
    /**
     * Children with this tag don't count toward the size and are measured exactly to the size the
     * other children produce.
     */
    public static final String FOLLOW_MEDIA_VIEW_SIZE_TAG = "follow_media_view_size";
    public static final Companion Companion = new Companion(null);

    @Override
    public void removeAllViews() {
        // The container is re-added right after, so the image and scrim survive a clear and the
        // child count is 1 afterwards.
        super.removeAllViews();
        addView(container);
    }

    @Override
    public void removeView(View view) {
        // Requests to remove the container are ignored.
        if (!EqualityUtils.areEqual(container, view)) {
            super.removeView(view);
        }
    }

    public NdaMediaView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        this.container = frameLayout;
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.imageView = imageView;
        View view = new View(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        this.scrimView = view;
        frameLayout.addView(imageView);
        frameLayout.addView(view);
        addView(frameLayout);
    }

    @Override
    public void clearImage() {
        imageView.setImageDrawable(null);
        // Color 0 is fully transparent, so no scrim remains without an image.
        scrimView.setBackgroundColor(0);
    }

    @Override
    public void setImage(Drawable drawable) {
        this.imageView.setImageDrawable(drawable);
        // Alpha 127 of 255 gives about half-opaque black over the image.
        this.scrimView.setBackgroundColor(Color.argb(127, 0, 0, 0));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the container is present, so plain FrameLayout measuring applies.
        if (getChildCount() == 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int childCount = getChildCount();
        int widthSize = 0;
        int heightSize = 0;
        for (int index = 0; index < childCount; index++) {
            View view = getChildAt(index);
            if (!EqualityUtils.areEqual(view, container) && !EqualityUtils.areEqual(view.getTag(), FOLLOW_MEDIA_VIEW_SIZE_TAG)) {
                measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                int width = view.getMeasuredWidth() + (marginLayoutParams != null ? marginLayoutParams.leftMargin : 0) + (marginLayoutParams != null ? marginLayoutParams.rightMargin : 0);
                int height = view.getMeasuredHeight() + (marginLayoutParams != null ? marginLayoutParams.topMargin : 0) + (marginLayoutParams != null ? marginLayoutParams.bottomMargin : 0);
                int suggestedMinimumWidth = getSuggestedMinimumWidth();
                // Width is raised to the suggested minimum: a child 80 wide with a minimum of 100
                // counts as 100. Height has no such floor.
                if (suggestedMinimumWidth >= width) {
                    width = suggestedMinimumWidth;
                }
                // resolveSize fits the value to the parent's spec, e.g. 400 under AT_MOST 300
                // becomes 300, and the larger result across children is kept.
                int resolveSize = resolveSize(width, widthMeasureSpec);
                if (resolveSize >= widthSize) {
                    widthSize = resolveSize;
                }
                int resolveSize2 = resolveSize(height, heightMeasureSpec);
                if (resolveSize2 >= heightSize) {
                    heightSize = resolveSize2;
                }
            }
        }
        // Runs after the first loop because the tagged children need the final size; if every
        // extra child is tagged, the size stays 0 by 0.
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View view = getChildAt(index);
            if (EqualityUtils.areEqual(view.getTag(), FOLLOW_MEDIA_VIEW_SIZE_TAG)) {
                ViewLayoutKt.measureExactly(view, widthSize, heightSize);
            }
        }
        ViewLayoutKt.measureExactly(container, widthSize, heightSize);
        setMeasuredDimension(widthSize, heightSize);
    }

    public NdaMediaView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public NdaMediaView(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask drops the attribute set and bit 4 resets defStyle to 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }

    public NdaMediaView(Context context) {
        this(context, null, 0, 6, null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

}

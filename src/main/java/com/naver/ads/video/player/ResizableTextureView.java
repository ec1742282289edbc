/*
 * Video surface that forces a target aspect ratio by changing one measured dimension according to
 * a resize type, and that can copy its current frame into a bitmap with PixelCopy. When
 * saveLastFrameOnSuspend is on, losing window focus or detaching caches a captured frame in
 * lastFrame. Regaining focus or reattaching drops that cache unless suspended is set, and
 * getCurrentFrame prefers the cache only while suspended. All instances share one lazily created
 * handler for PixelCopy callbacks.
 */
package com.naver.ads.video.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.TextureView;

import com.naver.ads.internal.video.FrameCaptureResult;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.AdLogger;
import unnamed.CopyResult;
import unnamed.EqualityUtils;
import unnamed.FrameCallback;
import unnamed.HandlerFactory;
import unnamed.LazyValue;
import unnamed.PixelCopyListener;
import unnamed.TransformOption;

public final class ResizableTextureView extends TextureView {

    public boolean saveLastFrameOnSuspend;

    public int resizeType;

    public float aspectRatio;

    public boolean suspended;

    /**
     * When non-null, it replaces resizeType in onMeasure.
     */
    public Integer resizeTypeOverride;

    /**
     * Cached frame; it survives attach and focus changes only while suspended is true.
     */
    public Bitmap lastFrame;

    public static final LazyValue handler;

    public ResizableTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    public ResizableTextureView(Context context) {
        this(context, null, 6, 0);
    }

    /**
     * Mask 6, from the one-argument constructor, has bit 2 set and drops attrs; mask 4 keeps them.
     */
    public ResizableTextureView(Context context, AttributeSet attrs, int mask, int flags) {
        // Bit 2 of the mask drops the attributes.
        this(context, (mask & 2) != 0 ? null : attrs, 0);
    }

    public ResizableTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The default ratio is 16:9.
        this.aspectRatio = 1.7777778f;
    }

    static {
        handler = new LazyValue(HandlerFactory.MAIN);
    }

    public final FrameCaptureResult captureFrame() {
        // PixelCopy needs API 24, so older devices always get Failure.
        if (Build.VERSION.SDK_INT < 24) {
            return FrameCaptureResult.Failure.INSTANCE;
        }

        SurfaceTexture surfaceTexture = this.getSurfaceTexture();
        if (surfaceTexture == null) {
            return FrameCaptureResult.Failure.INSTANCE;
        }

        // A zero width or height would make Bitmap.createBitmap throw, so such views return
        // Failure without trying.
        if (this.getWidth() > 0 && this.getHeight() > 0) {
            Surface surface;
            try {
                surface = new Surface(surfaceTexture);
            } catch (Exception e) {
                AdLogger.w("ResizableTextureView", "Surface creation failed. error: " + e.getMessage());
                return FrameCaptureResult.Failure.INSTANCE;
            }

            FrameCaptureResult result;
            try {
                if (!surface.isValid()) {
                    return FrameCaptureResult.Failure.INSTANCE;
                }

                Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
                CopyResult copyResult = new CopyResult();
                // -1 marks that no PixelCopy result has arrived yet.
                copyResult.element = -1;
                CountDownLatch latch = new CountDownLatch(1);
                PixelCopy.request(surface,
                    bitmap,
                    new PixelCopyListener(copyResult, latch),
                    (Handler) handler.getValue());
                // Waits at most 100 ms; on timeout a null code is passed instead of whatever
                // copyResult holds.
                boolean completed = latch.await(100L, TimeUnit.MILLISECONDS);

                FrameCaptureResult.Companion companion = FrameCaptureResult.Companion;
                Integer copyCode = copyResult.element;
                result = companion.of(bitmap, !completed ? null : copyCode);
                // Non-success results are logged with the raw code and whether the wait timed out,
                // but are still returned.
                if (!(result instanceof FrameCaptureResult.Success)) {
                    AdLogger.w("ResizableTextureView",
                        "PixelCopy failed. result: " + copyResult.element + ", timedOut: " + !completed);
                }
            } catch (Exception e) {
                AdLogger.w("ResizableTextureView", "PixelCopy request failed. error: " + e.getMessage());
                return FrameCaptureResult.Failure.INSTANCE;
            } finally {
                // The temporary Surface is released on every path, including the early Failure for
                // an invalid surface.
                surface.release();
            }

            return result;
        }

        return FrameCaptureResult.Failure.INSTANCE;
    }

    public final void setSaveLastFrameOnSuspend(boolean saveLastFrameOnSuspend) {
        this.saveLastFrameOnSuspend = saveLastFrameOnSuspend;
    }

    public final void setResizeType(int resizeType) {
        // Layout is requested only when the value changes; setAspectRatio also ignores negative
        // ratios.
        if (this.resizeType != resizeType) {
            this.resizeType = resizeType;
            this.requestLayout();
        }
    }

    public final void setAspectRatio(float aspectRatio) {
        if (aspectRatio >= 0.0F && this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            this.requestLayout();
        }
    }

    public final void setResizeTypeOverride(Integer resizeTypeOverride) {
        if (!EqualityUtils.areEqual(this.resizeTypeOverride, resizeTypeOverride)) {
            this.resizeTypeOverride = resizeTypeOverride;
            this.requestLayout();
        }
    }

    public final void setTransformOption(TransformOption transformOption) {
        setTransform(null);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        float width = (float) measuredWidth;
        float height = (float) measuredHeight;
        // ratio compares the target ratio with the spec's ratio. Specs of 1080x1080 and a ratio of
        // 16/9 give 1.778 / 1.0 - 1 = 0.778, well past the 1% tolerance, so one side is adjusted;
        // within 1% the spec sizes are kept.
        float ratio = this.aspectRatio / (width / height) - 1.0F;
        if (Math.abs(ratio) > 0.01F) {
            Integer override = this.resizeTypeOverride;
            int resizeType = override != null ? override : this.resizeType;

            // Type 0 shrinks the height when the view is too tall (ratio > 0) or the height is
            // unspecified, and otherwise shrinks the width. Type 1 always derives height from
            // width, type 2 always derives width from height, and type 4 instead enlarges the
            // other side to fill; any other type keeps the spec sizes. In the example above, type
            // 0 gives a height of 1080 / 1.778 = 607 and type 4 gives a width of 1080 * 1.778 =
            // 1920.
            switch (resizeType) {
                case 0:
                    if (MeasureSpec.getMode(heightMeasureSpec) == 0 || ratio > 0.0F) {
                        measuredHeight = (int) (width / this.aspectRatio);
                    } else {
                        measuredWidth = (int) (height * this.aspectRatio);
                    }
                    break;
                case 1:
                    measuredHeight = (int) (width / this.aspectRatio);
                    break;
                case 2:
                    measuredWidth = (int) (height * this.aspectRatio);
                    break;
                case 4:
                    if (ratio > 0.0F) {
                        measuredWidth = (int) (height * this.aspectRatio);
                    } else {
                        measuredHeight = (int) (width / this.aspectRatio);
                    }
                    break;
            }
        }

        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824),
            MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824)
        );

    }

    public final Bitmap getCurrentFrame() {
        // The cached frame is returned only while suspended. Otherwise a live capture is tried
        // when the view is attached and focused, with lastFrame handed to getBitmap; when it can't
        // be, the cache is returned, which may be null.
        Bitmap frame = this.lastFrame;
        if (frame != null) {
            if (!this.suspended) {
                frame = null;
            }
            if (frame != null) {
                return frame;
            }
        }

        if (this.isAttachedToWindow() && this.hasWindowFocus()) {
            return captureFrame().getBitmap(this.lastFrame, new FrameCallback(this, 1));
        } else {
            return this.lastFrame;
        }
    }

    public final TransformOption getTransformOption() {
        return null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching drops the cache unless the view is suspended.
        if (!this.suspended) {
            this.lastFrame = null;
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        // Capture happens before the superclass call, while the surface texture still exists; if
        // capture yields no bitmap, the previous lastFrame is kept.
        if (this.saveLastFrameOnSuspend && !this.suspended) {
            Bitmap bitmap = captureFrame().getBitmap(null, new FrameCallback(this, 0));
            Bitmap bitmapOrLastFrame = bitmap == null ? this.lastFrame : bitmap;
            this.lastFrame = bitmapOrLastFrame;
        }

        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        if (!this.suspended) {
            // Regaining focus drops the cache; losing it with an available surface and the save
            // flag set captures a frame, keeping the old one on failure. Nothing changes while
            // suspended.
            if (hasWindowFocus) {
                this.lastFrame = null;
            } else if (this.isAvailable() && this.saveLastFrameOnSuspend) {
                Bitmap bitmap = captureFrame().getBitmap(null, new FrameCallback(this, 0));
                Bitmap bitmapOrLastFrame = bitmap == null ? this.lastFrame : bitmap;
                this.lastFrame = bitmapOrLastFrame;
            }
        }

        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Passing null resets the transform to identity after every layout, so any transform set
        // earlier does not survive a relayout.
        this.setTransform(null);
    }

}

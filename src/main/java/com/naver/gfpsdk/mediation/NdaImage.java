/*
 * Image value for NDA assets that always uses a scale factor of 2.0 and records an original size
 * plus a resize target in pixels. Constructors that omit resize dimensions reuse the original
 * ones. The copying constructor keeps another image's drawable, URI and size while taking new
 * resize dimensions.
 */
package com.naver.gfpsdk.mediation;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


/**
 * NDA 이미지 매핑 객체
 */
public final class NdaImage extends ResizableImage {

    public static final double IMAGE_SCALE_FACTOR = 2.0;

    public NdaImage(ResizableImage other, int resizeWidthInPixel, int resizeHeightInPixel) {
        this(
                other.getDrawable(),
                other.getUri(),
                other.getWidth(),
                other.getHeight(),
                resizeWidthInPixel,
                resizeHeightInPixel
        );
    }

    public NdaImage(@Nullable Drawable drawable, @NonNull Uri uri, int widthInPixel, int heightInPixel) {
        // Example: a 300x200 image gets a resize target of 300x200.
        this(drawable, uri, widthInPixel, heightInPixel, widthInPixel, heightInPixel);
    }

    public NdaImage(@Nullable Drawable drawable, @NonNull Uri uri, int widthInPixel, int heightInPixel, int resizeWidthInPixel) {
        // Only the width changes: 300x200 with a resize width of 150 targets 150x200.
        this(drawable, uri, widthInPixel, heightInPixel, resizeWidthInPixel, heightInPixel);
    }

    public NdaImage(
            @Nullable Drawable drawable,
            @NonNull Uri uri,
            int widthInPixel,
            int heightInPixel,
            int resizeWidthInPixel,
            int resizeHeightInPixel
    ) {
        super(
                drawable,
                uri,
                IMAGE_SCALE_FACTOR,
                widthInPixel,
                heightInPixel,
                resizeWidthInPixel,
                resizeHeightInPixel
        );
    }
}

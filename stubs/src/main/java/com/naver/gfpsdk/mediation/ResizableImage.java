// Stand-in for the Naver GFP SDK's native ad image: a drawable or uri with its size and the size
// it is to be shown at.
package com.naver.gfpsdk.mediation;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class ResizableImage {
    private final Drawable drawable;
    private final Uri uri;
    private final int width;
    private final int height;

    public ResizableImage(Drawable drawable, Uri uri, double scale, int width, int height,
            int resizeWidth, int resizeHeight) {
        this.drawable = drawable;
        this.uri = uri;
        this.width = width;
        this.height = height;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public Uri getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

// Stand-in for the photo-filter library's filter (no registry serves it): per-channel levels
// (gamma, contrast, gain, lift) through a lookup table, then saturation, worked on the pixels.
// A filter with no adjustment (the "normal" one) hands the bitmap back as it is.
package imagefilter;

import android.graphics.Bitmap;

public class ImageFilter {
    private final float[] gain = {1f, 1f, 1f};
    private final float[] lift = {0f, 0f, 0f};
    private float gamma = 1f;
    private float contrast = 1f;
    private float saturation = 1f;
    private boolean identity = true;

    public ImageFilter gain(float r, float g, float b) {
        gain[0] = r;
        gain[1] = g;
        gain[2] = b;
        identity = false;
        return this;
    }

    public ImageFilter lift(float r, float g, float b) {
        lift[0] = r;
        lift[1] = g;
        lift[2] = b;
        identity = false;
        return this;
    }

    public ImageFilter gamma(float gamma) {
        this.gamma = gamma;
        identity = false;
        return this;
    }

    public ImageFilter contrast(float contrast) {
        this.contrast = contrast;
        identity = false;
        return this;
    }

    public ImageFilter saturation(float saturation) {
        this.saturation = saturation;
        identity = false;
        return this;
    }

    /** Filters the bitmap in place when it is mutable, else a mutable copy, and returns it. */
    public Bitmap apply(Bitmap bitmap) {
        if (identity) return bitmap;
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = out.getWidth();
        int height = out.getHeight();
        int[] pixels = new int[width * height];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        int[][] lut = new int[3][256];
        for (int c = 0; c < 3; c++) {
            for (int i = 0; i < 256; i++) {
                float v = (float) Math.pow(i / 255f, gamma);
                v = ((v - 0.5f) * contrast + 0.5f) * gain[c] + lift[c];
                lut[c][i] = clamp(Math.round(v * 255f));
            }
        }
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = lut[0][(p >> 16) & 0xff];
            int g = lut[1][(p >> 8) & 0xff];
            int b = lut[2][p & 0xff];
            if (saturation != 1f) {
                float luma = 0.299f * r + 0.587f * g + 0.114f * b;
                r = clamp(Math.round(luma + (r - luma) * saturation));
                g = clamp(Math.round(luma + (g - luma) * saturation));
                b = clamp(Math.round(luma + (b - luma) * saturation));
            }
            pixels[i] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
        }
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }
}

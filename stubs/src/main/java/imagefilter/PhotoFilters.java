// Stand-in for the photo-filter library's preset filters (no registry serves it): each preset is
// an ImageFilter with its own levels and saturation.
package imagefilter;

public final class PhotoFilters {
    private PhotoFilters() {}

    public static ImageFilter fall() { return new ImageFilter().gain(1.1f, 0.95f, 0.8f).saturation(0.9f); }

    public static ImageFilter grayday() { return new ImageFilter().saturation(0f).contrast(1.1f); }

    public static ImageFilter constance() { return new ImageFilter().contrast(1.2f).gain(1f, 1f, 1.1f); }

    public static ImageFilter deepnights() { return new ImageFilter().gamma(1.3f).gain(0.85f, 0.9f, 1.1f); }

    public static ImageFilter dorne() { return new ImageFilter().gain(1.15f, 1.05f, 0.85f).saturation(1.2f); }

    public static ImageFilter fentley() { return new ImageFilter().saturation(0.8f).lift(0.05f, 0.05f, 0.08f); }

    public static ImageFilter lord() { return new ImageFilter().contrast(1.3f).saturation(0.7f); }

    public static ImageFilter movie() { return new ImageFilter().contrast(1.15f).gain(0.95f, 1f, 1.1f).lift(0f, 0.02f, 0.04f); }

    public static ImageFilter lime() { return new ImageFilter().gain(0.95f, 1.12f, 0.9f); }

    public static ImageFilter lannister() { return new ImageFilter().gain(1.15f, 1f, 0.85f).contrast(1.1f); }

    public static ImageFilter littlefinger() { return new ImageFilter().saturation(0.6f).gamma(1.1f); }

    public static ImageFilter mallistor() { return new ImageFilter().gain(1.05f, 0.95f, 1.05f).contrast(1.05f); }

    public static ImageFilter northern() { return new ImageFilter().gain(0.9f, 1f, 1.15f).saturation(0.8f); }

    public static ImageFilter motel() { return new ImageFilter().lift(0.08f, 0.04f, 0f).saturation(0.85f).contrast(0.9f); }

    public static ImageFilter willowHill() { return new ImageFilter().saturation(0f).gain(1.1f, 1f, 0.85f); }

    public static ImageFilter theDothrakiSea() { return new ImageFilter().gain(1.1f, 1.05f, 0.9f).gamma(0.9f); }

    public static ImageFilter stark() { return new ImageFilter().saturation(0f).contrast(1.4f); }

    public static ImageFilter winterfell() { return new ImageFilter().gain(0.9f, 0.95f, 1.15f).gamma(1.1f).saturation(0.7f); }

    public static ImageFilter theWheel() { return new ImageFilter().contrast(1.25f).saturation(1.3f); }

    public static ImageFilter vale() { return new ImageFilter().gamma(0.85f).saturation(1.1f).lift(0f, 0.03f, 0.05f); }

    public static ImageFilter wheelhouse() { return new ImageFilter().contrast(0.85f).lift(0.06f, 0.06f, 0.06f); }

    public static ImageFilter solaris() { return new ImageFilter().gain(1.2f, 1.05f, 0.9f).contrast(1.1f); }

    public static ImageFilter sorokin() { return new ImageFilter().gain(1f, 0.9f, 1.1f).saturation(1.15f); }
}

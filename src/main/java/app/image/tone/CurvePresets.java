/*
 * Each method builds a new FilterChain around tone-curve knots, creating fresh arrays on every
 * call so results share no state between calls. Every knot list runs from (0,0) to (255,255) with
 * x strictly increasing. The presets differ in which of the four ToneCurveFilter slots they fill
 * and in the filters added after the curve.
 */
package app.image.tone;

import filters.FilterChain;
import app.image.spline.Point2;

import subfilters.BrightnessFilter;
import subfilters.ContrastFilter;
import subfilters.ToneCurveFilter;

public final class CurvePresets {
    /**
     * Fills all four slots: knots in the first array sit below y = x, such as (80,43), while the
     * other three arrays sit above it, such as (125,147).
     */
    public static FilterChain strongCurve() {
        Point2[] rgb = new Point2[5];
        rgb[0] = new Point2(0.0f, 0.0f);
        rgb[1] = new Point2(80.0f, 43.0f);
        rgb[2] = new Point2(149.0f, 102.0f);
        rgb[3] = new Point2(201.0f, 173.0f);
        rgb[4] = new Point2(255.0f, 255.0f);

        Point2[] r = new Point2[5];
        r[0] = new Point2(0.0f, 0.0f);
        r[1] = new Point2(125.0f, 147.0f);
        r[2] = new Point2(177.0f, 199.0f);
        r[3] = new Point2(213.0f, 228.0f);
        r[4] = new Point2(255.0f, 255.0f);

        Point2[] g = new Point2[6];
        g[0] = new Point2(0.0f, 0.0f);
        g[1] = new Point2(57.0f, 76.0f);
        g[2] = new Point2(103.0f, 130.0f);
        g[3] = new Point2(167.0f, 192.0f);
        g[4] = new Point2(211.0f, 229.0f);
        g[5] = new Point2(255.0f, 255.0f);

        Point2[] b = new Point2[7];
        b[0] = new Point2(0.0f, 0.0f);
        b[1] = new Point2(38.0f, 62.0f);
        b[2] = new Point2(75.0f, 112.0f);
        b[3] = new Point2(116.0f, 158.0f);
        b[4] = new Point2(171.0f, 204.0f);
        b[5] = new Point2(212.0f, 233.0f);
        b[6] = new Point2(255.0f, 255.0f);

        FilterChain curves = new FilterChain();
        curves.add(new ToneCurveFilter(rgb, r, g, b));
        return curves;
    }

    public static FilterChain brightCurve() {
        // Knots fall below y = x up to (170,151) and rise above it from (200,214), an S shape
        // crossing between x 170 and 200.
        Point2[] rgb = new Point2[8];
        rgb[0] = new Point2(0.0f, 0.0f);
        rgb[1] = new Point2(86.0f, 34.0f);
        rgb[2] = new Point2(117.0f, 41.0f);
        rgb[3] = new Point2(146.0f, 80.0f);
        rgb[4] = new Point2(170.0f, 151.0f);
        rgb[5] = new Point2(200.0f, 214.0f);
        rgb[6] = new Point2(225.0f, 242.0f);
        rgb[7] = new Point2(255.0f, 255.0f);

        FilterChain curves = new FilterChain();
        // Only the second slot is filled; brightness 30 and contrast 1.0 are added after the
        // curve, in that order.
        curves.add(new ToneCurveFilter(null, rgb, null, null));
        curves.add(new BrightnessFilter(30));
        curves.add(new ContrastFilter(1.0f));
        return curves;
    }

    public static FilterChain warmCurve() {
        // A single interior knot (165,114), below y = x, passed in the fourth slot only.
        Point2[] b = new Point2[3];
        b[0] = new Point2(0.0f, 0.0f);
        b[1] = new Point2(165.0f, 114.0f);
        b[2] = new Point2(255.0f, 255.0f);

        FilterChain curves = new FilterChain();
        curves.add(new ToneCurveFilter(null, null, null, b));
        return curves;
    }

    public static FilterChain coolCurve() {
        // The first array bends below y = x at (174,109); the second crosses it, above at (70,114)
        // and below at (157,145); the last two stay above.
        Point2[] rgb = new Point2[3];
        rgb[0] = new Point2(0.0f, 0.0f);
        rgb[1] = new Point2(174.0f, 109.0f);
        rgb[2] = new Point2(255.0f, 255.0f);

        Point2[] r = new Point2[4];
        r[0] = new Point2(0.0f, 0.0f);
        r[1] = new Point2(70.0f, 114.0f);
        r[2] = new Point2(157.0f, 145.0f);
        r[3] = new Point2(255.0f, 255.0f);

        Point2[] g = new Point2[3];
        g[0] = new Point2(0.0f, 0.0f);
        g[1] = new Point2(109.0f, 138.0f);
        g[2] = new Point2(255.0f, 255.0f);

        Point2[] b = new Point2[3];
        b[0] = new Point2(0.0f, 0.0f);
        b[1] = new Point2(113.0f, 152.0f);
        b[2] = new Point2(255.0f, 255.0f);

        FilterChain curves = new FilterChain();
        curves.add(new ToneCurveFilter(rgb, r, g, b));
        return curves;
    }

    public static FilterChain fadeCurve() {
        // Below y = x through (100,58) and above from (150,154), crossing between x 100 and 150;
        // used in the first slot only.
        Point2[] rgb = new Point2[8];
        rgb[0] = new Point2(0.0f, 0.0f);
        rgb[1] = new Point2(34.0f, 6.0f);
        rgb[2] = new Point2(69.0f, 23.0f);
        rgb[3] = new Point2(100.0f, 58.0f);
        rgb[4] = new Point2(150.0f, 154.0f);
        rgb[5] = new Point2(176.0f, 196.0f);
        rgb[6] = new Point2(207.0f, 233.0f);
        rgb[7] = new Point2(255.0f, 255.0f);

        FilterChain curves = new FilterChain();
        curves.add(new ToneCurveFilter(rgb, null, null, null));
        return curves;
    }

    private CurvePresets() {
    }
}

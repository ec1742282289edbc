/*
 * Builds a 256-entry integer tone lookup table from knots given in 0..255 space. Control points
 * for one quadratic Bézier segment per knot pair come from a tridiagonal solve per axis. The
 * segments, plus a line from the origin to the first knot and one from the last knot to the far
 * corner, form a Path sampled once per input level. toLookupTable checks its input and uses the
 * PathInterpolator route, while measureLut walks the same path with PathMeasure.
 */
package app.image.spline;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.PathInterpolator;

public final class BezierCurves {

    // Control points of the quadratic segments, solved per axis as a tridiagonal system.
    private static Point2[] computeControlPoints(Point2[] points) {
        // toLookupTable guarantees at least one segment here.
        int numSegments = points.length - 1;
        Point2[] controlPoints = new Point2[numSegments];

        if (numSegments == 1) {
            // One segment: the control point lies a third of the way from the first knot to the
            // second, so (0,0) and (255,255) give (85,85).
            controlPoints[0] = new Point2(
                    (2 * points[0].x + points[1].x) / 3,
                    (2 * points[0].y + points[1].y) / 3);
            return controlPoints;
        }

        float[] rhsX = new float[numSegments];
        // Fills only middle rows; with two segments it runs zero times and both rows come from the
        // end formulas below.
        for (int i = 1; i < numSegments - 1; i++) {
            rhsX[i] = 4 * points[i].x + 2 * points[i + 1].x;
        }
        rhsX[0] = points[0].x + 2 * points[1].x;
        int lastIndex = numSegments - 1;
        rhsX[lastIndex] = (8 * points[lastIndex].x + points[numSegments].x) / 2f;
        // Example, knots x = 0, 100, 255: rhsX is {200, 527.5}, giving control x values 28.75 and
        // 142.5.
        float[] px = solveTridiagonal(rhsX);

        float[] rhsY = new float[numSegments];
        for (int i = 1; i < numSegments - 1; i++) {
            rhsY[i] = 4 * points[i].y + 2 * points[i + 1].y;
        }
        rhsY[0] = points[0].y + 2 * points[1].y;
        rhsY[lastIndex] = (8 * points[lastIndex].y + points[numSegments].y) / 2f;
        float[] py = solveTridiagonal(rhsY);

        for (int i = 0; i < numSegments; i++) {
            controlPoints[i] = new Point2(px[i], py[i]);
        }
        return controlPoints;
    }

    public static int[] toLookupTable(Point2[] knots) {
        if (knots == null) {
            throw new NullPointerException("Knots cannot be null");
        }
        // A single knot gives zero segments and is rejected; null entries inside the array are not
        // checked.
        if (knots.length - 1 < 1) {
            throw new IllegalArgumentException("Atleast two points are required");
        }
        return interpolateLut(knots);
    }

    /**
     * Forward sweep, then back substitution. Off-diagonals are 1, and the diagonal is 2 in the
     * first row, 4 in middle rows and 3.5 in the last. With two rows, m becomes 3, x1 = (r1 -
     * r0 / 2) / 3, then x0 = (r0 - x1) / 2.
     */
    private static float[] solveTridiagonal(float[] rhs) {
        // Only reached with n of 2 or more, because the single-segment case returns earlier.
        int n = rhs.length;
        float[] controlPoints = new float[n];
        float[] tmp = new float[n];
        float m = 2f;
        controlPoints[0] = rhs[0] / m;

        for (int i = 1; i < n; i++) {
            // Saves each row's elimination factor so the back pass can reuse it.
            tmp[i] = 1 / m;
            m = (i < n - 1 ? 4.0f : 3.5f) - tmp[i];
            controlPoints[i] = (rhs[i] - controlPoints[i - 1]) / m;
        }

        for (int i = 1; i < n; i++) {
            int reverseIndex = (n - i);
            controlPoints[reverseIndex - 1] -= tmp[reverseIndex] * controlPoints[reverseIndex];
        }
        return controlPoints;
    }

    private static int[] interpolateLut(Point2[] knots) {
        Point2[] controlPoints = computeControlPoints(knots);
        Path path = new Path();
        // Coordinates are scaled by 1/255 because PathInterpolator needs a path from (0,0) to
        // (1,1), and it throws IllegalArgumentException if the path loops back in x, so knots must
        // be sorted by x.
        path.moveTo(0f, 0f);
        path.lineTo(knots[0].x / 255f, knots[0].y / 255f);
        path.moveTo(knots[0].x / 255f, knots[0].y / 255f);

        for (int i = 1; i < knots.length; i++) {
            path.quadTo(controlPoints[i - 1].x / 255f, controlPoints[i - 1].y / 255f,
                    knots[i].x / 255f, knots[i].y / 255f);
            path.moveTo(knots[i].x / 255f, knots[i].y / 255f);
        }

        path.lineTo(1f, 1f);
        path.moveTo(1f, 1f);

        float[] lut = new float[256];
        PathInterpolator interpolator = new PathInterpolator(path);
        for (int i = 0; i < 256; i++) {
            // Samples y at x = i/255 and rescales; for i = 51, x is 0.2.
            lut[i] = interpolator.getInterpolation(i / 255f) * 255f;
        }
        // Pins both ends to the first and last knot's y, overriding the lines to the corners.
        lut[0] = knots[0].y;
        lut[255] = knots[knots.length - 1].y;
        return clampToInts(lut);
    }

    // Builds the table by walking the path in small steps; entries not hit take the previous value.
    private static int[] measureLut(Point2[] knots) {
        Point2[] controlPoints = computeControlPoints(knots);
        Path path = new Path();
        path.moveTo(0f, 0f);
        path.lineTo(knots[0].x, knots[0].y);
        path.moveTo(knots[0].x, knots[0].y);

        for (int i = 1; i < knots.length; i++) {
            path.quadTo(controlPoints[i - 1].x, controlPoints[i - 1].y,
                    knots[i].x, knots[i].y);
            path.moveTo(knots[i].x, knots[i].y);
        }

        path.lineTo(255f, 255f);
        path.moveTo(255f, 255f);

        float[] lut = new float[256];
        PathMeasure measure = new PathMeasure(path, false);
        for (int i = 0; i < 256; i++) {
            lut[i] = -1f;
        }

        float[] pos = {0f, 0f};
        int filledCount = 0;
        float step = 0.08f;
        do {
            float length = measure.getLength();
            for (float pathPos = 0f; pathPos <= length; pathPos += step) {
                measure.getPosTan(pathPos, pos, null);
                // Entry k takes the y of the first sample whose truncated x exceeds k, so entry 10
                // is written where x first reaches 11.
                if (((int) pos[0]) > filledCount && filledCount < 256) {
                    lut[filledCount] = pos[1];
                    filledCount++;
                }
                if (filledCount > 255) {
                    break;
                }
            }
        } while (measure.nextContour());

        lut[0] = knots[0].y;
        // Unfilled entries copy the one before; setting lut[0] first keeps i - 1 in range unless
        // the first knot's y is -1.
        for (int i = 0; i < 256; i++) {
            if (lut[i] == -1f) {
                lut[i] = lut[i - 1];
            }
        }
        lut[255] = knots[knots.length - 1].y;
        return clampToInts(lut);
    }

    private static int[] clampToInts(float[] values) {
        // Rounds to the nearest int and clamps to 0..255: 254.6 gives 255, -3 gives 0, 300 gives
        // 255.
        int[] ints = new int[256];
        for (int i = 0; i < 256; i++) {
            if (values[i] > 255.0f) {
                ints[i] = 255;
            } else if (values[i] < 0.0f) {
                ints[i] = 0;
            } else {
                ints[i] = Math.round(values[i]);
            }
        }
        return ints;
    }

    private BezierCurves() {
    }
}

/*
 * Mutable pair of float coordinates with public fields and no validation.
 */
package app.image.spline;

public class Point2 {

    public float x;
    public float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

/*
 * Stand-in for a filter of the image-processing library (a tone curve): it keeps the settings
 * it is given and passes frames on unchanged.
 */
package project.android.imageprocessing.a.b;

import android.graphics.Point;

public class x extends project.android.imageprocessing.a.a_2 {

    private Point[][] curves;

    public x(Point[] rgb, Point[] red, Point[] green, Point[] blue) {
        this.curves = new Point[][]{rgb, red, green, blue};
    }
}

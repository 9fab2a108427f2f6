/*
 * Stand-in for a filter of the image-processing library (a brush stage): it keeps the settings
 * it is given and passes frames on unchanged.
 */
package project.android.imageprocessing.a.c;

import android.graphics.PointF;

public class a_2 extends project.android.imageprocessing.a.a_2 {

    private PointF center;
    private float radius;
    private float outerRadius;
    private float strength;

    public a_2(PointF center, float radius, float outerRadius, float strength) {
        this.center = center;
        this.radius = radius;
        this.outerRadius = outerRadius;
        this.strength = strength;
    }
}

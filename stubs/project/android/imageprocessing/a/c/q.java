/*
 * Stand-in for a brush filter of the image-processing library: the same settings as a.c.a_2,
 * passing frames on unchanged.
 */
package project.android.imageprocessing.a.c;

import android.graphics.PointF;

public class q extends a_2 {

    public q(PointF center, float radius, float outerRadius, float strength) {
        super(center, radius, outerRadius, strength);
    }
}

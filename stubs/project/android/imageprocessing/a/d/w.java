/*
 * Stand-in for a filter of the image-processing library (a two-value stage): it keeps the settings
 * it is given and passes frames on unchanged.
 */
package project.android.imageprocessing.a.d;

public class w extends project.android.imageprocessing.a.a_2 {

    private int passes;
    private float radius;

    public w(int passes, float radius) {
        this.passes = passes;
        this.radius = radius;
    }

    public void a(float radius) {
        this.radius = radius;
    }
}

/*
 * Stand-in for a filter of the image-processing library (a one-value stage): it keeps the settings
 * it is given and passes frames on unchanged.
 */
package project.android.imageprocessing.a.b;

public class b_2 extends project.android.imageprocessing.a.a_2 {

    private float level;

    public b_2(float level) {
        this.level = level;
    }

    public void a(float level) {
        this.level = level;
    }
}

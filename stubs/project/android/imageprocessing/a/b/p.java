/*
 * Stand-in for a filter of the image-processing library (a threshold stage): it keeps the settings
 * it is given and passes frames on unchanged.
 */
package project.android.imageprocessing.a.b;

public class p extends project.android.imageprocessing.a.a_2 {

    private float threshold;

    public p(float threshold) {
        this.threshold = threshold;
    }
}

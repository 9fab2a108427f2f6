/*
 * Stand-in for a filter of the image-processing library (a one-value stage): it keeps the settings
 * it is given and passes frames on unchanged.
 */
package project.android.imageprocessing.a.b;

public class u extends project.android.imageprocessing.a.a_2 {

    private float value;

    public u(float value) {
        this.value = value;
    }

    public void a(float value) {
        this.value = value;
    }
}
